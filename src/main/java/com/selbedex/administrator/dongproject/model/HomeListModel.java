/*
 * Holds one page of home data: a page limit, a header image object, type entries, notice strings
 * and the case list. Fields are declared between the accessors, but Gson maps each field by its
 * own name regardless of position.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class HomeListModel implements Serializable {

    /**
     * maxPage is an int, so a missing key leaves it at 0.
     */
    private int maxPage;

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    private HomeTypeImgModel img;
    private List<HomeTypeReModel> type;
    private List<String> notice;

    private List<HomeModel> list;

    public HomeTypeImgModel getImg() {
        return img;
    }

    public void setImg(HomeTypeImgModel img) {
        this.img = img;
    }

    public List<HomeTypeReModel> getType() {
        return type;
    }

    public void setType(List<HomeTypeReModel> type) {
        this.type = type;
    }

    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }

    public List<HomeModel> getList() {
        return list;
    }

    public void setList(List<HomeModel> list) {
        this.list = list;
    }

}
