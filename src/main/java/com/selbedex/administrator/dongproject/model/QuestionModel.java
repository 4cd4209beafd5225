/*
 * Holds the questionnaire as a list of questions, each with its id, text, a type string and its
 * answer options. The options carry a client-side select flag with a setter. The screen can
 * therefore record choices on the same objects it displays and later collect the ticked
 * answer_ids.
 */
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

    public static class DataBean {
        private List<AnswerBean> answer;
        private String id;
        private String ques_name;
        /**
         * Kept as text, so any check on the question kind must compare strings.
         */
        private String type;

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public String getId() {
            return id;
        }

        public String getQues_name() {
            return ques_name;
        }

        public String getType() {
            return type;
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

            public String getAnswer_id() {
                return answer_id;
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
