/*
 * Loads a ranking in pages of 20 by posting JSON to a settable URL, with this object as the
 * response listener. Pull-down resets to page 1; pull-up moves to the next page. okResp splits
 * page 1 into the first three entries and the rest, then appends later pages, skipping accounts
 * already seen. The view gets the split lists and the merged list.
 */
package com.obtevan.wen.live.liveui.presenter;

import android.content.Context;

import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.JsonUtil;
import com.obtevan.wen.live.liveui.inter.RewardFragmentIView;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_response.GetRankResp;
import com.obtevan.wen.model.http_resquest.GetRankReq;

import java.util.ArrayList;
import java.util.List;

public class RewardPresenter implements HttpListener {
    private RewardFragmentIView iView;
    /**
     * Page of the last request; each call to okResp reads it to decide between replacing and
     * appending.
     */
    private int pageNum =1;
    public RewardPresenter(RewardFragmentIView iView){
        this.iView =iView;
        init();
    }

    private void init() {
        listAll  = new ArrayList<>();
        accountNames  =new ArrayList<>();
        topRanked  = new ArrayList<>();
    }

    /**
     * Must be set before either refresh method is called, since both post to it.
     */
    private String  url ;
    public void setHttpUrl(String url){
        this.url  = url;
    }
    public  void refreshPullDown(Context lifecycleProvider, String userId, String historyId){
        pageNum =1;
        GetRankReq dataRefreshReq = new GetRankReq();
        dataRefreshReq.setUserId(userId);
        dataRefreshReq.setPage(pageNum);
        dataRefreshReq.setHistoryId(historyId);
        dataRefreshReq.setPageSize("20");
        OkHttpUtils.getInstance().postString(lifecycleProvider, url, JsonUtil.toString(dataRefreshReq), this);
    }
    public  void refreshPullUp(Context lifecycleProvider, String userId, String  historyId){
        // The page is advanced before sending; a response that is not a success steps it back.
        pageNum++;
        GetRankReq dataRefreshReq = new GetRankReq();
        dataRefreshReq.setUserId(userId);
        dataRefreshReq.setPage(pageNum);
        dataRefreshReq.setHistoryId(historyId);
        dataRefreshReq.setPageSize("20");
        OkHttpUtils.getInstance().postString(lifecycleProvider, url, JsonUtil.toString(dataRefreshReq),this);
    }
    /**
     * Entries ranked below the first three, in display order.
     */
    List<GetRankResp.ListBean>  listAll ;
    /**
     * Accounts in listAll; later pages use it to skip repeats. Accounts from the first three are
     * not in it.
     */
    List<String> accountNames ;
    List<GetRankResp.ListBean> topRanked ;
    @Override
    public void okResp(BaseResp baseResp) {
        // A response that is not a success during a load-more steps the page back and ends the
        // load-more.
        if (baseResp.isSuccess()){
            GetRankResp dataRefreshResp = JsonUtil.getObj(baseResp.getData(), GetRankResp.class);
            List<GetRankResp.ListBean> list = dataRefreshResp.getList();

            // Page 1 replaces all state. With 25 entries, nums become 1 to 25, topRanked holds 1
            // to 3 and listAll holds 4 to 25.
            if (pageNum ==1){
                listAll.clear();
                accountNames.clear();
                topRanked.clear();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setNum(i+1);
                    if (i<3){//前三名
                        topRanked.add(list.get(i));
                    }
                }
                listAll.addAll(list);
                listAll.removeAll(topRanked);
                for (GetRankResp.ListBean listBean : listAll) {

                    accountNames.add(listBean.getTheAccount());
                }
                // The view gets the full page list, including the first three, plus topRanked
                // separately.
                iView.onResp(pageNum,list,topRanked);
            }else {
                iView.loadMoreComplete();
                for (int i = 0; i < list.size(); i++) {
                    // Provisional numbers; a new account gets its number again below, and a
                    // repeated account is dropped.
                    list.get(i).setNum(listAll.size() + 1 + i);
                }
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if(!accountNames.contains( list.get(i).getTheAccount())){
                            // The number counts topRanked too: after 3 on top and 22 in listAll,
                            // the first new entry gets 3 + 22 + 1 = 26.
                            list.get(i).setNum(topRanked.size() + listAll.size() + 1);
                            accountNames.add(  list.get(i).getTheAccount());
                            listAll.add(list.get(i));
                        }
                    }
                } else {
                    // An empty later page is taken as the end of the data.
                    iView.setLoadingMoreEnabled();
                }


            }
            iView.notifyDataSetChanged(listAll);
        } else if (pageNum > 1) {
            pageNum--;
            iView.loadMoreComplete();
        }
    }
}
