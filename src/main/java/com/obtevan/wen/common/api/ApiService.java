/*
 * Declares backend calls as Retrofit POSTs returning RxJava Observables; Api builds the
 * implementation against server_url with a trailing slash, so each path here is resolved under it.
 */
package com.obtevan.wen.common.api;

import com.obtevan.wen.live.bean.GetMoneyBean;
import com.obtevan.wen.live.bean.LiveRoomNoticeBean;
import com.obtevan.wen.live.bean.PayInfo;
import com.obtevan.wen.model.http_response.GetGoldListResp;
import com.obtevan.wen.model.http_resquest.CreateOrdersReq;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    @POST("gold/getGoldList.json")
    Observable<GetGoldListResp> getGoldList(@Header("Cache-Control") String cacheControl, @Query("page") int page);

    @POST("capital/selectSendAndGetMoneyByUserAccount.json")
    Observable<GetMoneyBean> selectSendAndGetMoneyByUserAccount(@Header("Cache-Control") String cacheControl, @Query("userAccount") int userAccount);

    @POST("capital/selectSendAndGetMoneyByUserId.json")
    Observable<GetMoneyBean> selectSendAndGetMoneyByUserId(@Header("Cache-Control") String cacheControl, @Query("userId") long userId);

    @POST("liveRoom/getLiveRoomNotice.json")
    Observable<LiveRoomNoticeBean> getLiveRoomNotice(@Header("Cache-Control") String cacheControl, @Query("userId") int userId);

    @POST("liveRoom/roomPraise.json")
    Observable<Object> roomPraise(@Header("Cache-Control") String cacheControl, @Query("roomId") long roomId, @Query("praise") int praise);

    /**
     * The request object is written as the body by the fastjson converter that Api installs.
     */
    @POST("orders/createOrders.json")
    Observable<PayInfo> createOrders1(@Body CreateOrdersReq req);
}
