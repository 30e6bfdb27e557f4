/*
 * An ImageView that first fits its drawable centred in the view, then lets the user pinch-zoom
 * between minZoom and maxZoom and drag when the zoomed image is larger than the view. All changes
 * build up in a single Matrix. onMeasure sets the starting fit, the touch listener passes events
 * to a ScaleGestureDetector and handles drags itself, and after every scale or move fixTrans
 * clamps the translation so the image stays within bounds. A touch that moves less than 3 pixels
 * counts as a click.
 */
package com.obtevan.wen.community.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 一个带有缩放和拖动功能的ImageView
 */
public class ZoomImageView extends ImageView {
    Context context;

    /**
     * Set in onMeasure to the fitted drawable size; multiplied by currentZoom it gives the size
     * shown now.
     */
    protected float contentWidth;  //适应View后图片显示的宽度
    protected float contentHeight; //适应View后图片显示的高度

    Matrix imageMatrix; //所有的缩放都是从getScaleType设置为Matrix开始
    /**
     * Reused buffer for Matrix.getValues, read by fixTrans.
     */
    float[] matrixValues; //用于存储矩阵的值

    //用于记录拖拉图片移动的坐标位置
    PointF lastTouch = new PointF();
    /**
     * downTouch holds where the gesture began, for tap detection, while lastTouch moves with each
     * ACTION_MOVE so drags use step deltas.
     */
    PointF downTouch = new PointF();

    //设置最大和最小的缩放等级
    float minZoom = 1F;
    float maxZoom = 3f;
    //用于记录当前的缩放等级
    float currentZoom = 1f;

    int viewWidth, viewHeight;
    /**
     * When the measured size differs from these, onMeasure refits once and stores the new size.
     */
    int lastWidth, lastHeight; //这里仅仅考虑width和height不会改变的情况
    ScaleGestureDetector mScaleDetector;
    /**
     * 触摸模式：0 无，1 拖动，2 缩放
     */
    int mode = 0;

    //空构造
    public ZoomImageView(Context context) {
        super(context);
        sharedConstructing(context);
    }

