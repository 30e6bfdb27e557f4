/*
 * Request fields naming a course and the page of its sign-ups to fetch.
 */
package com.obtevan.wen.course.bean.request;

import com.obtevan.wen.model.http_resquest.BaseReq;

/**
 * One page of a course's sign-ups.
 */
public class ListCourseApplyReq extends BaseReq {
    private int courseId;
    private int page;
    private int pageSize;

    /**
     * Leaves all three fields at 0 until setters run.
     */
    public ListCourseApplyReq() {
    }

    /**
     * Argument order is courseId, page, pageSize; new ListCourseApplyReq(12, 1, 20) asks for page
     * 1 of course 12's sign-ups at 20 per page.
     */
    public ListCourseApplyReq(int courseId, int page, int pageSize) {
        this.courseId = courseId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
