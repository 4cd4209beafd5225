// Stand-in for RongCloud IMKit/IMLib (not served by Maven Central).
package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's customer-service info (not served by Maven Central): the nickname
 * shown to the service, built with a Builder.
 */
public class CSCustomServiceInfo {
    private final String nickName;

    private CSCustomServiceInfo(String nickName) {
        this.nickName = nickName;
    }

    public static class Builder {
        private String nickName;

        /**
         * Only the nickname here; IMLib's Builder takes many more user details.
         */
        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(nickName);
        }
    }
}
