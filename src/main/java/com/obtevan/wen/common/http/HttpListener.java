package com.obtevan.wen.common.http;

import com.obtevan.wen.model.http_response.BaseResp;

/**
 * Receives every server answer on the main thread; callers tell the requests apart by getUrl().
 */
public interface HttpListener {
    void okResp(BaseResp baseResp);
}
