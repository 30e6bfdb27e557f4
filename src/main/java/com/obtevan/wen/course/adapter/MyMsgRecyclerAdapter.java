/*
 * Shows a chat room's messages in a RecyclerView, choosing one of seven row layouts from each
 * message's type string, and drives playback of audio messages one after another. Binding fills
 * the sender header, time, text, images, start-time or countdown labels and audio progress, and
 * tapping an audio row starts or stops an AudioPlayer. Playback state is shared between the fields
 * mItem, playPos and mIsNeedPlayNext and each message's play state and read length. The player
 * listener updates that state, stores it through IMMessageDao, posts READSTATE events on RxBus,
 * and when auto-play is on moves to the next unread or following audio message. Callers supply
 * guest accounts and image URLs and can start playback through startPlayMyIMMessage or playByUUID.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.bean.IMMessageDao;
import com.obtevan.wen.bean.MyEveryChatRoomDao;
import com.obtevan.wen.bean.MyIMMessage;
import com.obtevan.wen.bean.MyPlayState;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.TimerUtils;
import com.obtevan.wen.community.bean.ImageBrowseObject;
import com.obtevan.wen.community.ui.activity.ImageBrowseActivity;
import com.obtevan.wen.course.bean.EditIntroduceBean;
import com.obtevan.wen.course.weight.TimeTextView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts holders to
 * CommRecycleViewHolder; every branch of onCreateViewHolder creates that holder type, so the cast
 * holds.
 */
