/*
 * Converts loosely typed values, such as those in JSON maps, into numbers, strings, booleans and
 * beans, and back into maps and JSON. The numeric and boolean converters turn null, the text
 * "null" and the empty string into zero or false. mapToObject chooses among these converters by
 * each field's type, so bean mapping inherits their defaults.
 */
package com.lanlelin.wtch.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 类型工具
 *
 */
@SuppressWarnings("unchecked")
public class ConvertUtils {


    /**
     * 判断数字位数
     */
    public static int getNumberDigits(int number){
        // Counts decimal digits via log10, e.g. 999 gives floor(2.9996 + 1) = 3 and 1000 gives 4.
        // Zero and negative numbers give 0.
        if (number <= 0){
            return  0;
        }
        return (int) (Math.log10((double)number) + 1);
    }

    /**
     * 转换为数字
     */
    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof Integer) {
            return (int) obj;
        } else if (obj instanceof String) {
            // Text must be a plain integer: "12.5", " 7" or an out-of-range value fails to parse
            // and yields 0.
            try {
                return Integer.parseInt(String.valueOf(obj));
            } catch (Exception e) {
                return 0;
            }
        } else if (obj instanceof Number) {
            // Other Number types go through intValue, so 3.9 gives 3.
            return ((Number) obj).intValue();
        } else return 0;
    }

    /**
     * 金额转换，固定保留两位小数
     * @param scale 未使用
     */
    public static BigDecimal toBigDecimal(Object obj, int scale) {
        // scale is ignored and the result always has two decimals. null, "null" and "" give 0.00,
        // and 1.5 gives 1.50. A value such as 1.005 is rounded half up to 1.01.
        // Non-numeric text throws NumberFormatException.
        BigDecimal result = new BigDecimal(0);
        if (obj != null && !"null".equals(obj) && !"".equals(toStr(obj))) {
            result = new BigDecimal(toStr(obj));
        }
        return result.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 转换为字符串<br>
     * 如果给定的值为<code>null</code>，返回<code>null</code>
     *
     * @return 结果
     */
    public static String toStr(Object value) {
        if (value == null) {
            return null;
        }
        // JSON objects and arrays use their toString, which yields their JSON text.
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * 转换为字符串<br>
     * 如果给定的值为<code>null</code>，返回默认值
     *
     * @param value 对象
     * @param defaultValue 默认值
     * @return 字符串
     */
    public static String toStr(Object value, String defaultValue) {
        // Differs from the one-argument form only in returning defaultValue for null.
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * 转换为float类型<br>
     * 如果给定的值为<code>null</code>或空，返回0
     *
     * @return 结果
     */
    public static float toFloat(Object value) {
        // "null".equals matches only the String "null". Any other non-numeric text makes
        // Float.valueOf throw NumberFormatException rather than return 0.
        if (value == null || "null".equals(value) || ("").equals(toStr(value))) {
            return 0;
        } else {
            return Float.valueOf(value.toString());
        }
    }

    /**
     * 转换为double<br>
     * 如果给定的值为<code>null</code>或空，返回0
     *
     * @return 结果
     */
    public static double toDouble(Object value) {
        // Same rules as toFloat, parsed as a double.
        if (value == null || "null".equals(value) || ("").equals(toStr(value))) {
            return 0;
        } else {
            return Double.valueOf(value.toString());
        }
    }

    /**
     * 转换为Long<br>
     * 如果给定的值为<code>null</code>，或者转换失败，返回0<br>
     * 转换失败不会报错
     *
     * @return 结果
     */
    public static Long toLong(Object obj) {
        if (obj == null) {
            return 0L;
        }
        // Mirrors toInt: parse failures give 0, and other Number types go through longValue.
        if (obj instanceof Long) {
            return (Long) obj;
        } else if (obj instanceof String) {
            try {
                return Long.parseLong(String.valueOf(obj));
            } catch (Exception e) {
                return 0L;
            }
        } else if (obj instanceof Number) {
            return ((Number) obj).longValue();
        } else return 0L;
    }

    /**
     * 转换为{@link Boolean}<br>
     * 如果给定的值为<code>null</code>或空，返回false
     *
     * @return 结果
     */
    public static boolean toBoolean(Object value) {
        if (value == null || "null".equals(value) || ("").equals(toStr(value))) {
            return false;
        } else {
            if (value instanceof Boolean) {
                return (Boolean) value;
            } else {
                // parseBoolean is true only for "true" in any letter case, so "1" or "yes" give
                // false.
                return Boolean.parseBoolean(toStr(value));
            }
        }
    }

    public static <T> T mapToObject(Map<String, Object> map, Class<T> beanClass) {
        if (map == null) return null;
        Object obj = null;
        try {
            // newInstance needs an accessible no-argument constructor. Any exception here or while
            // setting fields makes the method return null.
            obj = beanClass.newInstance();
            // Only fields declared on beanClass itself are filled, not inherited ones; static and
            // final fields are skipped.
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> cType = field.getType();
                // The type name is looked up as a substring of the pattern, so both "int" and
                // "java.lang.Integer" match. A missing key gives 0 or false for these numeric and
                // boolean types.
                if ("int|java.lang.Integer".indexOf(cType.getName()) != -1) {
                    field.set(obj, toInt(map.get(field.getName())));
                } else if ("long|java.lang.Long".indexOf(cType.getName()) != -1) {
                    field.set(obj, toLong(map.get(field.getName())));
                } else if ("float|java.lang.Float".indexOf(cType.getName()) != -1) {
                    field.set(obj, toFloat(map.get(field.getName())));
                } else if ("boolean|java.lang.Boolean".indexOf(cType.getName()) != -1) {
                    field.set(obj, toBoolean(map.get(field.getName())));
                } else if ("java.util.Date".equals(cType.getName())) {
                    field.set(obj, DateUtils.coverString2Date(toStr(map.get(field.getName()))));
                } else {
                    // Any other type receives the map value as it is, so a value of the wrong type
                    // makes field.set throw and the whole result null.
                    field.set(obj, map.get(field.getName()));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return (T) obj;
    }

    public static Map<String,Object> beanToMap(Object obj){
        Map<String,Object> params = new HashMap<>();
        try {
            // Collects every declared field by name, static ones included. An exception stops the
            // loop and returns the entries gathered so far.
            Field[] fields = obj.getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    int mod = field.getModifiers();
                    System.out.println(mod);
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    params.put(field.getName(), field.get(obj));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return params;
    }

    public static JSONObject mapToJSON(Map<String,Object> data){
        return new JSONObject(data);
    }

    public static String toJSONString(Object obj){
        return JSON.toJSONString(obj);
    }



}
