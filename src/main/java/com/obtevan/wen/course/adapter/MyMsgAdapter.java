/*
 * Backs a chat-room ListView with an in-memory list of MyIMMessage rows. It draws text rows, and
 * audio rows that carry a seek bar, a play button and a read-state background. Tapping an audio
 * row stops any other playing message and starts an AudioPlayer. That player's listener saves the
 * heard position and read state on the message and through IMMessageDao, and when auto-play is
 * armed by setPlayNext it starts the next audio message on completion. The fields mItem and
 * mIsNeedPlayNext are the state shared by the click handler, the playback callbacks and
 * playNextAudio.
 */
package com.obtevan.wen.course.adapter;

import android.app.Activity;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.bean.IMMessageDao;
import com.obtevan.wen.bean.MyIMMessage;
import com.obtevan.wen.bean.MyPlayState;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.session.AttentionAttachment;
import com.obtevan.wen.session.ChatRoomNoticeAttachment;
import com.obtevan.wen.session.MasterComingAttachment;
import com.obtevan.wen.session.MasterGoneAttachment;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the add methods change the rows; nothing in this adapter removes or reorders them, so a
 * position keeps its message.
 */
public class MyMsgAdapter extends BaseAdapter {

    /**
     * The single source for every position passed to getView, getItem and getItemViewType.
     */
    ArrayList<MyIMMessage> list = new ArrayList<>();

    /**
     * The last message whose timestamp was shown; addChatRoomMessage measures each new message
     * against it.
     */
    public MyIMMessage timeAnchor;

    // 该变量表示:是否需要自动切换下一条语音消息
    private boolean mIsNeedPlayNext;
    /**
     * The message treated as currently playing; a tap on a different row stops its player if it is
     * still playing.
     */
    private MyIMMessage mItem;
    private final Activity context;
    private final ListView listView;
    private final String roomId;
    /**
     * Counts messages appended while the user was not at the bottom; the scroll listener resets
     * it.
     */
    private int messageCount = 0;

