/*
 * Shared request body for user-related calls, holding ids, account, phone, verification code, live
 * room and WeChat values in plain fields with getters and setters. No field is checked or filled
 * in by default, so unset numbers stay 0 and unset strings stay null. FollowActivity, for example,
 * fills only userId and loginUserId, giving both the same stored id.
 */
package com.obtevan.wen.model.http_resquest;

public class BaseUserInfoReq extends BaseReq{

	/**
	 * 分类ID
	 */
	private long categoryId;

	/**
	 * 用户id
	 */
	private long userId;
	
	/**
	 * 用户登录id
	 */
	private long loginUserId;

	/**
	 * 用户账号
	 */
	private long userAccount;

	/**
	 * 验证码
	 */
	private int verificationCode;

	/**
	 * 手机号
	 */
	private long phoneNum;

	/**
	 * Carried as given; nothing here reads or checks it.
	 */
	private String cid;

	private String accounts;

	/**
	 * 直播间id
	 */
	private String roomId;

	/**
	 * 直播类型
	 */
	private int liveType;

	/**
	 * 微信号
	 */
	private String weChat;

	public String getWeChat() {
		return weChat;
	}

	public void setWeChat(String weChat) {
		this.weChat = weChat;
	}


	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getAccounts() {
		return accounts;
	}

	public void setAccounts(String accounts) {
		this.accounts = accounts;
	}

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

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getLiveType() {
		return liveType;
	}

	public void setLiveType(int liveType) {
		this.liveType = liveType;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public long getLoginUserId() {
		return loginUserId;
	}

	public void setLoginUserId(long loginUserId) {
		this.loginUserId = loginUserId;
	}

	public long getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(long phoneNum) {
		this.phoneNum = phoneNum;
	}

	public int getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(int verificationCode) {
		this.verificationCode = verificationCode;
	}



}
