/*
 * Renders each subcategory as a grid cell with its title. The cell is styled as chosen or unchosen
 * from the item's hasChoiced flag.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.adapter.CommAdapter;
import com.obtevan.wen.adapter.ViewHolder;
import com.obtevan.wen.model.http_response.TypeCourseResp;

import java.util.List;

public class TypeCourseActivityGridAdapter extends CommAdapter<TypeCourseResp.CourTwo> {


    public TypeCourseActivityGridAdapter(Context context, List<TypeCourseResp.CourTwo> dataList) {
        super(context, dataList, R.layout.gridview_type_course);
    }

    @Override
    public void convert(ViewHolder holder, TypeCourseResp.CourTwo bean) {
        holder.setText(R.id.tv, bean.getTitle());
        TextView tv = (TextView)holder.getView(R.id.tv);
        // Both branches set the text colour and background, so a reused cell never keeps the
        // previous item's style. Chosen cells get white text on the filled background, the others
        // dark text on the outlined one.
        if (bean.isHasChoiced()) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_f55f00_soid_px8);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color._333333));
            tv.setBackgroundResource(R.drawable.shape_333333_px1);
        }
    }
}
