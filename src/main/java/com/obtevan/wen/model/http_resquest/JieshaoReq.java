/*
 * Request body holding an id and a detail text. They read 0 and null until their setters are
 * called.
 */
package com.obtevan.wen.model.http_resquest;

public class JieshaoReq extends BaseReq {
    private long id;
    private String detail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
