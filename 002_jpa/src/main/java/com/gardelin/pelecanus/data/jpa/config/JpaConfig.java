/*
 * Enables Spring Boot auto-configuration and Spring Data JPA auditing, which fills BaseEntity's
 * audit annotations.
 */
package com.gardelin.pelecanus.data.jpa.config;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

@EnableAutoConfiguration
@EnableJpaAuditing
public class JpaConfig {
}
