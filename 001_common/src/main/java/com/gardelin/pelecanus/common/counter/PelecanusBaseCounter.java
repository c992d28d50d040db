package com.gardelin.pelecanus.common.counter;

/**
 * <p>描述：计数器的基类</p>
 */
public class PelecanusBaseCounter {

}
