/*
 * Lists one user's courses in a load-more recycler view. It fetches pages of 20 from the course
 * list endpoint and appends each page to a shared list that the adapter draws. The user id and
 * isMyself come from the fragment arguments. Responses arrive in okResp because the fragment
 * passes itself as the HTTP listener. A long press offers deletion only when isMyself is 2;
 * deletion posts a state change and removes the item on success. setList lets the owner replace
 * the contents and restart paging at page 1.
 */
package com.obtevan.wen.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class AuthenticationFragment extends BaseFragment {
    @Bind(R.id.curr_reclerview_prize)
    WReclerView curr_ReclerviewPrize;
    private PersonalLiveAdapter adapter;
    /**
     * 1-based page number, raised before each load-more request.
     */
    private int page = 1;
    private String userId = "";
    private List<ListCourseResp.CoursesBean> coursesBeans;
    /**
     * -1 until set; long-press deletion is offered only when it equals 2.
     */
    private int isMyself = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_renzheng, null);
        // Binding must run before initRecycler, which uses the bound recycler view. coursesBeans
        // must exist before the adapter wraps it.
        ButterKnife.bind(this, view);
        coursesBeans = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("id");
            // Bundle.getInt returns 0 when the key is absent, so a missing value turns off
            // deletion just as -1 does.
            isMyself = arguments.getInt("isMyself");
        }
        initRecycler();
        initData();

        return view;
    }

    private void initData() {
        // No id means no request. getString may return null, which isEmpty treats as empty.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        SpaceReq spaceReq = new SpaceReq();
        // The id must be numeric text, or parseLong throws.
        spaceReq.setUserId(Long.parseLong(userId));
        spaceReq.setPage(page);
        spaceReq.setPageSize(20);
        spaceReq.setType(2);
        // The fragment itself is the listener, so the reply comes back to okResp keyed by this
        // path.
        OkHttpUtils.getInstance().post(getActivity(), "/course/listCourse.json", spaceReq, this);
    }

    private void initRecycler() {
        // Pull refresh is off, so paging only moves forward through onLoadMore.
        curr_ReclerviewPrize.setPullRefreshEnabled(false);
        curr_ReclerviewPrize.setLoadingMoreEnabled(true);
        curr_ReclerviewPrize.setRefreshProgressStyle(22);
        curr_ReclerviewPrize.setLaodingMoreProgressStyle(27);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
        curr_ReclerviewPrize.setLayoutManager(layoutManager);

        adapter = new PersonalLiveAdapter(coursesBeans, getActivity(), R.layout.item_curr);
        curr_ReclerviewPrize.setAdapter(adapter);
        adapter.setOnItemLongClick(new PersonalLiveAdapter.OnItemLongClick() {
            @Override
            public void onLongClock(View view, int position) {
                if (isMyself == 2) {
                    showPopupWindow2(view, position);
                }
            }
        });

        curr_ReclerviewPrize.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is raised before the request, for example from 1 to 2 on the first scroll
                // to the end. An empty reply then switches load-more off.
                page++;
                initData();
            }
        });
    }

    private void showPopupWindow2(View view, final int position) {
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_layout2,
                null, false);
        // 创建PopupWindow实例,
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, DisplayUtil.dip2px(getActivity(), 74.11f),
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置好参数之后再show
        popupWindow.setTouchable(true);
        // A background drawable together with outside touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Places the popup near the horizontal middle of the pressed item and 50 px up; for
        // example, a 300 px wide item gives an x offset of 100.
        popupWindow.showAsDropDown(view, view.getWidth() / 2 - 50, -50);

        // 监听
        popupWindow_view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                UpdateCourseReq req = new UpdateCourseReq();
                req.setId(coursesBeans.get(position).getId());
                // This request has its own listener, so okResp's updateCourse case is not involved
                // in deleting.
                req.setState(1);
                OkHttpUtils.getInstance().postString(getActivity(), "/course/updateCourse.json",
                        JsonUtil.toString(req), new HttpListener() {
                            @Override
                            public void okResp(BaseResp resp) {
                                if (resp.isSuccess()) {
                                    // Uses the position captured at long press; the item is
                                    // removed only after the server reports success.
                                    coursesBeans.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        });
        popupWindow_view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public int getIsMyself() {
        return isMyself;
    }

    public void setIsMyself(int isMyself) {
        this.isMyself = isMyself;
    }

    @Override
    public void okResp(BaseResp resp) {
        switch (resp.getUrl()) {
            case "/course/listCourse.json":
                if (resp.isSuccess()) {
                    LogUtil.e("log", resp.getData());
                    ListCourseResp listCourseResp = JsonUtil.getObj(resp.getData(), ListCourseResp.class);
                    List<ListCourseResp.CoursesBean> list = listCourseResp.getCourses();
                    // An empty or missing page ends paging by disabling load-more and leaves the
                    // current items untouched.
                    if (list == null || list.size() == 0) {
                        curr_ReclerviewPrize.setLoadingMoreEnabled(false);
                        return;
                    }
                    if (list == null || list.size() == 0) {

                    } else {
                        // A non-empty page is appended, not swapped in, so earlier pages stay
                        // visible.
                        curr_ReclerviewPrize.setLoadingMoreEnabled(true);
                        coursesBeans.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case "/course/updateCourse.json":
                break;
        }
    }

    /**
     * 替换列表数据并重置页码
     *
     * @param coursesBeanList 新的课程列表
     */
    public void setList(List<ListCourseResp.CoursesBean> coursesBeanList) {
        // A null or empty argument only disables load-more and keeps the current items and page.
        if (coursesBeanList == null || coursesBeanList.size() == 0) {
            curr_ReclerviewPrize.setLoadingMoreEnabled(false);
            return;
        }
        if (coursesBeanList == null || coursesBeanList.size() == 0) {

        } else {
            curr_ReclerviewPrize.setLoadingMoreEnabled(true);
            // After clearing and resetting page to 1, the next load-more asks for page 2,
            // continuing from the supplied list.
            coursesBeans.clear();
            page = 1;
            coursesBeans.addAll(coursesBeanList);
            adapter.notifyDataSetChanged();
        }
    }
}
