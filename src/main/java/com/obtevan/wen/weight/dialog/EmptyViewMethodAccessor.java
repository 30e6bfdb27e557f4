package com.obtevan.wen.weight.dialog;

import android.view.View;

/**
 * 通过实现该接口，可为控件设置空数据View。
 */
public interface EmptyViewMethodAccessor {

    /**
     * 设置用于显示空数据时的View
     *
     * @param emptyView
     */
    public void setEmptyView(View emptyView);

    /**
     * 设置用于显示空数据时的View
     *
     * @param emptyView
     */
    public void setEmptyViewInternal(View emptyView);
}
