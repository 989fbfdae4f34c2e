/*
 * Converts Retrofit bodies with fastjson: a response is read whole as a string and parsed into the
 * declared type, and a request object becomes JSON bytes sent as UTF-8 application/json. Neither
 * converter method returns null, so once Retrofit reaches this factory it sends every body type
 * here.
 */
package com.lanlelin.wtch.module.retrofit;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request and response body conversion with fastjson.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    /**
     * Private, so the only way to get an instance is create().
     */
    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            try {
                return JSON.parseObject(value.string(), type);
            } finally {
                // Closes the body even when parsing throws.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON.toJSONBytes(value), MEDIA_TYPE);
    }
}
