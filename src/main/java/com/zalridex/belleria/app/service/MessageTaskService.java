package com.zalridex.belleria.app.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalridex.belleria.app.presentation.model.msg.MessageModel;
import com.zalridex.belleria.app.presentation.model.msg.MessageTask;
import com.zalridex.belleria.app.presentation.model.msg.MessageTask.MessageTaskModel;

import java.util.Calendar;

/**
 * Runs the message tasks of presentation.model.msg: ACTION_EXECUTE runs the task of the message
 * once, ACTION_START polls it (runs it again every poll interval, for pollable messages) and
 * ACTION_STOP ends the polling.
 */
public class MessageTaskService extends IntentService {
    private static final String TAG = MessageTaskService.class.getSimpleName();
    private static final String ARG_MESSAGE_TASK = "ARG_MESSAGE_TASK";

    public MessageTaskService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MessageTaskModel payload = intent == null ? null
                : (MessageTaskModel) intent.getSerializableExtra(ARG_MESSAGE_TASK);
        if (payload == null || payload.getMessageModel() == null || payload.getAction() == null) {
            return;
        }
        switch (payload.getAction()) {
            case MessageTaskModel.ACTION_START:
                start(payload.getMessageModel());
                break;
            case MessageTaskModel.ACTION_STOP:
                alarmManager().cancel(executionIntent(payload.getMessageModel()));
                break;
            case MessageTaskModel.ACTION_EXECUTE:
                execute(payload.getMessageModel());
                break;
            default:
                break;
        }
    }

    /**
     * The task class needs an accessible no-argument constructor; failures are logged.
     */
    private void execute(MessageModel messageModel) {
        Class taskClass = messageModel.getTaskClass();
        if (taskClass == null) {
            return;
        }
        try {
            MessageTask task = (MessageTask) taskClass.newInstance();
            task.onExecute(this, messageModel);
        } catch (Exception e) {
            Log.w(TAG, "Unable to execute the message task", e);
        }
    }

    private void start(MessageModel messageModel) {
        if (!messageModel.isPollable()) {
            return;
        }
        alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(),
                messageModel.getPollInterval(), executionIntent(messageModel));
    }

    /**
     * The same request code (the message code) and extras in start and stop, so stop finds the
     * alarm that start set.
     */
    private PendingIntent executionIntent(MessageModel messageModel) {
        MessageTaskModel execute = new MessageTaskModel();
        execute.setAction(MessageTaskModel.ACTION_EXECUTE);
        execute.setMessageModel(messageModel);
        Intent intent = new Intent(this, MessageTaskService.class);
        intent.putExtra(ARG_MESSAGE_TASK, execute);
        return PendingIntent.getService(this, messageModel.getMessageCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }
}
