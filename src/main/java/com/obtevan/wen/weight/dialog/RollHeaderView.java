/*
 * Shows a list of banners as swipeable pictures in a ViewPager that fills this frame.
 * setImgUrlData copies the banners into the list that the adapter reads and then asks the pager to
 * rebuild. Each page is an ImageView made on demand. A click on a page reports that page's
 * position to whatever listener is set at the moment of the click.
 */
package com.obtevan.wen.weight.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.model.http_response.BannerResp;

import java.util.ArrayList;

/**
 * The banner strip: one picture a page; tapping one tells the listener its position.
 */
public class RollHeaderView extends FrameLayout {
    private final ViewPager pager;
    /**
     * Callers' lists are copied into this one, so a caller's later changes to its own list show
     * only after another setImgUrlData call.
     */
    private final ArrayList<BannerResp.Banner> banners = new ArrayList<>();
    private HeaderViewClickListener listener;

    public interface HeaderViewClickListener {
        void HeaderViewClick(int position);
    }

    public RollHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(R.id.roll_pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The adapter reads banners and listener from the enclosing view on every call, so it
        // never holds an old copy of either.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison finds it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setId(R.id.roll_image);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setContentDescription(banners.get(position).getTitle());
                ImageLoaderUtils.displayImage(banners.get(position).getImgUrl(), image,
                        ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy));
                // position is fixed for each page, and listener is read when the tap happens. A
                // listener set after the data still receives taps, and with none set a tap does
                // nothing.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.HeaderViewClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a
                // shorter or reordered banner list never leaves old pictures in place.
                return POSITION_NONE;
            }
        });
    }

    public void setImgUrlData(ArrayList<BannerResp.Banner> data) {
        banners.clear();
        banners.addAll(data);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnHeaderViewClickListener(HeaderViewClickListener listener) {
        this.listener = listener;
    }
}
