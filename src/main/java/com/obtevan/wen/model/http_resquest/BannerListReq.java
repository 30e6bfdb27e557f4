/*
 * Request parameters carrying one window code for a banner list request.
 */
package com.obtevan.wen.model.http_resquest;

public class BannerListReq extends BaseReq {

	private int windowCode;

	public int getWindowCode() {
		return windowCode;
	}

	public void setWindowCode(int windowCode) {
		this.windowCode = windowCode;
	}

}