    public MyMsgAdapter(ListView listView, Activity context, String roomId) {
        this.listView = listView;
        this.context = context;
        this.roomId = roomId;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Resets once the rows from the first visible one to the end, less five, do not
                // exceed the unseen count; e.g. 50 rows, messageCount 3, firstVisibleItem 43 gives
                // 50-43-5=2, which is ≤3, so the count clears.
                if (list.size() - firstVisibleItem - 5 <= messageCount) {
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
    public MyIMMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Type 0 is text and 1 is audio; any other type leaves holder null and returns an empty
        // View.
        int type = getItemViewType(position);
        final MyIMMessage message = list.get(position);
        ViewHolder holder = null;
        switch (type) {
            case 0:
                String time = TimeUtil.getTimeShowString(message.getTime(), false);
                holder = ViewHolder.get(context, convertView, position,
                        R.layout.chatroom_audio_text, parent);
                holder.setText(R.id.name, message.getSenderNick());
                holder.setImageRound(R.id.head, message.getSenderAvatar());
                holder.setText(R.id.tv_time, time);
                holder.setText(R.id.tv_content, message.getContent());
                // The flag was fixed when the message was added, so a row's timestamp visibility
                // does not change as the list scrolls.
                if (message.isTimeShow()) {
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                }
                break;
            case 1:
                String audiotime = TimeUtil.getTimeShowString(message.getTime(), false);
                holder = ViewHolder.get(context, convertView, position,
                        R.layout.chatroom_audio, parent);
                holder.setText(R.id.name, message.getSenderNick());
                holder.setImageRound(R.id.head, message.getSenderAvatar());
                holder.setText(R.id.tv_time, audiotime);
                if (message.isTimeShow()) {
                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                }
                final View relContainer = holder.getView(R.id.rel_container);
                final ImageView playImage = holder.getImageView(R.id.iv_play);
                // 语音消息
                long secondsByMilliseconds = TimeUtil.getSecondsByMilliseconds(message.getDuration());
                TextView tv_audio_duration = (TextView) holder.getView(R.id.tv_audio_duration);
                SeekBar seekBar = (SeekBar) holder.getView(R.id.seekbar);

                // Max and progress both use whole seconds from the same TimeUtil conversion, so
                // saved millisecond positions must be converted the same way.
                seekBar.setMax((int) secondsByMilliseconds);

                // 设置内容的显示
                if (secondsByMilliseconds >= 0) {
                    tv_audio_duration.setText(secondsByMilliseconds + "\"");
                } else {
                    tv_audio_duration.setText("");
                }
                // 语音未读"已读"显示
                seekBar.setProgress(0);
                // The pause icon is shown only while the message is in the reading state; every
                // other state shows the play icon.
                playImage.setImageResource(message.getPlayState() == MyPlayState.reading.getState()
                        ? R.mipmap.iv_audio_pause : R.mipmap.iv_audio_paly);
                // States 1 and 2 restore the saved position, state 3 fills the bar to max, and
                // each of these uses the read background.
                switch (message.getPlayState()) {
                    case 0://未读
                        relContainer.setBackgroundResource(R.drawable.shape_message_not_read);
                        break;
                    case 1://已读一部分
                        long progress = message.getHadReadTimeLength();
                        seekBar.setProgress((int) TimeUtil.getSecondsByMilliseconds(progress));
                        relContainer.setBackgroundResource(R.drawable.shape_message_had_read);
                        break;
                    case 2://停止播放
                        long progress1 = message.getHadReadTimeLength();
                        seekBar.setProgress((int) TimeUtil.getSecondsByMilliseconds(progress1));
                        relContainer.setBackgroundResource(R.drawable.shape_message_had_read);
                        break;
                    case 3://已读
                        seekBar.setProgress(seekBar.getMax());
                        relContainer.setBackgroundResource(R.drawable.shape_message_had_read);
                        break;
                }
                holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {//点击播放语音
                    @Override
                    public void onClick(View v) {
                        // Before handling this tap, a different message that is still playing is
                        // stopped, marked readHalf and redrawn.
                        if (mItem != null && mItem != message && mItem.getAudioPlayer() != null
                                && mItem.getAudioPlayer().isPlaying()) {
                            mItem.getAudioPlayer().stop();
                            mItem.setPlayState(MyPlayState.readHalf.getState());
                            notifyDataSetChanged();
                        }
                        // Arms auto-play and makes this message current, so its onCompletion may
                        // advance to the next audio.
                        setPlayNext(true, message);
                        switch (message.getPlayState()) {
                            case 0://未读
                            case 1://已读一部分
                            case 3://已读
                                // Background and icon are changed on the bound views right away,
                                // without waiting for a data refresh.
                                relContainer.setBackgroundResource(R.drawable.shape_message_had_read);
                                playImage.setImageResource(R.mipmap.iv_audio_pause);
                                message.setPlayState(MyPlayState.reading.getState());
                                // A new player is built on each start and stored on the message so
                                // its callbacks and later taps can reach it.
                                AudioPlayer audioPlayer = getAudioPlayer(message);
                                message.setAudioPlayer(audioPlayer);
                                audioPlayer.start(AudioManager.STREAM_MUSIC);
                                break;
                            case 2://停止播放
                                // Only the player is stopped here; the message's play state is
                                // left unchanged.
                                relContainer.setBackgroundResource(R.drawable.shape_message_had_read);
                                playImage.setImageResource(R.mipmap.iv_audio_paly);
                                if (message.getAudioPlayer().isPlaying()) {
                                    message.getAudioPlayer().stop();
                                }
                                break;
                        }
                    }
                });
                break;
        }
        // Unknown types return a blank View, which keeps getView from returning null.
        return holder != null ? holder.getConvertView() : new View(context);
    }

