/*
 * A mutable holder for one response: an int code and a msg string, one team record, and four lists
 * of nested record types (fix, lighting, stage and explain entries). Each field is read and
 * written only through its plain getter and setter, with no checks, conversion or shared state
 * between fields. The nested classes are static, so each can be built and filled on its own before
 * being attached through the outer setters.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

public class WeddingListMode {

    /**
     * Stays null until setCase_team is called, so readers must check for null before calling its
     * getters.
     */
    private CaseTeamBean case_team;
    /**
     * Starts at 0 when never set; this class gives the value no meaning and never checks it
     * against msg.
     */
    private int code;
    private String msg;
    /**
     * Each list field stores the exact reference passed to its setter, and its getter returns that
     * same object, so adding to or removing from it outside this class changes what later readers
     * see; an unset list is null, not empty.
     */
    private List<CaseFixBean> case_fix;
    private List<CaseLightingBean> case_lighting;
    private List<CaseStageBean> case_stage;
    private List<CaseExplainBean> case_explain;

    public CaseTeamBean getCase_team() {
        return case_team;
    }

    public void setCase_team(CaseTeamBean case_team) {
        this.case_team = case_team;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CaseFixBean> getCase_fix() {
        return case_fix;
    }

    public void setCase_fix(List<CaseFixBean> case_fix) {
        this.case_fix = case_fix;
    }

    public List<CaseLightingBean> getCase_lighting() {
        return case_lighting;
    }

    public void setCase_lighting(List<CaseLightingBean> case_lighting) {
        this.case_lighting = case_lighting;
    }

    public List<CaseStageBean> getCase_stage() {
        return case_stage;
    }

    public void setCase_stage(List<CaseStageBean> case_stage) {
        this.case_stage = case_stage;
    }

    public List<CaseExplainBean> getCase_explain() {
        return case_explain;
    }

    public void setCase_explain(List<CaseExplainBean> case_explain) {
        this.case_explain = case_explain;
    }

    /**
     * Each is_ value is held as a raw String and is never turned into a boolean here, so callers
     * decide which text counts as true and must handle null.
     */
    public static class CaseTeamBean {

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

    /**
     * A plain record of a name, an image string and a description; the getters come in a different
     * order from the fields, which has no effect.
     */
    public static class CaseFixBean {

        private String fix_name;
        private String fix_img;
        private String fix_describe;

        public String getFix_name() {
            return fix_name;
        }

        public void setFix_name(String fix_name) {
            this.fix_name = fix_name;
        }

        public String getFix_describe() {
            return fix_describe;
        }

        public void setFix_describe(String fix_describe) {
            this.fix_describe = fix_describe;
        }

        public String getFix_img() {
            return fix_img;
        }

        public void setFix_img(String fix_img) {
            this.fix_img = fix_img;
        }
    }

    /**
     * lighting_num is kept as a String, so callers that need a number must parse it and handle
     * null or text that is not numeric.
     */
    public static class CaseLightingBean {

        private String lighting_name;
        private String lighting_num;

        public String getLighting_name() {
            return lighting_name;
        }

        public void setLighting_name(String lighting_name) {
            this.lighting_name = lighting_name;
        }

        public String getLighting_num() {
            return lighting_num;
        }

        public void setLighting_num(String lighting_num) {
            this.lighting_num = lighting_num;
        }
    }

    /**
     * Same shape as CaseLightingBean: a name plus a count kept as a String, with no parsing or
     * range check.
     */
    public static class CaseStageBean {

        private String stage_name;
        private String stage_num;

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getStage_num() {
            return stage_num;
        }

        public void setStage_num(String stage_num) {
            this.stage_num = stage_num;
        }
    }

    /**
     * Holds one free-text entry; the outer list sets their order.
     */
    public static class CaseExplainBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
