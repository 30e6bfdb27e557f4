/*
 * Request body pairing a course id with a user id, both longs that stay 0 until set.
 * GoldBuyCourseReq and PeopleTypeReq hold courseId as an int instead.
 */
package com.obtevan.wen.model.http_resquest;

public class HomeFollReq extends BaseReq {
    private long courseId;
    private long userId;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
