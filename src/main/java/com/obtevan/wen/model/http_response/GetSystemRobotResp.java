/*
 * Adds one list of strings to the fields inherited from BaseResp; it is null until set.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class GetSystemRobotResp extends BaseResp {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
