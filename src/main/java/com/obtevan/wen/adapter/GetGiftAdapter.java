/*
 * Fills one list row per received gift, using the gift id directly as an image resource id, with
 * the sender's name and the count prefixed by "X", so 3 shows as "X3".
 */
package com.obtevan.wen.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.live.bean.GetGift;

import java.util.List;

public class GetGiftAdapter extends CommAdapter<GetGift>{

	public GetGiftAdapter(Context context, List<GetGift> dataList, int layoutid) {
		super(context, dataList, layoutid);
	}

	@Override
	public void convert(ViewHolder viewHoloder, GetGift t) {
		viewHoloder.setImageRes(R.id.giftId,t.getGiftId());
		viewHoloder.setText(R.id.user_name,t.getUserName());
		viewHoloder.setText(R.id.gift_num,"X"+t.getGiftTotalNum());
	}
}
