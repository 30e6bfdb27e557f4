/*
 * List adapter for system notices: each row gets the notice's time and content text and the same
 * book icon, whatever the notice.
 */
package com.obtevan.wen.adapter;

import android.content.Context;

import com.obtevan.wen.R;
import com.obtevan.wen.model.http_response.NotifiResp;

import java.util.List;

public class SystemNotifiAdapter extends CommAdapter<NotifiResp.SystemNotifi> {
    public SystemNotifiAdapter(Context context, List<NotifiResp.SystemNotifi> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolder vh, NotifiResp.SystemNotifi item) {
        vh.setText(R.id.system_item_time, item.getTime());
        vh.setText(R.id.system_item_content, item.getContent());
        // The icon is a fixed resource; it is not taken from the item.
        vh.setImageRes(R.id.system_item_pic, R.mipmap.book);
    }
}
