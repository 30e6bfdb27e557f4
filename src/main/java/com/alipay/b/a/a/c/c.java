package com.alipay.b.a.a.c;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

/**
 * Uploads static device data; on failure stores an unsuccessful result with the error text.
 */
final class c implements Runnable {

    final b_2                     dx;
    final DeviceDataReportRequest dw;

    c(b_2 owner, DeviceDataReportRequest request) {
        super();
        this.dx = owner;
        this.dw = request;
    }

    @Override
    public final void run() {
        try {
            // The result lands in a static field on b_2, so every instance shares the latest
            // outcome.
            b_2.e = this.dx.c.reportStaticData(this.dw);
        } catch (Throwable e) {
            // Any Throwable replaces the result with a failed one whose resultCode carries the
            // error text.
            b_2.e = new DeviceDataReportResult();
            b_2.e.success = false;

            StringBuilder builder = new StringBuilder(
                "static data rpc upload error, ");
            builder.append(com.alipay.b.a.a.a.a_2.a(e));
            b_2.e.resultCode = builder
                .toString();


            com.alipay.b.a.a.a.a_2.a(e);
        }
    }

}
