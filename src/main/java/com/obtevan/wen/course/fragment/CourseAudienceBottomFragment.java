/*
 * Drives the audience-side bottom bar of a course chat room. It has two rows swapped by
 * visibility: one with a text prompt and a share button, and one with an input box and a send
 * button. onCreateView reads the account and user id from SPUtils, and the room, history, master,
 * image, content and photo count from the fragment arguments. It then subscribes to the
 * BOTTOMCHANGE event to bring the first row back. Clicks go through onClick, which decides between
 * a mute dialog, the input row, sending, the share dialog and the registered image-list listener.
 * onDestroyView unbinds the views and clears the subscriptions.
 */
package com.obtevan.wen.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtevan.wen.R;
import com.obtevan.wen.common.baserx.RxManager;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.live.bean.UserBean;
import com.obtevan.wen.live.liveui.helper.ChatRoomMemberCache;
import com.obtevan.wen.model.http_resquest.BaseUserInfoReq;
import com.obtevan.wen.weight.dialog.CustomDialog;
import com.obtevan.wen.weight.dialog.ShareDilog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;

import rx.functions.Action1;

/**
 * 观众端底部
 */

public class CourseAudienceBottomFragment extends Fragment {



    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.ll_one)
    View ll_one;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.rel_two)
    View rel_two;
    @Bind(R.id.tv_PhotoNums)
    TextView tv_PhotoNums;

    // data

    private String theAccount;
    private InputMethodManager imm;
    /**
     * Read from SPUtils with a default of 0L, so a missing stored id leaves 0.
     */
    private long userId;
    private String historyId;
    private UserBean user;
    /**
     * Starts true. It selects the send branch that posts the text to the chat room and keeps the
     * input row open.
     */
    private boolean isLeft = true;


    /**
     * Created in onCreateView and cleared in onDestroyView, which drops the BOTTOMCHANGE
     * subscription along with the view.
     */
    private RxManager rxManager;
    private String imgUrl;
    private String content;
    private long masterId;
    /**
     * Null until setOnClickShowImageListIv is called. Taps on the image-list icon do nothing until
     * then.
     */
    private ClickShowImageListListener listener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_chat_room_gift_course, null);
        ButterKnife.bind(this, view);
        this.theAccount = (String) SPUtils.getParam(getActivity(), "theAccount", "");
        this.userId = (long) SPUtils.getParam(getActivity(), "userId", 0L);
        rxManager = new RxManager();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The fragment must be given arguments. getLong and getInt fall back to 0 when a key is
        // absent, and getString falls back to null.
        Bundle bundle = getArguments();
        String roomId = bundle.getString("roomId");
        this.historyId = bundle.getString("historyId");
        this.masterId = bundle.getLong("masterId");
        this.imgUrl = bundle.getString("imgurl");
        this.content = bundle.getString("content");
        int photoNums = bundle.getInt("photoNums", 0);


        // The room id kept here is used both for the mute check and as the target room when
        // sending.
        this.user = new UserBean(roomId, historyId, masterId);
        // The Boolean payload is ignored. Any BOTTOMCHANGE event shows the prompt row and hides
        // the input row.
        rxManager.on("BOTTOMCHANGE", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                ll_one.setVisibility(View.VISIBLE);
                rel_two.setVisibility(View.GONE);
            }
        });
        tv_PhotoNums.setText(String.valueOf(photoNums));
        return view;
    }

    @OnClick({R.id.iv_showImageList, R.id.send, R.id.share, R.id.text})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_showImageList:
                if (listener != null) {
                    listener.OnClickShowImageListIv();
                }
                break;
            case R.id.text:
                // Looks up this account's member entry for the room in the cache. A muted member
                // gets a dialog instead of the input row.
                if (ChatRoomMemberCache.getInstance().getChatRoomMember(user.getRoomId(), theAccount).isMuted()) {
                    CustomDialog customDialog = new CustomDialog(getActivity(), "你已经被管理员禁言", "确定", "取消", true);
                    customDialog.show();
                } else {
                    ll_one.setVisibility(View.GONE);
                    rel_two.setVisibility(View.VISIBLE);
                    // Makes the box focusable and focused before asking for the keyboard, so the
                    // keyboard opens attached to it.
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    editText.findFocus();
                    // A local InputMethodManager shadows the field of the same name for this
                    // branch only.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                break;
            case R.id.share:
                new ShareDilog(getActivity(), masterId, imgUrl, content, historyId).show();
                break;
            case R.id.send:
                String msg = editText.getText().toString();
                if (msg.trim() != null) {
                    // Empty or whitespace-only text is rejected; anything else takes the
                    // branch below.
                    if (msg == null || msg.trim().length() == 0) {
                        Toast.makeText(getActivity(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isLeft) {
                            NIMClient.getService(ChatRoomService.class).sendMessage(
                                    ChatRoomMessageBuilder.createChatRoomTextMessage(user.getRoomId(), editText.getText().toString()), false);
                            // Clears the box after sending. The input row stays visible so another
                            // message can be typed.
                            editText.setText("");
                        } else {
                            BaseUserInfoReq req = new BaseUserInfoReq();
                            req.setUserId(userId);

                            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                            rel_two.setVisibility(View.GONE);
                            ll_one.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Unbinding nulls the view fields. Clearing rxManager then stops BOTTOMCHANGE from touching
     * views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        rxManager.clear();
    }

    /**
     * Replaces any earlier listener. Passing null turns the image-list tap back into a no-op.
     */
    public void setOnClickShowImageListIv(ClickShowImageListListener listener) {
        this.listener = listener;
    }

    public interface ClickShowImageListListener {
        public void OnClickShowImageListIv();
    }

}
