/*
 * Loads the user's viewed-course list page by page, ten items per page, and keeps the merged
 * result in one list handed to an IHasSeeCourseView. Pull-down restarts from page 1 and pull-up
 * asks for the next page; both post to the same endpoint, and okResp uses the current page number
 * to decide whether to replace or append.
 */
package com.obtevan.wen.course.presenter;

import android.content.Context;

import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.course.bean.response.BrowseCourseByUserIdResp;
import com.obtevan.wen.course.inter.IHasSeeCourseView;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.SpaceReq;

import java.util.ArrayList;
import java.util.List;

public class HasSeeCoursePresenter implements HttpListener {

    private IHasSeeCourseView profitDetledView;
    /**
     * Number of the last page requested: pull-up raises it before sending, and a failed later page
     * lowers it again.
     */
    private int pageNum = 1;
    /**
     * The view receives this same list object, not a copy.
     */
    private final List<BrowseCourseByUserIdResp.ListBean> listAll;

    public HasSeeCoursePresenter(IHasSeeCourseView profitDetledView) {
        this.profitDetledView = profitDetledView;
        listAll = new ArrayList<>();
    }

    public void refreshPullDown(Context context, long userId) {
        pageNum = 1;
        SpaceReq req = new SpaceReq();
        req.setUserId(userId);
        req.setCurPage(1);
        req.setPageSize(10);
        OkHttpUtils.getInstance().post(context, "/course/browseCourseByUserId.json", req, this);
    }

    public void refreshPullUp(Context context, long userId) {
        // Example: after pages 1 and 2 load, pageNum is 2. A pull-up asks for page 3; if that
        // response fails, pageNum goes back to 2, so the next pull-up asks for 3 again.
        pageNum++;
        SpaceReq req = new SpaceReq();
        req.setUserId(userId);
        req.setCurPage(pageNum);
        req.setPageSize(10);
        LiveLog.loge(JsonUtil.toString(req));
        OkHttpUtils.getInstance().post(context, "/course/browseCourseByUserId.json", req, this);
    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/course/browseCourseByUserId.json":
                if (resp.isSuccess()) {
                    List<BrowseCourseByUserIdResp.ListBean> resultList = JsonUtil.getObj(resp.getData(), BrowseCourseByUserIdResp.class).getList();
                    // A first page replaces the list; a null page-1 result leaves it empty.
                    if (pageNum == 1) {
                        listAll.clear();
                        if (resultList != null)
                            listAll.addAll(resultList);
                    } else {
                        // loadMoreComplete is called for every successful later page. A null or
                        // empty page adds nothing and also calls setLoadingMoreEnabled.
                        profitDetledView.loadMoreComplete();
                        if (resultList != null && resultList.size() != 0) {
                            listAll.addAll(resultList);
                        } else {
                            profitDetledView.setLoadingMoreEnabled();
                        }
                    }
                    profitDetledView.notifyDataSetChanged(listAll);
                } else if (pageNum > 1) {
                    pageNum--;
                    profitDetledView.loadMoreComplete();
                }
                break;
        }

    }
}
