/*
 * Response for one page of a course's sign-ups, each entry being the signed-up user's head picture
 * and id.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;
import java.util.List;

public class ListCourseApplyResp extends BaseResp {
    /**
     * Null until setCourseApplys is called.
     */
    private List<CourseApplysBean> courseApplys;

    public List<CourseApplysBean> getCourseApplys() {
        return courseApplys;
    }

    public void setCourseApplys(List<CourseApplysBean> courseApplys) {
        this.courseApplys = courseApplys;
    }

    public static class CourseApplysBean {
        private String headPic;
        /**
         * A long, matching the userId of ListCourseApplyByUserIdReq.
         */
        private long userId;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
