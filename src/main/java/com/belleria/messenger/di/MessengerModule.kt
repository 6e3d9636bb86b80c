/*
 * Dagger module that wires the messenger's notification and task objects. NotificationModelBuilder
 * takes the context and a channel builder, and NotificationBuilder combines both of those.
 * ApplicationStatusChangeTask receives the NotificationBuilder. TaskScheduler is built from
 * providers, and TaskExecutor wraps that scheduler with the context. No provider is scoped, so
 * each injection creates a new instance.
 */
package com.belleria.messenger.di

import android.content.Context
import com.belleria.messenger.messagetask.TaskProvider
import com.belleria.messenger.messagetask.TaskScheduler
import com.belleria.messenger.messagetask.base.TaskExecutor
import com.belleria.messenger.messagetask.base.TaskJobService
import com.belleria.messenger.messagetask.base.TaskModelProvider
import com.belleria.messenger.messagetask.base.TaskService
import com.belleria.messenger.messagetask.type.ApplicationStatusChangeTask
import com.belleria.messenger.notification.NotificationBuilder
import com.belleria.messenger.notification.NotificationChannelBuilder
import com.belleria.messenger.notification.NotificationModelBuilder
import dagger.Module
import dagger.Provides

@Module
class MessengerModule {
	@Provides
	fun providesNotificationModelBuilder(context: Context, notificationChannelBuilder: NotificationChannelBuilder): NotificationModelBuilder {
		return NotificationModelBuilder(context, notificationChannelBuilder)
	}

	@Provides
	fun providesNotificationBuilder(notificationModelBuilder: NotificationModelBuilder,
	                                notificationChannelBuilder: NotificationChannelBuilder): NotificationBuilder {
		return NotificationBuilder(notificationModelBuilder, notificationChannelBuilder)
	}

	@Provides
	fun provideTaskService(): TaskService {
		return TaskService()
	}

	@Provides
	fun provideApplicationStatusTask(notificationBuilder: NotificationBuilder):
			ApplicationStatusChangeTask {
		return ApplicationStatusChangeTask(notificationBuilder)
	}

	/**
	 * Draws on provideTaskScheduler below, so each executor receives its own fresh scheduler.
	 */
	@Provides
	fun provideTaskExecutor(context: Context, taskScheduler: TaskScheduler):
			TaskExecutor {
		return TaskExecutor(context, taskScheduler)
	}

	@Provides
	fun provideTaskJobService(): TaskJobService {
		return TaskJobService()
	}

	/**
	 * Context, TaskModelProvider and TaskProvider come from outside this module. Dagger fails at
	 * compile time if any of them lacks a binding.
	 */
	@Provides
	fun provideTaskScheduler(context: Context, taskModelProvider: TaskModelProvider, taskProvider: TaskProvider): TaskScheduler {
		return TaskScheduler(context, taskModelProvider, taskProvider)
	}
}
