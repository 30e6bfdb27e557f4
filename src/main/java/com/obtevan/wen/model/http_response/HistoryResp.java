/*
 * Java serialization writes only address, because the inherited fields belong to the
 * non-Serializable BaseResp and come back with their defaults.
 */
package com.obtevan.wen.model.http_response;

import java.io.Serializable;

public class HistoryResp extends BaseResp implements Serializable {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
