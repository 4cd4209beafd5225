/*
 * Write-only model: setters fill one answer and there are no getters, so the fields are read only
 * when the object is turned into JSON, which uses the field names as keys.
 */
package com.selbedex.administrator.dongproject.model;

/**
 * One answer of the questionnaire; a list of them is sent as JSON.
 */
public class AnswerModel {

    private String user_id;
    private String question_id;
    private String qa_id;
    private String qa_ids;
    private String answer;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQa_id(String qa_id) {
        this.qa_id = qa_id;
    }

    public void setQa_ids(String qa_ids) {
        this.qa_ids = qa_ids;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
