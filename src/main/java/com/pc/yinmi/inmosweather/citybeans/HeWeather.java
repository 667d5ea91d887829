/*
 * Holds one HeWeather6 entry of the daily forecast answer: a status string, the city under
 * basic.location, and a list of days. Each day has its condition text for day and for night, and
 * its maximum and minimum temperature. MainActivity reads an entry only when status is "ok", and
 * then uses only the first day.
 */
package com.pc.yinmi.inmosweather.citybeans;

import java.util.List;

/**
 * 和风天气 每日天气 (forecast) 中 HeWeather6 的一项
 */
public class HeWeather {
    private String status;
    private BasicBean basic;
    private List<DailyForecastBean> daily_forecast;

    public String getStatus() {
        return status;
    }

    public BasicBean getBasic() {
        return basic;
    }

    public List<DailyForecastBean> getDaily_forecast() {
        return daily_forecast;
    }

    public static class BasicBean {
        private String location;

        public String getLocation() {
            return location;
        }
    }

    public static class DailyForecastBean {
        private String cond_txt_d;
        private String cond_txt_n;
        /**
         * Temperatures stay strings and are never parsed. MainActivity joins them as min~max℃, so
         * "-5" and "7" give "-5~7℃".
         */
        private String tmp_max;
        private String tmp_min;

        public String getCond_txt_d() {
            return cond_txt_d;
        }

        public String getCond_txt_n() {
            return cond_txt_n;
        }

        public String getTmp_max() {
            return tmp_max;
        }

        public String getTmp_min() {
            return tmp_min;
        }
    }
}
