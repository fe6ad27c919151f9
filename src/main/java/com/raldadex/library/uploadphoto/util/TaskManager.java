/*
 * Lazily created singleton around a cached thread pool. addTask runs each non-null Runnable on an
 * idle pooled thread or a new one, and ignores null.
 */
package com.raldadex.library.uploadphoto.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class TaskManager {

    private static TaskManager instance;

    private ExecutorService executorService;

    private TaskManager() {
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void addTask(Runnable runnable) {
        if (runnable != null) {
            executorService.execute(runnable);
        }
    }
}
