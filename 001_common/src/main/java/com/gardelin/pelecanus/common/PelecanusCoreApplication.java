/*
 * Boots the Spring application, scanning every package under "com" for components and enabling
 * scheduled task execution, so beans outside this package are picked up too.
 */
package com.gardelin.pelecanus.common;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 核心组件启动
 */
@SpringBootApplication
@ComponentScan(basePackages = { "com" })
@EnableScheduling
public class PelecanusCoreApplication {
    public static void main(String[] args) {
        SpringApplication.run(PelecanusCoreApplication.class, args);
    }
}
