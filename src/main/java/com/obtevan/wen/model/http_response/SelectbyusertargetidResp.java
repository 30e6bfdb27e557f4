/*
 * Carries a single isFocus flag, read through isIsFocus and written through setIsFocus; it
 * defaults to false.
 */
package com.obtevan.wen.model.http_response;

public class SelectbyusertargetidResp extends BaseResp {


    /**
     * isFocus : false
     */

    private boolean isFocus; // true 关注 false 未关注

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }
}
