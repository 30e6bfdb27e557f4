/*
 * Request body describing a course. It holds an owner id, start, apply-end and end times, a title,
 * three integer codes (way, type and mode), a price, content text and maxNum. Build it empty and
 * fill it through the setters, or use one of the two constructors: the shorter one covers the
 * first seven fields and the longer one covers all eleven.
 */
package com.obtevan.wen.model.http_resquest;

/**
 * A new course. maxNum is the number of people of a prize course.
 */
public class CourseReq extends BaseReq {
    private long userId;
    private long startTime;
    private String title;
    /**
     * No constants in this class name the values of way, type or mode, so any int is accepted.
     */
    private int way;
    private int type;
    private int mode;
    private int price;
    private long applyEndTime;
    private long endTime;
    private String content;
    private int maxNum;

    public CourseReq() {
    }

    /**
     * This leaves applyEndTime, endTime and maxNum at 0 and content at null, so their getters
     * return those defaults until the setters run.
     */
    public CourseReq(long userId, long startTime, String title, int way, int type, int mode, int price) {
        this.userId = userId;
        this.startTime = startTime;
        this.title = title;
        this.way = way;
        this.type = type;
        this.mode = mode;
        this.price = price;
    }

    /**
     * Sets every field in declared order, taking the arguments as given. Nothing checks that
     * startTime, applyEndTime and endTime are in order, or that maxNum or price is positive.
     */
    public CourseReq(long userId, long startTime, String title, int way, int type, int mode, int price, long applyEndTime, long endTime, String content, int maxNum) {
        this.userId = userId;
        this.startTime = startTime;
        this.title = title;
        this.way = way;
        this.type = type;
        this.mode = mode;
        this.price = price;
        this.applyEndTime = applyEndTime;
        this.endTime = endTime;
        this.content = content;
        this.maxNum = maxNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(long applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
