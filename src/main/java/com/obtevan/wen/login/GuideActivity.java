/*
 * Shows a swipeable intro made of four fragment pages, with a row of dot images under the pager,
 * one per page. The adapter reads pages straight from the fragments list, and initPoint builds the
 * dots from the same list, so dots and pages stay in one-to-one order. Selecting a page turns all
 * dots back to the translucent image and the selected one white.
 */
package com.obtevan.wen.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtevan.wen.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {
    /**
     * Dot views in page order; index i is the dot for fragments.get(i).
     */
    private List<ImageView> imglist;
    private ViewPager viewPager;
    private LinearLayout guide_point;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_new);
        imglist = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        guide_point = (LinearLayout) findViewById(R.id.guide_point);
        fragments = new ArrayList<>();
        fragments.add(new Fragment0());
        fragments.add(new Fragment1());
        fragments.add(new Fragment2());
        fragments.add(new Fragment4());
        // The fragments list must be filled before the adapter is set, since getCount and getItem
        // read it directly.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        initPoint();
    }

    private void initPoint() {
        // Each dot is 20 by 20 pixels with a 10-pixel margin on every side, so neighbouring dots
        // sit 20 pixels apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,20);
        params.setMargins(10,10,10,10);
        for (int i = 0; i <fragments.size() ; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.mipmap.sign_circle_alpha);
            guide_point.addView(imageView);
            imglist.add(imageView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i <imglist.size() ; i++) {
                    // The translucent image replaces any white image set earlier, leaving only the
                    // selected dot white.
                    imglist.get(i).setImageResource(R.mipmap.sign_circle_alpha);
                }
                imglist.get(position).setImageResource(R.mipmap.sign_circle_white);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
