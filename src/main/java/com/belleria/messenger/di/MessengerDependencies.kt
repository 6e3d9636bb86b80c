/*
 * Dependency contract through which the messenger exposes its TaskExecutor.
 */
package com.belleria.messenger.di

import com.belleria.messenger.messagetask.base.TaskExecutor

interface MessengerDependencies {
	fun getTaskExecutor(): TaskExecutor
}
