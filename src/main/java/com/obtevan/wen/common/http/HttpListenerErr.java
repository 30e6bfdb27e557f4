package com.obtevan.wen.common.http;

/**
 * Called on the main thread instead of okResp when the server cannot be reached.
 */
public interface HttpListenerErr {
    void onError();
}
