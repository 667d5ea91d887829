/*
 * Shows today's forecast for the city named in the intent. onCreate binds the views, and
 * requestWeather sends an asynchronous GET. The OkHttp callback runs off the main thread and
 * passes the parsed HeWeather, or null on failure, to showWeather. showWeather posts to a
 * main-thread Handler before it touches any view. Views are bound only when a city is present, so
 * the early return for the no-city case must come before any view use.
 */
package com.pc.yinmi.inmosweather.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pc.yinmi.inmosweather.R;
import com.pc.yinmi.inmosweather.citybeans.HeWeather;
import com.pc.yinmi.inmosweather.fragment.SearchActivity;
import com.pc.yinmi.inmosweather.utils.HttpUtil;
import com.pc.yinmi.inmosweather.utils.Utility;
import com.pc.yinmi.inmosweather.weatherview.PicUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Weather screen for the city in the "cityname" extra. Without it (opened from the home screen)
 * it opens SearchActivity and finishes.
 */
public class MainActivity extends AppCompatActivity {
    private ImageView mIvSearch;
    private TextView mTvCity;
    private ImageView mIvDay;
    private TextView mTvDay;
    private ImageView mIvNight;
    private TextView mTvNight;
    private TextView mTvTmp;
    /**
     * The field initializer runs while the activity is built on the main thread, so this Handler
     * is bound to the main looper. That is what lets showWeather hand work over from OkHttp's
     * threads.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cityname = getIntent().getStringExtra("cityname");
        //还没有城市: 打开城市搜索
        if (cityname == null) {
            startActivity(new Intent(this, SearchActivity.class));
            finish();
            return;
        }
        // On the no-city path, setContentView and the lookups below never run, so the view fields
        // stay null.
        setContentView(R.layout.activity_main);
        mIvSearch = findViewById(R.id.iv_search);
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        mTvCity = findViewById(R.id.tv_city);
        mIvDay = findViewById(R.id.iv_day);
        mTvDay = findViewById(R.id.tv_day);
        mIvNight = findViewById(R.id.iv_night);
        mTvNight = findViewById(R.id.tv_night);
        mTvTmp = findViewById(R.id.tv_tmp);

        //请求和风天气 每日天气
        requestWeather(cityname);
    }

    private void requestWeather(String cityname) {
        // When heweather.server is set, HttpUtil keeps this path and query and swaps only the
        // scheme, host and port.
        String weatherUrl = "https://free-api.heweather.net/s6/weather/forecast?location=" + cityname + "&key=YOUR_HEWEATHER_KEY";
        HttpUtil.sendOkHttpRequest(weatherUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showWeather(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, not only for 2xx. A body that is
                // not weather JSON, such as an HTML 502 page, gives null from
                // handleWeatherResponse, and showWeather treats that like a failed request.
                showWeather(Utility.handleWeatherResponse(response.body().string()));
            }
        });
    }

    /**
     * Shows today's weather on the main thread; a failed request (null) or a status other than
     * "ok" (e.g. an unknown city) only shows a toast.
     */
    private void showWeather(final HeWeather weather) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (weather == null || !"ok".equals(weather.getStatus())) {
                    Toast.makeText(MainActivity.this, R.string.weather_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only index 0, today, is shown, so an "ok" answer must carry at least one day.
                HeWeather.DailyForecastBean today = weather.getDaily_forecast().get(0);
                mTvCity.setText(weather.getBasic().getLocation());
                mTvDay.setText(today.getCond_txt_d());
                mIvDay.setImageResource(PicUtil.getDayWeatherPic(today.getCond_txt_d()));
                mTvNight.setText(today.getCond_txt_n());
                mIvNight.setImageResource(PicUtil.getNightWeatherPic(today.getCond_txt_n()));
                mTvTmp.setText(today.getTmp_min() + "~" + today.getTmp_max() + "℃");
            }
        });
    }
}
