/*
 * Request body holding a single page number. It is set by the one-argument constructor or by
 * setPage, and is 0 otherwise.
 */
package com.obtevan.wen.model.http_resquest;

public class GetGoldListReq extends BaseReq {
    private int page;

    public GetGoldListReq() {
    }

    public GetGoldListReq(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
