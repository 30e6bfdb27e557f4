package com.obtevan.wen.model.http_resquest;

/**
 * Asks for the current version record of one system (0 is Android).
 */
public class SYSReq extends BaseReq {
    private int system;

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
