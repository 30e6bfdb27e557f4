/*
 * Fills a live room's top bar with the host's avatar and nickname and the online-user count, and
 * keeps in-memory lists of room members. Construction binds the views and starts an asynchronous
 * chain. fetchRoomInfo gets the room info from the chat-room service, getChatRoomMaster resolves
 * the creator into master, and getMembers and updateView then run. master is set only by that
 * chain, and both getMembers and updateView read it. addItem and deleteItem change
 * chatRoomMemberList and stringList at the same index. onLineAdd and onLineDelete adjust the count
 * that updateView seeds.
 */
package com.obtevan.wen.course.helper;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.live.liveui.helper.ChatRoomMemberCache;
import com.obtevan.wen.live.liveui.inter.RequestCallbackSuccess;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.SelectbyusertargetidResp;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseChatRoomTopHelper implements View.OnClickListener, HttpListener {

    private Activity activity;
    private ImageView imageHeader;
    private TextView master_name;
    private TextView text_onlineUserCount;
    private ImageView close_btn;
    private TextView time;
    /**
     * Elapsed-time counters, advanced once a second by the timer that intTime starts.
     */
    private int hour, min, second;
    private String roomId;
    private ChatRoomMember master;
    private final RelativeLayout rel_top_left;
    /**
     * Member objects; addItem puts the newest at index 0.
     */
    private List<ChatRoomMember> chatRoomMemberList;
    /**
     * Account strings, at the same positions that addItem and deleteItem use in
     * chatRoomMemberList.
     */
    public List<String> stringList;
    /**
     * Seeded from the room info in updateView, then changed by one at a time.
     */
    private int onlineUserCount;
    private long masterId;

    public CourseChatRoomTopHelper(Activity activity,String roomId,long masterId) {
        this.activity = activity;
        this.masterId=masterId;
        imageHeader = findView(R.id.image_header);
        master_name = findView(R.id.master_name);
        text_onlineUserCount = findView(R.id.OnlineUserCount);
        close_btn = findView(R.id.close_btn);
        time = findView(R.id.time);
        rel_top_left = findView(R.id.rel_top_left);
        this.roomId=roomId;
        init();
    }

    /**
     * The unchecked generic cast lets the target field's type pick the view type. A wrong type
     * throws ClassCastException at the assignment.
     */
    private <T> T findView(int resId) {
        return (T) activity.findViewById(resId);
    }

    private void init() {
        // The lists are created before fetchRoomInfo because its callbacks add to them.
        chatRoomMemberList = new ArrayList<>();
        stringList = new ArrayList<>();
        fetchRoomInfo();
    }

    private void intTime() {
        // Runs for 5 hours (18,000,000 ms, which fits in an int) and ticks every 1000 ms. The
        // elapsed time is counted in the fields rather than taken from millisUntilFinished.
        new CountDownTimer(5 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                second++;

                // Carry step: at second 59 the next tick gives 60, which resets second to 0 and
                // increments min; min carries into hour the same way.
                if (second == 60) {
                    second = 0;
                    min++;
                }
                if (min == 60) {
                    min = 0;
                    hour++;
                }
                // The hour always gets a leading "0", while minutes and seconds are padded only
                // when below 10. Hour 1, min 5, second 9 gives "01:05:09".
                if (min < 10) {
                    timeText = "0" + hour + ":" + "0" + min + ":";
                } else {
                    timeText = "0" + hour + ":" + min + ":";
                }
                if (second < 10) {
                    timeText = timeText + "0" + second;
                } else {
                    timeText = timeText + second;
                }
                time.setText(timeText);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    String timeText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void okResp(BaseResp resp) {

        // The handler dispatches on the request path; responses for any other path fall through
        // without action.
        switch (resp.getUrl()) {
            case "/focusUser/selectByUserTargetId.json":
                if (resp.isSuccess()) {
                    SelectbyusertargetidResp selectbyusertargetidResp = JsonUtil.getObj(resp.getData(), SelectbyusertargetidResp.class);
                }
                break;
        }
    }

    public void addItem(ChatRoomMember member) {
        // Both branches place the new member at index 0, and in the same position in stringList.
        if (chatRoomMemberList.size() == 0) {
            chatRoomMemberList.add(member);
            stringList.add(member.getAccount());
        } else {
            chatRoomMemberList.add(0, member);
            stringList.add(0, member.getAccount());
        }
    }

    public void deleteItem(String account) {
        // Removes only the first member whose account matches, at the same index in both lists. If
        // there is no match, nothing changes.
        for (int i = 0; i < chatRoomMemberList.size(); i++) {
            if (account.equals(chatRoomMemberList.get(i).getAccount())) {
                chatRoomMemberList.remove(i);
                stringList.remove(i);
                break;
            }
        }
    }

    /**
     * Both callers pass time 0 and limit 5000 straight through to the member cache.
     */
    private void getMembers(MemberQueryType type, long time, int limit) {
        ChatRoomMemberCache.getInstance().fetchRoomMembers(roomId, type, time, limit, new SimpleCallback<List<ChatRoomMember>>() {
            @Override
            public void onResult(boolean success, List<ChatRoomMember> result) {
                // drop the room master from the member list
                for (Iterator<ChatRoomMember> iterator = result.iterator(); iterator.hasNext(); ) {
                    ChatRoomMember chatRoomMember = iterator.next();
                    // Reads master, which getChatRoomMaster sets before it calls this method.
                    if (chatRoomMember.getAccount().equals(master.getAccount())) {
                        iterator.remove();
                    }
                }
                // The whole result is appended first, then checked account by account. An account
                // already in stringList is not added again, and its member object is removed from
                // chatRoomMemberList with List.remove(Object). This applies when the GUEST and
                // ONLINE_NORMAL results share an account.
                chatRoomMemberList.addAll(result);
                for (int i=0;i<result.size();i++) {
                    ChatRoomMember chatRoomMember=result.get(i);
                    if (!stringList.contains(chatRoomMember.getAccount())) {
                        stringList.add(chatRoomMember.getAccount());
                    }else{
                        chatRoomMemberList.remove(chatRoomMember);
                    }
                }
            }
        });
    }

    private void fetchRoomInfo() {
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallbackSuccess<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                getChatRoomMaster(chatRoomInfo);
            }
        });
    }

    /**
     * The creator is read from the member cache first. Only on a cache miss is it fetched. Once
     * the creator is known, the GUEST and ONLINE_NORMAL lists are loaded, up to 5000 each. If the
     * fetch fails, the view is not updated.
     */
    private void getChatRoomMaster(ChatRoomInfo chatRoomInfo) {
        master = ChatRoomMemberCache.getInstance().getChatRoomMember(chatRoomInfo.getRoomId(), chatRoomInfo.getCreator());
        if (master != null) {
            getMembers(MemberQueryType.GUEST, 0, 5000);
            getMembers(MemberQueryType.ONLINE_NORMAL, 0, 5000);
            updateView(chatRoomInfo);
        } else {
            ChatRoomMemberCache.getInstance().fetchMember(chatRoomInfo.getRoomId(), chatRoomInfo.getCreator(), new SimpleCallback<ChatRoomMember>() {
                @Override
                public void onResult(boolean success, ChatRoomMember result) {
                    if (success) {
                        master = result;
                        getMembers(MemberQueryType.GUEST, 0, 5000);
                        getMembers(MemberQueryType.ONLINE_NORMAL, 0, 5000);

                        updateView(chatRoomInfo);
                    }
                }
            });
        }
    }

