/*
 * Connects the recharge view to two requests: a paged gold list and order creation. Each response
 * is passed straight to the view, the list through setAdapter and the order result through
 * createOrdersBack.
 */
package com.obtevan.wen.live.liveui.presenter;

import com.obtevan.wen.common.api.Api;
import com.obtevan.wen.common.baserx.BaseSubscriber;
import com.obtevan.wen.common.baserx.RxSchedulers;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.live.bean.PayInfo;
import com.obtevan.wen.live.liveui.contract.RechargeFragmentContract;
import com.obtevan.wen.live.liveui.model.GoldListModel;
import com.obtevan.wen.model.http_response.GetGoldListResp;
import com.obtevan.wen.model.http_resquest.CreateOrdersReq;

public class RechargeFragmentPresenter extends RechargeFragmentContract.Presenter {
    private RechargeFragmentContract.View mview;
    public RechargeFragmentPresenter(RechargeFragmentContract.View view){
        this.mview =view;
    }
    @Override
    public void getListModelRequest(int page) {
        GoldListModel listModel =new GoldListModel();
        // The subscription is added to the inherited rxManager, so its lifetime is tied to that
        // manager.
        rxManager.add(listModel.getListModel(page).subscribe(new BaseSubscriber<GetGoldListResp>() {
            @Override
            public void onAction(GetGoldListResp getGoldListResp) {
                mview.setAdapter(getGoldListResp);
            }
        }));
    }

    public void createOrders1(CreateOrdersReq orderReq) {
        // Logs the whole order request as JSON before it is sent.
        LiveLog.loge("orderReq   "+ JsonUtil.toString(orderReq));

        // The request runs on an IO thread and delivers its result on the main thread, handing the
        // PayInfo to the view.
        Api.getDefault().createOrders1(orderReq).compose(RxSchedulers.<PayInfo>io_main())
                .subscribe(new BaseSubscriber<PayInfo>() {
                    @Override
                    public void onAction(PayInfo o) {
                        mview.createOrdersBack(o);
                    }
                });
    }
}
