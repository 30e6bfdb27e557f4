// Stand-in for the Alipay SDK (not available here): the report service's answer.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class DeviceDataReportResult {
    public boolean success;
    public String resultCode;
}
