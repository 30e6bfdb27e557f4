/*
 * Reuses GoldListResp.ListBean as its item type, so a change to that class affects both responses.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class GetGoldListResp extends BaseResp {
    private List<GoldListResp.ListBean> list;

    public List<GoldListResp.ListBean> getList() {
        return list;
    }

    public void setList(List<GoldListResp.ListBean> list) {
        this.list = list;
    }
}
