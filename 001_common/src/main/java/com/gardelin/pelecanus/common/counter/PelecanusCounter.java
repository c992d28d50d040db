package com.gardelin.pelecanus.common.counter;

/**
 * <p>描述：计数器类接口</p>
 */
public interface PelecanusCounter {

    /**
     * 计数
     * @param conterName 计数key
     * @return long
     */
    default long conter(String conterName){
        // Long.MAX_VALUE as the limit means the count never wraps in practice.
        return conter(conterName,Long.MAX_VALUE);
    }

    /**
     * 计数
     * @param conterName 计数key
     * @param maxConter 最大值
     * @return long
     */
    long conter(String conterName,long maxConter);

    /**
     * 以日为单位计数
     * @param conterName 计数key
     * @return long
     */
    default long conterByDate(String conterName){
        // The count restarts for each calendar day because the date is part of the key.
        return conterByDate(conterName,Long.MAX_VALUE);
    }

    /**
     * 以日为单位计数
     * @param conterName 计数key
     * @param maxConter 最大值
     * @return long
     */
    long conterByDate(String conterName,long maxConter);

    /**
     * 以月为单位计数
     * @param conterName 计数key
     * @return long
     */
    default long conterByMonth(String conterName){
        // The month bucket only records the month number, so the same month in different years
        // shares one counter.
        return conterByMonth(conterName,Long.MAX_VALUE);
    }

    /**
     * 以月为单位计数
     * @param conterName 计数key
     * @param maxConter 最大值
     * @return long
     */
    long conterByMonth(String conterName,long maxConter);

    /**
     * 重置计数器
     * @param conterName 计数key
     * @return long
     */
    long resetConter(String conterName);

    /**
     * 清理过期的
     */
    void cleanExpired();


}
