/*
 * Plain holder of a name and an age in public fields; unlike the other request classes it does not
 * extend BaseReq.
 */
package com.obtevan.wen.model.http_resquest;

public class UserMine {
    public String name;
    public int age;
    public UserMine(String name,int age){
        this.name=name;
        this.age=age;
    }
}
