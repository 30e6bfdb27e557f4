/*
 * Empty common parent that every request class in this package except UserMine extends.
 */
package com.obtevan.wen.model.http_resquest;

public class BaseReq {

}
