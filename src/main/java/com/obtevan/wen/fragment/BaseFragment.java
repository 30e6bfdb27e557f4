/*
 * Base for fragments that talk to the HTTP layer. It implements HttpListener with an empty okResp
 * that subclasses override. It also builds shared helpers for image options, an empty-state view
 * and a loading indicator, each created on first use and then reused by the same fragment.
 */
package com.obtevan.wen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtevan.wen.R;
import com.obtevan.wen.common.http.HttpListener;
import com.obtevan.wen.common.util.ImageLoaderUtils;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.weight.dialog.LoadingUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class BaseFragment extends Fragment implements HttpListener {

    /**
     * Inflated in onCreateView. getEmptyView depends on that, so a subclass overriding
     * onCreateView without calling super leaves it null.
     */
    private View emptyView = null;
    private TextView textViewEmpty;
    private LoadingUtils loadingUtils;
    private DisplayImageOptions options;// 操作图片的参数
    private DisplayImageOptions optionsRound;// 操作圆形图片的参数

    /**
     * Built on the first call and cached; later calls return the same options object.
     */
    public DisplayImageOptions getOptions() {
        if (options == null) {
            options = ImageLoaderUtils.getDisplayImageOptionDefault(R.mipmap.default_boy);
        }
        return options;
    }

    public DisplayImageOptions getOptionsRound() {
        if (optionsRound == null) {
            optionsRound = ImageLoaderUtils.getDisplayImageOptionRound(R.mipmap.default_boy, 1000);
        }
        return optionsRound;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns the same view each time and overwrites its text, so a fragment shows only one empty
     * message at a time.
     */
    public View getEmptyView(String text) {
        textViewEmpty = (TextView) emptyView.findViewById(R.id.textView_empty);
        textViewEmpty.setText(text);
        return emptyView;
    }

    public View getEmptyView() {
        // Falls back to a fixed default message.
        return getEmptyView("暂无数据");
    }

    /**
     * Does nothing here; subclasses that pass themselves as the listener override it to handle
     * replies.
     */
    @Override
    public void okResp(BaseResp resp) {

    }

    public void showLoading() {
        if (loadingUtils == null) {
            // Created on the first show and reused afterwards.
            loadingUtils = new LoadingUtils(getActivity(), true);
        }
        loadingUtils.showLoading();
    }

    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loadingUtils != null) {
            loadingUtils.dismissLoading();
        }
    }

}
