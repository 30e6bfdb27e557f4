/*
 * Adds a list of ListRooms items to the fields inherited from BaseResp; each item holds an int
 * onlineUser and four strings.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class HomeFollowResp extends BaseResp {
    private List<ListRooms> list;

    public List<ListRooms> getList() {
        return list;
    }

    public void setList(List<ListRooms> list) {
        this.list = list;
    }

    /**
     * A different class from RoomsResp.ListRooms, which has only imgUrl, so code that uses both
     * must qualify the name by its outer class.
     */
    public static class ListRooms {
        private String imgUrl;
        private String nickName;
        /**
         * Reads 0 when never set; the other four fields stay null until set.
         */
        private int onlineUser;
        private String liveName;
        private String headPic;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getOnlineUser() {
            return onlineUser;
        }

        public void setOnlineUser(int onlineUser) {
            this.onlineUser = onlineUser;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }
    }
}
