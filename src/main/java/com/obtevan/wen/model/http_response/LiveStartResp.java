/*
 * Does not extend BaseResp: it has its own type string, and its data field holds a DataBean object
 * rather than text. The DataBean carries a msg string and a long zhuboId.
 */
package com.obtevan.wen.model.http_response;

public class LiveStartResp {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;
        private long zhuboId;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getZhuboId() {
            return zhuboId;
        }

        public void setZhuboId(long zhuboId) {
            this.zhuboId = zhuboId;
        }
    }
}
