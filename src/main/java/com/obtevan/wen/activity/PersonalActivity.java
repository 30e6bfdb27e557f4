/*
 * Shows a live room's profile page: a header with image, name, follower count and follow button,
 * plus two tabs of course lists. init reads the viewed user id from the intent and the logged-in
 * id from SPUtils, posts the room request, and builds the tabs. Every server reply comes back
 * through okResp, which switches on the request URL to fill the header, pass course lists to a tab
 * fragment, or update the follow state. isfocus and fansNum stay in step with liveRoom, so the
 * back and navigation handlers can return the current follow state to the caller as the "focus"
 * extra. Pull-to-refresh is enabled only while the app bar is fully expanded.
 */
package com.obtevan.wen.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.MainPagerAdapter;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.DisplayUtil;
import com.obtevan.wen.common.util.FastBlur;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.NetWorkUtils;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.activity.CreatCurriculumActivity;
import com.obtevan.wen.course.activity.CreatCurriculumPrizeActivity;
import com.obtevan.wen.course.activity.SetLiveActivity;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.bean.response.GetLiveRoomByUserIdResp;
import com.obtevan.wen.course.bean.response.ListCourseResp;
import com.obtevan.wen.fragment.AuthenticationFragment;
import com.obtevan.wen.fragment.RecyclerFragment;
import com.obtevan.wen.fragment.VideoFragment;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.SpaceResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.weight.dialog.CustomDialog;
import com.obtevan.wen.weight.dialog.EwmDialog;
import com.obtevan.wen.weight.dialog.ShareDilog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人详情
 */
