/*
 * Drives a live broadcast's chat room through the NetEase IM SDK and the app's HTTP API. Observers
 * set up by registerObservers pass status text, kick-outs and incoming messages to IChatRoomView,
 * and the presenter tallies praise, message batches and member entries along the way. Closing a
 * room takes two steps: getRankUseryHistory posts a gift-rank request, and the reply in okResp
 * closes the room and hands a LiveFinishModel to ILiveFinishView. getSystemRobot starts loops on a
 * main-thread Handler that add robot batches and, after the first successful add, post messages as
 * a random robot. The playback constructor sets only random and iPlayBackView, so methods that use
 * chatRoomView, context or handler need the live constructor.
 */
package com.obtevan.wen.live.liveui.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obtevan.wen.common.api.Api;
import com.obtevan.wen.common.baserx.BaseSubscriber;
import com.obtevan.wen.common.baserx.RxSchedulers;
import com.obtevan.wen.common.constant.UserInfoContant;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.live.bean.GetMoneyBean;
import com.obtevan.wen.live.bean.GiftPoint;
import com.obtevan.wen.live.bean.LiveFinishModel;
import com.obtevan.wen.live.bean.LiveRoomNoticeBean;
import com.obtevan.wen.live.liveui.helper.ChatRoomMemberCache;
import com.obtevan.wen.live.liveui.inter.IChatRoomView;
import com.obtevan.wen.live.liveui.inter.ILiveFinishView;
import com.obtevan.wen.live.liveui.inter.IPlayBackView;
import com.obtevan.wen.model.http_response.AddRobotTORoomResp;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.CreatLiveRoomResp;
import com.obtevan.wen.model.http_response.GetRankResp;
import com.obtevan.wen.model.http_response.GetSystemRobotResp;
import com.obtevan.wen.model.http_resquest.BaseReq;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.model.http_resquest.GetRankReq;
import com.obtevan.wen.session.AttentionAttachment;
import com.obtevan.wen.session.ChatRoomNoticeAttachment;
import com.obtevan.wen.session.CloseAttachment;
import com.obtevan.wen.session.DanMuAttachment;
import com.obtevan.wen.session.GiftAttachment;
import com.obtevan.wen.session.MasterComingAttachment;
import com.obtevan.wen.session.MasterGoneAttachment;
import com.obtevan.wen.session.PraiseAttachment;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Every OkHttpUtils request made here passes this presenter as the listener. okResp then switches
 * on the request path, so each path string posted must match a case label exactly, or its reply
 * falls to default.
 */
public class ChatRoomPrestener implements HttpListener {
    /**
     * Shared by both robot loops for batch sizes, account picks and delays.
     */
    public final Random random;
    /**
     * Stays null when the playback constructor is used.
     */
    IChatRoomView chatRoomView;
    /**
     * Must hold a numeric id, because okResp parses it with Long.parseLong when it builds the
     * close request.
     */
    private String roomId;
    // 互动数
    private int praise;
    // 观众数
    private int onlineUser;
    // 评论数
    private int news;
    // 直播开始时间
    private long timeStart;

