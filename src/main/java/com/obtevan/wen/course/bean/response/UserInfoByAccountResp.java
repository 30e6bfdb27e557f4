/*
 * Response holding the profile looked up by account: head picture, nickname and user id, in one
 * nested UserinfoBean.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;

public class UserInfoByAccountResp extends BaseResp {
    /**
     * Null until setUserinfo is called, so check it before reading the profile.
     */
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserinfoBean {
        private String headPic;
        private String nickName;
        /**
         * A long, the type the request beans use for user ids.
         */
        private long userId;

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

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
