package com.alrito.common.utilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class NamaUtil {
    private static final Map<Class<?>, AtomicBoolean> RUNNING = new ConcurrentHashMap<>();

    /** The flag that lets one run of this util class at a time, shared by all its instances. */
    public AtomicBoolean atomicUtil() {
        return RUNNING.computeIfAbsent(getClass(), k -> new AtomicBoolean());
    }

    /** The key its runs are registered under. */
    public String atomicUtilKey() {
        return getClass().getName();
    }

    /** Runs the util with its raw params; a util class gives the work. */
    public Object apply(String rawParams) {
        throw new UnsupportedOperationException(getClass().getName() + " does no work");
    }
}
