/*
 * Drives the praise counter and two touch areas of a course screen. The constructor looks up views
 * in the activity, so the activity's layout must already be set, and then init builds a
 * GestureDetector and attaches touch listeners. A praise is sent as a chat-room custom message
 * carrying a PraiseAttachment through the ISendContainer, and addZan then raises the count shown
 * in zanNumView by one. This happens in onClick for two view ids and on every touch-down on the
 * top half. A long leftward swipe on the video area shows contentLayout, and a long rightward
 * swipe on the top half hides it.
 */
package com.obtevan.wen.course.helper;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.live.liveui.inter.ISendContainer;
import com.obtevan.wen.session.PraiseAttachment;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class CourseActivityUiHelper implements View.OnClickListener {
    /**
     * Seeded from the constructor and only ever incremented by addZan, which also writes the new
     * value into zanNumView.
     */
    private int zanNum;
    private final String roomId;
    private final ISendContainer container;
    private Activity activity;
    RelativeLayout contentLayout;
    RelativeLayout zanLayout;
    LinearLayout videoLayout;
    TextView zanNumView;


    private RelativeLayout rel_top_half;

    /**
     * findViewById returns null for an id missing from the current layout, and init would then
     * fail when it calls setText on zanNumView.
     */
    public CourseActivityUiHelper(Activity activity, ISendContainer container, int zanNum, String roomId) {
        this.container = container;
        this.activity = activity;
        this.zanNum = zanNum;
        this.roomId=roomId;
        contentLayout = (RelativeLayout) activity.findViewById(R.id.rel_content);
        videoLayout = (LinearLayout) activity.findViewById(R.id.ll_video);
        zanLayout = (RelativeLayout) activity.findViewById(R.id.rel_click_zan);
        zanNumView = (TextView) activity.findViewById(R.id.zan_num);
        rel_top_half = (RelativeLayout)activity.findViewById(R.id.rel_top_half);
        // init runs last because it reads the views and the activity bound above.
        init();
    }

    private void init() {
        // The detector is created before initTouch because the top-half listener passes every
        // event to it.
        mGestureListener = new BookOnGestureListener();
        mGestureDetector = new GestureDetector(activity, mGestureListener);
        initTouch();
        // Concatenating with an empty string turns the int into text, so 12 is shown as "12".
        zanNumView.setText(zanNum + "");
    }

    public void addZan() {
        // The pre-increment means the view shows the new count: 12 becomes "13".
        zanNumView.setText((++zanNum) + "");
    }

    @Override
    public void onClick(View v) {
        // Both ids run the same steps: send one praise message, then raise the local count.
        switch (v.getId()) {
            case R.id.rel_click_zan:
                PraiseAttachment attachment = new PraiseAttachment();
                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
                container.send(message);
                addZan();
                break;
            case R.id.rel_top_half:
                PraiseAttachment attachment2 = new PraiseAttachment();
                ChatRoomMessage message2 = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment2);
                container.send(message2);
                addZan();
                break;
        }
    }

    private void initTouch() {
        // The screen size is read once, at setup, and the swipe thresholds below are fractions of
        // this width.
        final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        final int screenHight = activity.getResources().getDisplayMetrics().heightPixels;

        videoLayout.setOnTouchListener(new View.OnTouchListener() {
            // These fields belong to this listener instance, so the values from ACTION_DOWN
            // survive until ACTION_UP of the same gesture.
            int downX;

            int downY;
            int moveX;
            int moveY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        // moveX is reset to downX so that a tap with no move event gives a
                        // distance of 0 and cannot pass the swipe test on ACTION_UP.
                        moveX = downX;

                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = (int) event.getX();
                        moveY = (int) event.getY();
                        if (moveX < downX) {

                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        int l = (int) v.getX();

                        // The swipe is measured leftward from the last move position, in the
                        // view's own coordinates. On a 1080 px screen the threshold is 360: downX
                        // 900 and moveX 500 give 400, so the content is shown.
                        if (downX - moveX > screenWidth / 3) {
                            contentLayout.setVisibility(View.VISIBLE);

                        }

                        break;
                }
                // Returning true consumes the stream, which is what keeps the later MOVE and UP
                // events coming to this listener.
                return true;
            }
        });

        rel_top_half.setOnTouchListener(new View.OnTouchListener() {
            int downX;

            int downY;
            int moveX;
            int moveY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event reaches the detector before the switch, so each touch-down here
                // sends a praise through onDown. That includes the start of a swipe that hides the
                // content.
                mGestureDetector.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        moveX = downX;
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = (int) event.getX();
                        moveY = (int) event.getY();
                        if (moveX - downX > 0) {

                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        int l = (int) v.getX();

                        // A rightward swipe must exceed half the screen width. On a 1080 px screen
                        // that is 540: downX 100 and moveX 700 give 600, so contentLayout is
                        // hidden.
                        if (moveX - downX > screenWidth / 2) {
                            contentLayout.setVisibility(View.GONE);
                        }
                        break;
                }
                return true;
            }
        });

    }
    //手势监听事件
    private GestureDetector mGestureDetector;
    private BookOnGestureListener mGestureListener;

    //手势监听事件
    private class BookOnGestureListener implements GestureDetector.OnGestureListener{
        /**
         * 单击抬起触发
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        /**
         * 按住事件发生后触发
         */
        @Override
        public void onShowPress(MotionEvent e) {

        }

        /**
         * 按住事件发生后 拖动触发
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        /**
         * 长按触发
         */
        @Override
        public void onLongPress(MotionEvent e) {

        }

        /**
         * 按下触发，发送点赞
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // Runs for each ACTION_DOWN that the top-half listener passes to the detector and
            // performs the same send-and-increment as onClick.
            PraiseAttachment attachment = new PraiseAttachment();
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
            container.send(message);
            addZan();
            return true;
        }


        /**
         * 快速滑动时触发
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
