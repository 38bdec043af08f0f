/*
 * Feedback conversation data: a list of messages. Each nested FeedbackBean holds a content string,
 * a user_face_img string, a numeric type and a timestamp. Only isUserTypeMsg derives a value; the
 * other accessors store or return fields as given.
 */
package com.ixlefen.fanli.entity;

import com.ixlefen.base.entity.BaseEntity;

import java.util.List;

public class FeedbackEntity extends BaseEntity {
    private List<FeedbackBean> list;

    public List<FeedbackBean> getList() {
        return list;
    }

    public void setList(List<FeedbackBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without an outer FeedbackEntity.
     */
    public static class FeedbackBean extends BaseEntity {
        private String content;
        private String user_face_img;
        private int type;
        private long timestamp;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_face_img() {
            return user_face_img;
        }

        public void setUser_face_img(String user_face_img) {
            this.user_face_img = user_face_img;
        }

        /**
         * Type 0 gives true and any other value gives false. No getter exposes the raw type.
         */
        public boolean isUserTypeMsg() {
            return type == 0;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
