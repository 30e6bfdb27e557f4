/*
 * Response to creating a course's live room, giving back only the new room's id inside a nested
 * LiveRoomBean.
 */
package com.obtevan.wen.course.bean.response;

import com.obtevan.wen.model.http_response.BaseResp;

public class CreateCourseLiveRoomResp extends BaseResp {
    /**
     * Null until setLiveRoom is called.
     */
    private LiveRoomBean liveRoom;

    public LiveRoomBean getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoomBean liveRoom) {
        this.liveRoom = liveRoom;
    }

    public static class LiveRoomBean {
        /**
         * Kept as a String, the same type as roomId in SearchCourseByIdResp.CourseBean.
         */
        private String roomId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
