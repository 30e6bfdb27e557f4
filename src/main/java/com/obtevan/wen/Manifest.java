package com.obtevan.wen;

public final class Manifest {

    public static final class permission {
        /**
         * Custom permission name, prefixed with the app's package name.
         */
        public static final String RECEIVE_MSG = "com.obtevan.wen.permission.RECEIVE_MSG";
    }

}
