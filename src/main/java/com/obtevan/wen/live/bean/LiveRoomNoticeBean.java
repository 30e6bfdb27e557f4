/*
 * Holds a success flag and, under data, one notice string. Unlike the http_response classes, it
 * declares its own fields instead of extending BaseResp, and getData() stays null until setData
 * runs.
 */
package com.obtevan.wen.live.bean;

public class LiveRoomNoticeBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String notice;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
