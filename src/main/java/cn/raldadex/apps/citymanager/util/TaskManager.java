/*
 * Runs background Runnables on one shared pool of daemon threads. getInstance creates the pool
 * lazily, and addTask hands work to it. The pool has one more thread than the device's processor
 * count, and extra tasks wait in the executor's queue until a thread is free.
 */
package cn.raldadex.apps.citymanager.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务线程池
 */
public class TaskManager {

    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static TaskManager instance;

    private ExecutorService executorService;

    private TaskManager() {
        final AtomicInteger count = new AtomicInteger();
        // On a 4-core device this gives 5 threads, named with a counter that starts at 1.
        executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // 后台线程不阻止进程退出
                Thread thread = new Thread(r, "hunter-task-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot each build
     * their own pool.
     */
    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void addTask(Runnable runnable) {
        // A null task is silently dropped instead of being passed to the executor.
        if (runnable != null) {
            executorService.execute(runnable);
        }
    }
}
