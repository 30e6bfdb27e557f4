/*
 * Pairs the token cost of one exchange option with the diamonds it yields.
 */
package com.obtevan.wen.model.http_response;

public class ExChangeGoldItemResp extends BaseResp {

    public int gold;//代币 所需代币数量
    public int zuansi;//钻石 此项兑换可获得钻石数量

    public ExChangeGoldItemResp(int gold, int zuansi) {
        this.gold = gold;
        this.zuansi = zuansi;
    }
}
