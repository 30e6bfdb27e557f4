/*
 * Request parameters for the invite list, made of a user id and an int invite code.
 */
package com.obtevan.wen.model.http_resquest;

/**********************************************************
 * 邀请列表 请求参数
 **********************************************************/
public class InviteUserReq extends BaseReq {

	private long userId;
	
	
	private int inviteCode;

	public InviteUserReq(long userId, int inviteCode) {
		super();
		this.userId = userId;
		this.inviteCode = inviteCode;
	}

	/**
	 * No-argument form; leaves userId and inviteCode at 0 until the setters are called.
	 */
	public InviteUserReq() {
		super();
	}

	public int getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(int inviteCode) {
		this.inviteCode = inviteCode;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
