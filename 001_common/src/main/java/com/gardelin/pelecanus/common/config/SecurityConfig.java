/*
 * Registers a DefaultContextSessionHolder as the PelecanusContextHolder bean unless the context
 * already holds a bean named pelecanusContextHolder, so an application can supply its own.
 */
package com.gardelin.pelecanus.common.config;

import com.gardelin.pelecanus.common.user.DefaultContextSessionHolder;
import com.gardelin.pelecanus.common.user.PelecanusContextHolder;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;

/**
 * <p>描述：上下文注入</p>
 */
@Order
@Configuration
public class SecurityConfig {

    /**
     * The condition matches on bean name only, so a holder bean under another name would sit
     * beside this default.
     */
    @Bean
    @ConditionalOnMissingBean(name = "pelecanusContextHolder")
    public PelecanusContextHolder pelecanusContextHolder(){
        return new DefaultContextSessionHolder();
    }

}