    @NonNull
    private AudioPlayer getAudioPlayer(final MyIMMessage message) {
        return new AudioPlayer(context, message.getPath(), new OnPlayListener() {
            @Override
            public void onPrepared() {
                if (message.getAudioPlayer() != null) {
                    // A fully heard message restarts at 0, otherwise playback resumes at the saved
                    // millisecond offset; e.g. duration 9000 with 4000 heard seeks to 4000, and
                    // 9000 heard seeks to 0.
                    if (message.getHadReadTimeLength() == message.getDuration()) {
                        message.getAudioPlayer().seekTo(0);
                    } else {
                        message.getAudioPlayer().seekTo((int) message.getHadReadTimeLength());
                    }
                }
                LiveLog.loge("onPrepared  " + message.getId());
            }

            @Override
            public void onCompletion() {
                LiveLog.loge("onCompletion  " + message.getId());

                // Completion records the whole duration as heard, so the message is stored as
                // hanReadAll through IMMessageDao with its duration.
                message.setHadReadTimeLength(message.getDuration());
                if (message.getDuration() == message.getHadReadTimeLength()) {//已播放到结尾，标记为全部已读
                    message.setPlayState(MyPlayState.hanReadAll.getState());
                    IMMessageDao.upDateMessageReadState(message, message.getDuration(), MyPlayState.hanReadAll);
                } else {
                    message.setPlayState(MyPlayState.readHalf.getState());
                    IMMessageDao.upDateMessageReadState(message, message.getDuration(), MyPlayState.readHalf);
                }
                // Auto-play advances only while armed; cancelPlayNext inside playNextAudio disarms
                // it when nothing follows.
                if (mIsNeedPlayNext) {
                    if (!playNextAudio(message)) {
                        LiveLog.loge("\u5168\u90e8\u64ad\u653e\u5b8c");
                    }
                }
            }

            @Override
            public void onInterrupt() {
                LiveLog.loge("onInterrupt   " + message.getId());
                // The heard position is kept and readHalf is stored, so the next start resumes
                // from it through onPrepared.
                message.setPlayState(MyPlayState.readHalf.getState());
                IMMessageDao.upDateMessageReadState(message, message.getHadReadTimeLength(), MyPlayState.readHalf);
            }

            @Override
            public void onError(String error) {
                LiveLog.loge("onError    " + message.getId());
                // An error sets readHalf in memory only, not through IMMessageDao, then redraws
                // the rows.
                message.setPlayState(MyPlayState.readHalf.getState());
                notifyDataSetChanged();
            }

            @Override
            public void onPlaying(long curPosition) {
                LiveLog.loge("onPlaying    " + message.getId());
                TimeUtil.getSecondsByMilliseconds(curPosition);
                // Stores the position in milliseconds on each tick; onPrepared and the row's seek
                // bar read it later.
                message.setHadReadTimeLength(curPosition);
            }
        });
    }

    /**
     * True only for audio messages still in the unRead state.
     */
    public boolean isUnreadAudioMessage(MyIMMessage msg) {
        return msg.getMsgType().equals(MsgTypeEnum.audio.name()) && msg.getPlayState() == MyPlayState.unRead.getState();
    }

    /**
     * True for any audio message, whatever its play state.
     */
    public boolean isUnreadAudioMessage2(MyIMMessage msg) {
        return msg.getMsgType().equals(MsgTypeEnum.audio.name());
    }

