// Stand-in for the Baidu LBS location SDK (not served by Maven Central).
package com.baidu.location;

/**
 * Stand-in for Baidu LBS location options (not served by Maven Central). The options are only kept;
 * the stand-in client has no positioning to apply them to.
 */
public class LocationClientOption {

    public enum LocationMode {
        /**
         * This stub has only this mode, while the real SDK also has Battery_Saving and
         * Device_Sensors.
         */
        Hight_Accuracy
    }

    private LocationMode locationMode;
    private String coorType;
    private boolean isNeedAddress;
    private int scanSpan;
    private boolean openGps;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
