/*
 * In-memory record of one chat message. It holds the text and title, sender and session
 * identifiers, send and read state, media file details, course and live-room display values, and
 * runtime links to a view holder and an audio player. Most values are plain fields behind getters
 * and setters. The long constructor fills most message fields in one call, and the display and
 * runtime fields are set separately. IMMessageDao stores and reads these objects through
 * MyIMMessageDao and updates the read flag, played length and play state of a stored copy.
 */
package com.obtevan.wen.bean;

import com.obtevan.wen.adapter.ViewHolder;
import com.netease.nimlib.sdk.media.player.AudioPlayer;

public class MyIMMessage {

    /**
     * Null by default; IMMessageDao uses it as the key to reload or delete a stored message.
     */
    private Long id;
    private String content;//正文
    private String title;//正文标题
    /**
     * Set only through its setter; the long constructor leaves it null.
     */
    private String titleContent;
    /**
     * Played length of the message, written by upDateMessageReadState in IMMessageDao;
     * setHadTimeLength and setHadReadTimeLength both set this same field.
     */
    private long hadReadTimeLength;
    private String startTime;//直播开始时间
    private long time;//消息的生命时间, 是以服务器生成的时间为准的
    private boolean timeShow;//是否显示时间戳 默认不显示


    private String attachStatus;//IMMessageCustom
    private int chatType;//CHAT_TEXT 0 CHAT_IMAGE 1 CHAT_VOICE 2 CHAT_COURESE 3 CHAT_USER_CARD 4  CHAT_HAND_QUESTION 5
    private String remark;//IMMessageCustom 备注 扩展 后期服务端使用 附属信息

    private String pathForSave;
    private String path;//图片和语音路径 网络地址
    private String channelId;
    private String direct;//消息方向  in out
    private int sendStatus;//发送状态: 0 未发送 1 发送成功  2 发送失败 3 草稿
    private long expireTime;//时间过期时间, 单位:毫秒
    private String fromAccount;
    private int fromClientType;//0 其他 1 android 2 ios 4 pc  8 服务器
    private String extraInfo;//图片信息

    private boolean remoteRead;//是否已读
    /**
     * IMMessageDao.queryAllDataByRoomId matches stored messages on this value.
     */
    private String sessionId;//会话
    private String sessionType;//会话类型 1 p2p 2 群聊  3 管道 4 系统
    /**
     * Runtime links to the list row and the audio player for this message; the long constructor
     * does not set them, so they start null.
     */
    private ViewHolder viewHolder;
    private int playState = 0;// IDle = 0 pause = 1 play = 2
    /**
     * Used by isTheSame(MyIMMessage) as the identity for comparing two messages.
     */
    private String uuid;//UUID

    private String msgType;//消息类型 NIMMessage 0 text, 6 tip,  100 custom(自定义消息类型) , 文本消息/Tip 消息/自定义消息

    private String imageUrl;//文件消息专有：要发送文件或者图片消息的路径
    private AudioPlayer audioPlayer;
    /**
     * Flag set from outside through setTheSame; isTheSame(MyIMMessage) does not compute or store
     * it.
     */
    private boolean TheSame;//uuid 是否重复

    /**
     * The same three sender values that MyChatRoomMessageExtension holds.
     */
    private long roleInfoTimeTag;
    private String senderAvatar;
    private String senderNick;


    private long duration; // 文件消息专有：语音时长，图像宽度，视频时长或截卡画面宽度
    private String extension;    // 文件消息专有：拓展名
    private String fileName; // 文件消息专有：上传后的文件名
    private String md5;          // 文件消息专有：资源唯一标记
    private long size;           // 文件消息专有：文件大小
    private String thumbPathForSave; // 图片和视频消息的缩略图保存路径
    private String url;
    /**
     * coursePic, focu and liveState are display values that only their setters fill; a new object
     * has null, false and 0.
     */
    private String coursePic;//课程图片

    private boolean focu;//这个参数表示 是否关注这个课程
    private int liveState;//0已结束直播  1直播中(可进行聊天) 2未开始


    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public boolean isFocu() {
        return focu;
    }

