package com.calvaro.util;

public class RomanNumeralHelper {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * 4 gives "IV" and 14 gives "XIV". Numbers below 1 have no numeral and come back as digits.
     */
    public static String generate(int number) {
        if (number < 1)
            return Integer.toString(number);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < VALUES.length; i++) {
            while (number >= VALUES[i]) {
                out.append(NUMERALS[i]);
                number -= VALUES[i];
            }
        }
        return out.toString();
    }
}
