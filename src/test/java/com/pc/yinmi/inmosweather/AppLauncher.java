/*
 * Runs the whole app under Robolectric against the loopback HeWeatherServer. It starts the server,
 * seeds a GPS fix and opens MainActivity, passing the city system property as cityname if that
 * property is set. It then follows the chain of started activities. For each activity it waits for
 * pending work, prints the class and every non-empty text, and saves a PNG of the window under
 * target/screens, named after the class. The loop ends when an activity starts nothing.
 */
package com.pc.yinmi.inmosweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pc.yinmi.inmosweather.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import heweather.HeWeatherServer;

/** The start (see README): opens the app, follows each activity it starts, prints and draws each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SearchActivityTest.DistrictGeocoder.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Starting the server also sets heweather.server, so every HttpUtil request in this run
        // reaches it.
        HeWeatherServer.start("stubs/server/cities.json");
        SearchActivityTest.giveLocation();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (System.getProperty("city") != null) {
            intent.putExtra("cityname", System.getProperty("city"));
        }
        new File("target/screens").mkdirs();
        // Without the city property, MainActivity finishes at once and starts SearchActivity. The
        // first screen drawn is then the search screen.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        while (activity != null) {
            // let the answers come in
            SearchActivityTest.idleUntil(null);
            // A finishing activity is not drawn, but the intent it started is still followed
            // below.
            if (!activity.isFinishing()) {
                View root = activity.getWindow().getDecorView();
                System.out.println(activity.getClass().getName());
                printTexts(root);
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  -> " + png);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built from the recorded intent, so its extras, such as
            // cityname, carry over.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
