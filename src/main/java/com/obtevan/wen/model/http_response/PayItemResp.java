/*
 * Describes one top-up option through public fields: an isFirst flag, the tokens bought, the price
 * in yuan and the bonus tokens.
 */
package com.obtevan.wen.model.http_response;

public class PayItemResp extends BaseResp {

    public boolean isFirst;
    public int gold;//代币数量
    public float money;//充值所需金额 n元
    public int give;//赠送代币数量

    public PayItemResp(boolean isFirst, int gold, float money, int give) {
        this.isFirst = isFirst;
        this.gold = gold;
        this.money = money;
        this.give = give;
    }

}
