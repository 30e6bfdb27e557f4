package com.obtevan.wen.common.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.obtevan.wen.community.ui.helper.PickImageHelperPopupWindow;

import java.util.List;

/**
 * Offers album or camera in the bottom popup and hands the picked pictures to the helper. The
 * activity forwards its onActivityResult here.
 */
public class ImagePhotoSelectUtil {
    private static final int PICK_IMAGE_REQUEST = 0x3f1;
    private ImageInfoHelper helper;

    public interface ImageInfoHelper {
        void getImageInfos(List<PhotoInfo> photoInfoList);
    }

    /**
     * One picture, cropped square, as avatars and covers need.
     */
    public void showSelector(Activity activity, View anchor, ImageInfoHelper helper) {
        showSelector(activity, anchor, false, true, 1, helper);
    }

    /**
     * Up to max pictures when multiSelect is on; crop makes them square.
     */
    public void showSelector(Activity activity, View anchor, boolean multiSelect, boolean crop, int max, ImageInfoHelper helper) {
        this.helper = helper;
        PickImageHelperPopupWindow.PickImageOption option = new PickImageHelperPopupWindow.PickImageOption();
        option.multiSelect = multiSelect;
        option.multiSelectMaxCount = max;
        option.crop = crop;
        new PickImageHelperPopupWindow().showPopWindow(activity, anchor, PICK_IMAGE_REQUEST, option);
    }

    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            List<PhotoInfo> photos = (List<PhotoInfo>) data.getSerializableExtra(PickImageActivity.PHOTO_LIST);
            if (photos != null && !photos.isEmpty()) {
                helper.getImageInfos(photos);
            }
        }
    }
}
