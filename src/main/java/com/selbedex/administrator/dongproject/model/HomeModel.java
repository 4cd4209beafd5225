/*
 * Holds one case entry with an id, a label list, and type, title, cover image, price, collect
 * count and store name as strings, plus an int collect flag; each snake_case field name is also
 * its JSON key.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class HomeModel implements Serializable {

    private String case_id;

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }
    
    /**
     * The label list sits between the accessors, and its position does not affect how Gson maps
     * it.
     */
    private List<CaseLabelModel> type;

    public List<CaseLabelModel> getType() {
        return type;
    }

    public void setType(List<CaseLabelModel> type) {
        this.type = type;
    }

    private String case_type;
    private String case_title;
    private String case_cover_img;
    /**
     * Price and collect count are Strings, so sorting or summing them needs parsing first;
     * compared as text, "10" sorts before "9".
     */
    private String case_price;
    private String collect_num;
    private String store_name;
    /**
     * is_collect is the one int field here, so an absent key leaves it at 0 rather than null.
     */
    private int is_collect;

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public String getCase_title() {
        return case_title;
    }

    public void setCase_title(String case_title) {
        this.case_title = case_title;
    }

    public String getCase_cover_img() {
        return case_cover_img;
    }

    public void setCase_cover_img(String case_cover_img) {
        this.case_cover_img = case_cover_img;
    }

    public String getCase_price() {
        return case_price;
    }

    public void setCase_price(String case_price) {
        this.case_price = case_price;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
