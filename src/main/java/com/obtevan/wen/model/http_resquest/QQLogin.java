/*
 * Request carrying one string value, userRO, for a QQ login call.
 */
package com.obtevan.wen.model.http_resquest;

public class QQLogin extends BaseReq {
	private String userRO;

	public String getUserRO() {
		return userRO;
	}

	public void setUserRO(String userRO) {
		this.userRO = userRO;
	}

	
}
