/*
 * Base for background tasks that pair a TaskModel with a TaskAction in a TaskData and queue it to
 * TaskService through JobIntentService. Subclasses supply the status fetch, the event to publish
 * and the notification to build. onExecute first publishes the event or builds a notification,
 * then starts getStatus in this class's own coroutine scope. For non-pollable models it then
 * queues a Stop action. The only state shared across calls is the coroutine context given at
 * construction.
 */
package com.belleria.messenger.messagetask.base

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.belleria.messenger.events.TaskNotificationEvent
import com.belleria.messenger.messagetask.base.Constant.TAG_DEBUG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope over the given context, so every plain launch here runs on it;
 * notifyEvent overrides it with Main for its own coroutine.
 */
abstract class Task(override val coroutineContext: CoroutineContext) : CoroutineScope {

    /**
     * Defaults to the IO dispatcher, so getStatus launched from onExecute runs off the main
     * thread.
     */
    constructor() : this(Dispatchers.IO)

    // The following methods depends on the concrete implementation of the class and should be provided by
    // the actual tasks that extends this class
    abstract suspend fun getStatus(context: Context, taskModel: TaskModel)
    abstract fun getEvent(context: Context, taskModel: TaskModel): TaskNotificationEvent?
    abstract fun buildAndSendNotification(context: Context?, taskModel: TaskModel?)

    /**
     * executeTask, startPolling and stopPolling differ only in the TaskAction they wrap. All three
     * use extra key "ARG_MESSAGE_TASK" and job id 1004, matching TaskBroadCastReceiver.
     * JobIntentService needs one id for all work queued to the same service class.
     */
    fun executeTask(context: Context, taskModel: TaskModel) {
        Timber.tag(TAG_DEBUG).i("execute() : %s", taskModel.type)
        val data = TaskData(
            action = TaskAction.Execute,
            taskModel = taskModel
        )

        val intent = Intent(context, TaskService::class.java)
        // TaskData is Parcelable, so the model and the action travel in the Intent.
        intent.putExtra("ARG_MESSAGE_TASK", data)

        JobIntentService.enqueueWork(
            context,
            TaskService::class.java,
            1004,
            intent
        )
    }

    /**
     * getStatus is launched and not awaited, so the Stop for a non-pollable model is queued while
     * the status fetch may still be running.
     */
    fun onExecute(context: Context, taskModel: TaskModel) {
        Timber.d("Task:onExecute:%s", taskModel)
        // A null event skips both the notification and the EventBus post.
        getEvent(context, taskModel)?.let { sendNotificationOrNotifyEvent(it) }

        launch {
            getStatus(context, taskModel)
        }

        if (taskModel.isPollable.not())
            stopPolling(context, taskModel)
    }

    fun startPolling(context: Context, taskModel: TaskModel) {
        Timber.tag(TAG_DEBUG).i("startPolling() : %s", taskModel.type)
        val data = TaskData(
            action = TaskAction.Start,
            taskModel = taskModel
        )

        val intent = Intent(context, TaskService::class.java)
        intent.putExtra("ARG_MESSAGE_TASK", data)

        JobIntentService.enqueueWork(
            context,
            TaskService::class.java,
            1004,
            intent
        )
    }

    /**
     * Because shouldBeNotifiedInitially returns false, the event is only used when nobody listens.
     * With no subscriber a notification is built; with a subscriber registered, neither branch
     * acts.
     */
    private fun sendNotificationOrNotifyEvent(event: TaskNotificationEvent) {
        // The lookup uses the event's runtime class, so a subscriber for a subclass of
        // TaskNotificationEvent counts only if it matches that exact class.
        if (EventBus.getDefault().hasSubscriberForEvent(event::class.java).not()) {
            Timber.d("Doesn't fins any subscriber - send notification ")
            buildAndSendNotification(event.context, event.taskModel)
        } else if (shouldBeNotifiedInitially()) {
            Timber.d("Has active subscriber - notify it ")
            notifyEvent(event)
        }
    }

    // Active subscribers are not notified on the initial execution
    private fun shouldBeNotifiedInitially(): Boolean {
        return false
    }

    fun stopPolling(context: Context, taskModel: TaskModel) {
        Timber.tag(TAG_DEBUG).i("stopPolling() : %s", taskModel.type)
        val data = TaskData(
            action = TaskAction.Stop,
            taskModel = taskModel
        )

        val intent = Intent(context, TaskService::class.java)
        intent.putExtra("ARG_MESSAGE_TASK", data)

        JobIntentService.enqueueWork(
            context,
            TaskService::class.java,
            1004,
            intent
        )
    }

    /**
     * Posting from Main means subscribers in EventBus's default posting thread mode receive the
     * event on the main thread; subclasses may override the delivery.
     */
    open fun notifyEvent(event: TaskNotificationEvent) {
        launch(Dispatchers.Main) {
            EventBus.getDefault().post(event)
        }
    }
}
