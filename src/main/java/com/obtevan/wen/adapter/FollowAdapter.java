/*
 * Lists followed live rooms in a ListView and lets the user follow or unfollow each one. The row
 * whose user id equals the signed-in user's id gets a layout without a follow button. Other rows
 * show a button whose look follows the item's focus flag. A tap flips that flag at once, posts a
 * "FOLLOW" change on RxBus, redraws and then sends an insert or delete request, and unfollowing
 * first asks for confirmation in a dialog.
 */
package com.obtevan.wen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.http.OkHttpUtils;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.common.util.LiveLog;
import com.obtevan.wen.common.util.SPUtils;
import com.obtevan.wen.common.util.ToastUtil;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.model.http_resquest.SpaceReq;
import com.obtevan.wen.person.resp.PagingFocusLiveRoomByUserIdResp;
import com.obtevan.wen.weight.dialog.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class FollowAdapter extends BaseAdapter implements HttpListener{

	private final List<PagingFocusLiveRoomByUserIdResp.LiveRoomBean> list;
	private final Context context;
	private final int followOrFans;
	/**
	 * Read once when the adapter is built, with 0 as the default when no id is stored, and it
	 * decides each item's row type.
	 */
	private final long myUserId;

	public FollowAdapter(Context context, List<PagingFocusLiveRoomByUserIdResp.LiveRoomBean> list, int followOrFans) {
		this.list = list;
		this.context = context;
		this.followOrFans = followOrFans;
		myUserId = (long) SPUtils.getParam(context, "userId", 0L);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public PagingFocusLiveRoomByUserIdResp.LiveRoomBean getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so ids do not tell items apart.
		return 0;
	}

	/**
	 * Gives type 0 to an item whose user id equals myUserId and type 1 to the rest, and getView
	 * picks the layout from it.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = list.get(position).getUserId() == myUserId ? 0:1;
		return type;
	}

	public List<PagingFocusLiveRoomByUserIdResp.LiveRoomBean> getmDatas() {
		return list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveLog.loge("position  "+position);
		int type = getItemViewType(position);
		ViewHolder0 holder0 = null;
		ViewHolder1 holder1 = null;
		// Final so the click listener can capture it; the listener changes this same object inside
		// the list.
		final PagingFocusLiveRoomByUserIdResp.LiveRoomBean liveRoom = list.get(position);

		switch (type){
			case 0:
				// always inflates a fresh view; the recycled view is not reused
				if(true){
					holder0 = new ViewHolder0();
					convertView = LayoutInflater.from(context).inflate(R.layout.follow_list_item0,parent,false);
					convertView.setTag(holder0);
				}else{
					holder0 = (ViewHolder0) convertView.getTag();
				}
				// Children are looked up on every call, because the holder is always new.
				holder0.nameView = (TextView) convertView.findViewById(R.id.follow_name);
				holder0.picView = (ImageView) convertView.findViewById(R.id.follow_pic);
				holder0.focusNumView = (TextView) convertView.findViewById(R.id.tv_focusNum);
				holder0.nameView.setText(liveRoom.getLiveName());
				// Shows the fan count with a suffix, so 25 gives "25人关注".
				holder0.focusNumView.setText(liveRoom.getFansNum()+"人关注");
				// A new round option with a corner value of 999 is built on each bind.
				DisplayImageOptions option = ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,999);
				ImageLoaderUtils.displayImage(liveRoom.getImgUrl(),holder0.picView,option);
				break;
			case 1:
				// always inflates a fresh view; the recycled view is not reused
				if(true){
					holder1 = new ViewHolder1();
					convertView = LayoutInflater.from(context).inflate(R.layout.follow_list_item,parent,false);
					convertView.setTag(holder1);
				}else{
					holder1 = (ViewHolder1) convertView.getTag();
				}
				holder1.nameView = (TextView) convertView.findViewById(R.id.follow_name);
				holder1.picView = (ImageView) convertView.findViewById(R.id.follow_pic);
				holder1.followView = (TextView) convertView.findViewById(R.id.follow_follow);
				holder1.focusNumView = (TextView) convertView.findViewById(R.id.tv_focusNum);
				holder1.nameView.setText(liveRoom.getLiveName());
				holder1.focusNumView.setText(liveRoom.getFansNum()+"人关注");
				DisplayImageOptions options = ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy,999);
				ImageLoaderUtils.displayImage(liveRoom.getImgUrl(),holder1.picView,options);
				// A row that is not followed gets shape_ffae00_px30 with the follow_off text, and
				// a followed row gets shape_c1c1c1_px30 with a fixed label.
				if (!liveRoom.isFocus()){
					holder1.followView.setBackground(context.getResources().getDrawable(R.drawable.shape_ffae00_px30));
					holder1.followView.setText(context.getResources().getString(R.string.follow_off));
				}else{
					holder1.followView.setBackground(context.getResources().getDrawable(R.drawable.shape_c1c1c1_px30));
					holder1.followView.setText("已关注");
				}
				// Each bind attaches a new listener that captures this row's item and position.
				holder1.followView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						followOn(liveRoom,position);
					}
				});

				break;
		}
		return convertView;
	}

	/**
	 * 关注或取消关注
	 *
	 * @param liveRoom
	 * @param position
	 */
	private void followOn(PagingFocusLiveRoomByUserIdResp.LiveRoomBean liveRoom, int position) {
		// Read again at tap time, with the same default of 0, rather than taken from myUserId.
		long userId = (long) SPUtils.getParam(context, "userId", 0L); //我的id
		SpaceReq spaceReq = new SpaceReq();
		spaceReq.setUserId(userId);
		spaceReq.setTargetId(liveRoom.getUserId()); //关注人Id
		// The flag checked here is the one the previous tap set, so taps alternate between
		// following and opening the unfollow dialog.
		if (liveRoom.isFocus()) {  //取消关注
			
			showCustomDialog(liveRoom,position,spaceReq);
		} else {  //关注
			// Posts +1 here and -1 on unfollow. The flag change and redraw happen before the
			// request is sent, so the button changes at once.
			RxBus.getInstance().post("FOLLOW", 1);
			liveRoom.setIsFocus(true);
			notifyDataSetChanged();
			// This path must equal the case label in okResp for the result to be handled.
			OkHttpUtils.getInstance().post(context, "/focusUser/insert.json", spaceReq, this);
		}
	}

	/**
	 * 取消关注dialog
	 * @param liveRoom
	 * @param position
	 * @param spaceReq
     */
	public  void showCustomDialog(final PagingFocusLiveRoomByUserIdResp.LiveRoomBean liveRoom, final int position, final SpaceReq spaceReq){

		// The left button only closes the dialog, and the right one unfollows.
		final CustomDialog dialog = new CustomDialog(context,"确定要取消关注吗?","取消","确定",null,false);
		dialog.show();
		dialog.setClick(new CustomDialog.TextClickListener() {
			@Override
			public void setLeftClick() {
				dialog.dismiss();
			}

			@Override
			public void setRightClick() {
				// Both values of followOrFans take the same steps: post -1, clear the flag, redraw
				// and send the delete request.
				if (followOrFans == 1) {// 取消关注
					RxBus.getInstance().post("FOLLOW", -1);
					liveRoom.setIsFocus(false);
					notifyDataSetChanged();
					OkHttpUtils.getInstance().post(context, "/focusUser/delete.json", spaceReq, FollowAdapter.this);
				} else {
					RxBus.getInstance().post("FOLLOW", -1);
					liveRoom.setIsFocus(false);
					notifyDataSetChanged();
					OkHttpUtils.getInstance().post(context, "/focusUser/delete.json", spaceReq, FollowAdapter.this);
				}
				// Closed after the request is queued, in either branch.
				dialog.dismiss();
			}
		});
	}

	@Override
	public void okResp(BaseResp resp) {
		// Dispatches on the request path, which must match the paths posted above. A failed delete
		// or insert only shows a toast, and the row keeps its locally changed state.
		switch (resp.getUrl()){
			case "/focusUser/delete.json":
				if (!resp.isSuccess())
					ToastUtil.toast(context,resp.getMessage());
				break;
			case "/focusUser/insert.json":
				if (!resp.isSuccess())
					ToastUtil.toast(context,resp.getMessage());
				break;
		}
	}

	/**
	 * Holder for the signed-in user's own room, which has no follow button.
	 */
	public class ViewHolder0{
		TextView nameView;
		ImageView picView;
		TextView focusNumView;
	}

	/**
	 * Holder for other users' rooms, which adds the follow button view.
	 */
	public class ViewHolder1{
		TextView nameView;
		ImageView picView;
		TextView followView;
		TextView focusNumView;
	}
}
