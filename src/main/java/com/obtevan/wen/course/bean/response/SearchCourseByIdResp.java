/*
 * Full detail of one course, wrapped in a single CourseBean on top of BaseResp. The bean carries
 * ids, int codes such as type, way, mode and liveState, counts, several long times, text and
 * picture strings, a price as text, a room id, an account number and a boolean focu. Nothing here
 * reads or checks these values; getters return what the setters stored.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;

public class SearchCourseByIdResp extends BaseResp {
    /**
     * Null until setCourse is called, so the caller must check it before reading any course field.
     */
    private CourseBean course;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public static class CourseBean {
        private int id;
        /**
         * A long here, while ListCourseResp.CoursesBean uses an int for the same name.
         */
        private long userId;
        private int liveId;
        /**
         * These int codes are stored as given; their meanings are not set here.
         */
        private int type;
        private int way;
        private int mode;
        private int liveState;
        /**
         * apply, goldNum, look and maxNum are plain ints that default to 0 when unset.
         */
        private int apply;
        private int goldNum;
        private int look;
        private int maxNum;
        /**
         * applyEndTime, systemTime, createTime, startTime and endTime are all long, so they can be
         * compared with one another directly.
         */
        private long applyEndTime;
        /**
         * Comes with the course in the same long form as the other times, so it can be compared
         * with them without converting.
         */
        private long systemTime;
        private long createTime;
        private long startTime;
        private long endTime;
        private String title;
        private String content;
        private String pic;
        private String teacher;
        private String teacherDetail;
        /**
         * Held as plain text in this bean.
         */
        private String password;
        /**
         * headPic and userName sit beside userId for showing the owner.
         */
        private String headPic;
        private String userName;
        /**
         * contentPics and coursePics are single Strings, the same shape as in UpdateCourseReq.
         */
        private String contentPics;
        private String coursePics;
        /**
         * Price is text here, as in the list responses and UpdateCourseReq.
         */
        private String price;
        /**
         * Primitive long, so a missing value reads 0; UpdateCourseReq holds the same name as a
         * nullable Long.
         */
        private long teacberId;
        /**
         * Same String type as the roomId returned by CreateCourseLiveRoomResp.
         */
        private String roomId;
        /**
         * A long here, while SearchLiveRoomResp.SourceBean holds userAccount as an int.
         */
        private long userAccount;
        private int start;
        /**
         * Defaults to false when unset; its getter is isFocu.
         */
        private boolean focu;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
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

        public int getApply() {
            return apply;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public long getApplyEndTime() {
            return applyEndTime;
        }

        public void setApplyEndTime(long applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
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

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getTeacherDetail() {
            return teacherDetail;
        }

        public void setTeacherDetail(String teacherDetail) {
            this.teacherDetail = teacherDetail;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContentPics() {
            return contentPics;
        }

        public void setContentPics(String contentPics) {
            this.contentPics = contentPics;
        }

        public String getCoursePics() {
            return coursePics;
        }

        public void setCoursePics(String coursePics) {
            this.coursePics = coursePics;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getTeacberId() {
            return teacberId;
        }

        public void setTeacberId(long teacberId) {
            this.teacberId = teacberId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public long getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(long userAccount) {
            this.userAccount = userAccount;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public boolean isFocu() {
            return focu;
        }

        public void setFocu(boolean focu) {
            this.focu = focu;
        }
    }
}
