/*
 * Maps a weather condition name, written in Chinese, to the drawable resource id of a weather
 * icon, with one method for daytime and one for night. Both use an exact switch on the string, so
 * extra spaces or any unlisted name fall to the default and yield R.drawable.unknown. The two
 * tables list the same names and mostly return the same drawables; the night table swaps in a
 * night variant for a few conditions.
 */
package com.pc.yinmi.inmosweather.weatherview;

import com.pc.yinmi.inmosweather.R;

public class PicUtil {
    /**
     * Returns the daytime icon; a null weatherName throws NullPointerException, because a switch
     * on a String calls its hashCode first.
     */
    public static int getDayWeatherPic(String weatherName) {
        switch (weatherName) {
            case "晴":
                return R.drawable.sunny;

            // The cloud and wind names here map to icons that the night table also returns
            // unchanged.
            case "多云":
                return R.drawable.cloudy;
            case "少云":
                return R.drawable.shaocloudy;
            case "晴间多云":
                return R.drawable.partlycloudy;
            case "阴":
                return R.drawable.ying;
            case "有风":
                return R.drawable.windy;
            case "平静":
                return R.drawable.calm;
            case "微风":
                return R.drawable.lightbreeze;
            case "和风":
                return R.drawable.moderate;
            case "清风":
                return R.drawable.freshbreeze;
            case "强风":
                return R.drawable.strongbreeze;
            case "疾风":
                return R.drawable.highwind;
            case "大风":
                return R.drawable.gale;
            case "烈风":
                return R.drawable.strongale;
            case "风暴":
                return R.drawable.storm;
            case "狂爆风":
                return R.drawable.violentstorm;
            case "飓风":
                return R.drawable.hurricane;
            case "龙卷风":
                return R.drawable.tornado;
            case "热带风暴":
                return R.drawable.tropicalstorm;

            // Each rain name has its own icon, including the ranged names written as two
            // intensities joined by 到.
            case "阵雨":
                return R.drawable.zhenyu;
            case "强阵雨":
                return R.drawable.qiangzhenyu;
            case "雷阵雨":
                return R.drawable.leizhenyu;
            case "强雷阵雨":
                return R.drawable.qiangleizhenyu;
            // Thunder showers with hail get an icon separate from plain and heavy thunder showers.
            case "雷阵雨伴有冰雹":
                return R.drawable.leibingbao;
            case "毛毛雨":
                return R.drawable.maomaoyu;
            case "大暴雨":
                return R.drawable.dabaoyu;
            case "特大暴雨":
                return R.drawable.tedabaoyu;
            case "冻雨":
                return R.drawable.dongyu;
            case "小雨":
                return R.drawable.xiaoyu;
            case "中雨":
                return R.drawable.zhongyu;
            case "大雨":
                return R.drawable.dayu;
            case "暴雨":
                return R.drawable.baoyu;
            case "小到中雨":
                return R.drawable.xiaodaozhongyu;
            case "中到大雨":
                return R.drawable.zhongdaodayu;
            case "大到暴雨":
                return R.drawable.dadaobaoyu;
            case "暴雨到大暴雨":
                return R.drawable.baoyudaodabaoyu;
            case "大暴雨到特大暴雨":
                return R.drawable.dabaoyudaotedaby;

            // The plain rain name is listed after the ranged ones; the order of cases has no
            // effect, since only an exact match is taken.
            case "雨":
                return R.drawable.yu;

            // Each snow intensity maps to its own icon.
            case "小雪":
                return R.drawable.xiaoxue;
            case "雪":
                return R.drawable.xue;
            case "大雪":
                return R.drawable.daxue;
            case "中雪":
                return R.drawable.zhongxue;
            case "暴雪":
                return R.drawable.baoxue;

            // This name and the sleet name a few cases below share the yuxuetianqi icon.
            case "雨雪天气":
                return R.drawable.yuxuetianqi;

            case "阵雨夹雪":
                return R.drawable.zhenyujiaxuen;

            case "雨夹雪":
                return R.drawable.yuxuetianqi;

            // By day snow showers use zhenxue; the night table returns zhenxuen instead.
            case "阵雪":
                return R.drawable.zhenxue;

            case "小到中雪":
                return R.drawable.xiaodaozhongxue;
            case "中到大雪":
                return R.drawable.zhongdaodaxue;
            case "大到暴雪":
                return R.drawable.dadaobaoxue;
            // Fog, haze and dust names; each intensity has its own drawable.
            case "薄雾":
                return R.drawable.bowu;
            case "雾":
                return R.drawable.wu;
            case "霾":
                return R.drawable.mai;
            case "扬沙":
                return R.drawable.yangsha;
            case "浮尘":
                return R.drawable.fuchen;
            case "沙尘暴":
                return R.drawable.shachenbao;
            case "强沙尘暴":
                return R.drawable.qiangshachenbao;
            case "浓雾":
                return R.drawable.nongwu;
            case "强浓雾":
                return R.drawable.qiangnongwu;
            case "中度霾":
                return R.drawable.moderatehaze;

            case "重度霾":
                return R.drawable.zhongdumai;
            case "严重霾":
                return R.drawable.yanzhongmai;


            case "大雾":
                return R.drawable.dawu;
            case "特强浓雾":
                return R.drawable.teqiangnongwu;
            // The hot and cold names close the table with their own icons.
            case "热":
                return R.drawable.hot;
            case "冷":
                return R.drawable.cold;
            // The explicit unknown name and the default give the same result, so any unmatched
            // text shows the unknown icon.
            case "未知":
                return R.drawable.unknown;
            default:
                return R.drawable.unknown;
        }
    }


