/*
 * Builds TaskScheduler objects from an Android Context, a TaskModelProvider and a TaskProvider,
 * each reached through an injected Provider. Use create() followed by get(), or call newInstance()
 * directly with resolved objects.
 */
package com.belleria.messenger.messagetask;

import android.content.Context;

import com.belleria.messenger.messagetask.base.TaskModelProvider;

import javax.inject.Provider;

public final class TaskScheduler_Factory implements Provider<TaskScheduler> {
    private final Provider<Context> contextProvider;

    private final Provider<TaskModelProvider> taskModelProvider;

    private final Provider<TaskProvider> taskProvider;

    /**
     * Parameter order is context, task model provider, task provider. create(), newInstance() and
     * get() all keep it.
     */
    public TaskScheduler_Factory(Provider<Context> contextProvider, Provider<TaskModelProvider> taskModelProvider, Provider<TaskProvider> taskProvider) {
        this.contextProvider = contextProvider;
        this.taskModelProvider = taskModelProvider;
        this.taskProvider = taskProvider;
    }

    public static TaskScheduler_Factory create(Provider<Context> contextProvider, Provider<TaskModelProvider> taskModelProvider, Provider<TaskProvider> taskProvider) {
        return new TaskScheduler_Factory(contextProvider, taskModelProvider, taskProvider);
    }

    public static TaskScheduler newInstance(Context context, TaskModelProvider taskModelProvider, TaskProvider taskProvider) {
        return new TaskScheduler(context, taskModelProvider, taskProvider);
    }

    @Override
    public TaskScheduler get() {
        // Each call resolves all three providers again and builds a separate scheduler. This
        // factory caches none of them.
        return newInstance(this.contextProvider.get(), this.taskModelProvider.get(), this.taskProvider.get());
    }
}
