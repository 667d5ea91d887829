/*
 * Holds two static helpers for an Activity's window. One sets the status bar colour from a colour
 * resource. The other switches the light-status-bar flag on or off and keeps every other system UI
 * flag as it was.
 */
package com.pc.yinmi.inmosweather.utils;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏
 */
public class StateUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    //浅色状态栏: 状态栏文字和图标变深
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
