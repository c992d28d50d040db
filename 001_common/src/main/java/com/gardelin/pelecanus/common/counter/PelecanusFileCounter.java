/*
 * Keeps the memory counter's counting rules but stores the counts in its own map and saves that
 * map to a properties file in the working directory after each change. The constructor reloads the
 * file, so counts survive a restart.
 */
package com.gardelin.pelecanus.common.counter;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <p>描述：文件类计数器</p>
 * 计数规则同内存计数器，计数保存在工作目录的属性文件中，重启后继续计数
 */
public class PelecanusFileCounter extends PelecanusMemoryCounter {

    /** 计数文件 */
    public static final String COUNTER_FILE = "pelecanus-counter.properties";

    /**
     * An instance map that replaces the parent's static map through getCounterMap, so file counts
     * are never mixed with memory counts.
     */
    private final Map<String, AtomicLong> counterMap = Maps.newConcurrentMap();

    public PelecanusFileCounter() {
        Path file = Paths.get(COUNTER_FILE);
        if (Files.exists(file)) {
            Properties properties = new Properties();
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Every value must parse as a long. Otherwise Long.parseLong throws and construction
            // fails.
            properties.stringPropertyNames()
                .forEach(key -> counterMap.put(key, new AtomicLong(Long.parseLong(properties.getProperty(key)))));
        }
    }

    @Override
    protected Map<String, AtomicLong> getCounterMap() {
        return counterMap;
    }

    /**
     * Rewrites the whole file from the current map on every change. It is reentrant with the
     * parent's synchronized counting on the same instance.
     */
    @Override
    protected synchronized void counterChanged() {
        Properties properties = new Properties();
        counterMap.forEach((key, value) -> properties.setProperty(key, String.valueOf(value.get())));
        try (Writer writer = Files.newBufferedWriter(Paths.get(COUNTER_FILE))) {
            properties.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
