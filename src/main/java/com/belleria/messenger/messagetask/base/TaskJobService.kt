/*
 * A JobService that reads a task type and payload from the job's extras and passes them to
 * TaskExecutor. The hand-off runs 100 ms later on a Handler, and the job then reports finished
 * with a reschedule request. Hilt fills taskExecutor before any job starts.
 */
package com.belleria.messenger.messagetask.base

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.os.Build
import android.os.Handler
import com.belleria.messenger.messagetask.base.Constant.TAG_DEBUG
import javax.inject.Inject
import timber.log.Timber

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class TaskJobService : Hilt_TaskJobService() {
    companion object {
        const val ARG_TASK_TYPE = "ARG_TASK_TYPE"
        const val ARG_TASK_PAYLOAD = "ARG_TASK_PAYLOAD"
    }

    @Inject
    lateinit var taskExecutor: TaskExecutor

    private fun getArgumentTaskPayload(params: JobParameters?): String? {
        // A null params yields an empty string, not null, so a task type is still produced.
        return if (params != null) params.extras.getString(ARG_TASK_PAYLOAD) else ""
    }

    private fun getArgumentTaskType(params: JobParameters?): String? {
        return if (params != null) params.extras.getString(ARG_TASK_TYPE) else ""
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val taskType = getArgumentTaskType(params)

        Timber.tag(TAG_DEBUG).i("TaskJobService:EXECUTING JOB : %s", taskType)

        // The no-argument Handler binds to the calling thread's looper, and onStartJob runs on the
        // main thread, so the executor call runs there too.
        Handler().postDelayed({
            taskType?.let {
                taskExecutor.executeTask(it, getArgumentTaskPayload(params))
                // Passing true asks the scheduler to run the job again under its backoff policy.
                jobFinished(params, true)
            }
        }, 100L)
        // True tells the system the work continues asynchronously, so the job is held until
        // jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        val taskType = getArgumentTaskType(params)

        Timber.tag(TAG_DEBUG).i("TaskJobService:STOPPING JOB : %s", taskType)
        // False means a job stopped by the system is not rescheduled from here.
        return false
    }
}
