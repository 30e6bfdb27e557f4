/*
 * Paged request body keyed by a user id, where curPage picks the page and pageSize sets its
 * length. Every field is 0 until its setter runs, and nothing here checks that the page values are
 * positive.
 */
package com.obtevan.wen.model.http_resquest;

public class FansFollowReq extends BaseReq {
    private long userId;
    private int curPage;
    private int pageSize;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
