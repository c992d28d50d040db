/*
 * Supplies the current principal to Spring Data JPA auditing for @CreatedBy and @LastModifiedBy
 * fields such as BaseEntity's createrId and updaterId.
 */
package com.gardelin.pelecanus.data.jpa.config;

import com.gardelin.pelecanus.common.user.PelecanusContextHolder;

import java.util.Optional;

import javax.inject.Inject;

import org.springframework.context.annotation.Configuration;
import org.springframework.data.domain.AuditorAware;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

/**
 * 当前操作用户获取类
 */

@Configuration
@EnableJpaAuditing
public class PelecanusAuditor implements AuditorAware<String> {

    @Inject
    PelecanusContextHolder pelecanusContextHolder;

    @Override
    public Optional<String> getCurrentAuditor() {
        // The principal comes straight from the context holder; when it is empty, auditing leaves
        // those user fields unset.
        return pelecanusContextHolder.getPrincipal();
    }
}
