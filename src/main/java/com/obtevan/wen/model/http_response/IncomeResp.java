/*
 * Holds two lists of the same IncomeCourseBean type, one under incomeCourse and one under
 * payCourse, so both kinds of entry share one set of fields: title, count, course id, gold amount,
 * picture, total, time and user id. The lists are stored and returned by reference with no copy or
 * check.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class IncomeResp extends BaseResp {
    /**
     * Both lists stay null until their setters run.
     */
    private List<IncomeCourseBean> incomeCourse;
    /**
     * Shares IncomeCourseBean with incomeCourse; an entry does not record which list it came from,
     * so callers must keep track of that from the list they read.
     */
    private List<IncomeCourseBean> payCourse;

    public List<IncomeCourseBean> getIncomeCourse() {
        return incomeCourse;
    }

    public void setIncomeCourse(List<IncomeCourseBean> incomeCourse) {
        this.incomeCourse = incomeCourse;
    }

    public List<IncomeCourseBean> getPayCourse() {
        return payCourse;
    }

    public void setPayCourse(List<IncomeCourseBean> payCourse) {
        this.payCourse = payCourse;
    }

    public static class IncomeCourseBean {

        private String title;
        private int count;
        private long courseId;
        private int goldNum;
        private String pic;
        private int allNum;
        /**
         * Held as a long, as are courseId and userId, while count, goldNum and allNum are ints.
         */
        private long incomeTime;
        private long userId; // 订单对应的用户

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public long getIncomeTime() {
            return incomeTime;
        }

        public void setIncomeTime(long incomeTime) {
            this.incomeTime = incomeTime;
        }
    }
}
