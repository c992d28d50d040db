/*
 * Shares one Jackson ObjectMapper through a singleton, set up for java.time types and to ignore
 * unknown properties. toJson writes only the properties of a given view and fromJson reads JSON
 * into a class. Both wrap Jackson's checked processing exceptions in UncheckedIOException, so
 * callers need no throws clause.
 */
package com.gardelin.pelecanus.common.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.UncheckedIOException;

/**
 * <p>描述：JSON 转换，按 Jackson View 输出</p>
 */
public class JsonMapper {

    private static final JsonMapper INSTANCE = new JsonMapper();

    /**
     * Ignoring unknown properties lets JSON with extra fields still map onto clazz instead of
     * failing.
     */
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new JavaTimeModule())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static JsonMapper getInstance() {
        return INSTANCE;
    }

    /**
     * 按 viewClass 输出 JSON
     */
    public String toJson(Object object, Class<?> viewClass) {
        try {
            // writerWithView restricts output to the properties that the given @JsonView class
            // includes.
            return mapper.writerWithView(viewClass).writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * JSON 转为 clazz 对象
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
