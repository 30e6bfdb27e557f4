// Stand-in for the Alipay SDK (not available here): the device data sent to the report service.
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class DeviceDataReportRequest {
}
