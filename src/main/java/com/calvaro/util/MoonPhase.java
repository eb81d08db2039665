/*
 * Names the eight moon phases in order from full moon, plus ALL.
 */
package com.calvaro.util;

public enum MoonPhase {
    FULL_MOON, WANING_GIBBOUS, THIRD_QUARTER, WANING_CRESCENT, NEW_MOON, WAXING_CRESCENT, FIRST_QUARTER, WAXING_GIBBOUS, ALL
}
