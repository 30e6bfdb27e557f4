/*
 * Callbacks that the viewed-course list presenter makes on its screen: finish a load-more, change
 * the load-more state, and show the merged list.
 */
package com.obtevan.wen.course.inter;

import com.obtevan.wen.course.bean.response.BrowseCourseByUserIdResp;

import java.util.List;

public interface IHasSeeCourseView {

    void loadMoreComplete();

    void setLoadingMoreEnabled();

    void notifyDataSetChanged(List<BrowseCourseByUserIdResp.ListBean> all);

    void pullDown(List<BrowseCourseByUserIdResp.ListBean> listBeanList);

}
