package com.obtevan.wen.live.liveui.actvity;

import android.app.Activity;

/**
 * The end of a live; nothing in this app shows it.
 */
public class LiveFinishActivity extends Activity {
}
