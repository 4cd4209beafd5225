/*
 * Holds one story's full detail: getData() gives a DataBean whose single ListsBean, despite the
 * plural name, carries the story text, author, counts, images and comments. Each comment is a
 * CommentsBean pairing the comment itself with an optional TalkBean for the comment it answers.
 * Counts stay text while the praise and collect flags are ints, and the setters only change this
 * in-memory copy.
 */
package com.selbedex.administrator.dongproject.model;

import java.util.List;

/**
 * Description: 故事详情 (Story/getStoryDetail); is_praise / is_collect 1 = yes.
 */
public class StoryDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single object, not a list; null if unfilled.
         */
        private ListsBean lists;

        public ListsBean getLists() {
            return lists;
        }

        public static class ListsBean {
            /**
             * Text count; to bump it a caller parses it, e.g. "12" -> 12 + 1 -> "13", and writes
             * it back with setClick_like_num; a non-numeric value makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String click_like_num;
            private String comment_num;
            /**
             * One CommentsBean per comment, in the order received.
             */
            private List<CommentsBean> comments;
            private String content;
            private String created_at;
            private List<ImagesBean> images;
            /**
             * Ints, so an absent flag reads as 0 and never as 1.
             */
            private int is_collect;
            private int is_praise;
            private String talk_id;
            private String title;
            private String user_head_img;
            private String user_id;
            private String username;

            public String getClick_like_num() {
                return click_like_num;
            }

            /**
             * Replaces the count text as given, with no check that it is numeric.
             */
            public void setClick_like_num(String click_like_num) {
                this.click_like_num = click_like_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_praise() {
                return is_praise;
            }

            /**
             * Overwrites the local flag only; nothing here sends the change anywhere.
             */
            public void setIs_praise(int is_praise) {
                this.is_praise = is_praise;
            }

            public String getTalk_id() {
                return talk_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUser_head_img() {
                return user_head_img;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            /**
             * A comment and, when it answers another comment, that comment (talk).
             */
            public static class CommentsBean {
                private CommentBean comment;
                /**
                 * Left null when the key is missing, so readers must check before calling
                 * getTalk().getUsername().
                 */
                private TalkBean talk;

                public CommentBean getComment() {
                    return comment;
                }

                public TalkBean getTalk() {
                    return talk;
                }

                public static class CommentBean {
                    /**
                     * Per-comment count held as text, updated on this copy through setClick_num.
                     */
                    private String click_num;
                    private String comment_content;
                    private String comment_id;
                    /**
                     * Id of the comment's author, separate from the story's user_id.
                     */
                    private String comment_user_id;
                    private String created_at;
                    /**
                     * Unlike ListsBean, the comment names its author's fields head_img and
                     * user_name.
                     */
                    private String head_img;
                    private String user_name;

                    public String getClick_num() {
                        return click_num;
                    }

                    public void setClick_num(String click_num) {
                        this.click_num = click_num;
                    }

                    public String getComment_content() {
                        return comment_content;
                    }

                    public String getComment_id() {
                        return comment_id;
                    }

                    public String getComment_user_id() {
                        return comment_user_id;
                    }

                    public String getCreated_at() {
                        return created_at;
                    }

                    public String getHead_img() {
                        return head_img;
                    }

                    public String getUser_name() {
                        return user_name;
                    }
                }

                public static class TalkBean {
                    /**
                     * Only the answered comment's text and author name; it has no id, so it cannot
                     * be matched to a CommentBean by id.
                     */
                    private String comment_content;
                    private String username;

                    public String getComment_content() {
                        return comment_content;
                    }

                    public String getUsername() {
                        return username;
                    }
                }
            }

            public static class ImagesBean {
                /**
                 * An image url; setImg_url replaces it on this copy only.
                 */
                private String img_url;

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }
        }
    }
}
