/*
 * Backs a draggable grid of course images with numbered labels and optional delete icons. A drag
 * host calls setHideItem to blank the cell being dragged and reorderItems to move an item within
 * the list. Delete icons remove an item, renumber the rest and report the new list to an
 * ItemDeleteListener.
 */
package com.obtevan.wen.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.course.bean.CourseItem;

import java.util.Collections;
import java.util.List;

public class DragAdapter extends BaseAdapter
		implements DragGridBaseAdapter {
	private List<CourseItem> list;
	private LayoutInflater mInflater;
	/**
	 * -1 means no cell is hidden.
	 */
	private int mHidePosition = -1;
	public final int imagewidth;
	private final Context context;

	public DragAdapter(Context context, List<CourseItem> list) {
		this.list = list;
		mInflater = LayoutInflater.from(context);
		this.context = context;
		// Each cell's side is a third of the screen width after reserving 150 pixels; for example,
		// 1080 pixels gives (1080 - 150) / 3 = 310.
		imagewidth = (context.getResources().getDisplayMetrics().widthPixels-150)/3;

	}

	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call, so the hidden-cell visibility never carries over
		// from a recycled view.
		View view = mInflater.inflate(R.layout.subscribe_category_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.item_image);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imagewidth,imagewidth);
		imageView.setLayoutParams(layoutParams);
		TextView textView = (TextView) view.findViewById(R.id.item_text);
		CourseItem item = list.get(position);
		ImageLoaderUtils.displayImage(item.getImageUrl(), imageView, ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.loading));
		// Labels show num + 1 padded to two digits: num 0 shows "01", num 8 shows "09" and num 9
		// shows "10".
		if (item.getNum() < 9) {
			textView.setText("0" + String.valueOf(item.getNum() + 1));
		} else {
			textView.setText(String.valueOf(item.getNum() + 1));
		}
		ImageView delete = (ImageView)view.findViewById(R.id.delete_icon);
		if (item.isShow()) {
			delete.setVisibility(View.VISIBLE);
		}else {
			delete.setVisibility(View.GONE);
		}
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position was captured when this view was built; notifyDataSetChanged after the
				// renumbering rebuilds the views, so later clicks use current positions.
				list.remove(position);
				// Nums are rewritten to match list indices, so labels stay sequential after a
				// removal.
				for(int i=0;i<list.size();i++){
					list.get(i).setNum(i);
				}
				notifyDataSetChanged();
				if(itemDeleteListener != null)
					itemDeleteListener.itemDelete(list);
			}
		});
		if(position == mHidePosition){
			view.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	/**
	 * Moves the item at oldPosition to newPosition by adjacent swaps, shifting the items in
	 * between one step toward oldPosition; for example, moving 0 to 2 in [A,B,C] gives [B,C,A].
	 * The final set stores the moved item where the swaps already put it, and nums are not
	 * renumbered here.
	 */
	@Override
	public void reorderItems(int oldPosition, int newPosition) {
		CourseItem temp = list.get(oldPosition);
		if (oldPosition < newPosition) {
			for (int i = oldPosition; i < newPosition; i++) {
				Collections.swap(list, i, i + 1);
			}
		} else if (oldPosition > newPosition) {
			for (int i = oldPosition; i > newPosition; i--) {
				Collections.swap(list, i, i - 1);
			}
		}
		list.set(newPosition, temp);
	}
	public static interface ItemDeleteListener{

		public void itemDelete(List<CourseItem> list);
	}
	private ItemDeleteListener itemDeleteListener;
	@Override
	public void setHideItem(int hidePosition) {
		this.mHidePosition = hidePosition;

		notifyDataSetChanged();
	}

	public List<CourseItem> getList() {
		return list;
	}

	public void setItemDeleteListener(ItemDeleteListener listener){
		itemDeleteListener=listener;
	}
}
