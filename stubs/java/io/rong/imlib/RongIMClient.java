// Stand-in for RongCloud IMKit/IMLib (not served by Maven Central).
package io.rong.imlib;

/**
 * Stand-in for RongCloud IMLib's client types (not served by Maven Central): the connect callback,
 * its error codes and the connection-status listener the app uses with RongIM.
 */
public class RongIMClient {

    /**
     * Answer to RongIM.connect; called on the main thread.
     */
    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * One code only; IMLib's ErrorCode has many more.
     */
    public enum ErrorCode {
        /** connect was given no token. */
        PARAMETER_ERROR(-1, "parameter error: empty token");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            /**
             * One status only; IMLib's enum also has connected, connecting and others.
             */
            KICKED_OFFLINE_BY_OTHER_CLIENT(6);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }
}
