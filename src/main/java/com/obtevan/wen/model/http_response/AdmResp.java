/*
 * Adds an ArrayList of ResultBean items to the url, success, message and data fields inherited
 * from BaseResp. Each item pairs a long id and a long userId with an int userAccount, two text
 * fields, a picture string and a boolean.
 */
package com.obtevan.wen.model.http_response;

import java.io.Serializable;
import java.util.ArrayList;

public class AdmResp extends BaseResp {
    /**
     * Declared as ArrayList, not List, so setResult only accepts that class.
     */
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable on its own, so a single item can go through Java serialization without the
     * enclosing response.
     */
    public static class ResultBean implements Serializable {
        private long id;
        private long userId;
        /**
         * An int here, while both ids are long.
         */
        private int userAccount;
        private String headPic;
        private String roleName;
        private String roleDetail;
        /**
         * Reads false when it was never set.
         */
        private boolean focu;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(int userAccount) {
            this.userAccount = userAccount;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getRoleDetail() {
            return roleDetail;
        }

        public void setRoleDetail(String roleDetail) {
            this.roleDetail = roleDetail;
        }

        public boolean isFocu() {
            return focu;
        }

        public void setFocu(boolean focu) {
            this.focu = focu;
        }
    }
}
