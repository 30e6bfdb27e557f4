/*
 * Request fields for one page of a user's sign-ups, narrowed by a type code.
 */
package com.obtevan.wen.course.bean.request;

import com.obtevan.wen.model.http_resquest.BaseReq;

public class ListCourseApplyByUserIdReq extends BaseReq {
    /**
     * Like every field here it stays 0 until its setter runs.
     */
    private long userId;
    private int type;
    /**
     * page and pageSize are passed on as set, with no check for zero or negative values.
     */
    private int page;
    private int pageSize;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