    /**
     * Returns true only when a next message was found, had a path and its player was started.
     */
    private boolean playNextAudio(MyIMMessage playedAudioMessage) {
        boolean showNextUnreadAudio = false;

        // 第一步找到了所有数据的所在索引值（playedPosition）
        int playedPosition = 0;
        // If the message is not found, playedPosition stays 0 and the search below starts from the
        // top.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(playedAudioMessage)) {
                playedPosition = i;
                break;
            }
        }

        // 第二步，从 playedPosition 开始，往后寻找到第一条语音未读消息
        int nextUnreadPosition = -1;
        // This scan includes playedPosition itself, unlike the fallback scan, which starts one row
        // later.
        for (int i = playedPosition; i < list.size(); i++) {
            if (isUnreadAudioMessage(list.get(i))) {
                nextUnreadPosition = i;
                break;
            }
        }

        // 第三步，没有未读语音时：
        //  1. 已经是最后一条，结束自动播放
        //  2. 否则从 playedPosition 之后寻找下一条语音消息（不论是否已读），找不到则 nextUnreadPosition 为-1
        if (nextUnreadPosition == -1) {
            // When the played message is the last row, auto-play is cancelled and false is
            // returned.
            if (playedPosition == list.size() - 1) {
                // 已经是最后一条了
                cancelPlayNext();
                return showNextUnreadAudio;
            } else {
                nextUnreadPosition = -1;
                // Falls back to the first audio message after the played one, read or not; e.g.
                // audio at 2 just played, text at 3, heard audio at 4 selects 4.
                for (int i = playedPosition + 1; i < list.size(); i++) {
                    if (isUnreadAudioMessage2(list.get(i))) {
                        nextUnreadPosition = i;
                        break;
                    }
                }
            }
        }
        if (nextUnreadPosition == -1) {
            cancelPlayNext();
        } else {
            MyIMMessage item = list.get(nextUnreadPosition);
            // With a null path nothing starts, false is returned and the auto-play flag stays as
            // it was.
            if (item.getPath() != null) {
                item.setPlayState(MyPlayState.reading.getState());
                AudioPlayer audioPlayer = getAudioPlayer(item);
                item.setAudioPlayer(audioPlayer);
                audioPlayer.start(AudioManager.STREAM_MUSIC);
                // Makes the auto-started message current, so tapping another row stops it.
                mItem = list.get(nextUnreadPosition);
                showNextUnreadAudio = true;
                notifyDataSetChanged();
            }
        }
        return showNextUnreadAudio;
    }

    private void cancelPlayNext() {
        setPlayNext(false, null);
    }

    /**
     * Sets both fields together; passing false and null disarms auto-play and clears the current
     * message.
     */
    public void setPlayNext(boolean flag, MyIMMessage mItem) {
        mIsNeedPlayNext = flag;
        this.mItem = mItem;
    }

    @Override
    public int getItemViewType(int position) {
        String msgType = list.get(position).getMsgType();
        // Results must stay in 0 to getViewTypeCount()-1, and the literals must match the strings
        // getMsgType returns.
        return msgType.equals("text") ? 0 :
                msgType.equals("audio") ? 1 : 2;
    }

    public void addChatRoomMessage(MyIMMessage msg) {
        list.add(msg);

        // The first message becomes the anchor and always shows its time.
        if (list.size() == 1) {
            timeAnchor = list.get(0);
            msg.setTimeShow(true);
        } else {
            long time = msg.getTime();
            long tranTime = time - timeAnchor.getTime();
            // Example: a message 90000 ms after the anchor hides its time, while one 150000 ms
            // after it, over 120000, shows it and becomes the new anchor.
            if (tranTime > 1000 * 60 * 2) {//与时间锚点相差超过2分钟则显示时间
                timeAnchor = msg;//更新时间锚点
                msg.setTimeShow(true);
            } else {
                msg.setTimeShow(false);
            }
        }
        notifyDataSetChanged();
        // If the row that was last before this add is the last visible one, the user was at the
        // bottom, so the list jumps to the end; otherwise the message counts as unseen.
        if (listView.getLastVisiblePosition() == list.size() - 2) {
            listView.setSelection(list.size());
        } else {
            messageCount++;
        }
    }

    /**
     * Appends in order and refreshes once; it sets no time flags, moves no anchor and does not
     * scroll.
     */
    public void addChatRoomMessageAll(List<MyIMMessage> messageList) {
        for (int i = 0; i < messageList.size(); i++) {
            list.add(messageList.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which is 0, 1 and 2.
        return 3;
    }

    /**
     * Matches the attachment's exact class, so subclasses fall to code 5, which writes nothing to
     * R.id.content.
     */
    private void messageTypeOne(MsgAttachment attachment, ViewHolder holder, String name) {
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
                // The attention_text resource is used as a format string with the given name
                // inserted.
                holder.setText(R.id.content, String.format(context.getResources().
                                getString(R.string.attention_text),
                        name));
                break;
            case 2:
                holder.setText(R.id.content, context.getResources().
                        getString(R.string.livemaster_go));
                break;
            case 3:
                holder.setText(R.id.content, context.getResources().
                        getString(R.string.livemaster_coming));
                break;
            case 4:
                // A notice shows its own content instead of a string resource.
                holder.setText(R.id.content, ((ChatRoomNoticeAttachment)
                        attachment).getContent());
                break;
        }
    }
}
