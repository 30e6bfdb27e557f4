/*
 * Adds a list of SystemNotifi items to the fields inherited from BaseResp; each item is a time
 * string and a content string.
 */
package com.obtevan.wen.model.http_response;

import java.util.List;

public class NotifiResp extends BaseResp {
    private List<SystemNotifi> list;

    public List<SystemNotifi> getList() {
        return list;
    }

    public void setList(List<SystemNotifi> list) {
        this.list = list;
    }

    public static class SystemNotifi {
        private String time;
        private String content;

        /**
         * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
         * one is needed by any code that builds an instance with no arguments.
         */
        public SystemNotifi() {
        }

        public SystemNotifi(String time, String content) {
            this.time = time;
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
