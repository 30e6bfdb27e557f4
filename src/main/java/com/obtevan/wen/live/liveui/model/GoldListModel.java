/*
 * Supplies one page of the recharge gold list as an Rx Observable.
 */
package com.obtevan.wen.live.liveui.model;

import com.obtevan.wen.common.api.Api;
import com.obtevan.wen.common.baserx.RxSchedulers;
import com.obtevan.wen.live.liveui.contract.RechargeFragmentContract;
import com.obtevan.wen.model.http_response.GetGoldListResp;

import rx.Observable;

public class GoldListModel implements RechargeFragmentContract.Moddel {
   @Override
   public Observable<GetGoldListResp> getListModel(int page) {
      // The page number and cache-control value go to the shared Api client. The scheduler
      // transformer is attached here, so callers only need to subscribe.
      Observable<GetGoldListResp> observable = Api.getDefault().getGoldList(Api.getCacheControl(), page)
              .compose(RxSchedulers.<GetGoldListResp>io_main());
      return observable;
   }
}
