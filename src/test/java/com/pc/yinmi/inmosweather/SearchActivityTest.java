/*
 * Tests SearchActivity with a seeded GPS fix and a shadowed Geocoder that always names 海淀区. The
 * located district and the server's popular cities should appear, and tapping a city should open
 * MainActivity with that city and finish. The back button should finish the activity, and a failed
 * request should leave the grid empty. giveLocation and idleUntil are package-level helpers that
 * MainActivityTest and AppLauncher also use.
 */
package com.pc.yinmi.inmosweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.pc.yinmi.inmosweather.fragment.SearchActivity;
import com.pc.yinmi.inmosweather.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import heweather.HeWeatherServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchActivityTest.DistrictGeocoder.class)
public class SearchActivityTest {

    /** The phone's geocoder: every fix lies in 海淀区. */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setSubLocality("海淀区");
            return Collections.singletonList(address);
        }
    }

    static void giveLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // The location client reads the granted permission and the last known GPS fix. Without a
        // fix it never calls its listener, and the district stays empty.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.96);
        fix.setLongitude(116.30);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the main looper until done (never, when null), or about five seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper's clock by 50 ms and runs any tasks that are due. It
        // then sleeps 50 ms of real time so that background threads can post their results. Fifty
        // rounds make roughly five seconds.
        for (int i = 0; i < 50 && (done == null || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private HttpServer server;

    @After
    public void tearDown() {
        // The failure test never starts a server, so server can be null here.
        if (server != null) server.stop(0);
        System.clearProperty("heweather.server");
    }

    @Test
    public void showsDistrictAndServerCitiesAndOpensTappedCity() throws Exception {
        server = HeWeatherServer.start("stubs/server/cities.json");
        giveLocation();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).create();
        final GridView grid = controller.get().findViewById(R.id.grid_city);
        // Gives background work a second of real time while the main looper is not run.
        Thread.sleep(1000);
        assertEquals(0, grid.getAdapter().getCount()); // the list changes on the main thread only
        SearchActivity activity = controller.start().resume().visible().get();
        final TextView district = activity.findViewById(R.id.locationcity);
        idleUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Waits until both the five city views and the district text are present.
                return grid.getChildCount() == 5 && district.length() > 0;
            }
        });
        assertEquals("海淀区", district.getText().toString());
        String[] cities = {"北京", "上海", "广州", "东京", "伦敦"};
        for (int i = 0; i < cities.length; i++) {
            assertEquals(cities[i], ((TextView) grid.getChildAt(i)).getText().toString());
        }
        // Position 1 is 上海, the second city, and MainActivity must receive it as the cityname
        // extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("上海", next.getStringExtra("cityname"));
        assertTrue(activity.isFinishing());

        // A fresh activity is used to test the back button, because the first one is already
        // finishing.
        SearchActivity other = Robolectric.buildActivity(SearchActivity.class).setup().get();
        other.findViewById(R.id.iv_back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void failedRequestLeavesGridEmpty() throws Exception {
        // No server is started, and requests go to a port that is expected to refuse them.
        System.setProperty("heweather.server", "http://127.0.0.1:1");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The full wait gives a late answer every chance to fill the grid before the count is
        // checked.
        idleUntil(null);
        assertEquals(0, ((GridView) activity.findViewById(R.id.grid_city)).getAdapter().getCount());
    }
}
