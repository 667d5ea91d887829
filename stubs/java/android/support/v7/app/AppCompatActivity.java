// Stand-in for the support library's AppCompatActivity, which no registry here serves: the plain
// platform Activity, nothing more.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
