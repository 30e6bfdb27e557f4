/*
 * Request body holding a user id and a target id, plus paging, type, sort and account fields, all
 * filled through setters. It has both page and curPage, and both orderBy and order. These are
 * separate fields, so setting one leaves the other at 0 or null. Unset ints stay 0 and unset
 * strings stay null.
 */
package com.obtevan.wen.model.http_resquest;

public class SpaceReq extends BaseReq {
    private long userId;
    private long targetId;
    private int page;
    private int pageSize;
    private int type;
    private int curPage;
    private String orderBy;
    private String order;
    /**
     * userAccount is an int here, whereas CreateLiveRoomReq holds userAccount as a long.
     */
    private int userAccount;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(int userAccount) {
        this.userAccount = userAccount;
    }
}
