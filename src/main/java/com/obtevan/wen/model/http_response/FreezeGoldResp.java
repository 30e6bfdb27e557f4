/*
 * Holds a list of FrozenCourseBean entries, each with a frozen count, a time value, a course title
 * and a course id, all behind plain getters and setters.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class FreezeGoldResp extends BaseResp {

    /**
     * Stays null until setFrozenCourse is called; the list is stored and returned as the same
     * reference, so changes made through the getter reach this object.
     */
    private List<FrozenCourseBean> frozenCourse;

    public List<FrozenCourseBean> getFrozenCourse() {
        return frozenCourse;
    }

    public void setFrozenCourse(List<FrozenCourseBean> frozenCourse) {
        this.frozenCourse = frozenCourse;
    }

    public static class FrozenCourseBean {

        private int frozenNum;
        /**
         * Held as a long, like courseId, so values beyond the int range fit.
         */
        private long frozenTime;
        private String title;
        private long courseId;

        public int getFrozenNum() {
            return frozenNum;
        }

        public void setFrozenNum(int frozenNum) {
            this.frozenNum = frozenNum;
        }

        public long getFrozenTime() {
            return frozenTime;
        }

        public void setFrozenTime(long frozenTime) {
            this.frozenTime = frozenTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }
    }
}
