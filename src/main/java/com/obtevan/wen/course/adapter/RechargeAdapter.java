/*
 * Shows gold recharge packages as selectable options, each labelled with its gold amount and
 * price, and highlights the tapped one. A tap stores the position, redraws every row, then reports
 * the package id and that position to the registered listener. convert keeps the row's container
 * and label in fields. onBindViewHolder calls super first and then styles whichever views those
 * fields hold.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommRecycleAdapter;
import com.obtevan.wen.adapter.CommRecycleViewHolder;
import com.obtevan.wen.model.http_response.GoldListResp;

import java.util.List;

public class RechargeAdapter extends CommRecycleAdapter<GoldListResp.ListBean> {

    /**
     * Same list handed to the superclass; used to look up the tapped package's id.
     */
    private List<GoldListResp.ListBean> lists;
    private int layoutPosition;//当前选中的条目位置
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private View rlView;
    private TextView textView;
    private boolean isFirstEnter = true;//是否第一次进入

    public RechargeAdapter(List<GoldListResp.ListBean> dataList, Context context, int layoutId) {
        super(dataList, context, layoutId);
        this.lists = dataList;
    }

    @Override
    public void convert(CommRecycleViewHolder holder, GoldListResp.ListBean bean) {
        // These fields are overwritten on every bind, so they only ever refer to the most recently
        // bound row.
        rlView = holder.getView(R.id.rl_money_recharge);
        textView = (TextView) holder.getView(R.id.tv_money_recharge);
        holder.setText(R.id.tv_money_recharge, bean.getGoldNum() + "金币(¥" + bean.getPrice() + ")");
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final CommRecycleViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores one less than the holder's layout position, e.g. layout position 3 is
                // kept as 2.
                layoutPosition = holder.getLayoutPosition() - 1;
                notifyDataSetChanged();
                // A listener must be registered before any tap. The id is taken from the bound
                // position, not from the stored layoutPosition.
                mOnItemClickListener.onItemClick(holder.getItemView(), String.valueOf(lists.get(position).getId()), layoutPosition);
            }
        });
        // layoutPosition starts at 0, but while isFirstEnter is true the first bind takes the else
        // branch and clears the flag. So nothing is highlighted until a later bind matches.
        if (position == layoutPosition && !isFirstEnter) {
            rlView.setBackgroundResource(R.drawable.shap_stroke_f55f00_curr);
            textView.setTextColor(context.getResources().getColor(R.color._f55f00));
        } else {
            rlView.setBackgroundResource(R.drawable.shap_stroke_black_null);
            textView.setTextColor(context.getResources().getColor(R.color._4f4f4f));
            isFirstEnter = false;
        }
    }

    /**
     * Receives the tapped row view, the package id as text and the stored selected position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String id, int position);
    }
}
