// Stand-in for the NetEase IM UIKit (not available here): emoticons in text. The app sends no emoticon codes, so text stays as it is.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.text.Editable;

public class MoonUtil {

    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
