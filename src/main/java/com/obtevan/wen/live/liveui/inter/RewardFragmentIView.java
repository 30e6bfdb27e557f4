/*
 * View side of a paged reward ranking: it receives the first page with the total size, then
 * appended pages and load-more state.
 */
package com.obtevan.wen.live.liveui.inter;

import com.obtevan.wen.model.http_response.GetRankResp;

import java.util.List;

public interface RewardFragmentIView {
    void notifyDataSetChanged(List<GetRankResp.ListBean> listMoreBeen);

    void setLoadingMoreEnabled();

    void onResp(int allSize, List<GetRankResp.ListBean> listBeen, List<GetRankResp.ListBean> listMoreBeen);

    void loadMoreComplete();
}
