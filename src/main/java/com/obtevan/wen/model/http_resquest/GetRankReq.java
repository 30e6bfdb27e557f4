/*
 * Paged request body in which historyId, userId and pageSize are strings and only page is an int.
 * A caller must therefore format three of the four values as text.
 */
package com.obtevan.wen.model.http_resquest;

public class GetRankReq extends BaseReq {
    private String historyId;
    private String userId;
    private int page;
    /**
     * Unlike page, this is a String, and it stays null until set.
     */
    private String pageSize;

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
