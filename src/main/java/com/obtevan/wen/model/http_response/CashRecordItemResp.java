/*
 * Adds the list extractRO of CashRecordBean items to the fields inherited from BaseResp. Each item
 * holds three ints, goldNum, commission and state, and a long createTime.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class CashRecordItemResp extends BaseResp {
    private List<CashRecordBean> extractRO;

    public List<CashRecordBean> getExtractRO() {
        return extractRO;
    }

    public void setExtractRO(List<CashRecordBean> extractRO) {
        this.extractRO = extractRO;
    }

    /**
     * Each field stands alone; nothing here derives commission from goldNum.
     */
    public static class CashRecordBean {
        private int goldNum;
        private int commission;
        private int state;
        /**
         * A long, so values beyond the int range fit.
         */
        private long createTime;

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public int getCommission() {
            return commission;
        }

        public void setCommission(int commission) {
            this.commission = commission;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
