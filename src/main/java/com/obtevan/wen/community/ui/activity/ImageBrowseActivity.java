/*
 * Builds a black ViewPager in code, with one ImageView for each url in the ImageBrowseObject
 * passed in the intent, and opens it at the given index. start() and onCreate share the "position"
 * and "images" extra keys. The adapter creates and removes pages on demand, and each loads its
 * picture through the shared ImageLoader.
 */
package com.obtevan.wen.community.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtevan.wen.R;
import com.obtevan.wen.community.bean.ImageBrowseObject;

import java.util.List;

/**
 * Pictures full screen, one a page, starting at the tapped one; a tap closes it.
 */
public class ImageBrowseActivity extends Activity {

    /**
     * The object is put in as a Serializable, so the owner it holds must be serializable too, or
     * the intent cannot be written.
     */
    public static void start(Context context, int position, ImageBrowseObject object) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("images", object);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "images" extra this throws NullPointerException, so the activity has to be
        // opened through start().
        final List<String> images = ((ImageBrowseObject) getIntent().getSerializableExtra("images")).getImages();
        ViewPager pager = new ViewPager(this);
        // A fixed id lets ViewPager save and restore its current page when the activity is
        // recreated.
        pager.setId(R.id.browse_pager);
        pager.setBackgroundColor(0xff000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageBrowseActivity.this);
                image.setId(R.id.browse_image);
                // Labels the page by its place, for example "3/5" for the third of five images.
                image.setContentDescription((position + 1) + "/" + images.size());
                ImageLoader.getInstance().displayImage(images.get(position), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets the pager drop pages that are out of range; by default it
                // keeps only the current page's neighbours.
                container.removeView((View) object);
            }
        });
        // Set after setAdapter so the index can be checked against getCount; ViewPager clamps an
        // index past the end to the last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
