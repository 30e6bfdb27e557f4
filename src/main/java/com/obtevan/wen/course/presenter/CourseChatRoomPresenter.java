/*
 * Runs a course live-room chat. It subscribes to the chat SDK's online-status, kick-out and
 * message streams, and routes each incoming message by type or attachment class to an
 * IChatRoomView callback. It also sends outgoing messages and shows them through the same
 * callbacks once the server accepts them. The room notice is fetched over HTTP and shown as a
 * local message, but only after the user's own member entry is cached. Closing a course room posts
 * to the server, and the reply, arriving in okResp, tells the ILiveFinishView that the live is
 * over.
 */
package com.obtevan.wen.course.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.obtevan.wen.common.api.Api;
import com.obtevan.wen.common.baserx.BaseSubscriber;
import com.obtevan.wen.common.baserx.RxSchedulers;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.live.bean.GiftPoint;
import com.obtevan.wen.live.bean.LiveRoomNoticeBean;
import com.obtevan.wen.live.liveui.helper.ChatRoomMemberCache;
import com.obtevan.wen.live.liveui.inter.IChatRoomView;
import com.obtevan.wen.live.liveui.inter.ILiveFinishView;
import com.obtevan.wen.live.liveui.inter.IPlayBackView;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.CreatLiveRoomResp;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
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

import java.util.List;
import java.util.Random;

public class CourseChatRoomPresenter implements HttpListener {

    /**
     * 聊天室presenter，登录时的状态监听和接受消息监听
     */
    public final Random random;
    public List<String> listAll;
    public List<String> listRemain;
    public List<String> listHasIntoRoom;
    public String robotAccount;
    private String theAccount;
    private boolean hasDestory = false;
    /**
     * Starts true and is cleared by closeLiveRoom.
     */
    private boolean isLive = true;
    private CountDownTimer countDownTimer;
    /**
     * praise counts received praise attachments; news counts each incoming-message callback, empty
     * ones included, plus each successful send.
     */
    private int praise, news;
    private Handler handler;
    private Context context;
    private String myAccount;
    private boolean isFirst = true;
    private ILiveFinishView liveFinishView;
    /**
     * Wall-clock milliseconds taken when the chat-room constructor runs.
     */
    private long timeStart;
    private IPlayBackView iPlayBackView;
    /**
     * Incremented on each member-join notification; nothing here decrements it when a member
     * exits.
     */
    private int onlineUser;
    private String roomId, cid;

    /**
     * Chat-room constructor: reads the saved account under the key theAccount, with an empty
     * string if absent. That account is later the sender of local notice messages and the account
     * whose member entry getLiveRoomNotice requires.
     */
    public CourseChatRoomPresenter(IChatRoomView chatRoomView, String roomId, Context context) {
        this.chatRoomView = chatRoomView;
        this.roomId = roomId;
        this.context = context;
        timeStart = System.currentTimeMillis();
        myAccount = (String) SPUtils.getParam(context, "theAccount", "");
        handler = new Handler(Looper.getMainLooper());
        random = new Random();
    }

    /**
     * Playback constructor: only random and the playback view are set, so chatRoomView, roomId,
     * context and myAccount stay null, and the chat-room methods depend on the other constructor.
     */
    public CourseChatRoomPresenter(IPlayBackView iPlayBackView) {
        random = new Random();
        this.iPlayBackView = iPlayBackView;
    }

    /**
     * Must be set before a clostCourseLiveRoom response arrives, because okResp calls this view
     * without a null check.
     */
    public void setLiveFinishView(ILiveFinishView liveFinishView) {
        this.liveFinishView = liveFinishView;
    }

    IChatRoomView chatRoomView;

