package com.belleria.evently.manager;

import android.content.Context;

import com.belleria.evently.api.EventlyRestService;
import com.belleria.evently.api.RetrofitClient2;
import com.belleria.evently.model.EventRecord;
import com.belleria.evently.model.EventlyConfig;
import com.belleria.evently.model.MilestoneEvent;
import com.belleria.evently.model.StoredEvent;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Stores every logged event in the database first and then sends what is stored, one request at
 * a time on its own thread: milestones one by one to the customer's record, other events in
 * batches to the event sink. A sent event is deleted; a failed one counts an attempt and is tried
 * again on the next send until it reaches its attempt limit.
 */
public class EventManager {

    public static final String KIND_EVENT = "Event";
    public static final String KIND_MILESTONE = "Milestone";
    static final int DEFAULT_ATTEMPTS_LIMIT = 30;
    private static final int BATCH_SIZE = 50;

    private static EventManager instance;

    private final EventDatabaseHelper database;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile EventlyConfig config;

    private EventManager(Context context, EventlyConfig config) {
        this.database = new EventDatabaseHelper(context);
        this.config = config;
    }

    public static synchronized void init(Context context, EventlyConfig config) {
        if (instance == null) {
            instance = new EventManager(context.getApplicationContext(), config);
        } else {
            instance.setConfig(config);
        }
        RetrofitClient2.getInstance().init(config);
    }

    public static synchronized EventManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call EventlyTracker.getInstance() before logging events");
        }
        return instance;
    }

    /** Later events are recorded for the user of this config. */
    public void setConfig(EventlyConfig config) {
        this.config = config;
    }

    /**
     * Records the event, then sends the stored events of its kind. The kind is "Event" or
     * "Milestone"; attemptsLimit is how often sending it may fail before it is dropped.
     */
    public void logEventAsync(String name, JSONObject properties, String kind, int attemptsLimit, Date date) {
        EventlyConfig.UserIdentity user = config.getUser();
        StoredEvent event = new StoredEvent(UUID.randomUUID().toString(), name, kind,
                user != null ? user.getUserId() : null, date, user != null ? user.getSchemaVersion() : 0,
                properties != null ? properties.toString() : null, 0, 0, null);
        executor.execute(() -> {
            database.insertEvent(event);
            send(kind, attemptsLimit);
        });
    }

    /** Sends everything stored, milestones and events. */
    public void flushFull() {
        executor.execute(() -> {
            send(KIND_MILESTONE, DEFAULT_ATTEMPTS_LIMIT);
            send(KIND_EVENT, DEFAULT_ATTEMPTS_LIMIT);
        });
    }

    private void send(String kind, int attemptsLimit) {
        EventlyRestService service = RetrofitClient2.createService(EventlyRestService.class);
        if (KIND_MILESTONE.equals(kind)) {
            sendMilestones(service, attemptsLimit);
        } else {
            sendEvents(service, kind, attemptsLimit);
        }
        database.deleteExhaustedEvents(kind, attemptsLimit);
    }

    private void sendMilestones(EventlyRestService service, int attemptsLimit) {
        MilestoneEvent latest;
        while ((latest = database.getLatestEvent(KIND_MILESTONE, attemptsLimit)) != null) {
            MilestoneEvent milestone = latest;
            if (!sent(() -> service.raiseMilestone(customerId(), milestone).execute())) {
                database.incrementAttemptCount(milestone);
                return;
            }
            database.deleteEvent(milestone.getId());
        }
    }

    private void sendEvents(EventlyRestService service, String kind, int attemptsLimit) {
        ArrayList<EventRecord> events;
        while (!(events = database.getEventsByType(kind, kind, 0, BATCH_SIZE, attemptsLimit)).isEmpty()) {
            ArrayList<EventRecord> batch = events;
            if (!sent(() -> service.postEvent(batch).execute())) {
                database.incrementAttemptCounts(batch);
                return;
            }
            database.deleteEvents(batch);
        }
    }

    /** The customer's id, which the config's user carries as its access token. */
    private String customerId() {
        EventlyConfig.UserIdentity user = config.getUser();
        return user != null ? user.getAccessToken() : null;
    }

    private interface Call {
        Response<ResponseBody> execute() throws IOException;
    }

    private static boolean sent(Call call) {
        try {
            Response<ResponseBody> response = call.execute();
            if (response.body() != null) {
                response.body().close();
            }
            return response.isSuccessful();
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
