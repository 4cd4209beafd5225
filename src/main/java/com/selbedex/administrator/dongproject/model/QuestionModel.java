package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 问卷题目 (Questionnaire/getQuestionnaire).
 */
public class QuestionModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<AnswerBean> answer;
        private String id;
        private String ques_name;
        private String type;

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQues_name() {
            return ques_name;
        }

        public void setQues_name(String ques_name) {
            this.ques_name = ques_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class AnswerBean {
            private String answer;
            private String answer_id;
            /**
             * Client-side: the option is ticked.
             */
            private boolean select;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(String answer_id) {
                this.answer_id = answer_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
