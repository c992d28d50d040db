package com.gardelin.pelecanus.common.counter;

/**
 * <p>描述：文件类计数器</p>
 */
public class PelecanusFileCounter extends PelecanusBaseCounter implements PelecanusCounter {

    /**
     * Every method is a stub: counts always return 0 and nothing is stored.
     */
    @Override
    public long conter(String conterName, long maxConter) {
        return 0;
    }

    @Override
    public long conterByDate(String conterName, long maxConter) {
        return 0;
    }

    @Override
    public long conterByMonth(String conterName, long maxConter) {
        return 0;
    }

    @Override
    public long resetConter(String conterName) {
        return 0;
    }

    @Override
    public void cleanExpired() {

    }
}
