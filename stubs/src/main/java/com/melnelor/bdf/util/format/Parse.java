// Stand-in for the platform's Parse: numbers from loose values, or the default.
package com.melnelor.bdf.util.format;

public class Parse {
    public static Integer getInteger(Object value, Integer defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int getInt(String value, int defaultValue) {
        return getInteger(value, defaultValue);
    }
}
