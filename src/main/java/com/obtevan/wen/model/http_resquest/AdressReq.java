/*
 * Request parameters for the "my address" call, carrying one history id.
 */
package com.obtevan.wen.model.http_resquest;

/********************************
 * 我的地址请求参数
 *******************************/
public class AdressReq extends BaseReq {

	private long historyId;

	public long getHistoryId() {
		return historyId;
	}

	public void setHistoryId(long historyId) {
		this.historyId = historyId;
	}

}
