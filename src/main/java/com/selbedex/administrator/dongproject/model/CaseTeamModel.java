/*
 * Carries four is_ fields, each kept as a String rather than a boolean or int.
 */
package com.selbedex.administrator.dongproject.model;

public class CaseTeamModel {
    /**
     * Because these values are Strings, tests on them are string comparisons, and an absent key
     * leaves null, so compare against a constant first to avoid a NullPointerException.
     */
    private String is_backer;
    private String is_dresser;
    private String is_cameraman;
    private String is_photographer;

    public String getIs_backer() {
        return is_backer;
    }

    public void setIs_backer(String is_backer) {
        this.is_backer = is_backer;
    }

    public String getIs_dresser() {
        return is_dresser;
    }

    public void setIs_dresser(String is_dresser) {
        this.is_dresser = is_dresser;
    }

    public String getIs_cameraman() {
        return is_cameraman;
    }

    public void setIs_cameraman(String is_cameraman) {
        this.is_cameraman = is_cameraman;
    }

    public String getIs_photographer() {
        return is_photographer;
    }

    public void setIs_photographer(String is_photographer) {
        this.is_photographer = is_photographer;
    }
}
