package com.obtevan.wen.model.http_response;

/**
 * One server answer: the request's url, the success flag, the message and the data as JSON text.
 */
public class BaseResp {
    private String url;
    private boolean success;
    private String message;
    private String data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
