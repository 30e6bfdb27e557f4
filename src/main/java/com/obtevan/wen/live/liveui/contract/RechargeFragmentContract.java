/*
 * Splits the page three ways: a view that is handed a GetGoldListResp and a PayInfo, a model that
 * returns the list for a page number as an rx Observable, and a presenter base class.
 */
package com.obtevan.wen.live.liveui.contract;

import com.obtevan.wen.common.baserx.RxManager;
import com.obtevan.wen.live.bean.PayInfo;
import com.obtevan.wen.model.http_response.GetGoldListResp;

import rx.Observable;

/**
 * The gold recharge page: its view, its presenter and its model.
 */
public interface RechargeFragmentContract {

    interface View {
        void setAdapter(GetGoldListResp resp);

        void createOrdersBack(PayInfo payInfo);
    }

    interface Moddel {
        Observable<GetGoldListResp> getListModel(int page);
    }

    abstract class Presenter {
        /**
         * Built with each presenter, not shared between presenters.
         */
        protected RxManager rxManager = new RxManager();

        public abstract void getListModelRequest(int page);
    }
}