    /**
     * Pass true to subscribe all three observers and false to remove them; the same observer field
     * instances are passed each time, so removal only matches the subscriptions this presenter
     * made.
     */
    public void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        //注册同房间内用户的信息，就是我和其他用户的聊天记录，这里就用来监听用户进入退出房间，监控用户发送的东西
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }

    /**
     * Resets the static gift-panel position in GiftPoint, which outlives this presenter and would
     * otherwise carry one room's selection into the next, and cancels the countdown timer if one
     * exists.
     */
    public void viewOnDestory() {
        hasDestory = true;
        GiftPoint.point = -1;
        GiftPoint.page = -1;
        GiftPoint.viewPagerCurrentPager = 0;
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Only the connecting and logging-in states produce a status text; every other state is
     * ignored here.
     */
    Observer<ChatRoomStatusChangeData> onlineStatusObserver = new Observer<ChatRoomStatusChangeData>() {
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
     * Every kick-out event is forwarded without looking at its details.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            chatRoomView.KickOutChatRoom();
        }
    };

    /**
     * news is incremented before the empty check, so a null or empty batch still counts once.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            news++;
            if (messages == null || messages.isEmpty()) {
                return;
            }

            for (ChatRoomMessage message : messages) {
                handleChatRoomMessage(message);
            }

        }
    };

    /**
     * 处理接收到的聊天室消息
     */
    private void handleChatRoomMessage(ChatRoomMessage message) {
        // Routes one message. Notifications are dispatched by notification type. Text messages and
        // attention, master-gone and master-coming attachments go to the text handler, while
        // danmu, praise and close attachments each have their own callback. The branches are tried
        // in order, so the first match wins.
        MsgAttachment attachment = message.getAttachment();
        MsgTypeEnum msgType = message.getMsgType();
        //该信息的类型分为：notification（通知）  text（单纯的文本消息） custom（自定义）
        if (msgType == MsgTypeEnum.notification) {
            // The cast relies on notification messages carrying a ChatRoomNotificationAttachment;
            // notification types not listed in the switch have no effect.
            ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) attachment;
            switch (chatRoomNotificationAttachment.getType()) {
                case ChatRoomMemberIn:
                    onlineUser++;
                    // A joining member is shown from the member cache if present. Otherwise the
                    // member is fetched first and reported only if the fetch succeeds, so a failed
                    // fetch never reaches the view even though onlineUser was already incremented.
                    ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, message.getFromAccount());
                    if (chatRoomMember == null)
                        ChatRoomMemberCache.getInstance().fetchMember(roomId, message.getFromAccount(), new SimpleCallback<ChatRoomMember>() {
                            @Override
                            public void onResult(boolean success, ChatRoomMember member) {
                                if (success) {
                                    chatRoomView.chatRoomMemberIn(member);
                                }

                            }
                        });
                    else {
                        chatRoomView.chatRoomMemberIn(chatRoomMember);
                    }

                    break;
                case ChatRoomMemberExit:
                    // Exits are reported by account only, with no cache lookup.
                    chatRoomView.chatRoomMemberOut(message.getFromAccount());
                    break;
                case ChatRoomManagerAdd:    //被设为管理员
                    // The four identity changes share one callback and differ only in the prompt
                    // text passed along with the notification.
                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被设置为管理员");
                    break;
                case ChatRoomManagerRemove://被取消管理员
                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被取消管理员");
                    break;
                case ChatRoomMemberMuteAdd:   //被禁言
                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被管理员禁言");
                    break;
                case ChatRoomMemberMuteRemove: //被取消禁言
                    chatRoomView.chatRoomMemberChangeIdentity(chatRoomNotificationAttachment, "您已经被取消禁言");
                    break;


            }
        } else if ((msgType == MsgTypeEnum.text) || attachment instanceof AttentionAttachment || attachment instanceof MasterGoneAttachment || attachment instanceof MasterComingAttachment) {
            chatRoomView.handleTextMessage(message);
        } else if (attachment instanceof DanMuAttachment) {
            chatRoomView.handleDanmuAttachment(message);
        } else if (attachment instanceof PraiseAttachment) {
            // Each praise message is counted, and the view is notified once per message.
            praise++;
            chatRoomView.handleClickZan();
        } else if (attachment instanceof GiftAttachment) {
        } else if (attachment instanceof CloseAttachment) {
            chatRoomView.closeAttachment();
        }

    }


    /**
     * 发送消息
     */
    public void send(final ChatRoomMessage chatRoomMessage) {
        // Type and attachment are captured before sending, so the callback can route the message
        // without touching it again.
        final MsgTypeEnum msgType = chatRoomMessage.getMsgType();
        final MsgAttachment attachment = chatRoomMessage.getAttachment();
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // On success the sent message goes through the same view handlers as incoming
                // ones, so it appears locally only after the server accepts it. Only text,
                // attention and danmu messages are shown this way.
                news++;
                if ((msgType == MsgTypeEnum.text) || attachment instanceof AttentionAttachment) {
                    chatRoomView.handleTextMessage(chatRoomMessage);
                } else if (attachment instanceof DanMuAttachment) {
                    chatRoomView.handleDanmuAttachment(chatRoomMessage);
                } else if (attachment instanceof GiftAttachment) {

                }
            }

            @Override
            public void onFailed(int code) {
                // The boolean tells the view whether the failure is the muted case: 13004 maps to
                // true and every other code to false, and an exception below also reports false.
                if (code == 13004) {//被禁言
                    chatRoomView.sendMessageFail(true);
                } else {//其他错误异常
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
     * 获取直播间通告
     */
    public void getLiveRoomNotice(final int anchorId) {
        // The notice is requested only once the user's own member entry is cached. If the entry is
        // missing it is fetched first, and if that fetch fails no notice is requested at all.
        if (ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, myAccount) == null) {
            ChatRoomMemberCache.getInstance().fetchMember(roomId, myAccount, new SimpleCallback<ChatRoomMember>() {
                @Override
                public void onResult(boolean success, ChatRoomMember member) {
                    if (success) {
                        getLiveRoomNotice1(anchorId);
                    }
                }
            });
        } else {
            getLiveRoomNotice1(anchorId);
        }
    }

    private void getLiveRoomNotice1(int anchorId) {
        // io_main runs the request off the main thread and delivers the result on it;
        // Api.getCacheControl() supplies the cache-control value for the call.
        Api.getDefault().getLiveRoomNotice(Api.getCacheControl(), anchorId)
                .compose(RxSchedulers.<LiveRoomNoticeBean>io_main())
                .subscribe(new BaseSubscriber<LiveRoomNoticeBean>() {
                    @Override
                    public void onAction(LiveRoomNoticeBean bean) {
                        if (bean.isSuccess()) {
                            LiveRoomNoticeBean.DataBean dataBean = bean.getData();
                            ChatRoomNoticeAttachment chatRoomNoticeAttachment = new ChatRoomNoticeAttachment();
                            chatRoomNoticeAttachment.setContent(dataBean.getNotice());
                            // The notice text is wrapped in a custom message built locally with
                            // myAccount as sender and handed to the text handler. It is never
                            // sent, so only this client shows it.
                            ChatRoomMessage roomNoticeMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, chatRoomNoticeAttachment);
                            roomNoticeMessage.setFromAccount(myAccount);
                            chatRoomView.handleTextMessage(roomNoticeMessage);
                        }
                    }
                });

    }


    /**
     * 关闭直播房间
     *
     * @param liveRoom
     */
    public void closeLiveRoom(CreatLiveRoomResp.LiveRoomBean liveRoom) {
        // Marks the presenter as no longer live before posting. okResp has no case for this URL,
        // so the reply notifies no view.
        isLive = false;

        OkHttpUtils.getInstance().postString(context, "/liveRoom/closeLiveRoom.json", JsonUtil.toString
                (liveRoom), this);

    }


    public void getRankUseryHistory(Context context, String roomId, long interval, String pageIndex, String
            pageSize) {
    }

    public void clostCourseLiveRoom(String roomId, String cid, String userAccount) {
        BaseUserInfoReq req = new BaseUserInfoReq();
        // Long.parseLong throws NumberFormatException, before any request is made, if userAccount
        // is not a plain decimal number.
        req.setUserAccount(Long.parseLong(userAccount));
        req.setRoomId(roomId);
        req.setCid(cid);
        OkHttpUtils.getInstance().postString(context, "/liveRoom/clostCourseLiveRoom.json", JsonUtil.toString(req), this);
    }

    @Override
    public void okResp(BaseResp resp) {
        // Responses are matched by URL; only the course-room close leads to a view call, and
        // LiveFinish receives null.
        switch (resp.getUrl()) {
            case "/liveRoom/clostCourseLiveRoom.json":
                liveFinishView.LiveFinish(null);
                break;
        }
    }
}
