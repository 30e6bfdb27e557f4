/*
 * Wraps the UIKit TAdapter so that every row's SystemMessageViewHolder gets the listener passed in
 * at construction, while the superclass builds the rows themselves.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obtevan.wen.viewholder.SystemMessageViewHolder;
import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;

import java.util.List;

public class SystemMessageAdapter extends TAdapter {
    private SystemMessageViewHolder.SystemMessageListener systemMessageListener;

    public SystemMessageAdapter(Context context, List<?> datas, TAdapterDelegate delegate, SystemMessageViewHolder.SystemMessageListener systemMessageListener) {
        super(context, datas, delegate);
        this.systemMessageListener = systemMessageListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position,convertView,parent);
        // Sets the listener again on every getView call, because recycled rows keep their holders.
        // With a null listener, the tag is neither read nor cast.
        if (systemMessageListener != null){
            SystemMessageViewHolder holde = (SystemMessageViewHolder) view.getTag();
            holde.setListener(systemMessageListener);
        }
        return view;
    }
}
