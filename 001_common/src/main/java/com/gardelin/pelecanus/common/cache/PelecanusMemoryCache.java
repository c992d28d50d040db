/*
 * Keeps cached values in process memory as JSON strings, in two static maps shared by every
 * instance. One is a flat map keyed by generateKey(hashKey, key); the other maps each hashKey to
 * its own inner map. Each stored value is the expiry time in epoch milliseconds, the CACHE_SPLIT
 * marker, then the object's JSON written with its view class. Reads split the value, evict and
 * return null for entries past expiry, and otherwise parse the JSON into the requested type. Saves
 * raise a per-map counter, and once it reaches 500 a save first sweeps expired entries through
 * cleanExpired.
 */
package com.gardelin.pelecanus.common.cache;

import com.google.common.collect.Maps;
import com.gardelin.pelecanus.common.constant.PelecanusCoreConstant;
import com.gardelin.pelecanus.common.utils.JsonMapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 内存模拟缓存
 */
public class PelecanusMemoryCache implements PelecanusCache {

    private static final Logger log = LoggerFactory.getLogger(PelecanusMemoryCache.class);

    /**
     * Static, so every PelecanusMemoryCache instance reads and writes the same entries.
     */
    private static Map<String, String> cacheMap = Maps.newConcurrentMap();

    /**
     * Outer key is the hashKey and inner key the entry key; inner maps are created by the first
     * saveHash for a hashKey.
     */
    private static Map<String, Map<String, String>> cacheHashMap = Maps.newConcurrentMap();

    private static final String CACHE_SPLIT = "@#SPLIT#@";
    /**
     * Threshold applied to each counter separately; hash entries are counted across all inner maps
     * together, not per hashKey.
     */
    private static final int maxMapKeys = 500;
    private static AtomicInteger cacheMapCount = new AtomicInteger(0);
    private static AtomicInteger cacheHashMapCount = new AtomicInteger(0);

    /**
     * Prefixes each part with the separator constant, so ("a", "b") gives separator + "a" +
     * separator + "b".
     */
    public static String generateKey(String... key) {
        StringBuffer sb = new StringBuffer();
        for (String string : key) {
            sb.append(PelecanusCoreConstant.SEPARATOR_COLONS);
            sb.append(string);
        }
        return sb.toString();
    }

    /**
     * The instant, in epoch milliseconds, at which an entry saved now with this timeout expires.
     */
    public long expireTime(long timeout, TimeUnit unit) {
        // For example, a timeout of 30 SECONDS at a current time of 1,000,000 ms gives 1,030,000.
        return System.currentTimeMillis() + unit.toMillis(timeout);
    }

    /**
     * 缓存
     */
    @Override
    public void save(String hashKey, String key, Object object, Class<?> viewType, long timeout,
        TimeUnit timeUnit) {
        // At 500 or more flat entries, expired ones are swept first; the save then goes ahead
        // however many entries remain.
        if (cacheMapCount.get() >= maxMapKeys) {
            recycleMemory(false);
        }
        if (cacheMap == null) {
            cacheMap = Maps.newConcurrentMap();
        }

        // Stored as "<expiry millis>@#SPLIT#@<json>", which get and clean parse at the first
        // marker.
        cacheMap
            .put(generateKey(hashKey, key),
                expireTime(timeout, timeUnit) + CACHE_SPLIT + JsonMapper.getInstance()
                    .toJson(object, viewType));
        cacheMapCount.incrementAndGet();
    }

    /**
     * 缓存 默认过期时间30s
     */
    @Override
    public void save(String hashKey, String key, Object object, Class<?> viewType) {
        this.save(hashKey, key, object, viewType, 30, TimeUnit.SECONDS);
    }

    /**
     * 缓存Hash
     */
    @Override
    public void saveHash(String hashKey, String key, Object object, Class<?> viewType,
        long timeout, TimeUnit timeUnit) {
        if (cacheHashMapCount.get() >= maxMapKeys) {
            recycleMemory(true);
        }

        if (cacheHashMap == null) {
            cacheHashMap = Maps.newConcurrentMap();
        }
        // Only a missing inner map is put, so concurrent first saves on a hashKey share one map.
        if (MapUtils.isEmpty(cacheHashMap.get(hashKey))) {
            cacheHashMap.putIfAbsent(hashKey, Maps.newConcurrentMap());
        }

        // Fetches the inner map again instead of reusing a newly built one, so the write lands in
        // whichever map putIfAbsent kept.
        cacheHashMap.get(hashKey)
            .put(key, expireTime(timeout, timeUnit) + CACHE_SPLIT + JsonMapper.getInstance()
                .toJson(object, viewType));
        cacheHashMapCount.incrementAndGet();
    }

    /**
     * 缓存Hash 默认过期时间30s
     */
    @Override
    public void saveHash(String hashKey, String key, Object object, Class<?> viewType) {
        this.saveHash(hashKey, key, object, viewType, 30, TimeUnit.SECONDS);
    }

    /**
     * 获得缓存对象
     */
    @Override
    public <T> T get(String hashKey, String key,
        Class<T> viewType) {
        // A null or empty flat map means nothing can match, so it returns a miss without building
        // the key.
        if (MapUtils.isEmpty(cacheMap)) {
            return null;
        }
        String result = cacheMap.get(generateKey(hashKey, key));

        if (StringUtils.isBlank(result)) {
            return null;
        }

        // Splits at the first marker, so the expiry is the left part and everything after the
        // marker, even later marker text, is the JSON.
        String expritAt = result.substring(0, result.indexOf(CACHE_SPLIT));
        String json = result.substring(result.indexOf(CACHE_SPLIT) + CACHE_SPLIT.length());

        // Only an expiry strictly before now is stale; an entry expiring in this very millisecond
        // is still returned. A stale entry is evicted here on read.
        if (Long.parseLong(expritAt) < System.currentTimeMillis()) {
            cacheMap.remove(generateKey(hashKey, key));
            cacheMapCount.decrementAndGet();
            return null;
        }
        return JsonMapper.getInstance().fromJson(json, viewType);
    }

