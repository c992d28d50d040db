/*
 * Checks the wrap-around and reset of the in-memory counter, that the file counter keeps its
 * counts across new instances through its counter file, and that CacheConfig picks the counter
 * bean from system.conf.defaultUseMemoryCounter.
 */
package com.gardelin.pelecanus.common.counter;

import static org.assertj.core.api.Assertions.assertThat;

import com.gardelin.pelecanus.common.config.CacheConfig;
import com.gardelin.pelecanus.common.config.SystemProperties;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class PelecanusCounterTest {

    /**
     * Binds SystemProperties so CacheConfig can read the counter switch inside a bare context
     * runner.
     */
    @EnableConfigurationProperties(SystemProperties.class)
    static class PropertiesConfig {
    }

    /**
     * Deleting the shared counter file after each test keeps counts from leaking into the next
     * test.
     */
    @AfterEach
    void removeCounterFile() throws IOException {
        Files.deleteIfExists(Paths.get(PelecanusFileCounter.COUNTER_FILE));
    }

    @Test
    void memoryCounterCountsWrapsAndResets() {
        PelecanusCounter counter = new PelecanusMemoryCounter();
        // With limit 3 the count goes 1, 2, 3 and wraps back to 1 on the fourth call.
        assertThat(counter.conter("wrap", 3)).isEqualTo(1);
        assertThat(counter.conter("wrap", 3)).isEqualTo(2);
        assertThat(counter.conter("wrap", 3)).isEqualTo(3);
        assertThat(counter.conter("wrap", 3)).isEqualTo(1);
        assertThat(counter.conter("wrap", 3)).isEqualTo(2);
        // After the wrapped calls, resetConter is expected to answer 1.
        assertThat(counter.resetConter("wrap")).isEqualTo(1);
    }

    @Test
    void fileCounterGoesOnAfterRestart() throws IOException {
        // Also deleted up front in case an earlier run stopped before AfterEach left a file
        // behind.
        removeCounterFile();
        PelecanusCounter first = new PelecanusFileCounter();
        first.conter("orders");
        // Dated counts are kept apart from plain ones: after conter 1, conterByDate 1 and conter 2
        // here, the second instance goes on to conter 3 and conterByDate 2.
        first.conterByDate("orders");
        assertThat(first.conter("orders")).isEqualTo(2);

        // A fresh instance reads the file, so its counts continue from those of the first
        // instance.
        PelecanusCounter second = new PelecanusFileCounter();
        assertThat(second.conter("orders")).isEqualTo(3);
        assertThat(second.conterByDate("orders")).isEqualTo(2);
    }

    @Test
    void counterBeanIsTheFileCounterWhenMemoryCounterIsOff() {
        ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(PropertiesConfig.class, CacheConfig.class);
        // Without the property the memory counter is chosen; only setting it to false switches to
        // the file counter.
        runner.run(context -> assertThat(context.getBean(PelecanusCounter.class))
            .isExactlyInstanceOf(PelecanusMemoryCounter.class));
        runner.withPropertyValues("system.conf.defaultUseMemoryCounter=false")
            .run(context -> assertThat(context.getBean(PelecanusCounter.class))
                .isExactlyInstanceOf(PelecanusFileCounter.class));
    }
}
