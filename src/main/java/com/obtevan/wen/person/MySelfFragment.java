/*
 * Shows the signed-in user's profile page. When the view is created, the fragment binds its views
 * and reads the stored user id. If the network is up, it then posts a profile request and a
 * live-room check, passing itself as the callback. okResp matches each reply by request URL and
 * either fills in the name, account id, fan count and avatar, or switches between the create-live
 * row and the current-course block. Row clicks open other activities, some for a result that
 * onActivityResult applies back to the views; an RxManager subscription made in onCreateView is
 * cleared with the bindings in onDestroyView.
 */
package com.obtevan.wen.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.PersonalActivity;
import com.obtevan.wen.activity.UserInfoActivity;
import com.obtevan.wen.common.baserx.RxManager;
import com.obtevan.wen.common.constant.UserInfoContant;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.NetWorkUtils;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.course.activity.CreatLiveActivity;
import com.obtevan.wen.course.activity.HadBuyActivity;
import com.obtevan.wen.course.activity.HasSeeCourseActivity;
import com.obtevan.wen.course.activity.ProfitActivity;
import com.obtevan.wen.course.activity.SetLiveActivity;
import com.obtevan.wen.fragment.BaseFragment;
import com.obtevan.wen.live.util.log.LogUtil;
import com.obtevan.wen.login.AuthenticationActivity;
import com.obtevan.wen.login.CertificationActivity;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.MySelfResp;
import com.obtevan.wen.model.http_resquest.FansFollowReq;
import com.obtevan.wen.model.http_resquest.IntoRoomReq;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.model.http_resquest.UserinfoRegister;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MySelfFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for both the fans and follow screens. onActivityResult has no case for this
     * code, so those results change nothing on this page.
     */
    public static final int FOLLOW_RESULT = 20;
    /**
     * Request code for the user info editor, whose OK result carries an updated MySelfResp in a
     * bundle.
     */
    public static final int USER_RESULT = 7;
    public RxManager rxManager;
    @Bind(R.id.myself_pic)
    ImageView iv_myself_pic;
    @Bind(R.id.myself_name)
    TextView tv_myself_name;
    @Bind(R.id.myself_id)
    TextView myself_id;
    @Bind(R.id.fansNum)
    TextView fansNum;
    @Bind(R.id.ll_curr)
    LinearLayout ll_curr;

    @Bind(R.id.rl_creat_live)
    RelativeLayout rl_creat_live;
    @Bind(R.id.ll_out)
    LinearLayout ll_out;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    public String phone;
    /**
     * Id of the signed-in user, read from SPUtils in onCreateView. It is 0 when none was stored,
     * and it is sent in the profile, live-room and authentication requests.
     */
    private long userId;
    /**
     * Last profile received. It is null until the profile request succeeds or the user info editor
     * returns, and it is passed to the follow and user info screens.
     */
    private MySelfResp mySelfResp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.myself_fragment, null);
        ButterKnife.bind(this, view);
        // The default 0l keeps the stored value a Long, so the cast to long holds even when no id
        // was ever saved.
        userId = (long) SPUtils.getParam(getActivity(), "userId", 0l);
        // With no connection no request is sent, so the name, avatar and live-room rows keep their
        // layout defaults.
        if (NetWorkUtils.isNetConnected(getActivity())) {
            UserinfoRegister req4 = new UserinfoRegister(userId);
            // Passing this makes the fragment the callback. The reply arrives in okResp with this
            // URL, which maps to flag 0.
            OkHttpUtils.getInstance().post(getActivity(), "/user/getUserinfoByUserId.json", req4, this);

            FansFollowReq req11 = new FansFollowReq();
            req11.setUserId(userId);
            OkHttpUtils.getInstance().post(getActivity(), "/liveRoom/haveLiveRoomByUserId.json", req11, this);
        }

        // The subscription made here lasts until onDestroyView clears it.
        initRxManager();

        return view;
    }

    private void test() {
        SpaceReq req5 = new SpaceReq();
        req5.setUserId(1l);
        req5.setTargetId(4l);
        OkHttpUtils.getInstance().post(getActivity(), "/focusUser/insert.json", req5, this);
        SpaceReq req6 = new SpaceReq();
        req6.setUserId(4l);
        req6.setTargetId(1l);
        OkHttpUtils.getInstance().post(getActivity(), "/focusUser/insert.json", req6, this);
    }

    private void initRxManager() {
        rxManager = new RxManager();
        // A LIVEBACK event applies the same view state as an OK return from the create-live screen
        // (request code 23) or an isHave reply of true: hide the create row and show the current
        // block. The Boolean payload is not read.
        rxManager.on("LIVEBACK", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                rl_creat_live.setVisibility(View.GONE);
                ll_curr.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The annotation lists the same ids the view binder wires up, so this one method receives
     * every click on the page, and the switch picks the screen to open by view id.
     */
    @OnClick({R.id.myself_fans, R.id.myself_follow, R.id.myself_rl_sz, R.id.myself_userinfo, R.id.rl_my_Administration,
            R.id.rl_my_curriculum, R.id.rel_hasSeeCourse, R.id.rel_buy_record,
            R.id.test, R.id.rl_creat_live, R.id.rel_profit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myself_fans:
                Intent intent = new Intent(getActivity(), FollowActivity.class);
                intent.putExtra("follow", "fans");
                startActivityForResult(intent, FOLLOW_RESULT);
                break;
            case R.id.myself_follow:
                Intent intent2 = new Intent(getActivity(), FollowActivity.class);
                intent2.putExtra("follow", "follow");
                // mySelfResp can still be null here if the profile request has not yet succeeded.
                // The fans branch above sends no profile at all.
                intent2.putExtra("mySelfResp", mySelfResp);
                startActivityForResult(intent2, FOLLOW_RESULT);
                break;
            case R.id.myself_rl_sz:
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            case R.id.myself_userinfo:
                Intent _intent = new Intent(getActivity(), UserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mySelfResp", mySelfResp);
                // The bundle is attached only after a profile has been loaded, so before that the
                // user info screen receives no person extra.
                if (mySelfResp != null) {
                    _intent.putExtra("person", bundle);
                }
                startActivityForResult(_intent, USER_RESULT);
                break;
            case R.id.rl_my_curriculum:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.rl_my_Administration:
                startActivity(new Intent(getActivity(), SetLiveActivity.class));
                break;
            case R.id.rel_profit:
                startActivity(new Intent(getActivity(), ProfitActivity.class));
                break;
            //已听课程
            case R.id.rel_hasSeeCourse:
                startActivity(new Intent(getActivity(), HasSeeCourseActivity.class));
                break;

            //购买记录
            case R.id.rel_buy_record:
                startActivity(new Intent(getActivity(), HadBuyActivity.class));
                break;

            case R.id.rl_creat_live:
                // Request code 23 brings the user back to onActivityResult, which on an OK result
                // hides the create-live row.
                startActivityForResult(new Intent(getActivity(), CreatLiveActivity.class), 23);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled result leaves the page unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case USER_RESULT:
                    // Replaces the cached profile with the edited one. A blank or null name or
                    // avatar keeps whatever is already shown.
                    Bundle bundle = data.getBundleExtra("userinfo");
                    mySelfResp = (MySelfResp) bundle.getSerializable("mySelfResp");
                    String nickName = mySelfResp.getUserinfo().getNickName();
                    String headPic = mySelfResp.getUserinfo().getHeadPic();
                    if (!"".equals(nickName) && nickName != null) {
                        tv_myself_name.setText(nickName);
                    }
                    if (!"".equals(headPic) && headPic != null) {
                        ImageLoaderUtils.displayImage(headPic, iv_myself_pic, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 1000));
                    }
                    break;
                // Code 66 comes from the AuthenticationActivity that okResp case 2 starts.
                case 66://实名认之后填完信息回来
                    ToastUtil.toastSucess(getActivity(), "恭喜您，认证成功");

                    break;
                case 23:

                    rl_creat_live.setVisibility(View.GONE);
                    ll_curr.setVisibility(View.VISIBLE);
                    break;

            }
        }

    }

    @Override
    public void okResp(BaseResp baseResp) {
        super.okResp(baseResp);
        // The URL switch maps each known endpoint to a flag so the second switch can branch on an
        // int. Any other URL keeps -1 and matches no case.
        int flag = -1;
        switch (baseResp.getUrl()) {
            case "/user/getUserinfoByUserId.json":
                flag = 0;
                break;
            case "/user/searchAuthentByUserId.json":
                flag = 1;
                break;
            case "/user/getUserById.json":
                flag = 2;
                break;
            case "/liveRoom/haveLiveRoomByUserId.json":
                flag = 3;
                break;
        }
        switch (flag) {
            case 0:
                if (baseResp.isSuccess()) {
                    // The profile is also copied into the static UserInfoContant fields, so other
                    // code can read the name, id, account and avatar without a new request.
                    mySelfResp = JsonUtil.getObj(baseResp.getData(), MySelfResp.class);
                    MySelfResp.Person person = mySelfResp.getUserinfo();

                    UserInfoContant.headPic = person.getHeadPic();
                    UserInfoContant.userId = person.getUserId();
                    UserInfoContant.theAccount = String.valueOf(person.getTheAccount());
                    UserInfoContant.nickName = person.getNickName();
                    tv_myself_name.setText(person.getNickName());
                    myself_id.setText("ID" + person.getTheAccount());
                    // handleNum formats the fan count and shortens values above 10000.
                    handleNum(fansNum, person.getFansNum());


                    ImageLoaderUtils.displayImage(person.getHeadPic(), iv_myself_pic, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 1000));
                } else {
                    ToastUtil.toast(getActivity(), baseResp.getMessage());
                }
                break;
            // Reply to searchAuthentByUserId, which in this class is posted only from case 2
            // below.
            case 1:

                if (baseResp.isSuccess()) {
                    try {
                        // An empty object, a missing authent object, or any state other than 1 all
                        // count as not yet certified and open the certification screen. A state of
                        // exactly 1 only shows a toast.
                        if (!baseResp.getData().equals("{}")) {
                            JSONObject object = new JSONObject(baseResp.getData());
                            if (object.optJSONObject("authent") == null || object.optJSONObject("authent").getInt("state") != 1) {
                                CertificationActivity.startActivity(getActivity(), "", "");
                            } else {
                                ToastUtil.toastSucess(getActivity(), "已经认证过了");
                            }

                        } else {
                            CertificationActivity.startActivity(getActivity(), "", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            // Reply to getUserById. If the user object has no username string, the call throws;
            // that is taken as needing real-name authentication and opens that screen for request
            // code 66. Otherwise the authentication record is requested next, and its reply is
            // handled in case 1.
            case 2:
                if (baseResp.isSuccess()) {

                    try {
                        JSONObject object = new JSONObject(baseResp.getData());
                        JSONObject user = object.getJSONObject("user");
                        try {
                            String nickName = user.getString("username");
                            IntoRoomReq req = new IntoRoomReq();
                            req.setUserId(userId);
                            OkHttpUtils.getInstance().post(getActivity(), "/user/searchAuthentByUserId.json", req, this);
                        } catch (Exception e) {//需要去实名认证了
                            startActivityForResult(new Intent(getActivity(), AuthenticationActivity.class), 66);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {

                    ToastUtil.toastSucess(getActivity(), baseResp.getMessage());

                }

                break;
            // isHave decides which block is visible: true shows the current-course block and hides
            // the create-live row, and false does the reverse. A missing key or bad JSON leaves
            // both as they were.
            case 3:
                if (baseResp.isSuccess()) {
                    try {
                        JSONObject object = new JSONObject(baseResp.getData());
                        boolean isHave = object.getBoolean("isHave");
                        LogUtil.e("log", isHave + "");
                        if (isHave) {
                            rl_creat_live.setVisibility(View.GONE);
                            ll_curr.setVisibility(View.VISIBLE);
                        } else {
                            rl_creat_live.setVisibility(View.VISIBLE);
                            ll_curr.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;

        }
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with one decimal, truncated rather
     * than rounded. For 12345: 12345 / 1000 = 12, then 12 * 1.0f / 10 = 1.2, giving 1.2w; 20000
     * gives 2.0w, and exactly 10000 prints as 10000.
     */
    private void handleNum(TextView fansNum, int theAccount) {
        if (theAccount > 10000) {
            fansNum.setText(theAccount / 1000 * 1.0f / 10 + "w");
        } else {
            fansNum.setText(theAccount + "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and then the LIVEBACK subscription, both of which
        // onCreateView recreates the next time the view is built.
        ButterKnife.unbind(this);
        rxManager.clear();
    }
}
