// Stand-in for the Alipay SDK (not available here): the device-data reporter whose static-data upload the app's runnable makes.
package com.alipay.b.a.a.c;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public class b_2 {
    /** The last upload's result. */
    static DeviceDataReportResult e;
    /** The service the upload goes to. */
    Rpc c;

    interface Rpc {
        DeviceDataReportResult reportStaticData(DeviceDataReportRequest request);
    }
}
