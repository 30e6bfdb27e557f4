/*
 * Binds one ranking entry per recycler row: the formatted rank, nickname, the amount formatted
 * through bang_given_money, and a round avatar.
 */
package com.obtevan.wen.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.model.http_response.GetRankResp;

import java.util.List;

public class GivenIntemAdapter extends CommRecycleAdapter<GetRankResp.ListBean>{
	public GivenIntemAdapter(List<GetRankResp.ListBean> list, Context context, int resLayout) {
		super(list, context, resLayout);
	}

	@Override
	public void convert(CommRecycleViewHolder holder, GetRankResp.ListBean t) {
		String bang = context.getResources().getString(R.string.bang_name);
		// A rank below 10 is passed as a String with a leading zero, so 7 gives "07", while 12 is
		// passed as an Integer; the bang_name format receives both kinds.
		if (t.getNum()<10){
			holder.setText(R.id.num,String.format(bang,"0"+t.getNum()));
		}else{
			holder.setText(R.id.num,String.format(bang,t.getNum()));
		}
		holder.setText(R.id.bang1_name,t.getNickName());
		holder.setText(R.id.bang1_given,String.format(context.getResources().getString(R.string.bang_given_money),t.getTotal()));
		holder.setImageRound(R.id.bang1_url,t.getHeadPic());
	}
}
