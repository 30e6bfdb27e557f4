/*
 * A plain mutable holder; the no-argument constructor and setters fill it field by field, the
 * other constructor all at once.
 */
package com.obtevan.wen.course.bean;

/**
 * One courseware picture: its url, its number and whether its delete mark shows.
 */
public class CourseItem {
    private String imageUrl;
    private int num;
    /**
     * The no-argument constructor leaves this false, the url null and num 0.
     */
    private boolean isShow;

    public CourseItem() {
    }

    public CourseItem(String imageUrl, int num, boolean isShow) {
        this.imageUrl = imageUrl;
        this.num = num;
        this.isShow = isShow;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Pairs with isShow() even though the names differ.
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
