package com.zalridex.belleria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The job scheduler as the system runs it (tests name it in {@code @Config(shadows = ...)}): the
 * work queued for a JobIntentService is handed to that service, and a scheduled job's service is
 * started with the job's id and extras, as when its delay has passed.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class SystemJobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    private static final Map<ComponentName, List<Intent>> QUEUED = new LinkedHashMap<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (QUEUED) {
            QUEUED.computeIfAbsent(job.getService(), service -> new ArrayList<>()).add(work.getIntent());
        }
        return super.enqueue(job, work);
    }

    @Resetter
    public static void reset() {
        synchronized (QUEUED) {
            QUEUED.clear();
        }
    }

    /** Hands the queued work to its services, runs the jobs then scheduled, then the main looper until the condition holds (or a while has passed). */
    public static boolean runUntil(Context context, BooleanSupplier done) throws Exception {
        Map<ComponentName, List<Intent>> queued;
        synchronized (QUEUED) {
            queued = new LinkedHashMap<>(QUEUED);
            QUEUED.clear();
        }
        // the work queued for a JobIntentService (several share one job id) goes to that service in order
        for (Map.Entry<ComponentName, List<Intent>> work : queued.entrySet()) {
            Class<?> service = Class.forName(work.getKey().getClassName());
            Object started = Robolectric.buildService(service.asSubclass(JobIntentService.class)).create().get();
            Method handle = service.getDeclaredMethod("onHandleWork", Intent.class);
            handle.setAccessible(true);
            for (Intent intent : work.getValue()) {
                handle.invoke(started, intent);
            }
        }
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Class<?> service = Class.forName(job.getService().getClassName());
            if (JobIntentService.class.isAssignableFrom(service)) {
                scheduler.cancel(job.getId());
            } else {
                JobService started = Robolectric.buildService(service.asSubclass(JobService.class)).create().get();
                started.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                        false, false, false, null, null, null));
            }
        }
        long until = System.currentTimeMillis() + 3000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}
