/*
 * Holds the popular-city answer, whose JSON nests HeWeather6, a list of entries, each holding a
 * basic list of objects whose location is a city name. The field names match those JSON keys.
 */
package com.pc.yinmi.inmosweather.citybeans;

import java.util.List;

/**
 * 和风天气 热门城市 (top) 的返回: HeWeather6 -> basic -> location
 */
public class HePopularCities {
    private List<HeWeather6Bean> HeWeather6;

    public List<HeWeather6Bean> getHeWeather6() {
        return HeWeather6;
    }

    public static class HeWeather6Bean {
        private List<BasicBean> basic;

        public List<BasicBean> getBasic() {
            return basic;
        }

        public static class BasicBean {
            private String location;

            public String getLocation() {
                return location;
            }
        }
    }
}
