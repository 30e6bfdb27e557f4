/*
 * Response listing courses for display. Each CoursesBean has the course and owner ids, title,
 * picture and price, the live room name, three int fields (look, mode, liveState) and a start
 * time. The codes in those int fields are not decoded here; they are only stored and returned.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;
import java.util.List;

public class ListCourseResp extends BaseResp {
    /**
     * Null until setCourses is called.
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
         * An int here, while SearchCourseByIdResp.CourseBean holds userId as a long.
         */
        private int userId;
        private String title;
        private String pic;
        /**
         * Price comes as text, not as a number.
         */
        private String price;
        private String liveRoomName;
        /**
         * Same names and int types as look, mode and liveState in SearchCourseByIdResp.CourseBean.
         */
        private int look;
        private int mode;
        private int liveState;
        /**
         * A long here, while ListCourseApplyByUserIdResp.CoursesBean keeps startTime as a String.
         */
        private long startTime;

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

        public String getLiveRoomName() {
            return liveRoomName;
        }

        public void setLiveRoomName(String liveRoomName) {
            this.liveRoomName = liveRoomName;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getLiveState() {
            return liveState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