    /**
     * Must be set before the gift-rank reply arrives, because okResp calls it without a null
     * check.
     */
    private ILiveFinishView liveFinishView;
    /**
     * Stored by getRankUseryHistory so okResp can put it into the close request later.
     */
    private String cid;
    private String theAccount;
    /**
     * closeLiveRoom clears this flag, and clearing it stops the robot-message loop from
     * rescheduling itself.
     */
    private boolean isLive = true;
    /**
     * Bound to the main looper, so both robot loops and their list changes run on the UI thread.
     * Only the live constructor creates it.
     */
    private Handler handler;
    private Context context;
    /**
     * Makes sure the robot-message loop starts only once, on the first successful robot add.
     */
    private boolean isFirst = true;
    /**
     * Set by viewOnDestory. Both robot loops check it before posting a request or rescheduling.
     */
    private boolean hasDestory = false;
    private IPlayBackView iPlayBackView;
    /**
     * Read from the "theAccount" preference, or empty if that preference is missing.
     */
    private String myAccount;
    /**
     * Holds the praise-report timer created by roomPraise. viewOnDestory cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * 监听聊天室状态变换
     */
    Observer<ChatRoomStatusChangeData> statusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                chatRoomView.OnlineStatus("连接中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                chatRoomView.OnlineStatus("登录中...");
            }
        }
    };
    /**
     * 被踢出聊天室
     * */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            // The kick-out reason in the event is not passed on to the view.
            chatRoomView.KickOutChatRoom();
        }
    };
    /**
     * 聊天室新消息相关
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // Adds one per delivered batch, not per message. A batch of three texts adds one, and
            // so does an empty or null batch.
            news++;
            if (messages != null && !messages.isEmpty()) {
                for (ChatRoomMessage chatRoomMessage : messages) {
                    handleChatRoomMessage(chatRoomMessage);
                }
            }
        }
    };
    /**
     * Robots not yet accepted into the room. This list stays null until the getSystemRobot reply
     * arrives.
     */
    public List<String> listRemain;
    /**
     * Robots accepted into the room and eligible to post. An entry is removed each time a
     * robot-message reply arrives.
     */
    public List<String> listHasIntoRoom;
    /**
     * The robot most recently picked by sendMsgToRoom; the sendMsgTORoom reply removes it from
     * listHasIntoRoom.
     */
    public String robotAccount;
    /**
     * Full robot list from the last getSystemRobot reply.
     */
    public List<String> listAll;

    /**
     * timeStart is taken here, so the reported broadcast duration runs from the moment this
     * presenter is created.
     */
    public ChatRoomPrestener(IChatRoomView iChatRoomModel, String roomId, Context context) {
        this.chatRoomView = iChatRoomModel;
        this.roomId = roomId;
        this.context = context;
        this.timeStart = System.currentTimeMillis();
        myAccount = (String) SPUtils.getParam(context, "theAccount", "");
        handler = new Handler(Looper.getMainLooper());
        random = new Random();
    }

    /**
     * Only random and iPlayBackView are set, which leaves roomId, context, handler and
     * chatRoomView null.
     */
    public ChatRoomPrestener(IPlayBackView iPlayBackView) {
        random = new Random();
        this.iPlayBackView = iPlayBackView;

    }

    public void setLiveFinishView(ILiveFinishView liveFinishView) {
        this.liveFinishView = liveFinishView;
    }

    /**
     * 注册/注销云信回调监听
     *
     * @param register
     */
    public void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(statusObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }

    /**
     * Pending handler posts are not removed here. Instead, each loop sees hasDestory and stops
     * before making its next request.
     */
    public void viewOnDestory() {
        hasDestory = true;
        // These GiftPoint fields are static, so they outlive this presenter and would carry into
        // the next room unless reset here.
        GiftPoint.point = -1;
        GiftPoint.page = -1;
        GiftPoint.viewPagerCurrentPager = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * Notifications are dispatched by notification type. Other messages go to the first branch
     * matching their message type or attachment class, and messages that match no branch are
     * dropped.
     */
    private void handleChatRoomMessage(ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();
        MsgTypeEnum msgType = message.getMsgType();
        if (msgType == MsgTypeEnum.notification) {
            // In this SDK, notification-type messages carry a ChatRoomNotificationAttachment,
            // which is why this cast is made.
            ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) attachment;
            switch (chatRoomNotificationAttachment.getType()) {
                case ChatRoomMemberIn:
                    // Only entries are counted and exits never decrement it, so onlineUser is a
                    // cumulative audience count.
                    onlineUser++;
                    // If the member is not cached, it is fetched asynchronously and the view hears
                    // of it only on success; a failed fetch leaves the count raised with no join
                    // shown.
                    ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, message.getFromAccount());
                    if (member == null) {
                        ChatRoomMemberCache.getInstance().fetchMember(roomId, message.getFromAccount(), new SimpleCallback<ChatRoomMember>() {
                            @Override
                            public void onResult(boolean success, ChatRoomMember result) {
                                if (success) {
                                    chatRoomView.chatRoomMemberIn(result);
                                }
                            }
                        });
                    } else {
                        chatRoomView.chatRoomMemberIn(member);
                    }
                    break;
                case ChatRoomMemberExit:
                    chatRoomView.chatRoomMemberOut(message.getFromAccount());
                    break;
                // 管理员
                case ChatRoomManagerAdd:
                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被设置为管理员");
                    break;
                // 被取消管理员
                case ChatRoomManagerRemove:
                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被取消管理员");
                    break;
                // 禁言
                case ChatRoomMemberMuteAdd:

                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被管理员禁言");
                    break;
                // 取消禁言
                case ChatRoomMemberMuteRemove:
                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被取消禁言");
                    break;
                default:
                    break;
            }
        } else {
            // Text messages plus attention, master-gone and master-coming attachments all render
            // as chat lines. The text check comes first, so it wins over any attachment test.
            if (msgType == MsgTypeEnum.text || attachment instanceof AttentionAttachment || attachment instanceof MasterGoneAttachment || attachment instanceof MasterComingAttachment) {
                chatRoomView.handleTextMessage(message);
            } else if (attachment instanceof DanMuAttachment) {
                chatRoomView.handleDanmuAttachment(message);
            } else if (attachment instanceof PraiseAttachment) {
                // roomPraise reports this running total to the server every ten seconds.
                praise++;
                chatRoomView.handleClickZan();
            } else if (attachment instanceof GiftAttachment) {
                handGift(message);
            } else if (attachment instanceof CloseAttachment) {
                chatRoomView.closeAttachment();
            }
        }
    }

    private void handGift(ChatRoomMessage message) {
    }

    /**
     * Own sent messages are handed to the view directly on success. They use the same type rules
     * as incoming ones, except that master, praise and close kinds are not rendered here.
     */
    public void send(final ChatRoomMessage message) {
        // Captured as finals so the asynchronous callback can still use them.
        final MsgTypeEnum msgType = message.getMsgType();
        final MsgAttachment attachment = message.getAttachment();
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Own successful sends count toward the comment total just like incoming batches.
                news++;
                if (msgType == MsgTypeEnum.text || attachment instanceof AttentionAttachment) {
                    chatRoomView.handleTextMessage(message);
                } else if (attachment instanceof DanMuAttachment) {
                    chatRoomView.handleDanmuAttachment(message);
                } else if (attachment instanceof GiftAttachment) {
                    handGift(message);
                }
            }

            @Override
            public void onFailed(int code) {
                // 13004: 被禁言
                if (code == 13004) {
                    // true tells the view the failure was a mute; every other code passes false.
                    chatRoomView.sendMessageFail(true);
                } else {
                    chatRoomView.sendMessageFail(false);
                }
            }

            @Override
            public void onException(Throwable exception) {
                chatRoomView.sendMessageFail(false);
            }
        });
    }

    /**
     * context is unused. The cast narrows to int, so 2147483648 would become -2147483648.
     */
    public void getBangDan(Context context, long to) {
        Api.getDefault().selectSendAndGetMoneyByUserAccount(Api.getCacheControl(), (int) to)
                .compose(RxSchedulers.<GetMoneyBean>io_main())
                .subscribe(new BaseSubscriber<GetMoneyBean>() {
                    @Override
                    public void onAction(GetMoneyBean getMoneyBean) {
                        // Reads getData().getMap() without checks, so the response must carry
                        // both.
                        GetMoneyBean.DataBean.MapBean map = getMoneyBean.getData().getMap();
                        chatRoomView.setBangDan(map.getGetNum());
                    }
                });
    }

    /**
     * Reports through iPlayBackView, which only the playback constructor sets.
     */
    public void getBangDan(long userId) {
        Api.getDefault().selectSendAndGetMoneyByUserId(Api.getCacheControl(), userId)
                .compose(RxSchedulers.<GetMoneyBean>io_main())
                .subscribe(new BaseSubscriber<GetMoneyBean>() {
                    @Override
                    public void onAction(GetMoneyBean getMoneyBean) {
                        GetMoneyBean.DataBean.MapBean map = getMoneyBean.getData().getMap();
                        iPlayBackView.setBanDan(map.getGetNum());
                    }
                });
    }


    /**
     * Makes sure the user's own member record is cached before the notice is requested. If
     * fetching that record fails, no notice is shown.
     */
    public void getLiveRoomNotice(final int myId) {
        //      获取聊天室成员
        if (ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, myAccount) == null) {
            ChatRoomMemberCache.getInstance().fetchMember(roomId, myAccount, new SimpleCallback<ChatRoomMember>() {
                @Override
                public void onResult(boolean success, ChatRoomMember result) {
                    if (success) {
                        getLiveRoomNotice1(myId);
                    }
                }
            });
        } else {
            getLiveRoomNotice1(myId);
        }
    }

    /**
     * Wraps the notice in a locally built custom message from myAccount and hands it to
     * handleTextMessage. Nothing is sent to the room.
     */
    private void getLiveRoomNotice1(int myId) {
        Api.getDefault().getLiveRoomNotice(Api.getCacheControl(), myId)
                .compose(RxSchedulers.<LiveRoomNoticeBean>io_main())
                .subscribe(new BaseSubscriber<LiveRoomNoticeBean>() {
                    @Override
                    public void onAction(LiveRoomNoticeBean liveRoomNoticeBean) {
                        // An unsuccessful response is dropped without telling the view.
                        if (liveRoomNoticeBean.isSuccess()) {
                            LiveRoomNoticeBean.DataBean data = liveRoomNoticeBean.getData();
                            ChatRoomNoticeAttachment chatRoomNoticeAttachment = new ChatRoomNoticeAttachment();
                            String notice = data.getNotice();
                            chatRoomNoticeAttachment.setContent(notice);
                            ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, chatRoomNoticeAttachment);
                            chatRoomMessage.setFromAccount(myAccount);
                            chatRoomView.handleTextMessage(chatRoomMessage);
                        }

                    }
                });
    }

    /**
     * 关闭直播间
     */
    public void closeLiveRoom(CreatLiveRoomResp.LiveRoomBean liveRoomBean) {
        // Clearing isLive first stops the robot-message loop from rescheduling. The reply comes
        // back to okResp under this path, which has no case and so falls to default.
        isLive = false;
        OkHttpUtils.getInstance().postString(context, "/liveRoom/closeLiveRoom.json", JsonUtil.toString(liveRoomBean), this);

    }

    /**
     * First step of closing a broadcast. cid and theAccount are kept so that okResp can build the
     * close request once the rank totals arrive. It asks for page 1 with page size "0".
     */
    public void getRankUseryHistory(Context context, String historyId, long userId, String cid, String theAccount) {
        this.cid = cid;
        this.theAccount = theAccount;
        GetRankReq getRankReq = new GetRankReq();
        getRankReq.setHistoryId(historyId);
        getRankReq.setUserId(userId + "");
        getRankReq.setPage(1);
        getRankReq.setPageSize("0");
        OkHttpUtils.getInstance().postString(context, "/gift/getRankUserByHistory.json", JsonUtil.toString(getRankReq), this);
    }

    /**
     * Runs for 24 hours with a 10-second interval, about 8,640 ticks. context is unused, and the
     * long parameter, not the roomId field, is what gets sent.
     */
    public void roomPraise(Context context, final long roomId) {
        countDownTimer = new CountDownTimer(1000 * 60 * 60 * 24, 1000 * 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Sends the cumulative praise count on each tick, not the increase since the last
                // tick. The result is ignored.
                Api.getDefault().roomPraise(Api.getCacheControl(), roomId, praise)
                        .compose(RxSchedulers.<Object>io_main())
                        .subscribe(new BaseSubscriber<Object>() {
                            @Override
                            public void onAction(Object result) {

                            }
                        });
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    public void okResp(BaseResp baseResp) {
        // Each case reacts to the reply of one request path. Only the robot-add case continues its
        // loop when the reply is not successful.
        switch (baseResp.getUrl()) {
            case "/gift/getRankUserByHistory.json":
                if (baseResp.isSuccess()) {
                    //关闭直播间
                    long parseLong = Long.parseLong(roomId);
                    GetRankResp getRankResp = JsonUtil.getObj(baseResp.getData(), GetRankResp.class);
                    String totalPrice = getRankResp.getTotalPrice();
                    // The room is closed only once the rank reply succeeds. closeLiveRoom also
                    // clears isLive, which ends the robot-message loop.
                    closeLiveRoom(new CreatLiveRoomResp.LiveRoomBean(cid, parseLong, theAccount, onlineUser, praise, news));
                    long timeFinish = System.currentTimeMillis();
                    // Duration is the finish time minus timeStart in milliseconds: created at
                    // 1,000,000 and finished at 4,600,000 gives 3,600,000, one hour. totalPrice
                    // must parse as an int.
                    LiveFinishModel liveFinishModel = new LiveFinishModel(timeFinish - timeStart, news, onlineUser, praise, Integer.parseInt(totalPrice), UserInfoContant.nickName, UserInfoContant.headPic);
                    liveFinishView.LiveFinish(liveFinishModel);
                }
                break;
            case "/liveRoom/getSystemRobot.json":
                if (baseResp.isSuccess()) {
                    GetSystemRobotResp getSystemRobotResp = JsonUtil.getObj(baseResp.getData(), GetSystemRobotResp.class);
                    // Each reply replaces all three lists; listRemain starts as a copy of the full
                    // list, and then the add loop begins.
                    listAll = getSystemRobotResp.getList();
                    listRemain = new ArrayList<String>();
                    listHasIntoRoom = new ArrayList<String>();
                    listRemain.addAll(listAll);
                    addRobotToRoomOnTime();
                }
                break;
            case "/liveRoom/addRobotTORoom.json":
                if (baseResp.isSuccess()) {
                    AddRobotTORoomResp addRobotTORoomResp = JsonUtil.getObj(baseResp.getData(), AddRobotTORoomResp.class);
                    List<String> successAccids = addRobotTORoomResp.getSuccessAccids();
                    //这里需要synchronized 向删除添加啥的队列操作都需要
                    synchronized (ChatRoomPrestener.class) {
                        Log.e("robot", "successAccids.size     " + successAccids.size());
                        listHasIntoRoom.addAll(successAccids);
                        // removeAll drops every accepted account, from this round and earlier
                        // ones. Example: remain [a,b,c,d] with success [b,d] leaves
                        // listHasIntoRoom [b,d] and remain [a,c].
                        listRemain.removeAll(listHasIntoRoom);
                    }
                    Log.e("robot", "listHasIntoRoom.size    " + listHasIntoRoom.size());
                    Log.e("robot", "listRemain.size     " + listRemain.size());
                    // The message loop starts once, after the first successful add, so there is at
                    // least one robot to post.
                    if (isFirst) {
                        sendMsgToRoom();
                        isFirst = false;
                    }
                }
                // Runs whether or not the reply succeeded. addRobotToRoomOnTime itself stops the
                // loop once listRemain is empty or the view is destroyed.
                addRobotToRoomOnTime();
                break;
            case "/liveRoom/sendMsgTORoom.json":
                // Runs regardless of success. The robot that just posted leaves the pool, so each
                // accepted robot posts at most once.
                listHasIntoRoom.remove(robotAccount);
                break;
            default:
                break;
        }
    }

    /**
     * The first run fires 60 seconds after the call, and later runs reschedule the same Runnable.
     * If listHasIntoRoom is empty when a run fires, the loop ends, and nothing restarts it because
     * isFirst is already false.
     */
    public void sendMsgToRoom() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int delaySeconds = 0;
                // nextInt(300) gives 0 to 299 and the loop redraws until the value is at least
                // 180, so the delay falls between 180 and 299 seconds. Example: draws of 42 then
                // 205 give 205 seconds.
                while (delaySeconds < 180) {
                    delaySeconds = random.nextInt(300);
                }
                if (listHasIntoRoom.size() != 0) {
                    int position = random.nextInt(listHasIntoRoom.size());
                    BaseUserInfoReq baseUserInfoReq = new BaseUserInfoReq();
                    baseUserInfoReq.setRoomId(roomId);
                    robotAccount = listHasIntoRoom.get(position);
                    // Robot accounts must be numeric strings.
                    baseUserInfoReq.setUserAccount(Long.parseLong(robotAccount));
                    if (!hasDestory) {
                        // The reply reaches okResp under sendMsgTORoom, which removes robotAccount
                        // from the pool.
                        OkHttpUtils.getInstance().post(context.getApplicationContext(), "/liveRoom/sendMsgTORoom.json", baseUserInfoReq, ChatRoomPrestener.this);
                        if (isLive && listHasIntoRoom.size() > 0) {
                            ChatRoomPrestener.this.handler.postDelayed(this, delaySeconds * 1000);
                        }
                    }

                }

            }
        }, 60000);
    }

    /**
     * Each call schedules a single round. The next round is started by the addRobotTORoom reply in
     * okResp, so only one add request is pending at a time. getSystemRobot must have filled
     * listRemain first.
     */
    public void addRobotToRoomOnTime() {
        if (listRemain.size() == 0) return;
        if (hasDestory) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The redraw on zero gives robotNum 1 to 10. The loop below takes indices 0
                // through robotNum inclusive, so a batch holds robotNum + 1 accounts, 2 to 11.
                int robotNum = 0;
                while (robotNum == 0) {
                    robotNum = random.nextInt(11);
                }
                // The cap takes all remaining robots when there are too few. Example: 4 remaining
                // and robotNum 7 become 3, which covers indices 0 to 3. With 0 remaining it
                // becomes -1 and the round ends.
                if (robotNum > listRemain.size() - 1) {
                    robotNum = listRemain.size() - 1;
                    if (robotNum == -1) {
                        return;
                    }

                }
                // Shuffling listRemain in place makes the leading entries a random subset.
                Collections.shuffle(listRemain);
                // Joins the picked accounts with commas and no trailing comma, for example
                // "a,b,c".
                StringBuffer stringBuffer = new StringBuffer("");
                for (int i = 0; i <= robotNum; i++) {
                    if (robotNum != i) {
                        stringBuffer.append(listRemain.get(i) + ",");
                    } else {
                        stringBuffer.append(listRemain.get(i));
                    }
                }
                LiveLog.loge("请求参数    " + stringBuffer.toString());
                // Checked again because ten seconds have passed since scheduling.
                if (listRemain.size() != 0 && !hasDestory)
                    addRobotTORoom(stringBuffer.toString());
            }
        }, 10000);
    }

    /**
     * accounts is the comma-separated list built by addRobotToRoomOnTime. The reply feeds the next
     * round through okResp.
     */
    public void addRobotTORoom(String accounts) {
        BaseUserInfoReq addAttentionReq = new BaseUserInfoReq();
        addAttentionReq.setRoomId(roomId);
        addAttentionReq.setAccounts(accounts);
        OkHttpUtils.getInstance().post(context, "/liveRoom/addRobotTORoom.json", addAttentionReq, this);
    }

    /**
     * Entry point of the robot simulation. It needs the live constructor, because the loops use
     * context and handler.
     */
    public void getSystemRobot() {
        BaseReq baseReq = new BaseReq();
        OkHttpUtils.getInstance().post(context, "/liveRoom/getSystemRobot.json", baseReq, this);
    }


}