    public void setFocu(boolean focu) {
        this.focu = focu;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * When IMMessageDao writes this, it holds the number given by a MyPlayState's getState(); the
     * field comment lists 0, 1 and 2.
     */
    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * Every field keeps its Java default; playState's initializer also gives 0.
     */
    public MyIMMessage() {
    }

    /**
     * The parameters come in a different order from the fields, with path last, so callers must
     * match positions exactly. title, titleContent, startTime, coursePic, focu, liveState,
     * viewHolder and audioPlayer are not among them and keep their defaults.
     */
    public MyIMMessage(Long id, String attachStatus, int chatType, String remark, String channelId, String direct, int sendStatus, long expireTime, String fromAccount, int fromClientType, String extraInfo, int unreadCount, String msgType, int priority, boolean remoteRead, String sessionId, String sessionType, String status, String imageUrl, long time, String uuid, long hadReadTimeLength, int playState, boolean timeShow, String content, boolean theSame, long roleInfoTimeTag, String senderAvatar, String senderNick, long duration, String extension, String fileName, String md5, String pathForSave, long size,String thumbPathForSave,String url,String path) {
        this.id = id;
        this.attachStatus = attachStatus;
        this.chatType = chatType;
        this.remark = remark;
        this.channelId = channelId;
        this.direct = direct;
        this.sendStatus = sendStatus;
        this.expireTime = expireTime;
        this.fromAccount = fromAccount;
        this.fromClientType = fromClientType;
        this.extraInfo = extraInfo;
        this.unreadCount = unreadCount;
        this.msgType = msgType;
        this.priority = priority;
        this.remoteRead = remoteRead;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.status = status;
        this.imageUrl = imageUrl;
        this.time = time;
        this.uuid = uuid;
        this.hadReadTimeLength = hadReadTimeLength;
        this.playState = playState;
        this.timeShow = timeShow;
        this.content = content;
        this.TheSame = theSame;
        this.roleInfoTimeTag = roleInfoTimeTag;
        this.senderAvatar = senderAvatar;
        this.senderNick = senderNick;
        this.duration = duration;
        this.extension = extension;
        this.fileName = fileName;
        this.md5 = md5;
        this.pathForSave = pathForSave;
        this.size = size;
        this.thumbPathForSave = thumbPathForSave;
        this.url = url;
        this.path = path;
    }




    /**
     * startTime is a String, unlike the long time field, and only its setter fills it.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isTimeShow() {
        return timeShow;
    }

    public void setTimeShow(boolean timeShow) {
        this.timeShow = timeShow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }


    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setAudioPlayer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    /**
     * Compares by uuid only: two messages match when their uuid strings are equal. this.uuid must
     * not be null, while a null uuid on the other message just gives false. The result is not
     * stored in the TheSame flag.
     */
    public boolean isTheSame(MyIMMessage myIMMessage){
       return (this.uuid).equals(myIMMessage.getUuid());
    }

    /**
     * Returns the stored flag, not a comparison; getTheSame returns the same value.
     */
    public boolean isTheSame() {
        return TheSame;
    }

    public long getHadReadTimeLength() {
        return hadReadTimeLength;
    }

    /**
     * Writes hadReadTimeLength, the same field that setHadReadTimeLength writes.
     */
    public void setHadTimeLength(long hadTimeLength) {
        this.hadReadTimeLength = hadTimeLength;
    }

    /**
     * Writes the flag read by isTheSame() and getTheSame(); nothing in this class sets it from a
     * uuid comparison.
     */
    public void setTheSame(boolean theSame) {
        TheSame = theSame;
    }

    public long getRoleInfoTimeTag() {
        return roleInfoTimeTag;
    }

    public void setRoleInfoTimeTag(long roleInfoTimeTag) {
        this.roleInfoTimeTag = roleInfoTimeTag;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public String getAttachStatus() {
        return attachStatus;
    }

    public void setAttachStatus(String attachStatus) {
        this.attachStatus = attachStatus;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPathForSave() {
        return pathForSave;
    }

    public void setPathForSave(String pathForSave) {
        this.pathForSave = pathForSave;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbPathForSave() {
        return thumbPathForSave;
    }

    public void setThumbPathForSave(String thumbPathForSave) {
        this.thumbPathForSave = thumbPathForSave;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public int getFromClientType() {
        return fromClientType;
    }

    public void setFromClientType(int fromClientType) {
        this.fromClientType = fromClientType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isRemoteRead() {
        return remoteRead;
    }

    public void setRemoteRead(boolean remoteRead) {
        this.remoteRead = remoteRead;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Declared after the methods, but assigned by the long constructor like the other fields.
     */
    private int unreadCount;//未读消息数量 0 没有 1 有
    private int priority;//消息优先级: 0 默认， 1，订阅优先级发送 2 高优先级
    private String status;//消息状态: 0 草稿  1 待发送   2 发送中  4 成功  5 失败 6 撤回 7 删除  8 转赠  9 透传 10 不绑定审核结果审核通过 11 不绑定审核结果审核未通过 12 已被拦截

    /**
     * Same value as isRemoteRead; upDateMessageReadState sets it to true.
     */
    public boolean getRemoteRead() {
        return remoteRead;
    }
    /**
     * Same value as isTheSame(), under get-style naming.
     */
    public boolean getTheSame(){return TheSame;}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Same effect as setHadTimeLength.
     */
    public void setHadReadTimeLength(long hadReadTimeLength) {
        this.hadReadTimeLength = hadReadTimeLength;
    }

    /**
     * Same value as isTimeShow.
     */
    public boolean getTimeShow() {
        return timeShow;
    }


}
