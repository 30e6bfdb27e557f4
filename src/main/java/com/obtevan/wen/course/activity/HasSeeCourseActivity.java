/*
 * Lists the courses the user has viewed, with loading handed to a HasSeeCoursePresenter that calls
 * back through the IHasSeeCourseView methods. init starts the first load at once, then sets up the
 * list with a header and with pull-down refresh turned off. Reaching the end of the list asks the
 * presenter for the next page with the same user id. Results reach the list through
 * notifyDataSetChanged, and the presenter ends paging through loadMoreComplete and
 * setLoadingMoreEnabled.
 */
package com.obtevan.wen.course.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.course.adapter.HasSeeCoursetemAdapter;
import com.obtevan.wen.course.bean.response.BrowseCourseByUserIdResp;
import com.obtevan.wen.course.inter.IHasSeeCourseView;
import com.obtevan.wen.course.presenter.HasSeeCoursePresenter;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.List;

public class HasSeeCourseActivity extends BaseActivity implements IHasSeeCourseView {


    @Bind(R.id.listView)
    WReclerView xRecyclerView;

    private HasSeeCoursetemAdapter adapter;
    private HasSeeCoursePresenter presenter;
    public long userId;

    @Override
    public int getContentViewRes() {
        return R.layout.activity_has_see_course;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        presenter = new HasSeeCoursePresenter(this);
        userId = (long) SPUtils.getParam(this, "userId",0L);
        new TitlerWhiteHelper(this,"看过的课程");
        // The first load is requested before the list is set up; its rows appear only once
        // notifyDataSetChanged creates the adapter.
        presenter.refreshPullDown(this,userId);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setPullRefreshEnabled(false);
        View headview = View.inflate(this,R.layout.activity_has_see_course_header,null);
        xRecyclerView.addHeaderView(headview);
        xRecyclerView.setLoadingListener(new WReclerView.LoadingListener() {


            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Paging reuses the user id read in init.
                presenter.refreshPullUp(HasSeeCourseActivity.this,userId);
            }

        });
    }

    @Override
    public void okResp(BaseResp resp) {

    }

    @Override
    public void pullDown(List<BrowseCourseByUserIdResp.ListBean> allCoursebeans) {


    }

    @Override
    public void loadMoreComplete() {
        xRecyclerView.loadMoreComplete();
    }


    @Override
    public void setLoadingMoreEnabled() {
        // Turns off further load-more and sets the footer to state 2.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.getFootView().setState(2);
    }

    @Override
    public void notifyDataSetChanged(List<BrowseCourseByUserIdResp.ListBean> allCoursebeans) {
        // The first call builds the adapter around the list it is given. Later calls ignore their
        // argument and only notify, so new rows appear only if the presenter adds them to the list
        // passed on that first call.
        if(adapter==null){
            adapter = new HasSeeCoursetemAdapter(allCoursebeans,this);
            xRecyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }
}
