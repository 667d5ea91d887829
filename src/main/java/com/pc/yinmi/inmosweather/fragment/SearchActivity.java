/*
 * Builds a city picker screen: it shows the district from a Baidu location fix, fills a grid with
 * popular city names fetched over HTTP, and on a tap opens MainActivity with the chosen name as
 * the "cityname" extra, then closes itself. onCreate calls init, which binds the views and starts
 * the popular-city request, and only then creates the adapter over mapList. The response callback
 * builds a separate local list and hands it to the handler, which appends it to mapList and
 * notifies the adapter.
 */
package com.pc.yinmi.inmosweather.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.pc.yinmi.inmosweather.R;
import com.pc.yinmi.inmosweather.citybeans.HePopularCities;
import com.pc.yinmi.inmosweather.main.MainActivity;
import com.pc.yinmi.inmosweather.utils.BaiduMapLocateUtil;
import com.pc.yinmi.inmosweather.utils.HttpUtil;
import com.pc.yinmi.inmosweather.utils.StateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SearchActivity extends AppCompatActivity {
    private ImageView mIvBack;
    private EditText mEdtSearchcity;
    private TextView mLocationcity;
    private GridView mGridCity;
    SimpleAdapter adapter;
    /**
     * Created while the activity is built on the main thread, so it posts to the main looper; a
     * runnable posted from the network callback therefore runs only after onCreate has returned.
     */
    private Handler handler = new Handler();

    /**
     * Backing list for the grid adapter. It is filled through the main-thread handler, right
     * before the adapter is notified.
     */
    List<Map<String,String>> mapList = new ArrayList<Map<String,String>>();
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StateUtils.setStatusBarColor(this,R.color.colorAccent);
        StateUtils.setLightStatusBar(this,true);
        // init starts the request before the adapter below exists; this works because the result
        // is applied through handler.post, which cannot run until this main-thread method has
        // finished and adapter is assigned.
        init();
        //获取当前所在城市/使用百度定位
        BaiduMapLocateUtil.locate(this, new BaiduMapLocateUtil.OnLocateCompletedListener() {
            @Override
            public void onLocateCompleted(double latitude, double longitude, BDLocation location) {
                mLocationcity.setText(location.getDistrict());
            }
        });
        // The adapter keeps a reference to mapList and binds each map's "popcityname" value to the
        // pop_cityname view of one popcity_item cell, so adding to mapList and then calling
        // notifyDataSetChanged is how the grid grows.
        adapter = new SimpleAdapter(this, mapList, R.layout.popcity_item,
                new String[]{"popcityname"},new int[]{R.id.pop_cityname});
        mGridCity.setAdapter(adapter);
        mGridCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, MainActivity.class);
                // position indexes mapList directly because the grid shows that list in the same
                // order.
                intent.putExtra("cityname",mapList.get(position).get("popcityname"));
                startActivity(intent);
                finish();
            }
        });
    }
    private void init(){
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEdtSearchcity = findViewById(R.id.edt_searchcity);
        mLocationcity = findViewById(R.id.locationcity);
        mGridCity = findViewById(R.id.grid_city);

        //请求和风天气 热门城市

        requestPopularCity();
    }

    private void  requestPopularCity(){
        // Asks the search service for the top cities of the World group, at most 50 of them.
        String popularCityurl="https://search.heweather.net/top?group=World&key=YOUR_HEWEATHER_KEY&number=50";
        HttpUtil.sendOkHttpRequest(popularCityurl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Gson gson = new Gson();
                  // Gson maps the JSON onto HePopularCities; the city names sit two levels deep,
                  // in the basic list of each HeWeather6 entry.
                  HePopularCities hePopularCities = gson.fromJson(res, HePopularCities.class);
                List<HePopularCities.HeWeather6Bean> heWeather6Beans = hePopularCities.getHeWeather6();
                final List<Map<String,String>> items = new ArrayList<Map<String,String>>();
                // Flattens the nested lists into one map per city, in response order; for example,
                // two entries with a three-item basic list and a null one give three grid items,
                // because the inner loop's test skips the null list.
                for (int i=0; i<heWeather6Beans.size(); i++){
                    HePopularCities.HeWeather6Bean hb = heWeather6Beans.get(i);
                    List<HePopularCities.HeWeather6Bean.BasicBean> basicBeans = hb.getBasic();
                    for (int j=0; basicBeans != null && j<basicBeans.size(); j++){
                        HePopularCities.HeWeather6Bean.BasicBean bean = basicBeans.get(j);
                        Map<String,String>map = new HashMap<String,String>();
                        map.put("popcityname",bean.getLocation());
                        items.add(map);
                        Log.e("cityItem: ====="+map.get("popcityname"),"onResponse: "+items.size());
                    }
                }
                // The list and the adapter change on the main thread. This callback runs on an
                // OkHttp worker thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Appends rather than replaces, so any items already in mapList stay ahead
                        // of this response's cities.
                        mapList.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
