package com.obtevan.wen.model.http_resquest;

/**
 * Signs in with the identity that a register call answered.
 */
public class ThirdRegister extends BaseReq {
    private String thirdPartyId;
    private String thirdPartyType;

    public ThirdRegister(String thirdPartyId, String thirdPartyType) {
        this.thirdPartyId = thirdPartyId;
        this.thirdPartyType = thirdPartyType;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }
}
