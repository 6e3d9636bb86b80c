/*
 * Lets a broadcast trigger task work: intents carrying ACTION_MESSAGE_TASK are forwarded unchanged
 * to TaskService under the shared job id 1004.
 */
package com.belleria.messenger.messagetask.base

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.belleria.messenger.messagetask.base.Constant.TAG_DEBUG
import timber.log.Timber

class TaskBroadCastReceiver() : Hilt_TaskBroadCastReceiver() {
    companion object {
        const val ACTION_MESSAGE_TASK = "com.belleria.messenger.messagetask.base.TaskBroadCastReceiver.MESSAGE_TASK"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated base class performs injection in onReceive, so this super call must
        // stay first.
        super.onReceive(context, intent)

        Timber.tag(TAG_DEBUG).d("TaskBroadCastReceiver:onReceive")
        intent?.let {
            // Other actions and a null context are dropped silently. The intent is forwarded
            // whole, so its extras reach TaskService exactly as the sender set them.
            if (it.action == ACTION_MESSAGE_TASK && context != null) {
                JobIntentService.enqueueWork(
                    context,
                    TaskService::class.java,
                    1004,
                    it
                )
            }
        }
    }
}
