/*
 * Request fields for a keyword search over live rooms, one page at a time.
 */
package com.obtevan.wen.course.bean.request;

import com.obtevan.wen.model.http_resquest.BaseReq;

public class SearchLiveRoomReq extends BaseReq {
    /**
     * Stays null until setKeyWord is called.
     */
    private String keyWord;
    /**
     * Both paging values default to 0 and are sent as set, without range checks.
     */
    private int page;
    private int pageSize;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
