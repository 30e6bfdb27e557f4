/*
 * Holds one shared public string constant for the login package and keeps no other state.
 */
package com.obtevan.wen.login;

public class AppConfig {

    public static final String loginTag = "applogin";

}
