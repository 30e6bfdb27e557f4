/*
 * Grid adapter for room list items that binds only each room's image URL into the iv image view,
 * using the holder's default image options.
 */
package com.obtevan.wen.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.model.http_response.RoomsResp;

import java.util.List;

public class LiveFinishGVAdapter extends CommAdapter<RoomsResp.ListRooms> {

    public LiveFinishGVAdapter(Context context, List<RoomsResp.ListRooms> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolder vh, RoomsResp.ListRooms item) {
        vh.setImage(R.id.iv, item.getImgUrl());
    }



}
