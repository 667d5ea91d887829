// Stand-in for Baidu's location SDK (not served here; it is the phone's location service): takes
// the last known fix from Android's LocationManager and its district (sub-locality) from Geocoder,
// on a thread of its own. With no fix it calls nobody.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class LocationClient {
    private final Context context;
    private LocationClientOption option = new LocationClientOption();
    private BDAbstractLocationListener listener;
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : manager.getProviders(true)) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && started) {
                        String district = option.isNeedAddress ? district(fix) : null;
                        listener.onReceiveLocation(new BDLocation(fix.getLatitude(), fix.getLongitude(), district));
                        return;
                    }
                }
            }
        }).start();
    }

    /**
     * Only clears the flag checked before the callback; Baidu's stop ends its location service.
     */
    public void stop() {
        started = false;
    }

    private String district(Location fix) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getSubLocality();
        } catch (IOException e) {
            return null;
        }
    }
}
