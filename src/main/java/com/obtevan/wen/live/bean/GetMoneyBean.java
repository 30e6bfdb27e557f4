/*
 * Holds two counts, getNum and sendNum, two levels down under data and then map. Reading them
 * takes getData().getMap() first, and each of those returns null until its setter has stored an
 * object; a count that was never set reads as 0.
 */
package com.obtevan.wen.live.bean;

public class GetMoneyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private MapBean map;

        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        public static class MapBean {
            private int getNum;
            private int sendNum;

            public int getGetNum() {
                return getNum;
            }

            public void setGetNum(int getNum) {
                this.getNum = getNum;
            }

            public int getSendNum() {
                return sendNum;
            }

            public void setSendNum(int sendNum) {
                this.sendNum = sendNum;
            }
        }
    }
}