    /**
     * 获得Hash缓存对象
     */
    @Override
    public <T> T getHash(String hashKey, String key,
        Class<T> viewType) {
        if (MapUtils.isEmpty(cacheHashMap)) {
            return null;
        }

        // A hashKey with no inner map, or with one emptied by expiry or deletion, is a miss.
        if (MapUtils.isEmpty(cacheHashMap.get(hashKey))) {
            return null;
        }
        String result = cacheHashMap.get(hashKey).get(key);

        if (StringUtils.isBlank(result)) {
            return null;
        }

        String expritAt = result.substring(0, result.indexOf(CACHE_SPLIT));
        String json = result.substring(result.indexOf(CACHE_SPLIT) + CACHE_SPLIT.length());

        if (Long.parseLong(expritAt) < System.currentTimeMillis()) {
            // Evicts the stale entry and lowers the hash count, leaving the inner map in place
            // even if it is now empty.
            cacheHashMap.get(hashKey).remove(key);
            cacheHashMapCount.decrementAndGet();
            return null;
        }
        return JsonMapper.getInstance().fromJson(json, viewType);
    }

    /**
     * 删除缓存对象
     */
    @Override
    public void del(String hashKey, String key) {
        if (MapUtils.isEmpty(cacheMap)) {
            return;
        }
        cacheMap.remove(generateKey(hashKey, key));
        cacheMapCount.decrementAndGet();
    }

    /**
     * 删除String PublicModel 在HashMap 中的key -> key
     */
    @Override
    public void delHash(String hashKey, String key) {
        if (MapUtils.isEmpty(cacheHashMap)) {
            return;
        }

        if (MapUtils.isEmpty(cacheHashMap.get(hashKey))) {
            return;
        }
        cacheHashMap.get(hashKey).remove(key);
        cacheHashMapCount.decrementAndGet();
    }

    /**
     * 删除String PublicModel 对应的 HashMap
     */
    @Override
    public void delHash(String hashKey) {
        if (MapUtils.isEmpty(cacheHashMap)) {
            return;
        }
        // Drops the whole inner map, so every key saved under this hashKey goes in one call.
        cacheHashMap.remove(hashKey);
        cacheHashMapCount.decrementAndGet();
    }

    /**
     * Sweeps expired entries from both maps via cleanExpired, then at most writes one info log
     * depending on whether the counts are below 250, half of maxMapKeys. Live entries are never
     * removed here.
     */
    private void recycleMemory(boolean isHash) {
        this.cleanExpired();
        if (isHash && (cacheHashMapCount.get() < (maxMapKeys / 2))) {
            log.info("【Application】- recycleMemory for cache");
        } else if (cacheMapCount.get() < (maxMapKeys / 2)) {
            log.info("【Application】- recycleMemory for map cache ");
        }
    }

    /**
     * Gathers expired keys into a list before removing any, then lowers the counter chosen by
     * isHash once per removed key.
     */
    private void clean(final boolean isHash, Map<String, ?> map) {
        List<String> expired = map.keySet().stream()
            .filter(e -> {
                // the expiry time is stored at the head of the cached value
                Object value = map.get(e);
                // A key removed by another thread between keySet and get reads as null and is
                // skipped.
                if (value == null) {
                    return false;
                }
                String cached = value.toString();
                return Long.parseLong(cached.substring(0, cached.indexOf(CACHE_SPLIT)))
                    < System.currentTimeMillis();
            }).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(expired)) {
            expired.stream().forEach(e -> {
                map.remove(e);
                if (isHash) {
                    cacheHashMapCount.decrementAndGet();
                } else {
                    cacheMapCount.decrementAndGet();
                }
            });
        }
    }

    @Override
    public void cleanExpired() {
        // Sweeps the flat map, then each inner map in turn; inner maps emptied by the sweep stay
        // registered under their hashKey.
        clean(false, cacheMap);
        cacheHashMap.keySet().forEach(e -> {
            clean(true, cacheHashMap.get(e));
        });
    }

    /**
     * 获得Public 缓存对象
     */
    @Override
    public <T> T getPublic(String hashKey, String key, Class<T> viewType) {
        // Public entries share the flat map with plain ones, so the same hashKey and key reach the
        // same value either way.
        return this.get(hashKey, key, viewType);
    }

    /**
     * 获得Public 缓存对象
     */
    @Override
    public <T> T getPublicHash(String hashKey, String key, Class<T> viewType) {
        return this.getHash(hashKey, key, viewType);
    }

    /**
     * 缓存Public Model
     */
    @Override
    public void savePublic(String hashKey, String key, Object object, Class<?> viewType,
        long timeout, TimeUnit unit) {
        this.save(hashKey, key, object, viewType, timeout, unit);
    }

    /**
     * 缓存Public Model Hash
     */
    @Override
    public void savePublicHash(String hashKey, String key, Object object, Class<?> viewType,
        long timeout, TimeUnit unit) {
        // Writes to the hash map, so delHash(hashKey) removes it with the rest of that hash.
        this.saveHash(hashKey, key, object, viewType, timeout, unit);
    }
}
