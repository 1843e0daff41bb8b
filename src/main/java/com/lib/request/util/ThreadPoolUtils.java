package com.lib.request.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Worker threads of the resource downloads (saving response bodies to files).
 */
public final class ThreadPoolUtils {
    /**
     * At most three saves run at once, and further ones wait in the pool's unbounded queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);

    private ThreadPoolUtils() {
    }
}
