/*
 * A Parcelable course record passed between screens in intents, with a getter and setter for every
 * field. The Parcel constructor reads fields in the same order writeToParcel writes them, and
 * CREATOR joins the two for the framework. EditIntroduceActivity reads one from its intent,
 * rewrites title and content, and returns it.
 */
package com.obtevan.wen.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A course as the detail, classroom and editing screens pass it on.
 */
public class EditIntroduceBean implements Parcelable {
    /**
     * Fields hold exactly what the setters or the Parcel gave them; nothing here checks or derives
     * them.
     */
    private int id;
    private long userId;
    private int liveId;
    private int type;
    private int way;
    private int mode;
    private int liveState;
    /**
     * title and content are the two fields EditIntroduceActivity overwrites after a successful
     * save.
     */
    private String title;
    private String content;
    private String pic;
    private String teacher;
    private String teacherDetail;
    private String password;
    private String headPic;
    private String userName;
    /**
     * Held as text, so it is parcelled with writeString and keeps whatever form it was set in.
     */
    private String price;
    private long teacberId;
    /**
     * Either picture list may be null; the parcel code writes and reads a null list as null.
     */
    private ArrayList<String> contentPics;
    private ArrayList<String> coursePics;
    private String roomId;
    private long userAccount;
    private long createTime;
    private long startTime;
    private long endTime;
    private int start;
    /**
     * Booleans travel in the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean focu;
    private boolean manFlag;

    /**
     * Leaves numbers at 0, booleans false and references null, ready to be filled through setters.
     */
    public EditIntroduceBean() {
    }

    /**
     * Protected, so outside code rebuilds a bean through CREATOR. Each read must match the type
     * and position of its write: swapping two int fields silently mixes their values, and reading
     * a long where an int was written shifts every field after it.
     */
    protected EditIntroduceBean(Parcel in) {
        id = in.readInt();
        userId = in.readLong();
        liveId = in.readInt();
        type = in.readInt();
        way = in.readInt();
        mode = in.readInt();
        liveState = in.readInt();
        title = in.readString();
        content = in.readString();
        pic = in.readString();
        teacher = in.readString();
        teacherDetail = in.readString();
        password = in.readString();
        headPic = in.readString();
        userName = in.readString();
        price = in.readString();
        teacberId = in.readLong();
        // createStringArrayList returns null where writeStringList wrote a null list, so a null
        // list stays null.
        contentPics = in.createStringArrayList();
        coursePics = in.createStringArrayList();
        roomId = in.readString();
        userAccount = in.readLong();
        createTime = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        start = in.readInt();
        // Any non-zero byte reads as true.
        focu = in.readByte() != 0;
        manFlag = in.readByte() != 0;
    }

    /**
     * flags is not consulted; every field is written the same way whatever the context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(userId);
        dest.writeInt(liveId);
        dest.writeInt(type);
        dest.writeInt(way);
        dest.writeInt(mode);
        dest.writeInt(liveState);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(pic);
        dest.writeString(teacher);
        dest.writeString(teacherDetail);
        dest.writeString(password);
        dest.writeString(headPic);
        dest.writeString(userName);
        dest.writeString(price);
        dest.writeLong(teacberId);
        // Each list is written with its length first, then its strings in order.
        dest.writeStringList(contentPics);
        dest.writeStringList(coursePics);
        dest.writeString(roomId);
        dest.writeLong(userAccount);
        dest.writeLong(createTime);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(start);
        dest.writeByte((byte) (focu ? 1 : 0));
        dest.writeByte((byte) (manFlag ? 1 : 0));
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be public, static and named CREATOR, as the Parcelable contract requires for the
     * framework to rebuild the object.
     */
    public static final Creator<EditIntroduceBean> CREATOR = new Creator<EditIntroduceBean>() {
        @Override
        public EditIntroduceBean createFromParcel(Parcel in) {
            return new EditIntroduceBean(in);
        }

        @Override
        public EditIntroduceBean[] newArray(int size) {
            return new EditIntroduceBean[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * EditIntroduceActivity sends this id as the course id in its update request.
     */
    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getTitle() {
        return title;
    }

    /**
     * EditIntroduceActivity sets a trimmed, non-empty title here once the server has accepted it.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Set trimmed after a save and may be empty.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherDetail() {
        return teacherDetail;
    }

    public void setTeacherDetail(String teacherDetail) {
        this.teacherDetail = teacherDetail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * A long, unlike id and liveId, and parcelled with writeLong.
     */
    public long getTeacberId() {
        return teacberId;
    }

    public void setTeacberId(long teacberId) {
        this.teacberId = teacberId;
    }

    /**
     * Returns the bean's own list, not a copy, so changes made through it change this bean.
     */
    public ArrayList<String> getContentPics() {
        return contentPics;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show up here.
     */
    public void setContentPics(ArrayList<String> contentPics) {
        this.contentPics = contentPics;
    }

    public ArrayList<String> getCoursePics() {
        return coursePics;
    }

    public void setCoursePics(ArrayList<String> coursePics) {
        this.coursePics = coursePics;
    }

    /**
     * Text, while the other ids here are numbers.
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(long userAccount) {
        this.userAccount = userAccount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The three times are longs and stay 0 when never set.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public boolean isFocu() {
        return focu;
    }

    public void setFocu(boolean focu) {
        this.focu = focu;
    }

    public boolean isManFlag() {
        return manFlag;
    }

    /**
     * Only the values present when writeToParcel runs travel in an intent, so set fields before
     * putting the bean in one.
     */
    public void setManFlag(boolean manFlag) {
        this.manFlag = manFlag;
    }
}
