/*
 * Response listing the courses a user has signed up for. Each CoursesBean carries the course id
 * and owner, its text and picture, a price, and the start and buy times. All fields pass through
 * getters and setters without checks.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;
import java.util.List;

public class ListCourseApplyByUserIdResp extends BaseResp {
    /**
     * Null until setCourses is called, so check it before iterating.
     */
    private List<CoursesBean> courses;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    public static class CoursesBean {
        private int id;
        /**
         * An int here, while the requests carry user ids as long.
         */
        private int userId;
        private String title;
        private String content;
        private String pic;
        /**
         * Kept as text rather than a number.
         */
        private String price;
        /**
         * Both times here are Strings, while ListCourseResp.CoursesBean keeps startTime as a long,
         * so the two can't be compared without converting one of them.
         */
        private String startTime;
        private String buyTime;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }
    }
}
