/*
 * Request body for creating or editing a live room: an id plus name, image, notice, WeChat, public
 * account, type, category, QR code, link and intro. All fields are plain values with getters and
 * setters. Strings stay null and numbers stay 0 until they are set.
 */
package com.obtevan.wen.model.http_resquest;

public class SetLiveReq extends BaseReq {
	/**
	 * Room id; stays 0 unless it is set, and no other meaning is given to 0 here.
	 */
	private long id;
	/**
	 * 直播名称
	 */
	private String liveName;
	/**
	 * 图片
	 */
	private String imgUrl;
	/**
	 * 直播公告
	 */
	private String announcement;
	/**
	 * 微信号
	 */
	private String weChat;
	/**
	 * 公众号
	 */
	private String publicCode;
	/**
	 * 直播类型
	 */
	private int liveType;

	/**
	 * 分类ID
	 */
	private long categoryId;
	/**
	 * 二维码
	 */
	private String liveQRcode;

	/**
	 * 链接
	 */
	private String liveLink;

	/**
	 * 简介
	 */
	private String liveIntroduc;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getLiveName() {
		return liveName;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public String getWeChat() {
		return weChat;
	}

	public void setWeChat(String weChat) {
		this.weChat = weChat;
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

	public String getLiveQRcode() {
		return liveQRcode;
	}

	public void setLiveQRcode(String liveQRcode) {
		this.liveQRcode = liveQRcode;
	}

	public String getLiveLink() {
		return liveLink;
	}

	public void setLiveLink(String liveLink) {
		this.liveLink = liveLink;
	}

	public String getLiveIntroduc() {
		return liveIntroduc;
	}

	public void setLiveIntroduc(String liveIntroduc) {
		this.liveIntroduc = liveIntroduc;
	}

	public String getPublicCode() {
		return publicCode;
	}

	public void setPublicCode(String publicCode) {
		this.publicCode = publicCode;
	}

}
