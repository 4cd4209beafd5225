/*
 * Groups a list of type entries with a list of image-text entries.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class CaseFileModel implements Serializable {

    private List<CaseDetailTypeChildModel> type;
    private List<ImageTextListModel> imgs;

    public List<CaseDetailTypeChildModel> getType() {
        return type;
    }

    public void setType(List<CaseDetailTypeChildModel> type) {
        this.type = type;
    }

    /**
     * The accessors are named img while the field is imgs; Gson reads fields, so the JSON key is
     * imgs under default naming.
     */
    public List<ImageTextListModel> getImg() {
        return imgs;
    }

    public void setImg(List<ImageTextListModel> img) {
        this.imgs = img;
    }
}
