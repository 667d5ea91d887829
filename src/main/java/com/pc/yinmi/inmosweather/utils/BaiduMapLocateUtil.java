/*
 * Gets a single location fix. locate builds a LocationClient on the application context with
 * address details requested. It registers a listener that stops the client on the first fix and
 * then relays latitude, longitude and the whole BDLocation to the caller on the main thread.
 */
package com.pc.yinmi.inmosweather.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位: 取第一次定位结果后停止
 */
public class BaiduMapLocateUtil {

    public interface OnLocateCompletedListener {
        void onLocateCompleted(double latitude, double longitude, BDLocation location);
    }

    public static void locate(Context context, final OnLocateCompletedListener listener) {
        final LocationClient client = new LocationClient(context.getApplicationContext());
        final Handler handler = new Handler(Looper.getMainLooper());
        LocationClientOption option = new LocationClientOption();
        //需要地址信息(区县)
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // Stopping on the first callback makes this a one-shot lookup. The listener is not
                // called on the main thread, hence the post through the main looper's Handler.
                client.stop();
                //回到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocateCompleted(location.getLatitude(), location.getLongitude(), location);
                    }
                });
            }
        });
        client.start();
    }
}
