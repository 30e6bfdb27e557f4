package com.obtevan.wen.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.util.LruCache;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.util.AppManager;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.weight.dialog.LoadingUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 框架使用来实现子类继承的抽象类
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpListener {
    public LruCache<String, Bitmap> mMemoryCache;
    public DisplayImageOptions options;
    public DisplayImageOptions optionsRound;

    private TextView textViewEmpty;
    private View emptyView = null;
    private LoadingUtils loadingUtils;

    /**
     * Only valid after onCreate, because emptyView stays null until it is inflated there.
     */
    public View getEmptyView(String str) {
        textViewEmpty = (TextView) emptyView.findViewById(R.id.textView_empty);
        textViewEmpty.setText(str);
        return emptyView;
    }

    public View getEmptyView() {
        String empty = "暂无数据";
        return getEmptyView(empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        // The budget is in kilobytes. A 256 MB heap gives maxMemory/1024 = 262144 KB, and one
        // eighth of that gives a cache of 32768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Entries are measured in the same KB unit as the budget, so eviction compares
                // like with like.
                return value.getByteCount() / 1024;
            }
        };
        options = ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy);
        optionsRound = ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 1000);

        // Inflated once per activity with no parent; every getEmptyView call reuses and retitles
        // this one view.
        emptyView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_empty, null);

        // Permits every operation on the main thread, including disk and network access, for
        // everything this activity runs later.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The layout is set before init, so subclasses can bind views inside init.
        setContentView(getContentViewRes());

        init();
    }

    /*向图片缓存中添加图片（已存在则不添加）*/
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Existing keys are never overwritten; the lookup also marks the key as recently used.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }


    /*从图片缓存中获取图片*/
    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * 获取布局文件的Xml文件资源
     *
     * @return 返回布局xml的资源
     */
    public abstract int getContentViewRes();

    /**
     * 初始化操作
     */
    public abstract void init();

    //---------------------显示隐藏加载条----------------------------

    /**
     * 显示加载条
     */
    public void showLoading() {
        // Created on first show and reused afterwards; dismissLoading does nothing if it was never
        // shown.
        if (loadingUtils == null) {
            loadingUtils = new LoadingUtils(BaseActivity.this, true);
        }
        loadingUtils.showLoading();
    }

    /**
     * 关闭加载条
     */
    public void dismissLoading() {
        if (loadingUtils != null) {
            loadingUtils.dismissLoading();
        }
    }

}
