/*
 * Turns a weather response into a HeWeather object by taking the first element of its HeWeather6
 * array and letting Gson map it; a missing key, an empty array or malformed JSON raises
 * JSONException, which is printed, and the method returns null.
 */
package com.pc.yinmi.inmosweather.utils;

import com.google.gson.Gson;
import com.pc.yinmi.inmosweather.citybeans.HeWeather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

     /**
     每日天气
     */
    public static HeWeather handleWeatherResponse(String response){
        try {
            //获取HeWeather6 的json数组
            JSONObject jsonObject=new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("HeWeather6");
            //由于数组 所以取第0项的字符串转成对应的json对象
            String weatherJson = jsonArray.getJSONObject(0).toString();
            Gson gson=new Gson();
            return gson.fromJson(weatherJson,HeWeather.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
