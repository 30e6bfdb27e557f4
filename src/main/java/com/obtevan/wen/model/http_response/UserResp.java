/*
 * Holds one user record in a nested User object, on top of what BaseResp carries. A caller reads
 * getUser() and then reads the fields of that User.
 */
package com.obtevan.wen.model.http_response;

/**
 * A registered or signed-in user; yxToken is the IM token that the backend issued to theAccount.
 */
public class UserResp extends BaseResp {
    /**
     * This stays null until setUser runs, so check getUser() for null before reading any User
     * field.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The class is static, so a User can be created and filled without a UserResp. Its id and
     * theAccount read 0, and its strings read null, until their setters run.
     */
    public static class User {
        private long id;
        private String thirdPartyId;
        private String thirdPartyType;
        private int theAccount;
        private String yxToken;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getThirdPartyId() {
            return thirdPartyId;
        }

        public void setThirdPartyId(String thirdPartyId) {
            this.thirdPartyId = thirdPartyId;
        }

        public String getThirdPartyType() {
            return thirdPartyType;
        }

        public void setThirdPartyType(String thirdPartyType) {
            this.thirdPartyType = thirdPartyType;
        }

        public int getTheAccount() {
            return theAccount;
        }

        public void setTheAccount(int theAccount) {
            this.theAccount = theAccount;
        }

        public String getYxToken() {
            return yxToken;
        }

        public void setYxToken(String yxToken) {
            this.yxToken = yxToken;
        }
    }
}
