// Stand-in for the NetEase IM SDK (not available here): a voice message: its file (on the sender's phone, or fetched on first play), url and length.
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class AudioAttachment implements MsgAttachment {
    private String path;
    private String url;
    private long duration;
    private long size;

    public AudioAttachment(String path, String url, long duration, long size) {
        this.path = path;
        this.url = url;
        this.duration = duration;
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public String getFileName() {
        return path == null ? (url == null ? null : url.substring(url.lastIndexOf('/') + 1)) : new File(path).getName();
    }

    /**
     * This stub returns the file name, not the MD5 digest of the file that the SDK gives.
     */
    public String getMd5() {
        return getFileName();
    }

    /**
     * This is fixed to aac in this stub, whatever the file's actual suffix.
     */
    public String getExtension() {
        return "aac";
    }

    public String getPathForSave() {
        return path;
    }

    public String getThumbPathForSave() {
        return path;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("dur", duration);
        json.put("size", size);
        return json.toJSONString();
    }
}
