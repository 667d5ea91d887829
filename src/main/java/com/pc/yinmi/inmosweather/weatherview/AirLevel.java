/*
 * Six air-quality levels, declared from EXCELLENT up to POISONOUS.
 */
package com.pc.yinmi.inmosweather.weatherview;

public enum AirLevel {
    EXCELLENT,
    GOOD,
    LIGHT,
    MIDDLE,
    HIGH,
    POISONOUS,
}
