/*
 * Pairs a user id with a course id as the body of a lookup request on top of BaseReq.
 */
package com.obtevan.wen.course.bean.request;

import com.obtevan.wen.model.http_resquest.BaseReq;

public class SearchByUserIdAndCourseIdReq extends BaseReq {
    /**
     * A long here, while courseId is an int.
     */
    private long userId;
    private int courseId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
