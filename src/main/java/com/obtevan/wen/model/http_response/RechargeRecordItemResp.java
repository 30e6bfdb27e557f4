/*
 * Adds a list of RechargeRecordBean items to the fields inherited from BaseResp; each item has an
 * int goldNum, a long createTime and a string realCost.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class RechargeRecordItemResp extends BaseResp {
    private List<RechargeRecordBean> list;

    public List<RechargeRecordBean> getList() {
        return list;
    }

    public void setList(List<RechargeRecordBean> list) {
        this.list = list;
    }

    public static class RechargeRecordBean {
        private int goldNum;
        private long createTime;
        /**
         * Text, unlike goldNum, so summing costs needs parsing: "1.5" and "2" joined with + give
         * "1.52".
         */
        private String realCost;

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getRealCost() {
            return realCost;
        }

        public void setRealCost(String realCost) {
            this.realCost = realCost;
        }
    }
}
