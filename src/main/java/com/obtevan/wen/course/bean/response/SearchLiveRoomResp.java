/*
 * Response for a live-room search: a total count plus the list of rooms in source, each with an
 * image, fan count, room name, account and owner id.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;
import java.util.List;

public class SearchLiveRoomResp extends BaseResp {
    /**
     * Given separately from the list, so it need not equal source.size().
     */
    private int total;
    /**
     * Null until setSource is called.
     */
    private List<SourceBean> source;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SourceBean> getSource() {
        return source;
    }

    public void setSource(List<SourceBean> source) {
        this.source = source;
    }

    public static class SourceBean {
        private String imgUrl;
        private int fansNum;
        private String liveName;
        /**
         * An int here, while SearchCourseByIdResp.CourseBean holds userAccount as a long.
         */
        private int userAccount;
        /**
         * A long, the type the request beans use for user ids.
         */
        private long userId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public int getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(int userAccount) {
            this.userAccount = userAccount;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
