/*
 * Counts per key in a map of AtomicLong. Every public count goes through the synchronized
 * getConterFromMap, which starts a fresh counter at zero when needed, increments it and then calls
 * counterChanged. Daily and monthly counts are plain keys with a date or month suffix, and
 * cleanExpired deletes suffixed keys from earlier periods. Subclasses swap storage and persistence
 * by overriding getCounterMap and counterChanged.
 */
package com.gardelin.pelecanus.common.counter;

import com.gardelin.pelecanus.common.utils.DateUtils;
import com.google.common.collect.Maps;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <p>描述：内存计数器</p>
 */
public class PelecanusMemoryCounter extends PelecanusBaseCounter implements PelecanusCounter {

    /** 计数器Map */
    private static Map<String, AtomicLong> counterMap = Maps.newConcurrentMap();

    /**
     * 计数所在的Map，子类可换为自己的存储
     */
    protected Map<String, AtomicLong> getCounterMap() {
        // The map is static, so every memory counter instance in the JVM shares the same counts.
        return counterMap;
    }

    /**
     * 计数变化后调用，子类可在此保存计数
     */
    protected void counterChanged() {
    }

    private static final String DAY_KEY = "_#Day#_";
    private static final String MONTH_KEY = "_#Month#_";

    /**
     * 计数
     * @param key Key
     * @param  maxValue 最大值
     * @return long
     */
    private synchronized long getConterFromMap(String key, long maxValue,boolean reset) {
        AtomicLong val = getCounterMap().get(key);
        // A counter wraps once it reaches maxValue. With max 3, calls return 1, 2, 3, then 1
        // again. A reset also returns 1, not 0.
        if (val == null || val.longValue() >= maxValue || reset) {
            val = new AtomicLong(0L);
            getCounterMap().put(key, val);
        }
        long count = val.incrementAndGet();
        // Called inside the lock, so subclass persistence sees each change in order.
        counterChanged();
        return count;
    }

    /**
     * 计数
     * @param key Key
     * @param  maxValue 最大值
     * @return long
     */
    private long getConterFromMap(String key, long maxValue) {
        return getConterFromMap(key,maxValue,false);
    }

    /**
     * 重置计数器
     * @param key Key
     * @param  maxValue 最大值
     * @return long
     */
    private long getResetConter(String key, long maxValue){
        return getConterFromMap(key,maxValue,true);
    }

    @Override
    public long conter(String conterName,long maxConter) {
        return getConterFromMap(conterName,maxConter);
    }

    @Override
    public long conterByDate(String conterName, long maxConter) {
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern(DateUtils.DATE_FOR_SHORTLINE));
        // The key is the name, DAY_KEY and today's date in the DateUtils pattern, so each day
        // starts a new counter.
        return conter(conterName+DAY_KEY+day,maxConter);
    }

    @Override
    public long conterByMonth(String conterName, long maxConter) {
        int month = LocalDate.now().getMonthValue();
        // The suffix holds only the month number, with no year, so the same month in another year
        // reuses the key unless cleanExpired has removed it.
        return conter(conterName+MONTH_KEY+month,maxConter);
    }

    @Override
    public long resetConter(String conterName) {
        return getResetConter(conterName,Long.MAX_VALUE);
    }

    @Override
    public void cleanExpired() {
        for (String key : getCounterMap().keySet()) {
            // Day keys are removed when they do not end with today's formatted date. Month keys
            // are removed when they do not end with MONTH_KEY plus the current month, which keeps
            // 1 apart from 11.
            if (key.contains(DAY_KEY) && !key.endsWith(LocalDate.now().format(DateTimeFormatter.ofPattern(DateUtils.DATE_FOR_SHORTLINE)))){
                getCounterMap().remove(key);
            }
            if (key.contains(MONTH_KEY) && !key.endsWith(MONTH_KEY + LocalDate.now().getMonthValue())){
                getCounterMap().remove(key);
            }
        }
        counterChanged();
    }
}