public class MyMsgRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied here; view types, play positions and UUID lookups all index
     * straight into it, so a caller that changes it must notify the adapter.
     */
    private List<MyIMMessage> list;
    /**
     * Message currently or most recently chosen for playback; a tap on another audio row stops
     * this one's player, and getPlayItem exposes it.
     */
    private MyIMMessage mItem;

    private Context context;
    /**
     * Account whose messages get the host label in setComm; the second constructor fills it from
     * its userId argument.
     */
    private String creatAccount;
    /**
     * Accounts that get the guest label; must be non-null before any text, audio or image row is
     * bound, because setComm calls contains on it.
     */
    private List<String> honorAccounts;
    /**
     * Maximum width and height of image rows in pixels; the same dp value as px400.
     */
    public final int imageWidth;
    /**
     * Bubble width for audio clips longer than 15 seconds; px300 is the width for 15 seconds or
     * less.
     */
    public final int px400;
    public final int px300;
    /**
     * Bean whose manFlag is set true when playback starts and false when it is stopped or every
     * clip is done, then posted under the READSTATE tag.
     */
    private final EditIntroduceBean intentBean;
    /**
     * Paths or URLs of the chat's images in browse order; an image tap opens the browser only if
     * the tapped message's key appears here.
     */
    private List<String> imageUrls;

    public ImageBrowseObject imageBrowseObject;
    /**
     * When non-empty, getItemCount shows at most 10 messages; the first constructor leaves it
     * null, meaning no cap.
     */
    private String trySee;


    public MyMsgRecyclerAdapter(List<MyIMMessage> list, Context context, String creatAccount,
                                List<String> honorAccounts, EditIntroduceBean bean) {
        this.list = list;
        this.context = context;
        this.creatAccount = creatAccount;
        this.honorAccounts = honorAccounts;
        imageWidth = ScreenUtil.dip2px(196.32f);
        px400 = ScreenUtil.dip2px(196.32f);
        px300 = ScreenUtil.dip2px(147.24f);
        this.intentBean = bean;
    }

    /**
     * Same as the other constructor except that it also takes the value that caps the visible item
     * count.
     */
    public MyMsgRecyclerAdapter(List<MyIMMessage> unreadBeans, Context context, String userId,
                                List<String> honorGuestsAccounts, EditIntroduceBean intentBean, String isInviterCreator) {
        this.list = unreadBeans;
        this.context = context;
        this.creatAccount = userId;
        this.honorAccounts = honorGuestsAccounts;
        imageWidth = ScreenUtil.dip2px(196.32f);
        px400 = ScreenUtil.dip2px(196.32f);
        px300 = ScreenUtil.dip2px(147.24f);
        this.intentBean = intentBean;
        this.trySee = isInviterCreator;
    }


    private int messageCount = 0;

    /**
     * Replaces the guest list; rows that are already bound keep their old labels until they are
     * bound again.
     */
    public void setHonorAccounts(List<String> honorAccounts) {
        this.honorAccounts = honorAccounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.chatroom_audio_text, parent, false);
            viewHolder = new CommRecycleViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.chatroom_audio, parent, false);
            viewHolder = new CommRecycleViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.chatroom_audio_invite_honor, parent, false);
            viewHolder = new CommRecycleViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.chatroom_audio_notice_text, parent, false);
            viewHolder = new CommRecycleViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.chatroom_audio_focus, parent, false);
            viewHolder = new CommRecycleViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.chatroom_audio_image, parent, false);
            viewHolder = new CommRecycleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.chatroom_audio_unkown, parent, false);
            viewHolder = new CommRecycleViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * One-shot guards: the countdown in creator rows (flag2) and in common-user rows (flag4)
     * starts only on the first bind with live state 0 during the adapter's lifetime, so later
     * rebinds do not start it again.
     */
    private boolean flag2 = true;
    private boolean flag4 = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        MyIMMessage item = list.get(position);
        CommRecycleViewHolder viewHold = (CommRecycleViewHolder) holder;
        if (viewType == 5 || viewType == 0 || viewType == 1) {
            setComm(item, viewHold);
        }
        switch (viewType) {
            case 5:
                //加载数据
                setImageView(item, viewHold);
                break;
            case 4://commonuser邀请嘉宾
                setCommUserFocus(item, viewHold);
                break;
            case 2://creator邀请嘉宾
                setCreatorVisibility(item, viewHold);
                break;
            case 1:
                setAudioMessage(position, item, viewHold);
                break;
            case 0://text
                viewHold.setText(R.id.tv_content, item.getContent());
                break;

        }
    }

    /**
     * Binds an audio row: the bubble width, progress bar, duration label, play icon and background
     * follow from the message's duration, read length and play state, and the play button's
     * listener drives playback.
     */
    private void setAudioMessage(int position, MyIMMessage item, CommRecycleViewHolder viewHold) {
        View container = viewHold.getView(R.id.rel_container);
        ImageView playImage = (ImageView) viewHold.getView(R.id.iv_play);
        // Duration is turned into seconds here, and every width, seek bar and label decision below
        // uses this seconds value.
        long duration = TimeUtil.getSecondsByMilliseconds(item.getDuration());
        TextView timetv = (TextView) viewHold.getView(R.id.tv_audio_duration);
        SeekBar seekbar = (SeekBar) viewHold.getView(R.id.seekbar);
        // The progress bar stays hidden until some part of the clip has been played.
        if (item.getHadReadTimeLength() == 0) {
            seekbar.setVisibility(View.INVISIBLE);
        } else {
            seekbar.setVisibility(View.VISIBLE);
        }
        // Example: a 20-second clip gets the px400 width and a 10-second clip gets px300.
        if (duration > 15) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(px400, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(px300, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(layoutParams);
        }
        // Range and progress both go through the same millisecond-to-second conversion, so the bar
        // moves in whole seconds.
        seekbar.setMax((int) duration);
        seekbar.setProgress((int) TimeUtil.getSecondsByMilliseconds(item.getHadReadTimeLength()));

        if (item.getPlayState() == MyPlayState.reading.getState()) {
            playImage.setImageResource(R.mipmap.iv_audio_pause);
        } else {
            playImage.setImageResource(R.mipmap.iv_audio_paly);
        }
        // Shows the seconds followed by a double quote, capped at 60: a 75-second clip reads 60",
        // and a negative duration leaves the label empty.
        if (duration >= 0) {
            timetv.setText(duration + "\"");
            if (duration >= 60) {
                timetv.setText("60\"");
            }
        } else {
            timetv.setText("");
        }
        // Only state 0 gets its own background; states 1 to 3 share the read background, and any
        // other value leaves the recycled view's background unchanged.
        switch (item.getPlayState()) {
            case 0://未读
                container.setBackgroundResource(R.drawable.shape_message_not_read);
                break;
            case 1://已经读取但是没点击
                container.setBackgroundResource(R.drawable.shape_message_had_read);
                break;
            case 2://正在读
                container.setBackgroundResource(R.drawable.shape_message_had_read);
                break;
            case 3://读取了一部分
                container.setBackgroundResource(R.drawable.shape_message_had_read);
                break;
        }
        // On a tap, stop another message's running player, make this item current with
        // auto-advance on, then start or stop playback by its state.
        viewHold.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous clip is stopped only if it is a different message that is still
                // playing, so a tap on the same item falls through to the state check below.
                if (mItem != null && mItem != item && mItem.getAudioPlayer() != null
                        && mItem.getAudioPlayer().isPlaying()) {
                    mItem.getAudioPlayer().stop();
                }
                playPos = position;
                mItem = item;
                // Enables auto-advance, so the end of this clip can chain into the next audio
                // message.
                setPlayNext(true, item);
                int playState = item.getPlayState();
                if (playState == 0 || playState == 1 || playState == 3) {//未读, 已经读取, 读一部分
                    playIMatPosition(item, position);
                    intentBean.setManFlag(true);
                    RxBus.getInstance().post("READSTATE", intentBean);
                } else if (playState == 2) {//正在读
                    // A manual stop resets playPos to -1 while mItem still refers to this message.
                    playPos = -1;
                    if (item.getAudioPlayer().isPlaying()) {
                        item.getAudioPlayer().stop();
                        intentBean.setManFlag(false);
                        RxBus.getInstance().post("READSTATE", intentBean);
                    }
                }
            }
        });
    }

    /**
     * List index of the message being played, or -1 after a manual stop; playIMatPosition
     * refreshes the adapter row at this index plus one.
     */
    private int playPos = -1;

    /**
     * Creator-invite row: live state 1 or 2 shows the start time in the already-started wording,
     * and state 0 starts a countdown from the remaining milliseconds, once per adapter.
     */
    private void setCreatorVisibility(MyIMMessage item, CommRecycleViewHolder viewHold) {
        TimeTextView time = (TimeTextView) viewHold.getView(R.id.tv_time);
        if (item.getLiveState() == 2 || item.getLiveState() == 1) {
            // getStartTime must hold a decimal millisecond timestamp, otherwise Long.parseLong
            // throws NumberFormatException.
            setColorText00de34Done(time, TimerUtils.transferLongToDate4(Long.parseLong(item.getStartTime())));
        } else if (item.getLiveState() == 0 && flag2) {
            // Remaining time is start minus now, which is negative if the start has already
            // passed.
            time.setTimes(Long.parseLong(item.getStartTime()) - System.currentTimeMillis(), 1);
            time.run();
            flag2 = false;
        }
        viewHold.setText(R.id.tv_title, item.getTitleContent());
    }

    /**
     * Common-user row: title, intro, follow button and course picture; the countdown logic matches
     * setCreatorVisibility but uses flag4.
     */
    private void setCommUserFocus(MyIMMessage item, CommRecycleViewHolder viewHold) {
        viewHold.setText(R.id.tv_title, item.getTitle());
        viewHold.setText(R.id.tv_content, item.getTitleContent());
        TimeTextView time = (TimeTextView) viewHold.getView(R.id.tv_time);
        TextView attention = (TextView) viewHold.getView(R.id.tv_focus);
        // Only the unfollowed case sets a background, so a recycled row showing the followed text
        // keeps whatever background it had before.
        if (item.isFocu()) {
            attention.setText("已关注");
        } else {
            attention.setText("关注");
            attention.setBackgroundResource(R.drawable.shape_f55f00_round_px100);
        }
        if (item.getLiveState() == 2 || item.getLiveState() == 1) {
            setColorText00de34Done(time, TimerUtils.transferLongToDate4(Long.parseLong(item.getStartTime())));
        } else if (item.getLiveState() == 0 && flag4) {
            time.setTimes(Long.parseLong(item.getStartTime()) - System.currentTimeMillis(), 1);
            flag4 = false;
            time.run();
        }
        ImageView head = (ImageView) viewHold.getView(R.id.iv_headPic);
        // The course picture is loaded with the rounded display option and the loading image as
        // placeholder.
        ImageLoader.getInstance().displayImage(item.getCoursePic(), head, ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.loading, 20));
    }

    /**
     * Image row: a local path is preferred over the remote URL, both for display and for the
     * browse lookup on a tap.
     */
    private void setImageView(MyIMMessage item, CommRecycleViewHolder viewHold) {
        ImageView message_picture = (ImageView) viewHold.getView(R.id.iv_imPic);
        message_picture.setMaxHeight(imageWidth);
        message_picture.setMaxWidth(imageWidth);
        if (item.getPath() != null) {
            ImageLoaderUtils.displayImageLocalByOpt(item.getPath(), message_picture, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
        } else {
            ImageLoaderUtils.displayImage(item.getImageUrl(), message_picture, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
        }
        message_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageUrls != null) {
                    int position = -1;
                    // Linear search for the tapped image's key; position stays -1 when nothing
                    // matches. Example: imageUrls [a, b, c] and path b give position 1.
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (item.getPath() != null) {
                            if (item.getPath().equals(imageUrls.get(i))) {
                                position = i;
                                break;
                            }
                            position = -1;
                        } else {
                            if (item.getImageUrl().equals(imageUrls.get(i))) {
                                position = i;
                                break;
                            }
                            position = -1;
                        }
                    }
                    if (position != -1) {
                        // Each tap builds a new browse object over the whole URL list and opens it
                        // at the index found.
                        imageBrowseObject = new ImageBrowseObject(null, imageUrls);
                        ImageBrowseActivity.start(context, position, imageBrowseObject);
                    }

                }
            }
        });
    }

    private void setComm(MyIMMessage item, CommRecycleViewHolder viewHold) {
        // Formats the message time for the header, which is shown only when the message's
        // isTimeShow flag is set.
        String timttv = TimeUtil.getTimeShowString(item.getTime(), false);
        TextView name = (TextView) viewHold.getView(R.id.name);
        // The creator check comes first, and honorAccounts must be non-null. Other senders get
        // their nickname without a label.
        if (item.getFromAccount().equals(creatAccount)) {
            // The creator's nickname gets the grey host label and a guest's gets the grey guest
            // label, both through setColorText8b8b8b.
            setColorText8b8b8b(name, item.getSenderNick(), "主持人");
        } else if (honorAccounts.contains(item.getFromAccount())) {
            setColorText8b8b8b(name, item.getSenderNick(), "嘉宾");
        } else {
            name.setText(item.getSenderNick());
        }
        viewHold.setImageRound(R.id.head, item.getSenderAvatar());
        viewHold.setText(R.id.tv_time, timttv);
        if (item.isTimeShow()) {
            viewHold.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {
            viewHold.getView(R.id.tv_time).setVisibility(View.GONE);
        }
    }

    /**
     * Marks the message as reading, gives it a new AudioPlayer tied to this position, starts it on
     * the music stream and refreshes the row. Any player the message already held is overwritten
     * here without being stopped; playByUUID stops it before calling.
     */
    private void playIMatPosition(MyIMMessage messageItem, final int position) {
        messageItem.setPlayState(MyPlayState.reading.getState());
        AudioPlayer audioPlayer = getAudioPlayer(messageItem, position);
        messageItem.setAudioPlayer(audioPlayer);
        audioPlayer.start(AudioManager.STREAM_MUSIC);
        notifyItemChanged(playPos + 1);
    }

    /**
     * With no current item, starts the first audio message in the list; otherwise it plays the
     * current item again at its list position. Both paths post READSTATE with manFlag true.
     */
    public void startPlayMyIMMessage() {
        if (mItem == null) {
            int firstPlayUnreadMyIM = -1;
            for (int i = 0; i < list.size(); i++) {
                MyIMMessage messageItem = list.get(i);
                // Matches any audio message, read or unread.
                if (isAudioMessage(messageItem)) {
                    firstPlayUnreadMyIM = i;
                    break;
                }
            }
            if (firstPlayUnreadMyIM == -1) {
                return;
            }
            mItem = list.get(firstPlayUnreadMyIM);
            playPos = firstPlayUnreadMyIM;
            // Auto-advance is turned on in this branch; the else branch leaves mIsNeedPlayNext as
            // it was.
            setPlayNext(true, mItem);
            playIMatPosition(mItem, firstPlayUnreadMyIM);
            intentBean.setManFlag(true);
            RxBus.getInstance().post("READSTATE", intentBean);
        } else {
            // The position comes from an equals search over the list and is -1 if mItem is no
            // longer in it.
            playPos = getPlayPosition(mItem);
            playIMatPosition(mItem, getPlayPosition(mItem));
            intentBean.setManFlag(true);
            RxBus.getInstance().post("READSTATE", intentBean);
        }
    }

    /**
     * Finds the message with this UUID, makes it current with auto-advance on, stops any player it
     * holds and plays it; an unknown UUID does nothing, and uuid must be non-null.
     */
    public void playByUUID(String uuid) {
        // This local hides the field; the field is set only when a match is found.
        int playPos = -1;
        for (int i = 0; i < list.size(); i++) {
            MyIMMessage messageItem = list.get(i);
            if (uuid.equals(messageItem.getUuid())) {
                playPos = i;
                break;
            }
        }
        if (playPos != -1) {
            this.playPos = playPos;
            mItem = list.get(playPos);
            setPlayNext(true, mItem);
            if (mItem.getAudioPlayer() != null) {
                mItem.getAudioPlayer().stop();
            }
            playIMatPosition(mItem, playPos);
        }
    }

    /**
     * Returns the first index whose message is equal to the argument by MyIMMessage.equals, or -1.
     */
    public int getPlayPosition(MyIMMessage messageItem) {
        int playPos = -1;
        for (int i = 0; i < list.size(); i++) {
            MyIMMessage item = list.get(i);
            if (item.equals(messageItem)) {
                playPos = i;
                break;
            }
        }
        return playPos;
    }

    @Override
    public int getItemCount() {
        // Example: with trySee set and 25 messages only the first 10 are shown; with 7 messages
        // all 7 are shown.
        if (TextUtils.isEmpty(trySee)) {
            return list.size();
        } else {
            if (list.size() < 10) {
                return list.size();
            } else {
                return 10;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        MyIMMessage messageItem = list.get(position);
        String msgType = messageItem.getMsgType();
        if (msgType.equals("text")) {
            return 0;
        } else if (msgType.equals("audio")) {
            return 1;
        } else if (msgType.equals("creator")) {
            return 2;
        } else if (msgType.equals("notice")) {
            return 3;
        } else if (msgType.equals("commonuser")) {
            return 4;
        } else if (msgType.equals("image")) {
            return 5;
        } else if (msgType.equals("custom")) {
            String imageUrl = messageItem.getImageUrl();
            if (imageUrl != null) {
                return 5;
            } else {
                return 6;
            }
        } else {
            return 6;
        }
    }

    /**
     * Sets the auto-advance flag and the current item together; cancelPlayNext passes false and
     * null, which clears both.
     */
    public void setPlayNext(boolean bool, MyIMMessage item) {
        mIsNeedPlayNext = bool;
        mItem = item;
    }

    /**
     * When true, onCompletion may chain to the next audio message, provided the session's stored
     * auto-play setting also allows it.
     */
    private boolean mIsNeedPlayNext;

    @NonNull
    private AudioPlayer getAudioPlayer(final MyIMMessage messageItem, final int position) {
        return new AudioPlayer(context, messageItem.getPath(), new OnPlayListener() {
            @Override
            public void onPrepared() {
                // Resumes where listening stopped: a fully read clip restarts at 0, otherwise
                // playback seeks to the stored read length that onPlaying fills from the player's
                // current time.
                if (messageItem.getAudioPlayer() != null) {
                    if (messageItem.getHadReadTimeLength() == messageItem.getDuration()) {
                        messageItem.getAudioPlayer().seekTo(0);
                    } else {
                        messageItem.getAudioPlayer().seekTo((int) (messageItem.getHadReadTimeLength()));
                    }
                }
            }

            @Override
            public void onCompletion() {
                // Completion records the full duration as read, so the message is marked fully
                // read and that state is stored.
                messageItem.setHadReadTimeLength(messageItem.getDuration());//当前已经读过多久
                if (messageItem.getDuration() == messageItem.getHadReadTimeLength()) {
                    messageItem.setPlayState(MyPlayState.hanReadAll.getState());
                    IMMessageDao.upDateMessageReadState(messageItem, messageItem.getDuration(), MyPlayState.hanReadAll);
                } else {
                    messageItem.setPlayState(MyPlayState.readHalf.getState());
                    IMMessageDao.upDateMessageReadState(messageItem, messageItem.getDuration(), MyPlayState.readHalf);
                }
                // Advances only when this adapter's flag and the session's auto-play setting both
                // allow it; if no next clip starts, the session's play marker becomes readAll and
                // listeners receive manFlag false.
                if (mIsNeedPlayNext && MyEveryChatRoomDao.getAutPlay(messageItem.getSessionId())) {
                    if (!playNextAudio(messageItem)) {
                        MyEveryChatRoomDao.upDataPlayUUID(messageItem.getSessionId(), "readAll");//全部播放完
                        LiveLog.loge("全部播放完");
                        intentBean.setManFlag(false);
                        RxBus.getInstance().post("READSTATE", intentBean);
                    }
                }
                // The row refresh uses the position captured when this player was created.
                notifyItemChanged(position + 1);
            }

            @Override
            public void onInterrupt() {
                // An interrupted clip is stored as half read with its current read length, so
                // onPrepared resumes from there on the next play.
                messageItem.setPlayState(MyPlayState.readHalf.getState());
                IMMessageDao.upDateMessageReadState(messageItem, messageItem.getHadReadTimeLength(), MyPlayState.readHalf);
                notifyItemChanged(position + 1);
            }

            @Override
            public void onError(String errorMsg) {
                // A playback error counts the message as fully read and tries the next clip
                // without checking mIsNeedPlayNext or the session's auto-play setting.
                messageItem.setPlayState(MyPlayState.hanReadAll.getState());
                IMMessageDao.upDateMessageReadState(messageItem, messageItem.getDuration(), MyPlayState.hanReadAll);
                playNextAudio(messageItem);
                notifyItemChanged(position + 1);
            }

            // Last whole second for which a row refresh was sent by this player; starts at 0.
            private int nowLength;

            @Override
            public void onPlaying(long currTime) {
                messageItem.setHadReadTimeLength(currTime);//当前已经读过多久
                // Refreshes only when the whole-second value changes, so two callbacks that
                // convert to the same second cause a single refresh.
                if (nowLength != TimeUtil.getSecondsByMilliseconds(currTime)) {
                    int secondsByMilliseconds = (int) TimeUtil.getSecondsByMilliseconds(currTime);
                    notifyItemChanged(position + 1);
                    nowLength = secondsByMilliseconds;
                }
                // Stores this message's UUID as the session's play marker on every progress
                // callback.
                MyEveryChatRoomDao.upDataPlayUUID(messageItem.getSessionId(), messageItem.getUuid());
            }
        });
    }

    /**
     * Picks the clip that follows messageItem: first an unread audio message at or after its
     * index, otherwise any audio message after it. Returns true only if a next player was started.
     */
    private boolean playNextAudio(MyIMMessage messageItem) {
        boolean isPlayIM = false;
        // Stays 0 when messageItem is not in the list, so the search then starts from the top.
        int currentPlayIMIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            MyIMMessage messageContest = list.get(i);
            if (messageContest.equals(messageItem)) {
                currentPlayIMIndex = i;
                break;
            }
        }
        int firstPlayLatterUnreadMyIM = -1;

        // Starts at the current index itself; both callers mark the finished clip fully read
        // first, so it is not chosen again.
        for (int i = currentPlayIMIndex; i < list.size(); i++) {
            MyIMMessage messageContest = list.get(i);
            if (isUnreadAudioMessage(messageContest)) {
                firstPlayLatterUnreadMyIM = i;
                break;
            }
        }
        if (firstPlayLatterUnreadMyIM == -1) {//后面没有未读语音时, 往后找一个语音
            if (currentPlayIMIndex == list.size() - 1) {//最后一个语音播放完了 , 取消自动播放接下来的语音
                cancelPlayNext();
                return isPlayIM;
            }
            // Example: for [read audio, text, read audio] with current index 0, no unread clip is
            // found, so index 2 is picked as the next audio.
            for (int i = currentPlayIMIndex + 1; i < list.size(); i++) {
                MyIMMessage messageContest = list.get(i);
                if (isAudioMessage(messageContest)) {
                    firstPlayLatterUnreadMyIM = i;
                    break;
                }
            }
        }
        if (firstPlayLatterUnreadMyIM == -1) {
            cancelPlayNext();
        } else {
            //找到了后面的语音  继续播放
            MyIMMessage msgNextPlay = list.get(firstPlayLatterUnreadMyIM);
            // A next clip with no local path is not played; the method then returns false while
            // auto-advance stays on.
            if (msgNextPlay.getPath() != null) {
                msgNextPlay.setPlayState(MyPlayState.reading.getState());
                AudioPlayer audioPlayer = getAudioPlayer(msgNextPlay, firstPlayLatterUnreadMyIM);
                msgNextPlay.setAudioPlayer(audioPlayer);
                audioPlayer.start(AudioManager.STREAM_MUSIC);
                isPlayIM = true;

                playPos = firstPlayLatterUnreadMyIM;
                mItem = list.get(firstPlayLatterUnreadMyIM);

                // Refreshes the new clip's row; the finished clip's row is refreshed by its own
                // listener.
                notifyItemChanged(firstPlayLatterUnreadMyIM + 1);
            }
        }

        return isPlayIM;
    }

    private void cancelPlayNext() {
        setPlayNext(false, null);
    }

    /**
     * Compares the type string with the SDK enum's name, audio, the same string that
     * getItemViewType maps to type 1.
     */
    public boolean isUnreadAudioMessage(MyIMMessage messageItem) {
        return messageItem.getMsgType().equals(MsgTypeEnum.audio.name()) &&
                messageItem.getPlayState() == MyPlayState.unRead.getState();
    }

    /**
     * Returns the current or last played message, or null if none was set or auto-advance was
     * cancelled.
     */
    public MyIMMessage getPlayItem() {
        return mItem;
    }

    public boolean isAudioMessage(MyIMMessage messageItem) {
        return messageItem.getMsgType().equals(MsgTypeEnum.audio.name());
    }

    /**
     * Stored by reference, so later image taps see changes made to the passed list.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Builds the countdown sentence with the date in green through HTML, then runs emoticon
     * replacement over the whole text before showing it.
     */
    private void setColorText00de34(TextView timeTextView, String date) {
        String convert = "离开播时间还有<font color='#00de34'>" + date + "</font>";
        Spanned spanned = Html.fromHtml(convert);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        MoonUtil.replaceEmoticons(context, builder, 0, spanned.length());
        timeTextView.setText(builder);

    }

    /**
     * Same as setColorText00de34 but with the already-started wording; used for rows with live
     * state 1 or 2.
     */
    private void setColorText00de34Done(TextView timeTextView, String date) {
        String convert = "本次直播于<font color='#00de34'>" + date + "</font>开播";
        Spanned spanned = Html.fromHtml(convert);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        MoonUtil.replaceEmoticons(context, builder, 0, spanned.length());
        timeTextView.setText(builder);
    }

    /**
     * Shows the nickname, two spaces and then the role label in grey, parsed together as HTML.
     */
    private void setColorText8b8b8b(TextView nameTextView, String date, String state) {
        Spanned spanned = Html.fromHtml(date + "  " + "<font color='#8b8b8b'>" + state + "</font>");
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        nameTextView.setText(builder);
    }
}
