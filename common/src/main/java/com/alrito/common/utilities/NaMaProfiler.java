package com.alrito.common.utilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Times named steps: start(key) marks the beginning, end(key) logs and returns the milliseconds since. */
public class NaMaProfiler {

    private static final NaMaProfiler INSTANCE = new NaMaProfiler();

    private final Map<String, Long> started = new ConcurrentHashMap<>();

    public static NaMaProfiler get() {
        return INSTANCE;
    }

    public void start(String key) {
        started.put(key, System.nanoTime());
    }

    /** The milliseconds since start(key), or -1 when the key was not started. */
    public long end(String key) {
        Long start = started.remove(key);
        if (start == null)
            return -1;
        long millis = (System.nanoTime() - start) / 1_000_000;
        NaMaLogger.info("{0} took {1} ms", key, millis);
        return millis;
    }
}
