/*
 * Helpers for copying lists and for finding an element's index in arrays or in lists of JSON
 * objects.
 */
package com.lanlelin.wtch.util;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class CollectionUtils {


    /**
     * 深拷贝
     */

    public static <T> List<T> deepCopy(List<T> src) {

        // Copies by serializing the whole list to bytes and reading it back, so the list and every
        // element must be Serializable. Any failure prints the stack trace and returns null.
        try {

            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

            ObjectOutputStream out = new ObjectOutputStream(byteOut);

            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());

            ObjectInputStream in = new ObjectInputStream(byteIn);

            List<T> dest = (List<T>) in.readObject();


            return dest;

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        return null;

    }


    public static <T> int indexOf(final T[] array, final T element) {

        if (array == null || array.length == 0) {
            return -1;
        }


        // Compares with element.equals and returns the first matching index. The result is -1 when
        // nothing matches, and also for a null or empty array.
        for (int i = 0; i < array.length; i++) {

            if (element.equals(array[i])) {
                return i;
            }

        }

        return -1;
    }

    public static int indexOf(List<JSONObject> array, final JSONObject element, String key) {
        if (array == null || array.size() == 0 || element == null || key == null) return -1;
        for (int i = 0; i < array.size(); i++) {
            Object v1 = array.get(i).get(key);
            Object v2 = element.get(key);
            // Matches on the value under key alone, either by identical reference (which includes
            // both values being null) or by equals. E.g. looking up {id: 5} finds the first object
            // whose id is 5.
            if (v1 == v2) return i;
            if(v1 != null && v1.equals(v2)){
                return i;
            }
        }
        return -1;
    }


}
