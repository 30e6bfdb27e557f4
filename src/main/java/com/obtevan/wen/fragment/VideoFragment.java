/*
 * Lists a user's courses from "/course/listCourse.json" in a load-more WReclerView and lets the
 * owner delete a course with a long press. onCreateView reads the "id" and "isMyself" arguments,
 * sets up the list and fetches page 1. Each load-more increments page and fetches again, and
 * okResp appends the results or disables load-more when a page is empty or missing. coursesBeans
 * is handed to the adapter and then changed in place by okResp, setList and the delete callback,
 * each followed by notifyDataSetChanged. setList replaces the contents and resets page to 1.
 */
package com.obtevan.wen.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.PersonalLiveAdapter;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.DisplayUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.course.bean.request.UpdateCourseReq;
import com.obtevan.wen.course.bean.response.ListCourseResp;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.weight.refresh.WReclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    @Bind(R.id.curr_reclerview)
    WReclerView curr_reclerview;
    private PersonalLiveAdapter adapter;
    private List<ListCourseResp.CoursesBean> coursesBeans;
    /**
     * Page sent to listCourse: it starts at 1, increases on each load-more and is reset to 1 by
     * setList.
     */
    private int page = 1;
    /**
     * Taken from the "id" argument and passed through Long.parseLong in initData, so the arguments
     * must supply a numeric string.
     */
    private String userId = "";
    /**
     * Owner flag from the "isMyself" argument, or -1 when there are no arguments; only the value 2
     * opens the delete popup.
     */
    private int isMyself = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_fragment,null);
        ButterKnife.bind(this,view);
        // Created before initRecycler because the adapter is constructed with this list.
        coursesBeans=new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle!=null){
            userId = bundle.getString("id");
            isMyself = bundle.getInt("isMyself");
        }

        // The recycler and adapter must exist before initData, because the response handler uses
        // both.
        initRecycler();
        initData();
        return view;
    }

    private void initData() {//获取课程列表
        SpaceReq spaceReq = new SpaceReq();
        spaceReq.setUserId(Long.parseLong(userId));
        spaceReq.setPage(page);
        spaceReq.setPageSize(20);
        OkHttpUtils.getInstance().post(getActivity(), "/course/listCourse.json", spaceReq, this);
    }

    private void initRecycler() {
        // Pull-to-refresh is off and onRefresh is empty, so new data is fetched only through
        // load-more and setList.
        curr_reclerview.setPullRefreshEnabled(false);
        curr_reclerview.setLoadingMoreEnabled(true);
        curr_reclerview.setRefreshProgressStyle(22);
        curr_reclerview.setLaodingMoreProgressStyle(27);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        curr_reclerview.setLayoutManager(manager);
        adapter = new PersonalLiveAdapter(coursesBeans, getActivity(), R.layout.item_curr);
        curr_reclerview.setAdapter(adapter);
        adapter.setOnItemLongClick(new PersonalLiveAdapter.OnItemLongClick() {
            @Override
            public void onLongClock(View view, int position) {
                //仅当isMyself为2时才可删除
                if (isMyself==2)
                    showPopupWindow2(view, position);
            }
        });
        curr_reclerview.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before fetching, and okResp appends whatever that page
                // returns.
                page++;
                initData();
            }
        });

    }

    private void showPopupWindow2(View parent, final int position) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_layout2, null);
        // The popup is 74.11dp wide and focusable (the last argument is true), so it takes touch
        // input while open.
        final PopupWindow popupWindow1 = new PopupWindow(contentView, DisplayUtil.dip2px(getActivity(), 74.11f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setTouchable(true);
        // With a background set and outside touches enabled, tapping outside the popup dismisses
        // it.
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        popupWindow1.setOutsideTouchable(true);
        //设置位置
        popupWindow1.showAsDropDown(parent, parent.getWidth() / 2 - 50, -50);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
                UpdateCourseReq updateCourseReq = new UpdateCourseReq();
                // position was captured at long-press time and indexes coursesBeans directly.
                updateCourseReq.setId(coursesBeans.get(position).getId());
                // Sends state 1 for this course id; the row is removed from the list only when the
                // server reports success.
                updateCourseReq.setState(1);
                OkHttpUtils.getInstance().postString(getActivity(), "/course/updateCourse.json", JsonUtil.toString(updateCourseReq), new HttpListener() {
                    @Override
                    public void okResp(BaseResp resp) {
                        if (resp.isSuccess()) {
                            coursesBeans.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow1.dismiss();
            }
        });
    }
    /**
     * The long-press check reads this field when the press happens, so setIsMyself changes whether
     * later long presses offer deletion.
     */
    public int getIsMyself() {
        return isMyself;
    }

    public void setIsMyself(int isMyself) {
        this.isMyself = isMyself;
    }

    @Override
    public void okResp(BaseResp resp) {
        // Results are dispatched by URL; deletes report to their own listener in showPopupWindow2,
        // so the updateCourse case does nothing here.
        switch (resp.getUrl()) {
            case "/course/listCourse.json":
                if (resp.isSuccess()) {
                    LogUtil.e("log", resp.getData());
                    ListCourseResp resp1 = JsonUtil.getObj(resp.getData(), ListCourseResp.class);
                    List<ListCourseResp.CoursesBean> list = resp1.getCourses();
                    // A null course list disables load-more and returns, and an empty list
                    // disables load-more without changing the list. A non-empty list turns
                    // load-more back on and is appended: if page 3 returns nothing, load-more
                    // turns off and the items from pages 1 and 2 stay.
                    if (list !=null){
                        if(list.size()==0){
                            curr_reclerview.setLoadingMoreEnabled(false);
                        }
                    }else {
                        curr_reclerview.setLoadingMoreEnabled(false);
                        return;
                    }
                    if (list!=null&&list.size()!=0){
                        if(list!=null&&list.size()!=0){
                            curr_reclerview.setLoadingMoreEnabled(true);
                            coursesBeans.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case "/course/updateCourse.json":

                break;
        }
    }

    /**
     * Replaces the list with the given courses and resets page to 1. A null or empty argument only
     * disables load-more and leaves the current items in place.
     */
    public void setList(List<ListCourseResp.CoursesBean> coursesBeans) {
        if (coursesBeans !=null){
            if(coursesBeans.size()==0){
                curr_reclerview.setLoadingMoreEnabled(false);
            }
        }else {
            curr_reclerview.setLoadingMoreEnabled(false);
            return;
        }
        if (coursesBeans!=null&&coursesBeans.size()!=0){
            if(coursesBeans!=null&&coursesBeans.size()!=0){
                curr_reclerview.setLoadingMoreEnabled(true);
                this.coursesBeans.clear();
                page = 1;
                this.coursesBeans.addAll(coursesBeans);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
