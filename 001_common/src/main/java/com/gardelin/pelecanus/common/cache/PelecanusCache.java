package com.gardelin.pelecanus.common.cache;

import java.util.concurrent.TimeUnit;

/**
 * 缓存操作对象
 */
public interface PelecanusCache {

    /**
     * 缓存
     *
     * @param key        key
     * @param hashKey    hashKey
     * @param object     缓存对象
     * @param timeout    过期时间
     * @param unit       时间单位
     * @param viewType   缓存View类
     */
    void save(String key, String hashKey, Object object, Class<?> viewType, long timeout,
        TimeUnit unit);

    /**
     * 缓存 默认过期时间30s
     *
     * @param key        key
     * @param hashKey    hashKey
     * @param object     缓存对象
     * @param viewType   缓存view keep fields
     */
    void save(String key, String hashKey, Object object, Class<?> viewType);

    /**
     * 缓存Hash
     *
     * @param key        key
     * @param hashKey    hashKey
     * @param object     缓存对象
     * @param timeout    过期时间
     * @param unit       时间单位
     * @param viewType   缓存view keep Fields
     */
    void saveHash(String key, String hashKey, Object object, Class<?> viewType, long timeout,
        TimeUnit unit);

    /**
     * 缓存Hash 默认过期时间30s
     *
     * @param hashKey    hashKey
     * @param key        key
     * @param object     缓存对象
     * @param viewType   缓存view keep Fields
     */
    void saveHash(String hashKey, String key, Object object, Class<?> viewType);

    /**
     * 缓存Public Model
     *
     * @param hashKey    hashKey
     * @param key        key
     * @param object     缓存对象
     * @param timeout    过期时间
     * @param unit       时间单位
     * @param viewType   缓存view keep Fields
     */
    void savePublic(String hashKey, String key, Object object, Class<?> viewType, long timeout,
        TimeUnit unit);

    /**
     * 缓存Public Model Hash
     *
     * @param hashKey    hashKey
     * @param key        key
     * @param object     缓存对象
     * @param timeout    过期时间
     * @param unit       时间单位
     * @param viewType   缓存view keep Fields
     */
    void savePublicHash(String hashKey, String key, Object object, Class<?> viewType, long timeout,
        TimeUnit unit);

    /**
     * 获得缓存对象
     * @param hashKey    hashKey
     * @param key        key
     * @param viewType   缓存对象View
     * @param <T>        缓存对象类型
     * @return 缓存对象
     */
    <T> T get(String hashKey, String key,
        Class<T> viewType);

    /**
     * 获得Hash缓存对象
     * @param hashKey    hashKey
     * @param key        key
     * @param viewType   缓存对象View
     * @param <T>        缓存对象类型
     * @return 缓存对象
     */
    <T> T getHash(String hashKey, String key,
        Class<T> viewType);

    /**
     * 获得Public 缓存对象
     * @param hashKey    hashKey
     * @param key        key
     * @param viewType   缓存对象View
     * @param <T>        缓存对象类型
     * @return 缓存对象
     */
    <T> T getPublic(String hashKey, String key,
        Class<T> viewType);

    /**
     * 获得Public 缓存对象
     * @param key        key
     * @param hashKey    hashKey
     * @param viewType   缓存对象View
     * @param <T>        缓存对象类型
     * @return 缓存对象
     */
    <T> T getPublicHash(String key, String hashKey,
        Class<T> viewType);

    /**
     * 删除缓存对象
     * @param hashKey    hashKey
     * @param key        key
     */
    void del(String hashKey, String key);

    /**
     * 删除String PublicModel 在HashMap 中的key -> key
     * @param hashKey    hashKey
     * @param key        key
     */
    void delHash(String hashKey, String key);

    /**
     * 删除String PublicModel 对应的 HashMap
     * @param hashKey    hashKey
     */
    void delHash(String hashKey);

    /**
     * 清除所有超时数据
     * （需要过期后自动清除的数据放入单一的HashMap中）
     */
    void cleanExpired();

}
