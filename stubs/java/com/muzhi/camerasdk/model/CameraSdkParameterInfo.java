// Stand-in for the "muzhi" CameraSDK and its tools module (not served by Maven Central).
package com.muzhi.camerasdk.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the "muzhi" CameraSDK's picker parameters (not served by Maven Central): what the photo
 * picker is asked for (how many images, cropping, filters, single mode, the previewed position) and
 * the chosen image paths it hands back, passed in a Bundle under "extra_camerasdk_parameter".
 */
public class CameraSdkParameterInfo implements Serializable {

    private int max_image;
    private boolean croper_image;
    private boolean filter_image;
    private boolean single_mode;
    private int position;
    private ArrayList<String> image_list = new ArrayList<>();

    public CameraSdkParameterInfo() {
    }

    public int getMax_image() {
        return max_image;
    }

    public void setMax_image(int max_image) {
        this.max_image = max_image;
    }

    public void setCroper_image(boolean croper_image) {
        this.croper_image = croper_image;
    }

    public void setFilter_image(boolean filter_image) {
        this.filter_image = filter_image;
    }

    public void setSingle_mode(boolean single_mode) {
        this.single_mode = single_mode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(ArrayList<String> image_list) {
        this.image_list = image_list;
    }
}