    //属性集合构造
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedConstructing(context);
    }

    private void sharedConstructing(Context context) {
        // Makes the view clickable so the performClick call on a tap has an effect.
        super.setClickable(true);
        this.context = context;
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        // MATRIX scale type makes the view draw with imageMatrix instead of fitting the drawable
        // itself.
        setScaleType(ScaleType.MATRIX);
        //设置触摸事件监听
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //交给ScaleGestureDetector检测触摸事件
                mScaleDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(curr);
                        downTouch.set(lastTouch);
                        mode = 1;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            float deltaX = curr.x - lastTouch.x;
                            float deltaY = curr.y - lastTouch.y;
                            // Each axis moves only when the zoomed image is larger than the view
                            // on that axis; for example, contentWidth 500 at zoom 1 in a 500-wide
                            // view yields 0.
                            float fixTransX = getFixDragTrans(deltaX, viewWidth, contentWidth * currentZoom);
                            float fixTransY = getFixDragTrans(deltaY, viewHeight, contentHeight * currentZoom);
                            imageMatrix.postTranslate(fixTransX, fixTransY);
                            // Clamps any drag that would pull an edge of the image inside the
                            // view.
                            fixTrans();
                            lastTouch.set(curr.x, curr.y);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = 0;
                        int xDiff = (int) Math.abs(curr.x - downTouch.x);
                        int yDiff = (int) Math.abs(curr.y - downTouch.y);
                        // A lift within 3 pixels of the down point on both axes counts as a tap.
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;
                    // When a finger of a pinch lifts, moves are ignored until a new ACTION_DOWN
                    // starts a drag.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = 0;
                        break;
                }
                //此处表示每一次缩放或者移动都是在上一次的基础上进行的(因为这个事件监听会被不断触发)
                setImageMatrix(imageMatrix);
                invalidate();
                // Consuming every event keeps the whole gesture coming to this listener.
                return true;
            }
        });
    }

    /**
     * Takes effect on the next onScale; a zoom already above the new maximum is only clamped then.
     */
    public void setMaxZoom(float x) {
        maxZoom = x;
    }

    /**
     * ScaleGesture事件监听具体方法实现类
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamping also recomputes the factor so the matrix scale matches currentZoom; for
            // example, zoom 2.5 times 1.5 gives 3.75, which is capped at 3 with a factor of 3 /
            // 2.5 = 1.2.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= mScaleFactor;
            //以下为限制缩放的大小
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }
            //图片未超出View时以View中心缩放，否则以手指位置为中心
            if (contentWidth * currentZoom <= viewWidth || contentHeight * currentZoom <= viewHeight) {
                imageMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            } else {
                imageMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            //所有缩放之后需要编辑平移的位置
            fixTrans();
            return true;
        }
    }

    /**
     * 图片在缩放之后进行平移以保证图片的移动范围始终在View内
     */
    void fixTrans() {
        // Reads the current translation after the scale or move has been applied.
        imageMatrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, viewWidth, contentWidth * currentZoom);
        float fixTransY = getFixTrans(transY, viewHeight, contentHeight * currentZoom);

        if (fixTransX != 0 || fixTransY != 0)
            imageMatrix.postTranslate(fixTransX, fixTransY);
    }

    //根据平移的大小和View的大小修正平移的比例
    float getFixTrans(float trans, float viewSize, float imageSize) {
        float minTrans, maxTrans;
        float modifyTrans = 0;
        if (imageSize <= viewSize) {
            minTrans = 0; //如果图片的Size小于或者等于View的Size的情况下，将其限制在View内
            maxTrans = viewSize - imageSize;
        } else {
            minTrans = viewSize - imageSize;       //如果图片的Size大于View的Size的情况下，将其以边界显示
            maxTrans = 0;
        }
        if (trans < minTrans) {
            modifyTrans = -trans + minTrans;
        } else if (trans > maxTrans) {
            modifyTrans = -trans + maxTrans;
        }
        //如果图片的大小是在范围之内的就不需要修正位置
        return modifyTrans;
    }

    /**
     * Drops the drag delta on an axis where the image fits inside the view.
     */
    float getFixDragTrans(float delta, float viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come straight from the specs, not from the measured dimension.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if ((lastWidth != viewWidth || lastHeight != viewHeight) && (viewWidth != 0) && (viewHeight != 0)) {
            //初始化加载图片的时候执行
            lastHeight = viewHeight;
            lastWidth = viewWidth;
            // Fits only while unzoomed, so a resize during zoom keeps the matrix and is only
            // clamped below.
            if (currentZoom == 1) {
                Drawable drawable = getDrawable();
                if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
                    return;
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                //根据比例选择宽或者高
                float widthScale = viewWidth / (float) width;
                float heightScale = viewHeight / (float) height;
                // The smaller ratio fits the whole image: a 1080x1920 view with a 540x540 image
                // gives 2 and about 3.56, so the scale is 2. The image becomes 1080x1080 with
                // transY = (1920 - 1080) / 2 = 420.
                float scaleFactor = Math.min(widthScale, heightScale);
                imageMatrix.setScale(scaleFactor, scaleFactor);
                //根据宽高平移数据居中
                float redundantYSpace = (float) viewHeight - (scaleFactor * (float) height);
                float redundantXSpace = (float) viewWidth - (scaleFactor * (float) width);
                float transY = redundantYSpace / (float) 2;
                float transX = redundantXSpace / (float) 2;
                imageMatrix.postTranslate(transX, transY);
                // Equals the scaled drawable size, 1080 in the example above.
                contentWidth = viewWidth - 2 * transX;
                contentHeight = viewHeight - 2 * transY;
                //重新让view显示该Matrix的数据,项目刚初始化的时候
                setImageMatrix(imageMatrix);
            }
            // Clamps the translation against the new view size.
            fixTrans();
        }
    }
}