private void  updateView(ChatRoomInfo chatRoomInfo){
    ImageLoaderUtils.displayImage(master.getAvatar(), imageHeader, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,9999));
    String s = master.getNick();
    // A nickname of up to 6 characters is shown whole, and a longer one is cut to its first 5:
    // "abcdefgh" becomes "abcde".
    if (s.length() <= 6) {
        master_name.setText(s);
    } else {
        String nostr = s.substring(0, 5);
        master_name.setText(nostr);
    }
    // The count comes from the room info, and isLiveActivty picks the label format.
    onlineUserCount = chatRoomInfo.getOnlineUserCount();
    if (isLiveActivty()) {
        text_onlineUserCount.setText("观众:  " + (onlineUserCount) + "人");
    } else {
        text_onlineUserCount.setText((onlineUserCount) + "人");
    }

}
    public void onLineAdd() {
        if (isLiveActivty()) {
            // The pre-increment shows the new value, so a count of 10 is shown as 11; onLineDelete
            // uses a pre-decrement the same way.
            text_onlineUserCount.setText("观众:  " + (++onlineUserCount) + "人");
        } else {
            text_onlineUserCount.setText((++onlineUserCount) + "人");
        }

    }

    public void onLineDelete() {
        if (isLiveActivty()) {
            text_onlineUserCount.setText("观众:  " + (--onlineUserCount) + "人");
        } else {
            text_onlineUserCount.setText((--onlineUserCount) + "人");
        }
    }

    /**
     * Returns true, so every formatter above takes the prefixed-label branch.
     */
    private boolean isLiveActivty() {
        return true;
    }


    /**
     * Binds an avatar for each position in chatRoomMemberList, and its item count is that list's
     * size.
     */
    private class MyHomeAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(View.inflate(parent.getContext(), R.layout.live_activity_top_image, null));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ChatRoomMember chatRoomMember = chatRoomMemberList.get(position);
            ImageLoaderUtils.displayImage(chatRoomMember.getAvatar(), holder.imageView, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,9999));
        }

        @Override
        public int getItemCount() {
            return chatRoomMemberList.size();
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.user_image);

        }
    }

}
