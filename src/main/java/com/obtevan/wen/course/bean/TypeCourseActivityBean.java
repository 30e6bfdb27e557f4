/*
 * Holds one category row for the category screen: a title, a picture, the second-level entries
 * taken from TypeCourseResp and a flag for whether their grid is shown. Setters store exactly what
 * they are given and getters return it, with no checks or copying.
 */
package com.obtevan.wen.course.bean;

import com.obtevan.wen.model.http_response.TypeCourseResp;

import java.util.ArrayList;

/**
 * A first-level category with its second-level ones, as the category screen lists them.
 */
public class TypeCourseActivityBean {
    /**
     * The setter keeps the reference it is passed, so later changes to that list show up through
     * getArrayList.
     */
    private ArrayList<TypeCourseResp.CourTwo> arrayList;
    private String title;
    private String pic;
    /**
     * Defaults to false, so the grid counts as hidden until setIsGridViewVisibility(true) is
     * called.
     */
    private boolean isGridViewVisibility;

    public ArrayList<TypeCourseResp.CourTwo> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<TypeCourseResp.CourTwo> arrayList) {
        this.arrayList = arrayList;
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

    public boolean isGridViewVisibility() {
        return isGridViewVisibility;
    }

    public void setIsGridViewVisibility(boolean isGridViewVisibility) {
        this.isGridViewVisibility = isGridViewVisibility;
    }
}
