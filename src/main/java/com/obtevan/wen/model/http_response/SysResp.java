/*
 * Adds one Version, with three strings, to the fields inherited from BaseResp; getVersion() is
 * null until set.
 */
package com.obtevan.wen.model.http_response;

/**
 * The current version record: versiondate holds the version code as text.
 */
public class SysResp extends BaseResp {
    private Version version;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public static class Version {
        /**
         * As text, comparison goes by character: "12".compareTo("9") is negative even though 12 is
         * greater than 9, so parse before comparing.
         */
        private String versiondate;
        private String note;
        /**
         * A plain string; nothing here checks its form.
         */
        private String installurl;

        public String getVersiondate() {
            return versiondate;
        }

        public void setVersiondate(String versiondate) {
            this.versiondate = versiondate;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getInstallurl() {
            return installurl;
        }

        public void setInstallurl(String installurl) {
            this.installurl = installurl;
        }
    }
}
