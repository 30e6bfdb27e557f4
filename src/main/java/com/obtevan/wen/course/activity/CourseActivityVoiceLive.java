/*
 * Runs a live voice-course chat room screen: it enters the room, fetches the course's guest
 * accounts over HTTP, and only once that request succeeds builds the message list, pulls the
 * room's history, merges it with messages stored locally, and draws the controls. Data flows one
 * way into the list. History pages, buffered incoming messages and messages confirmed as sent all
 * pass through setMyIMMessage, which drops repeated uuids. It puts messages from the creator or a
 * guest in recyclerList and text from anyone else in talkList. The creator account and
 * honorAccounts together decide who sees the recording and media panels. Voice recording runs a
 * one-second ticker that cuts a long recording into 60-second messages.
 */
package com.obtevan.wen.course.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.activity.BaseActivity;
import com.obtevan.wen.bean.IMMessageDao;
import com.obtevan.wen.bean.MyEveryChatRoomDao;
import com.obtevan.wen.bean.MyIMMessage;
import com.obtevan.wen.bean.MyPlayState;
import com.obtevan.wen.common.app.ApplicationCache;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.constant.UserInfoContant;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.ImagePhotoSelectUtil;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.StringUtil;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.community.bean.ImageBrowseObject;
import com.obtevan.wen.community.ui.activity.ImageBrowseActivity;
import com.obtevan.wen.course.adapter.CourseViewPagerAdapter;
import com.obtevan.wen.course.adapter.MyMsgRecyclerAdapter;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.weight.dialog.CommentDialog;
import com.obtevan.wen.live.liveui.helper.ChatRoomMemberCache;
import com.obtevan.wen.live.liveui.inter.IEnterRoomView;
import com.obtevan.wen.live.liveui.presenter.EnterOrOutRoomPrestener;
import com.obtevan.wen.model.http_response.AdmResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.HomeFollReq;
import com.obtevan.wen.session.BannerAttachment;
import com.obtevan.wen.session.HonorAttachment;
import com.obtevan.wen.session.MyImageAttachment;
import com.obtevan.wen.weight.dialog.ShareDilog;
import com.obtevan.wen.weight.refresh.WReclerView;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.session.audio.MessageAudioControl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements two callback sets. IEnterRoomView delivers the HTTP reply in okResp and the room
 * enter result. IAudioRecordCallback receives the recorder's events, passed in as `this` when
 * audioRecorder is built.
 */
public class CourseActivityVoiceLive extends BaseActivity implements IEnterRoomView, IAudioRecordCallback {
    /**
     * Course data taken from the launching intent. A settings result with request code 10 replaces
     * it, and incoming banner messages update its picture list.
     */
    public EditIntroduceBean intentBean;
    public ArrayList<AdmResp.ResultBean> resultBeans;
    /**
     * Text messages from non-privileged senders, newest first because each is inserted at index 0.
     * It also holds privileged text that arrives after an ended course's endTime. The bottom strip
     * shows its first three entries, and CommentDialog holds the same list instance.
     */
    public List<MyIMMessage> talkList;
    public Animation animation;
    public AudioPlayer player;
    private boolean touched=false;
    /**
     * Keeps the recording ticker going. Setting it false makes the pending runnable return without
     * posting itself again.
     */
    private boolean timeisRun=false;
    private boolean tvVoiceFlag=false,tvTextFlag=false,tvMeitiFlag=false,tvShuCaiFlag=false;
    /**
     * Seconds counted by the recording ticker, shown as "n s／60s". At 60 the current recording is
     * sent automatically.
     */
    private int runTime=0;
    /**
     * Grows across every history page. It keeps audio, text and image messages, plus custom
     * messages whose attachment is a MyImageAttachment.
     */
    private List<ChatRoomMessage> historyList;
    private List<MyIMMessage> items;
    /**
     * Uuids already placed by setMyIMMessage. The check is a linear List.contains, so a message
     * seen a second time, from history and live at once, is ignored.
     */
    private List<String> uuIdString;
    MyMsgRecyclerAdapter msgAdapter;
    /**
     * Holds incoming messages until history loading has finished (pullDown). The next received
     * batch after that flushes them.
     */
    private List<MyIMMessage> incomingList;
    /**
     * creatAccount is the course owner's account as a String, so it can be compared with the
     * String accounts of messages. theAccount is the signed-in account read from SPUtils.
     */
    public String creatAccount,theAccount;
    public Handler handler;
    public ChatRoomMember chatRoomMember;
    public String roomId;
    /**
     * Time cursor for history paging. 0 starts from the beginning, and each non-empty page moves
     * it to the time of that page's last message.
     */
    public long createTime=0;

