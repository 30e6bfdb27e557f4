/*
 * Adds an ArrayList of Banner items to the fields inherited from BaseResp. Each Banner has two
 * ints, id and target, and two strings, imgUrl and title.
 */
package com.obtevan.wen.model.http_response;

import java.util.ArrayList;

public class BannerResp extends BaseResp {
    private ArrayList<Banner> banner;

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    /**
     * Static, so a Banner can be built without a BannerResp; its ints read 0 and its strings null
     * until set.
     */
    public static class Banner {
        private int id;
        private int target;
        private String imgUrl;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
