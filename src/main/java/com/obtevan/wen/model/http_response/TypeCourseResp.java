/*
 * Adds two separate lists to the fields inherited from BaseResp: oneLevel of CourOne items and
 * twoLevel of CourTwo items. This class does not link them, and either list is null until its
 * setter runs.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class TypeCourseResp extends BaseResp {
    private List<CourOne> oneLevel;
    private List<CourTwo> twoLevel;

    public List<CourOne> getOneLevel() {
        return oneLevel;
    }

    public void setOneLevel(List<CourOne> oneLevel) {
        this.oneLevel = oneLevel;
    }

    public List<CourTwo> getTwoLevel() {
        return twoLevel;
    }

    public void setTwoLevel(List<CourTwo> twoLevel) {
        this.twoLevel = twoLevel;
    }

    /**
     * Static, like CourTwo, so items can exist without a TypeCourseResp.
     */
    public static class CourOne {
        private long id;
        private String title;
        private String pic;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    public static class CourTwo {
        private long id;
        /**
         * Same long type as CourOne.id; nothing in this class checks that a matching CourOne
         * exists.
         */
        private long parentId;
        private String title;
        /**
         * Reads false when never set, and setHasChoiced can change it at any time.
         */
        private boolean hasChoiced;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getParentId() {
            return parentId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isHasChoiced() {
            return hasChoiced;
        }

        public void setHasChoiced(boolean hasChoiced) {
            this.hasChoiced = hasChoiced;
        }
    }
}
