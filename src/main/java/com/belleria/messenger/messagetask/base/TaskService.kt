/*
 * Background work service that reads a TaskData parcel from each intent and dispatches on its
 * action. Start schedules a pollable task, Stop cancels that schedule, and Execute hands the
 * task's type and payload to the injected TaskExecutor. Scheduling follows one of two paths by API
 * level: below Lollipop a repeating AlarmManager broadcast to TaskBroadCastReceiver, otherwise a
 * JobScheduler job run by TaskJobService. Both paths key the schedule by the task's code, so a
 * Stop must carry a model with the same code as the Start it undoes.
 */
package com.belleria.messenger.messagetask.base

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.PersistableBundle
import androidx.core.app.JobIntentService
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TaskService : Hilt_TaskService() {

    /**
     * Set by Hilt when the service is created, before any work is handled; executeTask depends on
     * it.
     */
    @Inject
    lateinit var taskExecutor: TaskExecutor


    companion object {
        const val TAG = "TaskService"
        const val JOB_ID = 1004
        const val ARG_MESSAGE_TASK = "ARG_MESSAGE_TASK"
    }

    private fun executeTask(data: TaskData) {
        Timber.tag("TASK#").d("executeTask:%s", data)
        taskExecutor.executeTask(data.taskModel.type, data.taskModel.payloadReceived)
    }

    // Broadcast that asks TaskBroadCastReceiver to execute the task; used to schedule and cancel the alarm
    private fun getExecutionPendingIntent(data: TaskData): PendingIntent {
        // Rewraps the model with the Execute action so the broadcast ends in executeTask, whatever
        // action the incoming data had.
        val intentData = TaskData(TaskAction.Execute, data.taskModel)
        val intent = Intent(this, TaskBroadCastReceiver::class.java)
        intent.action = "com.belleria.messenger.messagetask.base.TaskBroadCastReceiver.MESSAGE_TASK"
        intent.putExtra(ARG_MESSAGE_TASK, intentData)
        // The task code is the request code, and with FLAG_UPDATE_CURRENT an equal intent for the
        // same code maps to the same PendingIntent, which lets stopTask rebuild it and cancel it.
        return PendingIntent.getBroadcast(this, intentData.taskModel.code, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun startTask(data: TaskData) {
        val taskData = data.taskModel
        Timber.tag("TASK#").d("startTask:%s", taskData)
        // Tasks without isPollable set fall through and nothing is scheduled.
        if(taskData.isPollable) {

            if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.LOLLIPOP) {
                Timber.tag("TASK#").d("Sceduled via Alarm Manager")
                val executionPendingIntent = getExecutionPendingIntent(data)
                val alarmMgr = getSystemService(ALARM_SERVICE) as AlarmManager?
                alarmMgr!!.setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().timeInMillis, taskData.pollInterval, executionPendingIntent)
            } else {
                Timber.tag("TASK#").d("Sceduled via JobScheduler")
                val componentName = ComponentName(this, TaskJobService::class.java)
                val persistableBundle = PersistableBundle()
                persistableBundle.putString("ARG_TASK_TYPE", taskData.type)
                persistableBundle.putString(TaskJobService.ARG_TASK_PAYLOAD, taskData.payloadReceived)
                // The job id is the task code, so scheduling the same code again replaces the job
                // and stopTask cancels it by code. With the default 20000 ms the job waits at
                // least 20 s, must run by 60 s, and retries back off linearly from 20 s. It is a
                // single run, since no periodic setting is applied.
                val builder: JobInfo.Builder = JobInfo.Builder(taskData.code, componentName)
                        .setExtras(persistableBundle)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setRequiresCharging(false) // we don't care if the device is charging or not
                        .setBackoffCriteria(taskData.pollInterval,0)
                        .setMinimumLatency(taskData.pollInterval)
                        .setOverrideDeadline(taskData.pollInterval*3)

                val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
                jobScheduler.schedule(builder.build())
            }
        }

    }

    private fun stopTask(data: TaskData) {
        Timber.tag("TASK#").d("Stop task:%s", data)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val executionPendingIntent = getExecutionPendingIntent(data)
            val alarmMgr = getSystemService(ALARM_SERVICE) as AlarmManager?
            alarmMgr!!.cancel(executionPendingIntent)
            // Also cancels the PendingIntent itself, so it is no longer available for reuse.
            executionPendingIntent.cancel()
        } else {
            val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(data.taskModel.code)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // A missing extra yields null and the work item is ignored.
        val data = intent.getParcelableExtra<TaskData>(ARG_MESSAGE_TASK)
        data?.let {data->
            val action = data.action
            Timber.tag("TASK#").d("TaskService:ACTION: %s Type: %s", action, data.taskModel.type)
            if (action == TaskAction.Start) {
                startTask(data)
            } else if (action == TaskAction.Stop) {
                stopTask(data)
            } else if (action == TaskAction.Execute) {
                executeTask(data)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
