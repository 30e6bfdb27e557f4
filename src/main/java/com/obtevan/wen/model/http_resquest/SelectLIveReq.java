/*
 * Request body with three long ids: courseId, targetId and userId. Each is 0 until its setter
 * runs, and no constructor takes them, so a caller must set all three.
 */
package com.obtevan.wen.model.http_resquest;

public class SelectLIveReq extends BaseReq {
    private long courseId;
    private long targetId;
    private long userId;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