public class PersonalActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife.bind in init fills these view fields; they are null before bind runs.
     */
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.iv_imageUrl)
    ImageView iv_imageUrl;
    //主播名字
    @Bind(R.id.tv_groupName)
    TextView tv_group_name;
    //主播关注人数
    @Bind(R.id.tv_groupFocusNum)
    TextView tv_groupFocusNum;
    //关注按钮
    @Bind(R.id.tv_focus)
    TextView tv_focus;
    @Bind(R.id.rel)
    RelativeLayout rel;
    //直播间设置
    @Bind(R.id.person_set)
    TextView person_set;
    //v
    @Bind(R.id.person_v)
    ImageView person_v;
    @Bind(R.id.ll_creat)
    LinearLayout ll_creat;
    //直播间简介
    @Bind(R.id.person_Leaving)
    TextView person_Leaving;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.ll_ewm)
    LinearLayout ll_ewm;


    private MainPagerAdapter mAdapter;
    private VideoFragment videoFragment;
    private AuthenticationFragment authenticationFragment;
    private boolean isRefresh = false;
    /**
     * 当前VPAGE的位置
     */
    private int vPage = 0;
    /**
     * Stays -1 until the room reply arrives. It becomes 1 for another user's room where the viewer
     * is not admin, and 2 for the viewer's own room or an admin view; both fragments receive this
     * value.
     */
    private int isMyself = -1;
    /**
     * 课程还是有奖课程 标识符
     * 0课程 2有奖课程
     */
    private int type = 0;

    private RecyclerFragment fragment;
    //用户ID、
    private int userAccount;
    /**
     * Holds -1 when the launching intent has no "userId" extra; the code then falls back to
     * mySelfUserId.
     */
    private long userId;


    private SpaceResp.MySpace mySpace;
    public String mySelfAccount;
    /**
     * The launching intent is reused as the result, so the caller gets back its own extras plus
     * "focus".
     */
    private Intent resultFollowActivityintent;
    public Bundle fragmentBundle;
    private ArrayList<SpaceResp.MySpace.ListLive> listlives;

    /**
     * 我的用户ID
     */
    private long mySelfUserId;
    /**
     * Mirrors liveRoom.isFocus after each room or follow reply. It decides whether tapping
     * tv_focus follows directly or asks to unfollow.
     */
    private boolean isfocus;
    /**
     * Null until the first successful room reply; the share and QR clicks do nothing while it is
     * null.
     */
    private GetLiveRoomByUserIdResp.LiveRoomBean liveRoom;
    /**
     * Kept locally and changed by one on each successful follow or unfollow, instead of fetching
     * the room again.
     */
    private int fansNum;

    @Override
    public int getContentViewRes() {
        return R.layout.personal_activity;
    }

    @Override
    public void init() {
        // Binding must run first, because every later step touches bound views.
        ButterKnife.bind(this);
        resultFollowActivityintent = getIntent();
        mySelfUserId = (long) SPUtils.getParam(this, "userId", 0l);
        userAccount = getIntent().getIntExtra("userAccount", -1);
        userId = getIntent().getLongExtra("userId", -1);
        fragmentBundle = new Bundle();
        // Picks whose room to load. With a userAccount extra, the page is the viewer's own only
        // when userId equals mySelfUserId (e.g. 42 == 42); without the extra it is always the
        // viewer's own. The create-course row ll_creat shows only on the viewer's own page.
        if (userAccount != -1) {
            if (userId == mySelfUserId) {
                //说明当前接口是请求个人的用户ID
                getSpacereq(mySelfUserId);
                ll_creat.setVisibility(View.VISIBLE);
            } else {
                getSpacereq(userId);
                ll_creat.setVisibility(View.GONE);
            }
        } else {
            getSpacereq(mySelfUserId);
            ll_creat.setVisibility(View.VISIBLE);
        }
        initCollapsing(null);
        initUI();

    }

    /**
     * Sets the header height to 8/15 of the screen width. For example, a width of 1080 gives
     * 1080*8/15 = 576 px, computed with integer math.
     */
    private void initUI() {
        // 屏幕宽
        int wX = DisplayUtil.getMobileWidth(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rel.getLayoutParams();
        int height = wX * 8 / 15;
        params.height = height;
        rel.setLayoutParams(params);
    }

    /**
     * Sends the user whose room is shown together with the logged-in user id; the first case of
     * okResp handles the reply.
     */
    public void getSpacereq(long userId) {
        BaseUserInfoReq req = new BaseUserInfoReq();
        req.setUserId(userId);
        req.setLoginUserId(mySelfUserId);
        OkHttpUtils.getInstance().post(this, "/liveRoom/getLiveRoomByUserId.json", req, this);
    }

    /**
     * Fills the header from a MySpace object; the follow label switches between the followed text
     * and "＋关注".
     */
    private void setUserUI(SpaceResp.MySpace mySpace) {
        ImageLoaderUtils.displayImage(mySpace.getHeadPic(), iv_imageUrl, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
        tv_groupFocusNum.setText(mySpace.getFocusNum() + "人关注");
        toolbar_title.setText(mySpace.getNickName());
        tv_group_name.setText(mySpace.getNickName());
        //是否关注
        if (mySpace.isFocus()) {
            tv_focus.setText("已关注");
        } else {
            tv_focus.setText("＋关注");
        }
    }

    /**
     * Wires the offset and refresh listeners, the toolbar back arrow and the two course tabs.
     */
    private void initCollapsing(SpaceResp.MySpace mySpace) {
        appBarLayout.addOnOffsetChangedListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color._098DE3, R.color._00de34);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The toolbar arrow returns the follow state the same way onBackPressed does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultFollowActivityintent.putExtra("focus", isfocus);
                setResult(RESULT_OK, resultFollowActivityintent);
                finish();
            }
        });

        List<String> listTitle = new ArrayList<>();
        List<Fragment> asList = new ArrayList<Fragment>();
        videoFragment = new VideoFragment();
        authenticationFragment = new AuthenticationFragment();
        Bundle bundle = new Bundle();
        // Both fragments get the shown user's id as a string, or the viewer's own id when userId
        // is -1.
        if (userId != -1) {
            bundle.putString("id", userId + "");
        } else {
            bundle.putString("id", mySelfUserId + "");
        }
        videoFragment.setArguments(bundle);
        authenticationFragment.setArguments(bundle);
        asList.add(videoFragment);
        asList.add(authenticationFragment);

        // Titles follow the fragment order: index 0 is courses and index 1 is prize courses.
        listTitle.add("课程");
        listTitle.add("有奖课程");

        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), asList, listTitle);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the left page of the scroll, so vPage follows the
                // position while a drag is still going on.
                vPage = i;
            }

            @Override
            public void onPageSelected(int i) {
                // Tab 0 maps to type 0 and tab 1 to type 2. onRefresh and the listCourse reply
                // both use this mapping.
                if (i == 0) {
                    type = 0;
                } else {
                    type = 2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        resultFollowActivityintent.putExtra("focus", isfocus);
        setResult(RESULT_OK, resultFollowActivityintent);
        finish();
    }

    /**
     * Every OkHttpUtils post from this activity comes back here; the reply's URL selects the
     * branch.
     */
    @Override
    public void okResp(BaseResp resp) {
        String url = resp.getUrl();
        switch (url) {
            case "/liveRoom/getLiveRoomByUserId.json":
                if (resp.isSuccess()) {
                    GetLiveRoomByUserIdResp get = JsonUtil.getObj(resp.getData(), GetLiveRoomByUserIdResp.class);
                    liveRoom = get.getLiveRoom();
                    // isMyself is 2, and the settings entry shows instead of the follow button, on
                    // the viewer's own page, for an admin, or when there is no userAccount extra;
                    // otherwise it is 1.
                    if (userAccount != -1) {
                        if (userId == mySelfUserId) {
                            //主页
                            isMyself = 2;
                            person_set.setVisibility(View.VISIBLE);
                            tv_focus.setVisibility(View.GONE);
                        } else {
                            //另一个主播的主页
                            if (!liveRoom.isRoleAdmin()) {
                                isMyself = 1;
                                person_set.setVisibility(View.GONE);
                                tv_focus.setVisibility(View.VISIBLE);

                            } else {
                                //管理员
                                isMyself = 2;
                                person_set.setVisibility(View.VISIBLE);
                                tv_focus.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        isMyself = 2;
                        person_set.setVisibility(View.VISIBLE);
                        tv_focus.setVisibility(View.GONE);
                    }

                    // The fragments are checked for null before isMyself is pushed into them.
                    if(videoFragment!=null){
                        videoFragment.setIsMyself(isMyself);
                    }
                    if(authenticationFragment!=null){
                        authenticationFragment.setIsMyself(isMyself);
                    }

                    isfocus = liveRoom.isFocus();
                    fansNum = liveRoom.getFansNum();
                    tv_groupFocusNum.setText(fansNum + "人关注");
                    toolbar_title.setText(liveRoom.getLiveName());
                    tv_group_name.setText(liveRoom.getLiveName());
                    // An empty introduction leaves the layout's existing text in place.
                    if (!TextUtils.isEmpty(liveRoom.getLiveIntroduc())) {
                        person_Leaving.setText(liveRoom.getLiveIntroduc());
                    }
                    // The v badge shows only when getvAuthentication returns 0.
                    if (liveRoom.getvAuthentication() == 0) {
                        person_v.setVisibility(View.VISIBLE);
                    } else {
                        person_v.setVisibility(View.GONE);
                    }
                    ImageLoaderUtils.displayImage(liveRoom.getImgUrl(), iv_imageUrl, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,20));
                    // The header background is a blurred copy of the same room image.
                    FastBlur.blur(rel, 15, liveRoom.getImgUrl());
                    if (isfocus) {
                        tv_focus.setText("已关注");
                    } else {
                        tv_focus.setText("＋关注");
                    }

                }
                break;

            case "/course/listCourse.json":
                // The spinner stops before the success check, so a failed reply does not leave it
                // spinning.
                mSwipeRefreshLayout.setRefreshing(false);
                if (resp.isSuccess()) {
                    LogUtil.e("log", resp.getData());
                    List<ListCourseResp.CoursesBean> courses;
                    mSwipeRefreshLayout.setRefreshing(false);
                    ListCourseResp get = JsonUtil.getObj(resp.getData(), ListCourseResp.class);
                    courses = get.getCourses();
                    // A null or empty list leaves the fragment unchanged. The list goes to the tab
                    // chosen by the current type, not by the request that was sent.
                    if (courses != null && courses.size() != 0) {
                        if (type == 0) {
                            videoFragment.setList(courses);
                        } else {
                            authenticationFragment.setList(courses);
                        }
                    }
                }

                break;

            //关注
            case "/focusUser/insert.json":
                // On success, +1 is posted on the FOLLOW bus and the count is updated locally,
                // e.g. 10 followers become 11, without a fresh room request.
                if (resp.isSuccess()) {
                    RxBus.getInstance().post("FOLLOW", 1);
                    liveRoom.setIsFocus(true);
                    fansNum = fansNum + 1;
                    liveRoom.setFansNum(fansNum);
                    tv_groupFocusNum.setText(liveRoom.getFansNum() + "人关注");
                    //true为已关注，false未关注
                    isfocus = liveRoom.isFocus();
                    tv_focus.setText("已关注");
                } else {
                    ToastUtil.toast(PersonalActivity.this, resp.getMessage());
                }
                break;
            case "/focusUser/delete.json":
                //取消关注
                if (resp.isSuccess()) {
                    // Mirrors the follow branch with -1, e.g. 11 followers become 10.
                    RxBus.getInstance().post("FOLLOW", -1);
                    liveRoom.setIsFocus(false);
                    fansNum = fansNum - 1;
                    liveRoom.setFansNum(fansNum);
                    isfocus = liveRoom.isFocus();
                    tv_groupFocusNum.setText(liveRoom.getFansNum() + "人关注");
                    tv_focus.setText("＋关注");
                } else {
                    ToastUtil.toast(PersonalActivity.this, resp.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the six views that ButterKnife wires to this method.
     */
    @OnClick({R.id.iv_share, R.id.ll_ewm, R.id.tv_creat_live, R.id.tv_creat_live_prize, R.id.tv_focus, R.id.person_set})
    public void onClick(View view) {
        switch (view.getId()) {
            //设置直播间
            case R.id.person_set:
                Intent intent = new Intent(PersonalActivity.this, SetLiveActivity.class);
                // The settings screen gets the shown user id, or the viewer's own id;
                // onActivityResult matches request code 0x58 to reload the room.
                if (userAccount != -1) {
                    intent.putExtra("userId", userId);
                } else {
                    intent.putExtra("userId", mySelfUserId);
                }
                startActivityForResult(intent, 0x58);
                break;
            case R.id.tv_creat_live:
                startActivity(new Intent(this, CreatCurriculumActivity.class));
                break;
            case R.id.tv_creat_live_prize:
                startActivity(new Intent(this, CreatCurriculumPrizeActivity.class));
                break;

            case R.id.tv_focus:
                final SpaceReq spaceReq = new SpaceReq();
                spaceReq.setUserId(mySelfUserId);
                spaceReq.setTargetId(userId);
                // Unfollowing goes through a confirmation dialog, while following is posted at
                // once.
                if (isfocus) {
                    showCustomDialog(spaceReq);
                } else {
                    OkHttpUtils.getInstance().post(this, "/focusUser/insert.json", spaceReq, this);
                }
                break;

            case R.id.iv_share:
                if (liveRoom == null) {
                    break;
                }
                EditIntroduceBean bean = new EditIntroduceBean();
                bean.setPic(liveRoom.getImgUrl());
                bean.setTitle(liveRoom.getLiveName());
                // The shared user id is cast to int, and falls back to the viewer's id when userId
                // is -1.
                bean.setUserId((int) (userId != -1 ? userId : mySelfUserId));
                ShareDilog dilog = new ShareDilog(this, bean, 0);
                dilog.show();
                break;
            case R.id.ll_ewm:
            // The QR dialog needs liveRoom for its public code and name.
            if (liveRoom == null) {
                break;
            }
            EwmDialog ewmDialog = new EwmDialog(this, R.style.comm_dialog_style, liveRoom.getPublicCode(),liveRoom.getLiveName());
            ewmDialog.show();
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the settings screen returns RESULT_OK, the room is fetched again so the header
        // shows the edits.
        if (resultCode == RESULT_OK & requestCode == 0x58) {
            //刷新直播间数据
            if (userAccount != -1) {
                getSpacereq(userId);
            } else {
                getSpacereq(mySelfUserId);
            }
        }
    }

    /**
     * The right button posts the unfollow only when the network is connected, otherwise it shows a
     * toast. The dialog closes in either case.
     */
    public void showCustomDialog(final SpaceReq spaceReq) {
        final CustomDialog customDialog = new CustomDialog(this, "确定要取消关注吗?", "取消", "确定", null, true);
        customDialog.show();
        customDialog.setClick(new CustomDialog.TextClickListener() {
            @Override
            public void setLeftClick() {
                customDialog.dismiss();
            }

            @Override
            public void setRightClick() {
                if (NetWorkUtils.isNetConnected(PersonalActivity.this)) {
                    OkHttpUtils.getInstance().post(PersonalActivity.this, "/focusUser/delete.json", spaceReq, PersonalActivity.this);
                } else {
                    ToastUtil.toast(PersonalActivity.this, getResources().getString(R.string.nonet));
                }
                customDialog.dismiss();
            }
        });
    }

    /**
     * verticalOffset runs from 0 (fully expanded) down to -scrollRange. The title alpha is that
     * fraction cut down to tenths, e.g. range 400 and offset -130 give 3.25, which becomes 3 and
     * then 0.3. Swipe-to-refresh is allowed only at offset 0, so a pull does not fight the
     * collapsing bar.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        float op = (-(float) verticalOffset / scrollRange) * 255;
        if (verticalOffset == 0) {
            //如果是处于完全展开状态
            mSwipeRefreshLayout.setEnabled(true);
            toolbar_title.setAlpha(0);
        } else {
            //处于滑动或折叠的状态
            toolbar_title.setAlpha(((int) (-((float) verticalOffset) / scrollRange * 10) / 10f));
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh runs only when type and vPage agree: tab 0 on page 0, or tab 1 on a non-zero
        // page. Otherwise the spinner just stops. Each refresh asks for page 1 with 20 items and
        // also reloads the room header.
        if (type == 0) {
            if (vPage == 0) {
                //表示课程
                SpaceReq req = new SpaceReq();
                if (userId != -1) {
                    req.setUserId(userId);
                } else {
                    req.setUserId(mySelfUserId);
                }
                req.setPage(1);
                req.setPageSize(20);
                OkHttpUtils.getInstance().post(this, "/course/listCourse.json", req, this);

                if (userAccount != -1) {
                    getSpacereq(userId);
                } else {
                    getSpacereq(mySelfUserId);
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (vPage != 0) {
                //表示有奖课程
                SpaceReq req = new SpaceReq();
                if (userId != -1) {
                    req.setUserId(userId);
                } else {
                    req.setUserId(mySelfUserId);
                }
                req.setPage(1);
                req.setPageSize(20);
                // Type 2 asks for prize courses, matching the type field's meaning.
                req.setType(2);
                OkHttpUtils.getInstance().post(this, "/course/listCourse.json", req, this);

                if (userAccount != -1) {
                    getSpacereq(userId);
                } else {
                    getSpacereq(mySelfUserId);
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Reads the theme's actionBarSize as pixels, with 0 if it is unset, then recycles the
     * TypedArray.
     */
    public int getToolbarHeight() {
        int[] attrs = new int[]{R.attr.actionBarSize};
        TypedArray ta = getTheme().obtainStyledAttributes(attrs);
        int toolbarHeight = (int) ta.getDimension(0, 0);
        ta.recycle();
        return toolbarHeight;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added on resume and removed on pause, so no offset callbacks run while
        // paused.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }
}
