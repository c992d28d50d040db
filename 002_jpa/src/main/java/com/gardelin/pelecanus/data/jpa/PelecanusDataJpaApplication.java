/*
 * Declares an entity-scanning component for the JPA module whose main method boots the application
 * with PelecanusCoreApplication as the configuration source.
 */
package com.gardelin.pelecanus.data.jpa;

import com.gardelin.pelecanus.common.PelecanusCoreApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.stereotype.Component;

@EntityScan
@Component
public class PelecanusDataJpaApplication {

    public static void main(String[] args) {
        SpringApplication.run(PelecanusCoreApplication.class, args);
    }
}
