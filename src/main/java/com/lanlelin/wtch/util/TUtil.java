package com.lanlelin.wtch.util;

import java.lang.reflect.ParameterizedType;

/**
 * Creates objects from the type arguments a class gives its generic superclass, e.g. the
 * repository R of a ViewModel declared as "extends BaseViewModel<R>".
 */
public class TUtil {

    /**
     * Instantiates, through its no-arg constructor, the i-th type argument of o's direct generic
     * superclass. Returns null when that superclass has no concrete type argument there or the
     * class cannot be instantiated.
     */
    public static <T> T getInstance(Object o, int i) {
        try {
            ParameterizedType type = (ParameterizedType) o.getClass().getGenericSuperclass();
            return ((Class<T>) type.getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