    /**
     * Same lookup for night, with the same null behaviour. It differs from getDayWeatherPic in
     * exactly six names, which return a night drawable: 晴, 晴间多云, 阴, 阵雨, 强阵雨 and 阵雪.
     */
    public static int getNightWeatherPic(String weatherName) {
        switch (weatherName) {
            // Night variant; the day table returns sunny here.
            case "晴":
                return R.drawable.sunnyn;

            case "多云":
                return R.drawable.cloudy;
            case "少云":
                return R.drawable.shaocloudy;
            // partlycloudyn here and yingn just below are the night counterparts of the day icons.
            case "晴间多云":
                return R.drawable.partlycloudyn;
            case "阴":
                return R.drawable.yingn;
            case "有风":
                return R.drawable.windy;
            case "平静":
                return R.drawable.calm;
            case "微风":
                return R.drawable.lightbreeze;
            case "和风":
                return R.drawable.moderate;
            case "清风":
                return R.drawable.freshbreeze;
            case "强风":
                return R.drawable.strongbreeze;
            case "疾风":
                return R.drawable.highwind;
            case "大风":
                return R.drawable.gale;
            case "烈风":
                return R.drawable.strongale;
            case "风暴":
                return R.drawable.storm;
            case "狂爆风":
                return R.drawable.violentstorm;
            case "飓风":
                return R.drawable.hurricane;
            case "龙卷风":
                return R.drawable.tornado;
            case "热带风暴":
                return R.drawable.tropicalstorm;

            // Showers and heavy showers switch to night icons, but thunder showers keep the day
            // ones.
            case "阵雨":
                return R.drawable.zhenyun;
            case "强阵雨":
                return R.drawable.qiangzhenyun;
            case "雷阵雨":
                return R.drawable.leizhenyu;
            case "强雷阵雨":
                return R.drawable.qiangleizhenyu;
            case "雷阵雨伴有冰雹":
                return R.drawable.leibingbao;
            case "毛毛雨":
                return R.drawable.maomaoyu;
            case "大暴雨":
                return R.drawable.dabaoyu;
            case "特大暴雨":
                return R.drawable.tedabaoyu;
            case "冻雨":
                return R.drawable.dongyu;
            case "小雨":
                return R.drawable.xiaoyu;
            case "中雨":
                return R.drawable.zhongyu;
            case "大雨":
                return R.drawable.dayu;
            case "暴雨":
                return R.drawable.baoyu;
            case "小到中雨":
                return R.drawable.xiaodaozhongyu;
            case "中到大雨":
                return R.drawable.zhongdaodayu;
            case "大到暴雨":
                return R.drawable.dadaobaoyu;
            case "暴雨到大暴雨":
                return R.drawable.baoyudaodabaoyu;
            case "大暴雨到特大暴雨":
                return R.drawable.dabaoyudaotedaby;
            // As in the day table, this case comes after the ranged rain names and returns the
            // same yu icon.
            case "雨":
                return R.drawable.yu;

            case "小雪":
                return R.drawable.xiaoxue;
            case "雪":
                return R.drawable.xue;
            case "大雪":
                return R.drawable.daxue;
            case "中雪":
                return R.drawable.zhongxue;
            case "暴雪":
                return R.drawable.baoxue;

            case "雨雪天气":
                return R.drawable.yuxuetianqi;

            case "阵雨夹雪":
                return R.drawable.zhenyujiaxuen;

            case "雨夹雪":
                return R.drawable.yuxuetianqi;

            // One of the six night-only differences; the day table returns zhenxue.
            case "阵雪":
                return R.drawable.zhenxuen;

            case "小到中雪":
                return R.drawable.xiaodaozhongxue;
            case "中到大雪":
                return R.drawable.zhongdaodaxue;
            case "大到暴雪":
                return R.drawable.dadaobaoxue;
            case "薄雾":
                return R.drawable.bowu;
            case "雾":
                return R.drawable.wu;
            case "霾":
                return R.drawable.mai;
            case "扬沙":
                return R.drawable.yangsha;
            case "浮尘":
                return R.drawable.fuchen;
            case "沙尘暴":
                return R.drawable.shachenbao;
            case "强沙尘暴":
                return R.drawable.qiangshachenbao;
            case "浓雾":
                return R.drawable.nongwu;
            case "强浓雾":
                return R.drawable.qiangnongwu;
            case "中度霾":
                return R.drawable.moderatehaze;

            case "重度霾":
                return R.drawable.zhongdumai;
            case "严重霾":
                return R.drawable.yanzhongmai;


            // From here to the end, the fog, hot, cold and unknown cases return the same drawables
            // as by day.
            case "大雾":
                return R.drawable.dawu;
            case "特强浓雾":
                return R.drawable.teqiangnongwu;
            case "热":
                return R.drawable.hot;
            case "冷":
                return R.drawable.cold;
            case "未知":
                return R.drawable.unknown;
            // Unmatched names fall back to the unknown icon, as in the day table.
            default:
                return R.drawable.unknown;
        }
    }
}
