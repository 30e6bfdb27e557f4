/*
 * Response body holding a list of course entries tied to a user, each with an id, owner id,
 * picture, title and content, on top of BaseResp.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;
import java.util.List;

public class BrowseCourseByUserIdResp extends BaseResp {
    /**
     * Stays null until setList is called, so callers need a null check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Carries no logic; the fields default to 0 or null until set.
     */
    public static class ListBean {
        private int id;
        /**
         * An int here, while the request beans carry user ids as long.
         */
        private int userId;
        private String pic;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
