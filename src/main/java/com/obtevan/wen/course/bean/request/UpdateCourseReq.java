/*
 * Describes a partial update to one course: id picks the course, and every other field uses a
 * nullable type so each change can be left unset. Getters and setters only move values in and out,
 * with no checks.
 */
package com.obtevan.wen.course.bean.request;

import com.obtevan.wen.model.http_resquest.BaseReq;

/**
 * A change to a course; fields left null are not sent.
 */
public class UpdateCourseReq extends BaseReq {
    /**
     * A primitive long, so unlike the other fields it can't be left null; it defaults to 0 if
     * never set.
     */
    private long id;
    /**
     * Boxed Integer rather than int, so an unset state stays null instead of becoming 0.
     */
    private Integer state;
    /**
     * Boxed Long, so an unset teacher stays null; the detail response holds the same value as a
     * primitive long.
     */
    private Long teacberId;
    /**
     * Kept as text, so no number format is imposed here.
     */
    private String price;
    /**
     * One String, though it names several pictures; how they are joined is up to the caller.
     */
    private String coursePics;
    private String content;
    private String contentPics;
    private String teacherDetail;
    private String title;
    private String pic;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getTeacberId() {
        return teacberId;
    }

    public void setTeacberId(Long teacberId) {
        this.teacberId = teacberId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoursePics() {
        return coursePics;
    }

    public void setCoursePics(String coursePics) {
        this.coursePics = coursePics;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentPics() {
        return contentPics;
    }

    public void setContentPics(String contentPics) {
        this.contentPics = contentPics;
    }

    public String getTeacherDetail() {
        return teacherDetail;
    }

    public void setTeacherDetail(String teacherDetail) {
        this.teacherDetail = teacherDetail;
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
