/*
 * Adds a list of ListBean items to the fields inherited from BaseResp; each item has an int id, an
 * int goldNum and a string price. GetGoldListResp uses the same ListBean.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class GoldListResp extends BaseResp {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private int goldNum;
        /**
         * Kept as text, so any arithmetic on it needs parsing first.
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
