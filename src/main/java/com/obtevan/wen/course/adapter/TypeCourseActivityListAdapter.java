/*
 * Lists top-level course categories, each with an icon, a title and an expandable grid of
 * subcategories. Tapping the header toggles the grid and records the expanded state on the bean,
 * so it survives rebinding. Tapping a subcategory clears the chosen flag in every category's list
 * and marks only the tapped one. The adapter then keeps that one's title and id for
 * getChoiceString and getCategoryId, so a single choice holds across the whole list.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.community.widget.GridViewInScrollView;
import com.obtevan.wen.course.bean.TypeCourseActivityBean;
import com.obtevan.wen.model.http_response.TypeCourseResp;

import java.util.ArrayList;
import java.util.List;

public class TypeCourseActivityListAdapter extends CommAdapter<TypeCourseActivityBean> {
    /**
     * Null, with categoryId 0, until a subcategory is tapped.
     */
    public String choiceString;
    private long categoryId;// 分类ID
    public TypeCourseActivityListAdapter(Context context, List dataList) {
        super(context, dataList, R.layout.listview_type_course);
    }

    @Override
    public void convert(final ViewHolder holder, final TypeCourseActivityBean bean) {
        final GridViewInScrollView gridView = (GridViewInScrollView) holder.getView(R.id.gridView);
        // Visibility comes from the bean, so a rebind restores the expanded or collapsed state.
        gridView.setVisibility(bean.isGridViewVisibility() ? View.VISIBLE : View.GONE);

        holder.setImage(R.id.icon,bean.getPic());
        holder.setText(R.id.live_type_tv,bean.getTitle());
        // A fresh grid adapter is built on every bind; the chosen state lives in the CourTwo
        // items, not in the adapter.
        final TypeCourseActivityGridAdapter gridViewAdapter = new TypeCourseActivityGridAdapter(context, bean.getArrayList());
        gridView.setAdapter(gridViewAdapter);
        holder.getView(R.id.rel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean .isGridViewVisibility()) {
                    gridView.setVisibility(View.GONE);
                    bean.setIsGridViewVisibility(false);
                } else {
                    gridView.setVisibility(View.VISIBLE);
                    bean.setIsGridViewVisibility(true);
                }

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every category's subcategory list must be non-null here; clearing them all keeps
                // at most one chosen item in the whole list.
                for (int i = 0; i < dataList.size(); i++) {
                    ArrayList<TypeCourseResp.CourTwo> arrayList = dataList.get(i).getArrayList();
                    for (int j = 0; j < arrayList.size(); j++) {
                        arrayList.get(j).setHasChoiced(false);
                    }
                }
                // Redraws the outer list so other grids drop their highlight; the tapped item is
                // then flagged and its own grid refreshed.
                TypeCourseActivityListAdapter.this.notifyDataSetChanged();
                ArrayList<TypeCourseResp.CourTwo> arrayList = bean.getArrayList();
                // position indexes this category's subcategory list, e.g. the third cell marks
                // element 2.
                arrayList.get(position).setHasChoiced(true);
                gridViewAdapter.notifyDataSetChanged();
                choiceString = arrayList.get(position).getTitle();
                categoryId = arrayList.get(position).getId();

            }
        });
    }
    //选中分类的名字
    public String getChoiceString() {
        return choiceString;
    }

    public long getCategoryId() {
        return categoryId;
    }
}
