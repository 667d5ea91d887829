/*
 * Checks MainActivity against the loopback HeWeatherServer, which is started before each test. A
 * known city fills every weather view and the icons, while an unknown city or an unreachable
 * server leaves the views empty and shows only the failure toast. Without a city the activity
 * opens the search screen. The tests also check PicUtil's day and night icon choice and that
 * non-JSON text parses to null. tearDown stops the server and clears heweather.server, so no later
 * test is sent to a closed port.
 */
package com.pc.yinmi.inmosweather;

import static com.pc.yinmi.inmosweather.SearchActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pc.yinmi.inmosweather.fragment.SearchActivity;
import com.pc.yinmi.inmosweather.main.MainActivity;
import com.pc.yinmi.inmosweather.utils.Utility;
import com.pc.yinmi.inmosweather.weatherview.PicUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import heweather.HeWeatherServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HeWeatherServer.start("stubs/server/cities.json");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("heweather.server");
    }

    private static MainActivity open(String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent.putExtra("cityname", city)).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(MainActivity activity, int id) {
        // Reads the resource id that Robolectric recorded when setImageResource ran, so icons
        // compare as R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static final BooleanSupplier TOAST_SHOWN = new BooleanSupplier() {
        @Override
        public boolean getAsBoolean() {
            return ShadowToast.getLatestToast() != null;
        }
    };

    @Test
    public void showsTodaysWeatherOfTheCity() throws Exception {
        final MainActivity activity = open("北京");
        // showWeather sets tv_tmp last, so a non-empty temperature means every view has been
        // filled.
        idleUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return text(activity, R.id.tv_tmp).length() > 0;
            }
        });
        assertEquals("北京", text(activity, R.id.tv_city));
        assertEquals("晴", text(activity, R.id.tv_day));
        assertEquals(R.drawable.sunny, icon(activity, R.id.iv_day));
        assertEquals("多云", text(activity, R.id.tv_night));
        assertEquals(R.drawable.cloudy, icon(activity, R.id.iv_night));
        assertEquals("-5~7℃", text(activity, R.id.tv_tmp));

        activity.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownCityOrFailedRequestShowsToastOnly() throws Exception {
        // The server answers a city that is not in its data with status "unknown location". The
        // not-ok branch then shows the toast and leaves tv_city empty.
        MainActivity activity = open("火星");
        idleUntil(TOAST_SHOWN);
        assertEquals(activity.getString(R.string.weather_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_city));

        // Reset so that the second wait sees only the toast from the failed request, not the one
        // from the first case.
        ShadowToast.reset();
        // Loopback port 1 is expected to refuse the connection. That sends OkHttp to onFailure and
        // then to showWeather(null).
        System.setProperty("heweather.server", "http://127.0.0.1:1");
        activity = open("北京");
        idleUntil(TOAST_SHOWN);
        assertEquals(activity.getString(R.string.weather_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.tv_city));
    }

    @Test
    public void withoutCityOpensSearch() {
        // With no cityname extra, onCreate starts SearchActivity and finishes before
        // setContentView.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weatherJsonRejectsOtherText() {
        assertNull(Utility.handleWeatherResponse("<html>502 Bad Gateway</html>"));
    }

    @Test
    public void conditionIconsByDayAndNight() {
        // a night drawable exists for 晴, none for 多云
        assertEquals(R.drawable.sunny, PicUtil.getDayWeatherPic("晴"));
        assertEquals(R.drawable.sunnyn, PicUtil.getNightWeatherPic("晴"));
        assertEquals(R.drawable.cloudy, PicUtil.getDayWeatherPic("多云"));
        assertEquals(R.drawable.cloudy, PicUtil.getNightWeatherPic("多云"));
        // A condition with no mapping falls back to R.drawable.unknown, by day and by night alike.
        assertEquals(R.drawable.unknown, PicUtil.getDayWeatherPic("冰雹"));
        assertEquals(R.drawable.unknown, PicUtil.getNightWeatherPic("冰雹"));
    }
}