    private static final String INTRODUCEBEAN = "introduceBean";
    private static final String TRYSEE = "trySee";
    public static final String MIME_JPEG = "image/jpeg";
    /**
     * Guest accounts as Strings. A sender in this list, or equal to creatAccount, counts as
     * privileged throughout the class.
     */
    public List<String> honorAccounts;
    /**
     * Throttles the scroll hint: while false, scrolling neither shows ll_scroll again nor
     * schedules another hide.
     */
    private boolean scrollFlag=true;
    private RecyclerView.OnScrollListener scrolllistener;
    private boolean jump;
    /**
     * Last privileged message whose timestamp was shown. Later messages within two minutes of it
     * hide their time.
     */
    public MyIMMessage timeAnchor;
    public ImagePhotoSelectUtil imagePhotoSelectUtil;
    /**
     * Output of the last onRecordSuccess. The try-listen and send buttons read these, so they
     * refer to the most recently finished recording.
     */
    private File file;
    private long time;
    /**
     * Becomes true once history loading ends, whether by an empty page, a failure or an exception.
     * Before that, incoming messages are only buffered.
     */
    private boolean pullDown=false;
    private boolean started=false;
    private boolean cancelled=false;
    /**
     * Set when the user was a guest before an honor-list update. Later updates then rerun
     * iniBottom even if the user has been removed.
     */
    private boolean hadHonor=false;
    /**
     * Opens the room for a result with REQUESTCODE 22. SINGLE_TOP reuses an instance already at
     * the top of the stack.
     */
    public static void start(Activity activity, EditIntroduceBean intentIntroduceBean) {
        Intent intent = new Intent();
        intent.setClass(activity, CourseActivityVoiceLive.class);
        intent.putExtra(INTRODUCEBEAN, intentIntroduceBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, REQUESTCODE);
    }
    /**
     * Same as start, but it also puts the TRYSEE extra (its value is the string "trySee"). The
     * resulting non-empty trySee field puts the screen in trial mode: the input box cannot be
     * focused and the adapter is built with the trySee variant.
     */
    public static void startTrySee(Activity activity, EditIntroduceBean intentIntroduceBean) {
        Intent intent = new Intent();
        intent.setClass(activity, CourseActivityVoiceLive.class);
        intent.putExtra(INTRODUCEBEAN, intentIntroduceBean);
        intent.putExtra(TRYSEE, TRYSEE);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, REQUESTCODE);
    }
    public static final int REQUESTCODE=22;
    @Bind(R.id.ll_scroll) LinearLayout ll_scroll;
    @Bind(R.id.tv_title_name) TextView tv_title_name;
    @Bind(R.id.iv_tuoyuan) ImageView iv_tuoyuan;
    @Bind(R.id.et_content) EditText etContent;
    @Bind(R.id.viewPager) ViewPager viewPager;
    @Bind(R.id.tv_SuC) TextView tv_SuC;
    @Bind(R.id.tv_MeiTiKu) TextView tv_MeiTiKu;
    @Bind(R.id.tv_time_rate) TextView tv_time_rate;
    @Bind(R.id.iv_luying) ImageView ivLuying;
    @Bind(R.id.tv_sayNum) TextView tv_sayNum;
    @Bind(R.id.tv_viewPager_point) TextView tv_viewPager_point;
    @Bind(R.id.tv_text) TextView tv_text;
    @Bind(R.id.tv_voice) TextView tv_voice;

    @Bind(R.id.ll_one) RelativeLayout llOne;
    @Bind(R.id.ll_two) LinearLayout llTwo;
    @Bind(R.id.ll_three) LinearLayout llThree;

    @Bind(R.id.tv_isPlay1) TextView tv_isPlay1;
    @Bind(R.id.tv_isPlay) TextView tv_isPlay;
    @Bind(R.id.layout_top2) View layout_top2;
    @Bind(R.id.ll_layout_top2text) LinearLayout ll_layout_top2text;
    @Bind(R.id.iv_luying_cancel) ImageView ivLuyingCancel;
    @Bind(R.id.iv_luying_start) ImageView ivLuyingStart;
    @Bind(R.id.iv_luying_send) ImageView ivLuyingSend;
    @Bind(R.id.iv_luying_try_listener) ImageView ivLuyingTryListener;
    @Bind(R.id.recyclerview) WReclerView recyclerview;
    @Bind(R.id.tv_bottomState) TextView tv_bottomState;
    @Bind(R.id.rel_out) RelativeLayout rel_out;
    public LinearLayoutManager layoutManager;
    @Bind(R.id.ll_four_all) LinearLayout llFour_all;
    @Bind(R.id.ll_listView) LinearLayout ll_listView;

    @Bind(R.id.tv_send_text) TextView tvSendText;
    @Bind(R.id.rel_sayNum) RelativeLayout rel_sayNum;
    @Bind(R.id.rel_bottom) RelativeLayout relBottom;
    public CommentDialog commentDialog;
    /**
     * Null unless the screen was opened through startTrySee. TextUtils.isEmpty on it is the
     * trial-mode test used in initEt and recyclerListDataChange.
     */
    private String trySee;
    @Override
    public int getContentViewRes() {
        return R.layout.activity_course_voice_live;
    }
    @Override
    public void init() {
        ButterKnife.bind(this);
        initGetIntent();
        initPresenter();//拿到聊天室成员信息
        theAccount= (String) SPUtils.getParam(this, "theAccount", "");
        recyclerList=new ArrayList<MyIMMessage>();
        talkList=new ArrayList<>();
        uuIdString=new ArrayList<>();
        incomingList=new ArrayList<>();
        historyList=new ArrayList<>();
        imageUrls=new ArrayList<>();
        // The Handler is bound to the main looper, so the ticker and the scroll-hint runnables may
        // touch views directly. onDestroy removes all of them.
        handler=new Handler(Looper.getMainLooper());
        honorAccounts=new ArrayList<>();
        // Nothing else on screen is built until the guest request's reply reaches okResp.
        initHttpSend();
    }

    private void initHttpSend() {
        searchGuests(intentBean);
    }

    private void initData() {
        //历史记录
        pullMessageHistoryEx();
    }
    /**
     * Pull-to-refresh and load-more are switched off, and their listener bodies are empty. The
     * list grows only through setMyIMMessage.
     */
    private void initRecycler(){
        recyclerview.setPullRefreshEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setLoadingListener(new WReclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
            }
        });
        //recyclerView滑动监听
        scrolllistener=new RecyclerView.OnScrollListener() {
            @Override//自定义onscroll
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//自定义onscroll
                if(recyclerView!=null&&recyclerView.getChildCount()!=0){
                    recyclerView.getChildAt(0).getTop();
                }

                // Despite its name, endPosition holds the first visible position and lastPosition
                // the last. The banner logic below tests whether the playing item falls between
                // them.
                int endPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                MyIMMessage playItem = msgAdapter.getPlayItem();
                if (playItem==null){
                    tv_isPlay.setVisibility(View.GONE);
                    tv_isPlay1.setVisibility(View.GONE);
                }else{
                    // playPosition+1 is tested against the visible range, the same offset the
                    // tv_isPlay click uses when scrolling. For example, playPosition 4 with
                    // positions 3 to 8 visible gives 5, which is inside, so the banner hides.
                    int playPosition = msgAdapter.getPlayPosition(playItem);
                    // While an item is playing (reading), tv_isPlay appears when it scrolls out of
                    // view. A half-read item (readHalf) shows tv_isPlay1 instead, which resumes
                    // playback when tapped.
                    if (playItem.getPlayState()== MyPlayState.reading.getState()){
                        if ((playPosition+1)>=endPosition&&(playPosition+1)<=lastPosition){
                            tv_isPlay.setVisibility(View.GONE);
                        }else{
                            tv_isPlay.setVisibility(View.VISIBLE);
                            tv_isPlay1.setVisibility(View.GONE);
                        }
                    }else  if (playItem.getPlayState()== MyPlayState.readHalf.getState()){
                        if ((playPosition+1)>=endPosition&&(playPosition+1)<=lastPosition){
                            tv_isPlay1.setVisibility(View.GONE);
                        }else{
                            tv_isPlay1.setVisibility(View.VISIBLE);
                            tv_isPlay.setVisibility(View.GONE);
                        }
                    }
                }
                // The first scroll shows ll_scroll and hides it 5000 ms later. Scrolls during
                // those five seconds neither extend nor restart the timer.
                if (scrollFlag){
                    scrollFlag=false;
                    ll_scroll.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollFlag=true;
                            ll_scroll.setVisibility(View.GONE);
                        }
                    },5000);
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//自定义onscroll
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        recyclerview.addOnScrollListener(scrolllistener);
        // Returning false leaves the event to the list so scrolling still works. A touch-down by
        // the creator or a guest closes the bottom tool panel and resets the three tab toggles.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (honorAccounts.contains(theAccount)||creatAccount.equals(theAccount)){
                            bottomClean();
                            relBottom.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Resets the paging cursor so pullMessageHistoryEx begins from time 0 on the first load.
     */
    private void initTime(){
        createTime=0;
    }
    /**
     * Must run after honorAccounts is filled, because iniBottom decides the panel layout from it.
     */
    private void initUI() {
        initLayoutTop2();
        tv_title_name.setText(intentBean.getTitle());
        iniBottom();
        initEt();
    }

    private void initLayoutTop2() {
        // Only courses with way 1 show the top banner area. It holds a picture pager when
        // coursePics is non-empty and a text placeholder otherwise.
        if (intentBean.getWay() == 1) {
            layout_top2.setVisibility(View.VISIBLE);
            if (intentBean.getCoursePics() != null && intentBean.getCoursePics().size() != 0) {
                ll_layout_top2text.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                tv_viewPager_point.setVisibility(View.VISIBLE);
                initViewPager(intentBean.getCoursePics());
            } else {
                ll_layout_top2text.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                tv_viewPager_point.setVisibility(View.GONE);
            }
        } else {
            layout_top2.setVisibility(View.GONE);
        }
    }

    private void initEt() {
        // In trial mode the input can't take focus, and tapping it only shows a toast asking the
        // user to pay and register before speaking.
        if (!TextUtils.isEmpty(trySee)){
            etContent.setFocusable(false);
            etContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastSucess(CourseActivityVoiceLive.this,"付费报名后才能发言哦");
                }
            });
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button's background follows whether the trimmed text is non-empty. The
                // click handler checks for empty text again on its own.
                if (s.toString().trim().length() > 0) {
                    tvSendText.setBackgroundResource(R.drawable.shape_00de34_px8);
                } else {
                    tvSendText.setBackgroundResource(R.drawable.shape_color_33333333_px8);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The creator and guests get the recording panel (llOne) and the tool row while the course is
     * not ended. When liveState is 2 they fall back to the same text-input layout as other
     * viewers.
     */
    private void iniBottom() {
        if (theAccount.equals(creatAccount)||honorAccounts.contains(theAccount)){
            llFour_all.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            relBottom.setVisibility(View.GONE);

            if (intentBean.getLiveState()==2){
                relBottom.setVisibility(View.VISIBLE);
                llFour_all.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
            }
        }else{
            relBottom.setVisibility(View.VISIBLE);
            llFour_all.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one ImageView per picture URL, loaded asynchronously with a loading placeholder, and
     * starts the page indicator at "1/N".
     */
    private void initViewPager(List<String> conversePic) {
        List<View> list = new ArrayList<View>();
        for (int i = 0; i < conversePic.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            list.add(iv);
            ImageLoader.getInstance().displayImage(conversePic.get(i), iv, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
        }
        final CourseViewPagerAdapter courseViewPagerAdapter = new CourseViewPagerAdapter(this, list);
        viewPager.setAdapter(courseViewPagerAdapter);
        tv_viewPager_point.setText("1/" + intentBean.getCoursePics().size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                try {
                    // position % size + 1 gives the one-based page: position 2 with 3 pictures
                    // shows "3/3". If the list has become empty, the modulo by zero throws
                    // ArithmeticException, which the catch absorbs.
                    tv_viewPager_point.setText(position % intentBean.getCoursePics().size() + 1 + "/" + intentBean.getCoursePics().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        courseViewPagerAdapter.setOnItemClickListener(new CourseViewPagerAdapter.ItemClickListener() {
            @Override
            public void setItemClickListener(int position) {
                // Tapping a page opens the browser at that position over the same URL list the
                // pager was built from.
                ImageBrowseObject obj = new ImageBrowseObject(null, conversePic);
                ImageBrowseActivity.start(CourseActivityVoiceLive.this, position, obj);
            }
        });
    }
    @OnClick({R.id.iv_luying,R.id.iv_luying_send, R.id.imageView_back_white,R.id.iv_share, R.id.iv_setting,R.id.iv_luying_cancel,R.id.iv_luying_start,R.id.iv_luying_try_listener,R.id.tv_send_text,R.id.rel_sayNum,R.id.iv_toBottm,R.id.iv_toTop,R.id.tv_text,R.id.tv_voice,R.id.tv_MeiTiKu,R.id.tv_SuC,R.id.tv_isPlay,R.id.tv_isPlay1,R.id.ll_three_1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back_white:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.ll_three_1:
                ll_three_1();
                break;
            case R.id.rel_sayNum:
                rel_sayNum();
                break;
            case R.id.iv_luying://打开录音播放
                iv_luying();
                break;
            case R.id.iv_luying_cancel://取消当前播放器
                iv_luying_cancel();
                break;
            case R.id.iv_luying_start://结束当前录音，变为播放状态
                iv_luying_start();
                break;
            case R.id.iv_luying_send://发送语音
                iv_luying_send();
                break;
            case R.id.iv_luying_try_listener://试听语音
                // Previewing needs a finished recording. Each tap builds a new AudioPlayer on the
                // music stream, and the listener's callbacks do nothing.
                if (file==null){
                    break;
                }
                player=new AudioPlayer(this,file.getAbsolutePath(),playListener);
                player.start(AudioManager.STREAM_MUSIC);
                break;
            case R.id.tv_send_text://发送文字
                tv_send_text();
                break;
            case R.id.iv_setting:
                CourseVoceLiveSettingActivity.start(this, intentBean, resultBeans);
                break;
            case R.id.iv_share:
                ShareDilog shareDialog = new ShareDilog(this, intentBean, 1);
                shareDialog.show();
                break;
            case R.id.iv_toBottm:
                if (layoutManager!=null){
                    // Passes the list size, one past the last index, as the scroll target so the
                    // view ends up at the bottom.
                    layoutManager.scrollToPosition(recyclerList.size());
                }
                break;
            case R.id.iv_toTop:
                if (layoutManager!=null){
                    layoutManager.scrollToPosition(0);
                }
                break;
            case R.id.tv_text://文字
                tv_text();
                break;
            case R.id.tv_voice://语音
                tv_voice();
                break;
            case R.id.tv_MeiTiKu://媒体库
                tv_MeiTiKu();
                break;
            case R.id.tv_SuC://课件
                tv_SuC();
                break;
            case R.id.tv_isPlay://滑动隐藏
                // Jumps to the playing item using the same +1 offset as the scroll listener's
                // visibility test.
                int playPosition = msgAdapter.getPlayPosition(msgAdapter.getPlayItem());
                layoutManager.scrollToPosition(playPosition+1);
                break;
            case R.id.tv_isPlay1://滑动隐藏1
                // Resumes the half-read item through the adapter, scrolls to it, and hides the
                // resume banner.
                if (msgAdapter.getPlayItem()!=null){
                    msgAdapter.startPlayMyIMMessage();
                    int playPosition1 = msgAdapter.getPlayPosition(msgAdapter.getPlayItem());
                    layoutManager.scrollToPosition(playPosition1+1);
                    tv_isPlay1.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Picks one photo, with a count of 1, and scales it into a JPEG file named by its MD5. The
     * file is then sent as a room image message, and the list only changes once the send succeeds.
     */
    private void ll_three_1() {
        imagePhotoSelectUtil = new ImagePhotoSelectUtil();
        imagePhotoSelectUtil.showSelector(this, rel_out, true, false, 1, new ImagePhotoSelectUtil.ImageInfoHelper() {
            @Override
            public void getImageInfos(List<PhotoInfo> resultList) {
                PhotoInfo imageInfo = resultList.get(0);
                final File file1 = ImageUtil.getScaledImageFileWithMD5(new File(imageInfo.getAbsolutePath()), MIME_JPEG);
                ChatRoomMessage chatRoomImageMessage = ChatRoomMessageBuilder.createChatRoomImageMessage(roomId, file1, null);
                sendMessage(chatRoomImageMessage);
            }
        });
    }

    /**
     * Creates the dialog once over the shared talkList and reuses it afterward. Text entered there
     * goes through sendMessage like text from the input box.
     */
    private void rel_sayNum() {
            if (commentDialog!=null){
                commentDialog.show();
            }else{
                commentDialog = new CommentDialog(this,talkList);
                commentDialog.show();
                commentDialog.setClickListener(new CommentDialog.ClickListener() {
                    @Override
                    public void click(String text) {
                        ChatRoomMessage textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
                        sendMessage(textMessage);
                    }
                });

            }
    }

    /**
     * Throws away the finished recording only on screen: the buttons return to the record state
     * and the counter to 0s. The recorder was already completed in iv_luying_start, and file still
     * points at that recording.
     */
    private void iv_luying_cancel() {
        ivLuying.setVisibility(View.VISIBLE);
        ivLuyingStart.setVisibility(View.GONE);
        ivLuyingSend.setVisibility(View.GONE);
        ivLuyingTryListener.setVisibility(View.GONE);
        ivLuyingCancel.setVisibility(View.GONE);
        runTime=0;
        tv_time_rate.setText(runTime+"s／60s");
        tv_bottomState.setText("单击开始录制语音");
    }

    /**
     * Blank or whitespace-only text only shows a toast. Otherwise it sends the trimmed text,
     * clears the box, hides the keyboard and drops focus.
     */
    private void tv_send_text() {
        String trim = etContent.getText().toString().trim();
        if (StringUtil.isEmpty(trim)) {
            ToastUtil.toastSucess(this, "文字内容不能为空");
        } else {
           ChatRoomMessage textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, trim);
            sendMessage(textMessage);
            etContent.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
            etContent.clearFocus();
        }
    }

    /**
     * Sends the file and duration captured by the last onRecordSuccess. Any preview still playing
     * is stopped so audio doesn't overlap the next recording.
     */
    private void iv_luying_send() {
        runTime=0;
        tv_time_rate.setText(runTime+"s／60s");
        ChatRoomMessage audioMessage = ChatRoomMessageBuilder.createChatRoomAudioMessage(roomId, file, time);
        sendMessage(audioMessage);
        ivLuyingSend.setVisibility(View.GONE);
        ivLuying.setVisibility(View.VISIBLE);
        ivLuyingTryListener.setVisibility(View.GONE);
        ivLuyingCancel.setVisibility(View.GONE);
        tv_bottomState.setText("单击开始录制语音");
        if (player!=null){
            player.stop();
        }
    }

    /**
     * Stops a recording by hand. Clearing timeisRun stops the ticker after its next tick. Clearing
     * recordOkListenerFlag makes the coming onRecordSuccess only store file and time instead of
     * auto-sending, which leaves the user to preview, send or cancel.
     */
    private void iv_luying_start() {
        animation.cancel();
        iv_tuoyuan.clearAnimation();
        ivLuyingStart.setVisibility(View.GONE);
        ivLuyingSend.setVisibility(View.VISIBLE);
        ivLuyingTryListener.setVisibility(View.VISIBLE);
        ivLuyingCancel.setVisibility(View.VISIBLE);
        timeisRun=false;//全局控制器
        recordOkListenerFlag=false;
        // false completes the recording instead of discarding it, so onRecordSuccess fires with
        // the file.
        onEndAudioRecord(false);
        tv_bottomState.setText("发送后即可录制下一条");
    }

    /**
     * Starts recording with recordOkListenerFlag set, so recordings ended by the 60-second tick
     * are sent automatically. The ticker posts itself every 1000 ms while timeisRun holds.
     */
    private void iv_luying() {
        initAudioRecord();
        onStartAudioRecord();
        recordOkListenerFlag=true;
            animation = AnimationUtils.loadAnimation(this, R.anim.scale);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            iv_tuoyuan.startAnimation(animation);
            ivLuying.setVisibility(View.GONE);
            ivLuyingStart.setVisibility(View.VISIBLE);
            runTime=0;
            timeisRun=true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // runTime increases before the timeisRun check, so the tick that finds the
                    // ticker stopped still counts once but changes nothing on screen.
                    runTime++;
                    if (timeisRun){
                        tv_time_rate.setText(runTime+"s／60s");
                        // At 60 seconds it installs a listener and completes the recording. When
                        // onRecordSuccess calls the listener, it sends that audio, resets the
                        // counter and starts a new recording. A continuous session therefore
                        // becomes consecutive 60-second messages, and the ticker keeps running
                        // throughout.
                        if (runTime==60){
                            setOnRecordOkListener(new RecordOkListener() {
                                @Override
                                public void recordOk(File file1, long time1, RecordType recordType) {
                                    ChatRoomMessage audioMessage = ChatRoomMessageBuilder.createChatRoomAudioMessage(roomId, file1, time1);
                                    sendMessage(audioMessage);
                                    runTime=0;
                                    tv_time_rate.setText(runTime+"s／60s");
                                    onStartAudioRecord();
                                }
                            });
                            onEndAudioRecord(false);
                        }
                        handler.postDelayed(this,1000);
                    }
                }
            },1000);
        tv_bottomState.setText("60s后语音将会自动发送");
    }

    /**
     * For way-1 courses it opens the courseware editor through its own start method. Other courses
     * open it for request code 666 with flag 666, and onActivityResult's 666 branch broadcasts the
     * uploaded image URL.
     */
    private void tv_SuC() {
        //上传课件
        if (intentBean.getWay()==1){
            AddcoursewareActivity.start(this,intentBean);
        }else{
            Intent intent = new Intent(this, AddcoursewareActivity.class);
            intent.putExtra("editIntroduceBean",intentBean);
            intent.putExtra("flag",666);
            startActivityForResult(intent,666);
        }

    }

    /**
     * Toggles the media-library panel (llThree). Opening it highlights its icon, and each toggle
     * resets the voice and text tabs' flags and icons, so at most one tab is active.
     */
    private void tv_MeiTiKu() {
        if (!tvMeitiFlag){
            relBottom.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_meiti1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_MeiTiKu.setCompoundDrawables(drawable,null,null,null);
            tv_MeiTiKu.setTextColor(getResources().getColor(R.color._f55f00));
        }else {
            relBottom.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_meiti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_MeiTiKu.setCompoundDrawables(drawable,null,null,null);
            tv_MeiTiKu.setTextColor(getResources().getColor(R.color._8b8b8b));
        }
        tvMeitiFlag =!tvMeitiFlag;//反向赋值
        tvVoiceFlag=false;
        tvTextFlag=false;
        Drawable drawable1 = getResources().getDrawable(R.mipmap.iv_voice);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_voice.setCompoundDrawables(drawable1,null,null,null);
        tv_voice.setTextColor(getResources().getColor(R.color._8b8b8b));

        Drawable drawable2 = getResources().getDrawable(R.mipmap.iv_wenzi);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_text.setCompoundDrawables(drawable2, null, null, null);
        tv_text.setTextColor(getResources().getColor(R.color._8b8b8b));
    }

    /**
     * Toggles the text panel (llTwo) and shows or hides the keyboard with it. Like the other two
     * tabs, it clears the sibling flags and resets their icons.
     */
    private void tv_text() {
        if (!tvTextFlag){
            relBottom.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etContent, 0);
            etContent.requestFocus();
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_wenzi1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_text.setCompoundDrawables(drawable, null, null, null);
            tv_text.setTextColor(getResources().getColor(R.color._f55f00));
        }else {
            relBottom.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
            etContent.clearFocus();
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_wenzi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_text.setCompoundDrawables(drawable, null, null, null);
            tv_text.setTextColor(getResources().getColor(R.color._8b8b8b));
        }
        tvTextFlag=!tvTextFlag;//反向赋值
        tvVoiceFlag=false;
        tvMeitiFlag=false;
        Drawable drawable1 = getResources().getDrawable(R.mipmap.iv_meiti);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_MeiTiKu.setCompoundDrawables(drawable1,null,null,null);
        tv_MeiTiKu.setTextColor(getResources().getColor(R.color._8b8b8b));

        Drawable drawable2 = getResources().getDrawable(R.mipmap.iv_voice);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_voice.setCompoundDrawables(drawable2, null, null, null);
        tv_voice.setTextColor(getResources().getColor(R.color._8b8b8b));
    }

    /**
     * Toggles the recording panel (llOne). The second tap closes the whole bottom area, and each
     * toggle clears the text and media tab states.
     */
    private void tv_voice() {
      if (!tvVoiceFlag){
          relBottom.setVisibility(View.VISIBLE);
          llOne.setVisibility(View.VISIBLE);
          llTwo.setVisibility(View.GONE);
          llThree.setVisibility(View.GONE);
          Drawable drawable = getResources().getDrawable(R.mipmap.iv_voice1);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          tv_voice.setCompoundDrawables(drawable,null,null,null);
          tv_voice.setTextColor(getResources().getColor(R.color._f55f00));
      }else {
          relBottom.setVisibility(View.GONE);
          llOne.setVisibility(View.GONE);
          llTwo.setVisibility(View.GONE);
          llThree.setVisibility(View.GONE);
          Drawable drawable = getResources().getDrawable(R.mipmap.iv_voice);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          tv_voice.setCompoundDrawables(drawable,null,null,null);
          tv_voice.setTextColor(getResources().getColor(R.color._8b8b8b));
      }
        tvVoiceFlag=!tvVoiceFlag;//反向赋值
        tvTextFlag=false;
        tvMeitiFlag=false;
        Drawable drawable1 = getResources().getDrawable(R.mipmap.iv_meiti);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_MeiTiKu.setCompoundDrawables(drawable1,null,null,null);
        tv_MeiTiKu.setTextColor(getResources().getColor(R.color._8b8b8b));

        Drawable drawable2 = getResources().getDrawable(R.mipmap.iv_wenzi);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_text.setCompoundDrawables(drawable2, null, null, null);
        tv_text.setTextColor(getResources().getColor(R.color._8b8b8b));
    }

    /**
     * Puts all three tab icons back to grey and clears their flags without changing panel
     * visibility. The caller hides relBottom itself.
     */
    private void bottomClean() {
        Drawable drawable1 = getResources().getDrawable(R.mipmap.iv_meiti);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_MeiTiKu.setCompoundDrawables(drawable1,null,null,null);
        tv_MeiTiKu.setTextColor(getResources().getColor(R.color._8b8b8b));
        Drawable drawable2 = getResources().getDrawable(R.mipmap.iv_wenzi);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv_text.setCompoundDrawables(drawable2, null, null, null);
        tv_text.setTextColor(getResources().getColor(R.color._8b8b8b));
        Drawable drawable3 = getResources().getDrawable(R.mipmap.iv_voice);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tv_voice.setCompoundDrawables(drawable3,null,null,null);
        tv_voice.setTextColor(getResources().getColor(R.color._8b8b8b));
        //其他操作
        tvTextFlag=false;
        tvMeitiFlag=false;
        tvVoiceFlag=false;
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with the original intent, the same as the back arrow, so the
        // caller is always told the screen finished normally.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo selector sees every result before the RESULT_OK filter, so it can handle its
        // own request codes, including cancelled picks.
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePhotoSelectUtil!=null){
            imagePhotoSelectUtil.onActivityResult(requestCode,resultCode,data);
        }
        if (resultCode!=RESULT_OK)return;
        switch (requestCode) {
            // New course pictures update the banner here, and the list is sent as JSON in a
            // BannerAttachment so other clients update their banners through the incoming
            // observer.
            case 44:
                EditIntroduceBean editIntroduceBean = data.getParcelableExtra("editIntroduceBean");
                intentBean.setCoursePics(editIntroduceBean.getCoursePics());
                initLayoutTop2();
                BannerAttachment bannerAttachment=new BannerAttachment();
                bannerAttachment.setContent(JsonUtil.toString(editIntroduceBean.getCoursePics()));
                ChatRoomMessage customMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, bannerAttachment);
                sendMessage(customMessage);
                break;
            case 10:
                // Settings return an updated course bean and, optionally, a new guest list. The
                // bean replaces intentBean before liveState is checked below.
                this.intentBean = data.getParcelableExtra("introduceBean");
                ArrayList<AdmResp.ResultBean> resultBeans1 = (ArrayList<AdmResp.ResultBean>) data.getSerializableExtra("resultBeans");

                if (resultBeans1!=null){
                    resultBeans=resultBeans1;
                    // The list is cleared before refilling so removed guests lose privilege. The
                    // adapter gets the new list, and every client receives it as JSON in a
                    // HonorAttachment.
                    honorAccounts.clear();
                    for (int i = 0; i <resultBeans1.size() ; i++) {
                        honorAccounts.add(String.valueOf(resultBeans1.get(i).getUserAccount()));
                    }
                    if (msgAdapter!=null){
                        msgAdapter.setHonorAccounts(honorAccounts);
                    }
                    //新成员管理员发送消息
                    HonorAttachment honorAttachment=new HonorAttachment();
                    honorAttachment.setContent(JsonUtil.toString(honorAccounts));
                    ChatRoomMessage customMessage1 = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, honorAttachment);
                    sendMessage(customMessage1);
                }
                // iniBottom is redrawn only when the returned course has ended (liveState 2),
                // which switches privileged users to the text-input layout.
                if (intentBean.getLiveState()==2){
                    iniBottom();
                }
                break;
            case 666:
                // The courseware editor returns the course bean and the uploaded image URL. The
                // banner is refreshed and the URL is sent in a MyImageAttachment so it appears as
                // an image item.
                EditIntroduceBean editIntroduceBean1 = data.getParcelableExtra("editIntroduceBean");
                String imageUrl = data.getStringExtra("imageUrl");
                intentBean.setCoursePics(editIntroduceBean1.getCoursePics());
                initLayoutTop2();
                MyImageAttachment myImageAttachment=new MyImageAttachment();
                myImageAttachment.setContent(imageUrl);
                ChatRoomMessage customMessage2 = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, myImageAttachment);
                sendMessage(customMessage2);
                break;
        }
    }

    /**
     * Turns a received or history message into the stored form. It returns null for custom
     * messages other than MyImageAttachment, such as banner and honor updates, so callers skip
     * those. Sender nick and avatar come from the room message extension.
     */
    private MyIMMessage changeToMyIMMessage(ChatRoomMessage chatRoomMessage, MsgTypeEnum msgType) {
        MyIMMessage myIMMessage =new MyIMMessage();
        if (msgType == MsgTypeEnum.audio){
            AudioAttachment attachment = ((AudioAttachment) chatRoomMessage.getAttachment());
            myIMMessage.setDuration(attachment.getDuration());
            myIMMessage.setFileName(attachment.getFileName());
            myIMMessage.setMd5(attachment.getMd5());
            myIMMessage.setPathForSave(attachment.getPathForSave());
            myIMMessage.setSize(attachment.getSize());
            myIMMessage.setThumbPathForSave(attachment.getThumbPathForSave());
            myIMMessage.setUrl(attachment.getUrl());
            myIMMessage.setExtension(attachment.getExtension());
            // When the local audio path is null, the save path takes its place, which gives
            // history audio a playable location.
            if (attachment.getPath()==null){
                myIMMessage.setPath(attachment.getPathForSave());
            }else{
                myIMMessage.setPath(attachment.getPath());
            }
        }else if(msgType == MsgTypeEnum.text){
            myIMMessage.setContent(chatRoomMessage.getContent());
        }else if(msgType == MsgTypeEnum.image){
            ImageAttachment attachment = ((ImageAttachment) chatRoomMessage.getAttachment());
            myIMMessage.setImageUrl(attachment.getUrl());
        }else if(msgType == MsgTypeEnum.custom){
            MsgAttachment attachment = chatRoomMessage.getAttachment();
            if (attachment.getClass()!=MyImageAttachment.class){
                return null;
            }
            MyImageAttachment attachment1 = ((MyImageAttachment) attachment);
            myIMMessage.setImageUrl(attachment1.getContent());
        }
        myIMMessage.setSenderNick(chatRoomMessage.getChatRoomMessageExtension().getSenderNick());
        myIMMessage.setSenderAvatar(chatRoomMessage.getChatRoomMessageExtension().getSenderAvatar());
        // Each converted message starts unRead, and playback state moves on from there.
        myIMMessage.setPlayState(MyPlayState.unRead.getState());
        myIMMessage.setSessionId(chatRoomMessage.getSessionId());
        myIMMessage.setDirect(chatRoomMessage.getDirect().name());
        myIMMessage.setMsgType(chatRoomMessage.getMsgType().name());
        myIMMessage.setTime(chatRoomMessage.getTime());
        myIMMessage.setUuid(chatRoomMessage.getUuid());
        myIMMessage.setFromAccount(chatRoomMessage.getFromAccount());
        return myIMMessage;
    }
    /**
     * Built lazily once for AAC, with this activity receiving its callbacks. Later recordings
     * reuse the same instance.
     */
    protected AudioRecorder audioRecorder;//录音
    private void initAudioRecord(){
        if (audioRecorder==null){
            audioRecorder = new AudioRecorder(this,RecordType.AAC,120,this);
        }
    }
    /**
     * The screen stays on while recording, and the cancelled state is reset at each start.
     */
    private void onStartAudioRecord() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        audioRecorder.startRecord();
        cancelled = false;
    }
    private void onEndAudioRecord(boolean cancel) {
        // setFlags with value 0 and the KEEP_SCREEN_ON mask clears just that flag.
        getWindow().setFlags(0,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.completeRecord(cancel);
        LiveLog.loge("语音录制结束");
    }
    /**
     * Does nothing unless started is set, and then only records the new cancel state.
     */
    private void cancelAudioRecord(boolean cancel) {
        if (!started) {
            return;
        }

        if (cancelled != cancel) {
            cancelled = cancel;
        }
    }
    /**
     * A touch counts as cancelling when it leaves the view horizontally or rises more than 40 px
     * above its top. For a view at x=100 with width 200, rawX 350 lies past 300, so this returns
     * true.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }
    /**
     * Enters the room through the presenter and subscribes to room messages. doLogin calls it
     * again after a successful re-login.
     */
    private void initPresenter() {
        EnterOrOutRoomPrestener enterOrOutRoomPrestener = new EnterOrOutRoomPrestener(this,roomId);
        enterOrOutRoomPrestener.enterRoom(this);
        //注册聊天室接收消息观察者
        registerObservers(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        timeisRun=false;
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if (audioRecorder!=null){
            audioRecorder.completeRecord(true);
        }
        if (onlineStatusObserver!=null){
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        }
    }
    /**
     * Only subscribes or unsubscribes the room message observer. The no-argument overload below
     * handles login status.
     */
    public void registerObservers(boolean register){
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg,register);
    }
    /**
     * Each batch is converted and buffered. Banner and honor attachments take effect immediately,
     * and then the batch returns null from conversion and never enters the list. The buffer is
     * flushed into the list only after history loading has set pullDown.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg=new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            LiveLog.loge("收到的message "+JsonUtil.toString(messages.get(0)));
            if (messages == null || messages.isEmpty()) {
                return;
            }
            for (ChatRoomMessage message : messages) {
                MsgTypeEnum msgType = message.getMsgType();
                if (msgType==MsgTypeEnum.audio||msgType==MsgTypeEnum.text||msgType==MsgTypeEnum.image||msgType==MsgTypeEnum.custom){
                    if (msgType==MsgTypeEnum.custom){
                        // A banner update from any sender replaces the course pictures and redraws
                        // the top area.
                        if (BannerAttachment.class==message.getAttachment().getClass()){
                            ArrayList<String> list = (ArrayList<String>) JsonUtil.getListObj(((BannerAttachment) message.getAttachment()).getContent(), String.class);
                            intentBean.setCoursePics(list);
                            initLayoutTop2();
                        }if (HonorAttachment.class==message.getAttachment().getClass()
                                &&(creatAccount.equals(message.getFromAccount())||honorAccounts.contains(message.getFromAccount()))){
                            ArrayList<String> list = (ArrayList<String>) JsonUtil.getListObj(((HonorAttachment) message.getAttachment()).getContent(), String.class);
                            if (honorAccounts.contains(theAccount)){
                                hadHonor=true;//判断之前是否有资格
                            }
                            honorAccounts.clear();
                            honorAccounts.addAll(list);//列表改变更新adapter数据
                            if (msgAdapter!=null){
                                msgAdapter.setHonorAccounts(honorAccounts);
                            }
                            // The bottom layout is redrawn when the user is now a guest or was one
                            // before, which covers both gaining and losing the role.
                            if (honorAccounts.contains(theAccount)||hadHonor){
                                iniBottom();
                            }
                        }
                    }
                    MyIMMessage myIMMessage = changeToMyIMMessage(message, msgType);
                    if(myIMMessage==null){
                        continue;
                    }
                    incomingList.add(myIMMessage);
                }
            }
            if (pullDown){
                for (MyIMMessage my : incomingList) {
                    if (my!=null){
                        // true saves each flushed message to the local database, then the
                        // three-line strip and any open comment dialog are refreshed.
                        setMyIMMessage(my,true);
                        notifyLL_ListView();//有新的不重复item改变底部三人聊天
                        if (commentDialog!=null&&commentDialog.isShowing()){
                            //发言显示
                            commentDialog.notifyData();
                        }
                    }
                }
                incomingList.clear();
            }

        }
    };//监听到这个房间的的消息并接收消息
    /**
     * Rebuilds the bottom strip from talkList's first three entries, which are the newest. With 5
     * entries it draws 3 rows, and with 2 it draws 2.
     */
    private void notifyLL_ListView() {
        ll_listView.removeAllViews();//重置3条数据
        int length;
        if (talkList.size()>3){
           length=3;
        }else{
            length=talkList.size();
        }
        for (int i = 0; i <length ; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.listview_item_course_audio, ll_listView, false);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row gets a 20 px top margin, and wrap-content sizing keeps rows only as wide as
            // their text.
            params.setMargins(0,20,0,0);
            inflate.setLayoutParams(params);
            ImageView iv_headPic = (ImageView) inflate.findViewById(R.id.iv_headPic);
            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            ll_listView.addView(inflate);
            final MyIMMessage myIMMessage = talkList.get(i);
            ImageLoaderUtils.displayImage(myIMMessage.getSenderAvatar(), iv_headPic, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 9999));
            tv_content.setText(myIMMessage.getContent());
        }
    }

    /**
     * Casts notification attachments and branches on the notification type. Each branch ends in
     * break with no other action.
     */
    private void handleChatRoomMessage(ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();

        if (message.getMsgType() == MsgTypeEnum.notification) {
            ChatRoomNotificationAttachment notificationAttachment = (ChatRoomNotificationAttachment) attachment;
            switch (notificationAttachment.getType()) {
                case ChatRoomMemberIn:
                    break;
                case ChatRoomMemberExit:
                    break;
                case ChatRoomMemberKicked:
                    break;
                case ChatRoomMemberTempMuteAdd:
                    break;
                case ChatRoomMemberTempMuteRemove:
                    break;
                case ChatRoomMessageMuteAdd:
                    break;
                case ChatRoomMessageMuteRemove:
                    break;
                case ChatRoomManagerAdd:
                    break;
                case ChatRoomManagerRemove:
                    break;
                case ChatRoomNormalMemberAdd:
                    break;
                case ChatRoomNormalMemberRemove:
                    break;
                case ChatRoomRoomMuted:
                    break;
                case ChatRoomRoomDeMuted:
                    break;
                case ChatRoomInfoUpdated:
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * roomId and creatAccount come from the course bean, and the account is turned into a String
     * to match message accounts. trySee stays null unless startTrySee was used.
     */
    private void initGetIntent() {
        intentBean = (EditIntroduceBean) getIntent().getParcelableExtra(INTRODUCEBEAN);
        roomId=intentBean.getRoomId();
        creatAccount= String.valueOf(intentBean.getUserAccount());
        trySee = getIntent().getStringExtra(TRYSEE);
        LiveLog.loge(trySee+"-------->");

    }
    /**
     * 成功返回
     *
     * @param reviceResp
     */
    @Override
    public void okResp(BaseResp reviceResp) {
        switch (reviceResp.getUrl()){
            case "/course/searchGuests.json":
                if (reviceResp.isSuccess()){
                    AdmResp jsonObj = JsonUtil.getObj(reviceResp.getData(), AdmResp.class);
                    if (jsonObj!=null){
                        resultBeans = jsonObj.getResult();
                        if (resultBeans!=null){
                            for (AdmResp.ResultBean resultBean : resultBeans) {
                                honorAccounts.add(String.valueOf(resultBean.getUserAccount()));
                            }
                        }
                    }
                    initTime();//初始化时间，开始分配消息
                    initRecycler();//设置recycler
                    initData();//房间信息从云端下拉
                    initUI();//设置本地数据
                }
                break;
        }
    }
    /**
     * 失败返回
     */
    @Override
    public void entRoomFailAndExitChatRoom() {
        registerObservers();
    }
    /**
     * 监听登录状态，未登录时重新登录
     */
    private Observer<StatusCode> onlineStatusObserver;
    /**
     * Installed at most once, checked by the null test. When the status won't recover by itself
     * and is UNLOGIN, it signs in again with the account and token kept in SPUtils.
     */
    private void registerObservers() {
        if (onlineStatusObserver!=null){
            return;
        }
        onlineStatusObserver=new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                if (code.wontAutoLogin()) {
                    if (code==StatusCode.UNLOGIN){
                        String theAccount1 = (String) SPUtils.getParam(CourseActivityVoiceLive.this, "theAccount", "");
                        String yxToken = (String) SPUtils.getParam(CourseActivityVoiceLive.this, "yxToken", "");
                        doLogin(theAccount1,yxToken);
                    }
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
    }
    /**
     * On success it caches the account and enters the room again through initPresenter. Failure
     * and exception are only logged.
     */
    public void doLogin(final String account, String yxToken) {
        LoginInfo loginInfo = new LoginInfo(account , yxToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        ApplicationCache.setAccount(account);
                        initPresenter();//拿到聊天室成员信息
                        LiveLog.loge("登录成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        LiveLog.loge("登录失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LiveLog.loge("登录异常");
                    }
                };
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(callback);
    }

    @Override
    public void entRoomSuccess() {
        LiveLog.loge("自己进入房间成功");
       // The member is taken from the cache, or fetched if missing. changeToMyIMMessage1 reads its
       // avatar for the user's own sent messages, which have no avatar until this arrives.
       chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, theAccount);
        if (chatRoomMember == null) {
            ChatRoomMemberCache.getInstance().fetchMember(roomId, theAccount, new SimpleCallback<ChatRoomMember>() {
                @Override
                public void onResult(boolean success, ChatRoomMember member) {
                    if (success) {
                        chatRoomMember=member;
                    }
                }
            });
        }
    }

    @Override
    public void onRecordReady() {
        LiveLog.loge("onRecordReady");
    }

    @Override
    public void onRecordStart(File file, RecordType recordType) {
        LiveLog.loge("onRecordStart");
    }
    /**
     * True while a ticker-driven session runs, so onRecordSuccess calls the auto-send listener.
     * iv_luying_start clears it before a manual stop.
     */
    private boolean recordOkListenerFlag=true;
    OnPlayListener playListener = new OnPlayListener() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onCompletion() {
        }

        @Override
        public void onInterrupt() {
        }

        @Override
        public void onError(String error) {
        }

        @Override
        public void onPlaying(long curPosition) {
        }
    };
    /**
     * The listener runs only while the flag is set. It is assigned at the 60-second tick and kept
     * afterward. file and time are stored in every case for preview and manual send.
     */
    @Override
    public void onRecordSuccess(File file, long time, RecordType recordType) {
        LiveLog.loge("onRecordSuccess   ");
        if (recordOkListenerFlag){//当自己主动结束的时候会走下面
            if (recordOkListener != null) {
                LiveLog.loge("recordOkListener  不等于   null");
                recordOkListener.recordOk(file,time,recordType);
            }else{
                LiveLog.loge("recordOkListener  ==null");
            }
        }
        this.file=file;
        this.time=time;

    }

    @Override
    public void onRecordFail() {
        LiveLog.loge("onRecordFail");
    }

    @Override
    public void onRecordCancel() {
        LiveLog.loge("onRecordCancel");
    }

    @Override
    public void onRecordReachedMaxTime(int i) {
        LiveLog.loge("onRecordReachedMaxTime");

    }
    private RecordOkListener recordOkListener;
    /**
     * Callback that receives each finished recording during an automatic 60-second cut.
     */
    public interface RecordOkListener{
        void recordOk(File file, long time,RecordType recordType);
    }
    public void setOnRecordOkListener(RecordOkListener recordOkListener){
        this.recordOkListener=recordOkListener;
    }
    /**
     * The local list changes only after the server accepts the message, through onMsgSend.
     * Failures and exceptions show a toast and leave the list untouched.
     */
    private void sendMessage(final ChatRoomMessage message) {
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        onMsgSend(message);//刷新本地
                        LiveLog.loge("发送成功   "+JsonUtil.toString(message));
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtil.toastSucess(CourseActivityVoiceLive.this,"发送失败");
                    }
                    @Override
                    public void onException(Throwable exception) {
                        ToastUtil.toastSucess(CourseActivityVoiceLive.this,"发送失败");
                    }
                });
    }
    /**
     * Pulls up to 30 messages newer than createTime. Each non-empty page is filtered into
     * historyList, the cursor moves to that page's last message time, and the method calls itself
     * again. An empty page ends the chain: the data is merged and shown.
     */
    private void pullMessageHistoryEx() {
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryEx(roomId,createTime,30, QueryDirectionEnum.QUERY_NEW).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> param) {
                if (param.size()==0){
                    LiveLog.loge("historyList  "+historyList.size());
                    //历史消息调用成功，开始处理
                    //获取数据，放入本地库LabraryData此时涉及到处理，以前有的item消息变更,历史消息按照时间分配在指定位置
                    pullDown=true;//历史记录拉去成功
                    initLibraryDataAndList();
                    //开场白
                    if (creatAccount.equals(theAccount)){
                        // Two items means only the two header entries are present and the room has
                        // no messages yet, so the creator posts a welcome text.
                        if (recyclerList.size()==2){
                            ChatRoomMessage textMessage1 = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId,"恭喜你已成功进入直播间！");
                            sendMessage(textMessage1);
                        }
                    }
                    //自动播放
                    if (MyEveryChatRoomDao.getAutPlay(roomId)){
                        initUUID();
                    }
                    notifyLL_ListView();
                }else{
                    for (ChatRoomMessage chatRoomMessage : param) {
                        MsgTypeEnum msgType = chatRoomMessage.getMsgType();
                        if (msgType==MsgTypeEnum.audio||msgType==MsgTypeEnum.text||msgType==MsgTypeEnum.image||msgType==MsgTypeEnum.custom){
                            if (msgType==MsgTypeEnum.custom){
                                MsgAttachment attachment = chatRoomMessage.getAttachment();
                                if (attachment.getClass()!=MyImageAttachment.class){
                                    continue;
                                }
                                historyList.add(chatRoomMessage);
                            }else{
                                historyList.add(chatRoomMessage);
                            }
                        }
                    }
                    // The cursor moves to the last message of the page, so the next request asks
                    // for what follows it.
                    ChatRoomMessage chatRoomMessage1 = param.get(param.size() - 1);
                    createTime=chatRoomMessage1.getTime();
                    pullMessageHistoryEx();
                }
            }
            @Override
            public void onFailed(int code) {
                // Failure still ends loading: pullDown is set and whatever is stored locally is
                // shown.
                LiveLog.loge("onFailed  "+code);
                pullDown=true;
                initLibraryDataAndList();
                notifyLL_ListView();
            }
            @Override
            public void onException(Throwable exception) {
                pullDown=true;
                initLibraryDataAndList();
                notifyLL_ListView();
            }
        });

    }
    /**
     * With no saved uuid the adapter starts from the first playable item. Otherwise it plays the
     * saved message and posts the course, marked with manFlag, to READSTATE subscribers through
     * RxBus.
     */
    private void initUUID() {
        String playUUID = MyEveryChatRoomDao.getPlayUUID(roomId);
        if (playUUID==null){//null直接第一条
            if (msgAdapter!=null){
                msgAdapter.startPlayMyIMMessage();
            }
        }else{//播放等于 一个UUID   查到值
            msgAdapter.playByUUID(playUUID);
            intentBean.setManFlag(true);
            RxBus.getInstance().post("READSTATE",intentBean);
        }
    }

    //将本地库数据和历史记录拉回的数据放入内存显示
    private void initLibraryDataAndList() {
        List<MyIMMessage> items = IMMessageDao.queryAllDataByRoomId(roomId);
        int index=-1;
        if (items!=null&&items.size()>0){
            if (historyList.size()!=items.size()){//不相同，消息有冲洗放上面
                //添加两个头
                initTop2Item();
                //用命令改变数据 第一次改变数据
                recyclerListDataChange();
                for (MyIMMessage localMessage : items) {
                    // false because these rows came from the database and need not be written
                    // again.
                    setMyIMMessage(localMessage,false);
                }
                //找到本地最后一条记录的下标
                MyIMMessage myIMMessage =null;
                myIMMessage= items.get(items.size() - 1);
                // Example: 10 local rows, with the last one's uuid at history index 9, appends
                // history entries 10 and 11 out of 12. If the uuid isn't found, index stays -1 and
                // every history entry is offered, with repeats dropped by uuid.
                for (int i = 0; i <historyList.size() ; i++) {
                    if (myIMMessage.getUuid().equals(historyList.get(i).getUuid())){
                        index=i;
                        break;
                    }
                }


                for (int i = index+1; i <historyList.size() ; i++) {//下标向下移一位
                    ChatRoomMessage chatRoomMessage = historyList.get(i);
                    MyIMMessage myIMMessage1 = changeToMyIMMessage(chatRoomMessage, chatRoomMessage.getMsgType());
                    if(myIMMessage1==null){
                        return;
                    }
                    setMyIMMessage(myIMMessage1,true);
                }
            }else{//相同则为第一次打开
                //直接排序，用命令改变数据
                //添加两个头
                initTop2Item();
                //用命令改变数据 第一次改变数据
                recyclerListDataChange();
                for (int i = 0; i < items.size(); i++) {
                    setMyIMMessage(items.get(i),false);
                }
            }

        }else{//本库无数据(全部进本库)，按照时间排序（放recyclerview中）
            //添加两个头
            initTop2Item();
            //用命令改变数据 第一次改变数据
            recyclerListDataChange();
            for (int i = 0; i <historyList.size() ; i++) {
                ChatRoomMessage chatRoomMessage = historyList.get(i);
                MyIMMessage myIMMessage = changeToMyIMMessage(chatRoomMessage, chatRoomMessage.getMsgType());
                if(myIMMessage==null){
                    return;
                }
                setMyIMMessage(myIMMessage,true);
            }
        }
    }
    /**
     * Both headers go in at index 0, so the role header (creator or viewer) ends at index 0 and
     * the notice at 1. That is why size 2 means no messages and index 2 holds the first real one.
     */
    private void initTop2Item() {
        MyIMMessage myIMMessage_Notice=new MyIMMessage();
        myIMMessage_Notice.setMsgType("notice");
        recyclerList.add(0,myIMMessage_Notice);

        if (creatAccount.equals(theAccount)){
            MyIMMessage myIMMessage=new MyIMMessage();
            myIMMessage.setStartTime(String.valueOf(intentBean.getStartTime()));
            myIMMessage.setMsgType("creator");
            myIMMessage.setLiveState(intentBean.getLiveState());
            myIMMessage.setTitleContent(intentBean.getTitle());
            recyclerList.add(0,myIMMessage);
        }else{
            //普通用户消息
            MyIMMessage myIMMessage=new MyIMMessage();
            myIMMessage.setStartTime(String.valueOf(intentBean.getStartTime()));
            myIMMessage.setTitle(intentBean.getTitle());
            myIMMessage.setTitleContent(intentBean.getContent());
            myIMMessage.setCoursePic(intentBean.getPic());
            myIMMessage.setLiveState(intentBean.getLiveState());
            myIMMessage.setFocu(intentBean.isFocu());
            myIMMessage.setMsgType("commonuser");
            recyclerList.add(0,myIMMessage);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback of chat audio stops whenever the screen leaves the foreground.
        MessageAudioControl.getInstance(this).stopAudio();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Audio plays through the speaker, and the volume keys adjust the music stream the player
        // uses.
        MessageAudioControl.getInstance(this).setEarPhoneModeEnable(false);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called only after a successful send. It uses changeToMyIMMessage1, which fills the user's
     * own nick, cached avatar and local image path, then places the message and refreshes the
     * strip and dialog.
     */
    public void onMsgSend(ChatRoomMessage message) {
        MyIMMessage myIMMessage=null;
        MsgTypeEnum msgType = message.getMsgType();
        if (msgType==MsgTypeEnum.audio||msgType==MsgTypeEnum.text||msgType==MsgTypeEnum.image||msgType==MsgTypeEnum.custom){
            myIMMessage = changeToMyIMMessage1(message, msgType);
        }
        if (myIMMessage==null){
            return;
        }
        setMyIMMessage(myIMMessage,true);//更新全部列表
        notifyLL_ListView();//有新的不重复item改变底部三人聊天
        if (commentDialog!=null&&commentDialog.isShowing()){
            //发言显示
            commentDialog.notifyData();
        }
    }
    /**
     * The adapter is created the first time the list holds at least the two headers, so
     * initTop2Item must run before any message is placed. Later calls only notify it. Every call
     * scrolls to the bottom.
     */
    private void recyclerListDataChange() {
            //刷新全部
            if (recyclerList.size()>=2){
                if (msgAdapter==null){//从历史记录加载数据并显示时有两个头，但是adapter为null,需要新建
                    if (TextUtils.isEmpty(trySee)){
                        msgAdapter = new MyMsgRecyclerAdapter(recyclerList,this,creatAccount,honorAccounts,intentBean);
                        recyclerview.setAdapter(msgAdapter);
                    }else{
                        msgAdapter = new MyMsgRecyclerAdapter(recyclerList,this,creatAccount,honorAccounts,intentBean,trySee);
                        recyclerview.setAdapter(msgAdapter);
                    }
                }else{//必须要第一次有两个头
                    msgAdapter.notifyDataSetChanged();
                }
                
            }
            if (layoutManager!=null){
                layoutManager.scrollToPosition(recyclerList.size());
            }
    }
    /**
     * Backing list of the message adapter, shared by reference with it, so additions followed by
     * notifyDataSetChanged appear on screen.
     */
    public List<MyIMMessage> recyclerList;//recyclerview集合
    /**
     * Image locations in list order, with a local path preferred over a URL. The adapter uses them
     * for the image browser.
     */
    public List<String> imageUrls;//recyclerview的图片
    /**
     * Converts a message this user just sent. Unlike changeToMyIMMessage, the nick comes from the
     * message, the avatar from the cached member, images keep their local path, and status is
     * marked read.
     */
    private MyIMMessage changeToMyIMMessage1(ChatRoomMessage chatRoomMessage, MsgTypeEnum msgType) {
        MyIMMessage myIMMessage =new MyIMMessage();
        if (msgType == MsgTypeEnum.audio) {
            AudioAttachment attachment = ((AudioAttachment) chatRoomMessage.getAttachment());
            myIMMessage.setDuration(attachment.getDuration());
            myIMMessage.setFileName(attachment.getFileName());
            myIMMessage.setMd5(attachment.getMd5());
            myIMMessage.setPathForSave(attachment.getPathForSave());
            myIMMessage.setSize(attachment.getSize());
            myIMMessage.setThumbPathForSave(attachment.getThumbPathForSave());
            myIMMessage.setUrl(attachment.getUrl());
            myIMMessage.setExtension(attachment.getExtension());
            myIMMessage.setPath(attachment.getPath());
        } else if (msgType == MsgTypeEnum.text) {
            myIMMessage.setContent(chatRoomMessage.getContent());
        } else if (msgType == MsgTypeEnum.image) {

            ImageAttachment attachment = (ImageAttachment) chatRoomMessage.getAttachment();
            myIMMessage.setPath(attachment.getPath());
        }else if(msgType == MsgTypeEnum.custom){
            MsgAttachment attachment = chatRoomMessage.getAttachment();
            if (attachment.getClass()!=MyImageAttachment.class){
                return null;
            }
            MyImageAttachment attachment1 = ((MyImageAttachment) attachment);
            myIMMessage.setImageUrl(attachment1.getContent());
        }
        myIMMessage.setSenderNick(chatRoomMessage.getFromNick());
        myIMMessage.setSenderAvatar(chatRoomMember!=null?chatRoomMember.getAvatar():null);
        myIMMessage.setPlayState(MyPlayState.unRead.getState());
        myIMMessage.setStatus(MsgStatusEnum.read.name());
        myIMMessage.setSessionId(chatRoomMessage.getSessionId());
        myIMMessage.setDirect(chatRoomMessage.getDirect().name());
        myIMMessage.setMsgType(chatRoomMessage.getMsgType().name());
        myIMMessage.setTime(chatRoomMessage.getTime());
        myIMMessage.setUuid(chatRoomMessage.getUuid());
        myIMMessage.setFromAccount(chatRoomMessage.getFromAccount());
        return myIMMessage;
    }
    /**
     * Places one message. Repeated uuids are ignored. Creator and guest messages go to
     * recyclerList, except in an ended course after endTime, where their text goes to talkList.
     * Other senders' text goes to talkList. Images are collected, saved when saveFlag is set, and
     * given their timestamp rule.
     */
    private void setMyIMMessage(MyIMMessage myIMMessage,boolean saveFlag) {
        if (!uuIdString.contains(myIMMessage.getUuid())){
            uuIdString.add(myIMMessage.getUuid());
            if (myIMMessage.getFromAccount().equals(creatAccount)||honorAccounts.contains(myIMMessage.getFromAccount())){//系统告诉我的消息
                if (intentBean.getLiveState()==2){
                    if (myIMMessage.getTime()<intentBean.getEndTime()){  //课程状态为end且消息时间<课程endTime
                        recyclerList.add(myIMMessage);
                    }else{
                        if (myIMMessage.getMsgType().equals("text")){
                            talkList.add(0,myIMMessage);
                            tv_sayNum.setText("》"+talkList.size()+"人气");
                        }
                    }
                }else{
                    recyclerList.add(myIMMessage);
                }
                // && binds tighter than ||, so this matches any image message, or a custom message
                // that has an image URL.
                if (myIMMessage.getMsgType().equals("image") || myIMMessage.getMsgType().equals("custom") && myIMMessage.getImageUrl()!=null){//放入照片显示集合
                    if (myIMMessage.getPath()==null){
                        imageUrls.add(myIMMessage.getImageUrl());
                    }else{
                        imageUrls.add(myIMMessage.getPath());
                    }
                    if (msgAdapter!=null){
                        msgAdapter.setImageUrls(imageUrls);
                    }
                }
            }
             else{//别人的消息,只记录底部三条
                    if (myIMMessage.getMsgType().equals("text")){
                        talkList.add(0,myIMMessage);
                        tv_sayNum.setText("》"+talkList.size()+"人气");
                    }
            }
            if (saveFlag==true){//第一次储存数据，历史记录或者房间监听赋值数据
                IMMessageDao.insertMyIMMessage(myIMMessage);
            }
            // At size 3 the first real message has just been added, and it becomes the anchor that
            // later time gaps are measured from.
            if (recyclerList.size()==3){
                timeAnchor = recyclerList.get(2);
            }
            //设置时间戳是否显示
            if (myIMMessage.getFromAccount().equals(creatAccount)||honorAccounts.contains(myIMMessage.getFromAccount())){
                // 1000*60*2 is 120000 ms, two minutes. With the anchor at 0, a message at 90000
                // hides its time, while one at 150000 shows it and becomes the new anchor.
                if (timeAnchor==null||myIMMessage.getTime()-timeAnchor.getTime()>1000*60*2){
                    timeAnchor=myIMMessage;
                    myIMMessage.setTimeShow(true);
                }else{
                   // The first real message has a gap of 0 from itself, since it was just made the
                   // anchor, so this branch makes sure its time still shows.
                   if (recyclerList.size()==3){
                       myIMMessage.setTimeShow(true);
                   }else{
                       myIMMessage.setTimeShow(false);
                   }
                }
            }
            // The adapter is refreshed after every placement, including messages that went only to
            // talkList.
            recyclerListDataChange();           //刷新items只是为了触发change方法
        }else{
            LiveLog.loge("");
        }
    }
    /**
     * Compares the long difference by its sign instead of casting it to int, which could overflow
     * and flip the order. For times 5000 and 3000 the difference is 2000, so it returns 1.
     */
    private static Comparator<IMMessage> comp = new Comparator<IMMessage>() {

        @Override
        public int compare(IMMessage o1, IMMessage o2) {
            long time = o1.getTime() - o2.getTime();
            return time == 0 ? 0 : (time < 0 ? -1 : 1);
        }
    };
    /**
     * Sorts the list by message time in ascending order. An empty list returns at once.
     */
    private void sortMessages(List<IMMessage> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, comp);
    }
    /**
     * Posts the course id and current user id. This activity is the response callback, so the
     * reply arrives in okResp under the same URL key.
     */
    private void searchGuests(EditIntroduceBean intentBean) {
        HomeFollReq homeFollReq=new HomeFollReq();
        homeFollReq.setCourseId(intentBean.getId());
        homeFollReq.setUserId(UserInfoContant.userId);
        OkHttpUtils.getInstance().post(this,"/course/searchGuests.json",homeFollReq,this);
    }


}
