/*
 * Adds a list of ListRooms items, each holding only an imgUrl string; this ListRooms is a
 * different class from HomeFollowResp.ListRooms.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class RoomsResp extends BaseResp {
    private List<ListRooms> list;

    public List<ListRooms> getList() {
        return list;
    }

    public void setList(List<ListRooms> list) {
        this.list = list;
    }

    public static class ListRooms {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
