/*
 * Nests three levels under the fields inherited from BaseResp: one MySpace, which holds profile
 * fields and an ArrayList of ListLive entries. A full read such as
 * getMySpace().getListLiveHistroy().get(0).getLiveName() meets null at any link whose setter has
 * not run.
 */
package com.obtevan.wen.model.http_response;

import java.util.ArrayList;

public class SpaceResp extends BaseResp {
    /**
     * Null until setMySpace runs.
     */
    private MySpace mySpace;

    public MySpace getMySpace() {
        return mySpace;
    }

    public void setMySpace(MySpace mySpace) {
        this.mySpace = mySpace;
    }

    public static class MySpace {
        private String headPic;
        /**
         * An int count kept next to the boolean focus; the two are stored separately, and nothing
         * here keeps them in step.
         */
        private int focusNum;
        private String nickName;
        private boolean focus;
        /**
         * Declared as ArrayList, so setListLiveHistroy takes only that class. The getter returns
         * the stored list itself, so edits to it show in this object.
         */
        private ArrayList<ListLive> listLiveHistroy;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getFocusNum() {
            return focusNum;
        }

        public void setFocusNum(int focusNum) {
            this.focusNum = focusNum;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        public ArrayList<ListLive> getListLiveHistroy() {
            return listLiveHistroy;
        }

        public void setListLiveHistroy(ArrayList<ListLive> listLiveHistroy) {
            this.listLiveHistroy = listLiveHistroy;
        }

        /**
         * Static, so entries can be built without a MySpace.
         */
        public static class ListLive {
            /**
             * id and createTime are longs and onlineUser and state are ints; any that were never
             * set read 0.
             */
            private long id;
            private int onlineUser;
            private String liveName;
            private long createTime;
            private int state;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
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

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
