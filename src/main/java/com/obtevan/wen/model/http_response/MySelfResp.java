/*
 * Wraps one Person under userinfo, next to the fields inherited from BaseResp. Both classes are
 * Serializable, but Java serialization skips the fields of the non-Serializable BaseResp, so after
 * reading back only userinfo survives, and url, success, message and data are at their defaults.
 */
package com.obtevan.wen.model.http_response;

import java.io.Serializable;

public class MySelfResp extends BaseResp implements Serializable {
    /**
     * Null until setUserinfo runs, so check getUserinfo() before calling its getters.
     */
    private Person userinfo;

    public Person getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Person userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Serializable itself, so it can also be written alone, without the enclosing response.
     */
    public static class Person implements Serializable {
        private long userId;
        /**
         * A long, the same type as userId.
         */
        private long theAccount;
        private String headPic;
        private String nickName;
        private String signature;
        /**
         * Kept as a string; nothing here parses it into a date.
         */
        private String birthday;
        private String address;
        /**
         * sex and fansNum are ints and read 0 when never set.
         */
        private int sex;
        private int fansNum;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getTheAccount() {
            return theAccount;
        }

        public void setTheAccount(long theAccount) {
            this.theAccount = theAccount;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }
    }
}
