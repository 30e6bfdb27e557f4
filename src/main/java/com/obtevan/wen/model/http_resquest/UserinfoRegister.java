/*
 * Profile body keyed by userId. Each constructor fills a different set of fields and leaves the
 * rest null. Apart from userId, source and sourceState there are no setters, so the constructor
 * chosen decides which profile fields are present.
 */
package com.obtevan.wen.model.http_resquest;

/**
 * A user's profile, by user id. Fields left null are not sent, so an update changes only what is
 * set.
 */
public class UserinfoRegister extends BaseReq {
    private long userId;
    private String headPic;
    private String nickName;
    /**
     * sex, source and sourceState are boxed so they can stay null when not given. Their setters
     * take an int, so once a value is set it cannot be put back to null.
     */
    private Integer sex;
    private String signature;
    private String address;
    private String birthday;
    private Integer source;
    private Integer sourceState;

    public UserinfoRegister() {
    }

    public UserinfoRegister(long userId) {
        this.userId = userId;
    }

    /**
     * The argument order here is sex, nickName, headPic. This differs from the longer
     * constructors, which start with headPic, so check the order at each call.
     */
    public UserinfoRegister(long userId, int sex, String nickName, String headPic) {
        this.userId = userId;
        this.sex = sex;
        this.nickName = nickName;
        this.headPic = headPic;
    }

    /**
     * Sets every profile field except nickName, source and sourceState, which stay null.
     */
    public UserinfoRegister(long userId, String headPic, int sex, String signature, String address, String birthday) {
        this.userId = userId;
        this.headPic = headPic;
        this.sex = sex;
        this.signature = signature;
        this.address = address;
        this.birthday = birthday;
    }

    /**
     * Runs the six-argument constructor first and then adds nickName. The result matches that
     * constructor's fields plus the nickname.
     */
    public UserinfoRegister(long userId, String headPic, String nickName, int sex, String signature, String address, String birthday) {
        this(userId, headPic, sex, signature, address, birthday);
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public Integer getSourceState() {
        return sourceState;
    }

    public void setSourceState(int sourceState) {
        this.sourceState = sourceState;
    }
}
