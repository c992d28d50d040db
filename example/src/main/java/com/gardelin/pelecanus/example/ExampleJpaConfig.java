package com.gardelin.pelecanus.example;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * <p>描述：示例的实体与Repository扫描</p>
 */
@Configuration
@EntityScan
@EnableJpaRepositories
public class ExampleJpaConfig {
}
