/*
 * Adds a list of account strings, successAccids, to the fields inherited from BaseResp; the list
 * is null until set.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class AddRobotTORoomResp extends BaseResp {
    private List<String> successAccids;

    public List<String> getSuccessAccids() {
        return successAccids;
    }

    public void setSuccessAccids(List<String> successAccids) {
        this.successAccids = successAccids;
    }
}
