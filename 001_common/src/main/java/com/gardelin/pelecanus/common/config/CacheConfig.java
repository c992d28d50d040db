package com.gardelin.pelecanus.common.config;

import com.gardelin.pelecanus.common.cache.PelecanusCache;
import com.gardelin.pelecanus.common.cache.PelecanusMemoryCache;
import com.gardelin.pelecanus.common.counter.PelecanusCounter;
import com.gardelin.pelecanus.common.counter.PelecanusFileCounter;
import com.gardelin.pelecanus.common.counter.PelecanusMemoryCounter;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;

/**
 * <p>描述：Bean注入配置</p>
 */
@Order
@Configuration
public class CacheConfig {
    /**
     * Cache注入
     * @return PelecanusCache
     */
    @Bean
    @ConditionalOnMissingBean(name = "pelecanusCache")
    public PelecanusCache pelecanusCache(){
        // Used only when no bean named pelecanusCache exists, so an application can swap in its
        // own cache by defining a bean with that exact name.
        return new PelecanusMemoryCache();
    }
    /**
     * Counter注入
     * @return PelecanusCounter
     */
    @Bean
    @ConditionalOnMissingBean(name = "pelecanusCounter")
    public PelecanusCounter pelecanusCounter(SystemProperties systemProperties){
        // Same rule as the cache: a bean named pelecanusCounter replaces this per-JVM memory
        // counter, or the file counter when system.conf.defaultUseMemoryCounter=false.
        return systemProperties.isDefaultUseMemoryCounter() ? new PelecanusMemoryCounter()
            : new PelecanusFileCounter();
    }
}
