/*
 * Renders chat room messages in a ListView and counts how many arrive while the user is scrolled
 * away from the bottom. addChatRoomMessage appends each message and then either jumps the list to
 * the end or increments messageCount. The scroll listener set in the constructor clears that count
 * once the user returns near the newest rows. getView gets the sender's nickname from the shared
 * member cache for this room, and falls back to the message's own extension for text messages. It
 * then binds one of three layouts chosen by getItemViewType.
 */
package com.obtevan.wen.course.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.live.liveui.helper.ChatRoomMemberCache;
import com.obtevan.wen.session.AttentionAttachment;
import com.obtevan.wen.session.ChatRoomNoticeAttachment;
import com.obtevan.wen.session.MasterComingAttachment;
import com.obtevan.wen.session.MasterGoneAttachment;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;

public class CourseChatRoomAdapter extends BaseAdapter {

    /**
     * Backing list in arrival order; its indices are the ListView positions, and only
     * addChatRoomMessage grows it.
     */
    ArrayList<ChatRoomMessage> list = new ArrayList<>();
    private final Activity context;
    private final ListView listView;
    /**
     * Number of messages added while the previous last row was not visible; the scroll listener
     * resets it to zero.
     */
    private int messageCount = 0;
    private final String roomId;

    public CourseChatRoomAdapter(final ListView listView, Activity context, String roomId) {
        this.listView = listView;
        this.context = context;
        this.roomId = roomId;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reset the unseen message counter once the user scrolls near the newest messages
                if (list.size() - firstVisibleItem - 5 <= messageCount) {
                    // With 40 messages and messageCount 3, the reset happens once firstVisibleItem
                    // drops to 32 or below, since 40 - 32 - 5 = 3.
                    messageCount = 0;
                }
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int i = getItemViewType(position);
        ViewHolder holder = null;
        ChatRoomMessage message = list.get(position);
        // The lookup is keyed by this adapter's roomId and the sender's account, and returns null
        // when the member is not cached.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, message.getFromAccount());
        String nickName = new String();
        String content = new String();
        // Cached members supply the nickname. Otherwise only text messages take the nickname from
        // the message extension, so custom messages from uncached senders keep an empty nickname.
        if (chatRoomMember != null) {
            nickName = chatRoomMember.getNick();
            chatRoomMember.getAvatar();
            content = message.getContent();
        } else {
            if (message.getMsgType() == MsgTypeEnum.text) {
                nickName = message.getChatRoomMessageExtension().getSenderNick();
                message.getChatRoomMessageExtension().getSenderAvatar();
                content = message.getContent();
            }
        }

        // Type values come from getItemViewType and must stay below getViewTypeCount's 3, so that
        // convertView recycling hands back a view of the matching layout.
        switch (i) {
            case 0:
                holder = ViewHolder.get(context, convertView, position, R.layout.chatroom_message_item_course, parent);
                setColorText((TextView) holder.getView(R.id.chat_lv_content), nickName, content);
                break;
            case 1:
                MsgAttachment attachment = message.getAttachment();
                holder = ViewHolder.get(context, convertView, position, R.layout.chatroom_custom_item_text2, parent);
                messageTypeOne(attachment, holder, nickName);
                break;
            default:
                // Messages that are neither text nor custom reuse the text layout with empty
                // content.
                holder = ViewHolder.get(context, convertView, position, R.layout.chatroom_message_item_course, parent);
                ((TextView) holder.getView(R.id.chat_lv_content)).setText("");
                break;
        }
        return holder.getConvertView();
    }

    private void setColorText(TextView tv, String nickName, String content) {
        // The nickname is wrapped in an orange font tag with trailing spaces and the content
        // follows it, so Html.fromHtml interprets any markup in either string.
        Spanned s = Html.fromHtml("<font color='" + "#f55f00" + "'>" + nickName + "      </font>" + content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        // Emoticon codes across the whole spanned text are replaced in place before the text is
        // set on the view.
        MoonUtil.replaceEmoticons(context, ssb, 0, s.length());
        tv.setText(ssb);
    }

    @Override
    public int getItemViewType(int position) {
        // 0: text, 1: custom attachment, 2: anything else
        int i = 2;
        ChatRoomMessage message = list.get(position);
        if (message.getMsgType() == MsgTypeEnum.text) {
            i = 0;
        } else if (message.getMsgType() == MsgTypeEnum.custom) {
            i = 1;
        }
        return i;
    }

    public void addChatRoomMessage(ChatRoomMessage message) {
        list.add(message);
        notifyDataSetChanged();
        // Follow new messages only when the list was already showing the last one
        if (listView.getLastVisiblePosition() == list.size() - 2) {
            listView.setSelection(list.size());
        } else {
            messageCount++;
        }

    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Maps the attachment's exact runtime class to a numbered case (subclasses do not match), then
     * writes that case's text into R.id.content. Only the follow case uses the nickname, which
     * String.format inserts into the string resource.
     */
    private void messageTypeOne(MsgAttachment attachment, ViewHolder holder, String nickName) {
        int i = 0;
        if (attachment.getClass() == AttentionAttachment.class) {
            i = 1;
        } else if (attachment.getClass() == MasterGoneAttachment.class) {
            i = 2;
        } else if (attachment.getClass() == MasterComingAttachment.class) {
            i = 3;
        } else if (attachment.getClass() == ChatRoomNoticeAttachment.class) {
            i = 4;
        } else {
            i = 5;
        }
        switch (i) {
            case 1:
                holder.setText(R.id.content, String.format(context.getResources().getString(R.string.attention_text), nickName));
                break;
            case 2:
                holder.setText(R.id.content, context.getResources().getString(R.string.livemaster_go));
                break;
            case 3:
                holder.setText(R.id.content, context.getResources().getString(R.string.livemaster_coming));
                break;
            case 4:
                // This cast depends on the class check above giving case 4 only for
                // ChatRoomNoticeAttachment.
                holder.setText(R.id.content, ((ChatRoomNoticeAttachment)attachment).getContent());
                break;
            // Other attachment classes leave R.id.content as it was.
            default:
                break;
        }
    }

}
