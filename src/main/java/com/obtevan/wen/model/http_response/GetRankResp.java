/*
 * Adds a totalPrice string and a list of ListBean rows to the fields inherited from BaseResp. Each
 * row holds an int num and four strings.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class GetRankResp extends BaseResp {
    /**
     * This is text, not a number, so joining two values with + concatenates them: "10" and "5"
     * give "105". Parse before adding.
     */
    private String totalPrice;
    private List<ListBean> list;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A different class from GoldListResp.ListBean despite the same simple name, so code that uses
     * both must qualify it by its outer class.
     */
    public static class ListBean {
        private int num;
        private String theAccount;
        private String nickName;
        private String total;
        private String headPic;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTheAccount() {
            return theAccount;
        }

        public void setTheAccount(String theAccount) {
            this.theAccount = theAccount;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }
    }
}
