package com.zalridex.belleria.app.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.Milestone;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.model.ApplicationDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores queued events in the "event" table of money_tap.db. Every method is synchronized and
 * closes the helper before returning, so each call opens the database again.
 */
public class EventDatabase extends AppDbHelper{

    public EventDatabase(Context context) {
        super(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is a TEXT primary key, so inserting an id that already exists fails instead of
        // replacing the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS event( _id TEXT PRIMARY KEY, "
                + "name TEXT , "
                + "type TEXT, "
                + "email_id TEXT, "
                + "event_time INTEGER, "
                + "version_code TEXT, "
                + "attributes TEXT, "
                + "attempt_count INTEGER, "
                + "priority INTEGER, "
                + "extra TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns 0 both for no matching rows and for a failed query, so callers cannot tell the two
     * apart.
     */
    private synchronized long countRows(String tableName, String type) {
        long count = 0;
        SQLiteStatement statement = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String sql = "SELECT COUNT(*) FROM " + tableName + " WHERE type = ?;";
            statement = db.compileStatement(sql);
            // String.valueOf turns a null type into the text "null", which matches only rows whose
            // type is literally "null".
            statement.bindString(1, String.valueOf(type));
            count = statement.simpleQueryForLong();
        } catch (SQLiteException | StackOverflowError e) {
            Crashlytics.logException(e);
            close();
        } finally {
            if (statement != null) {
                statement.close();
            }
            close();
        }
        return count;
    }

    /**
     * Maps ApplicationDetails onto event columns: the application id becomes _id, the status
     * becomes name and the product name becomes type. Returns the id on success and "" on any
     * failure.
     */
    private synchronized String insertRecord(String tableName, ApplicationDetails applicationDetails) {
        String eventId = "";
        // This is outside the try, so an SQLiteException raised while opening reaches the caller.
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", applicationDetails.getApplicationId());
            contentValues.put("name", applicationDetails.getStatus());
            contentValues.put("type", applicationDetails.getProductName());
            contentValues.put("email_id", applicationDetails.getCustomerName());
            // A null created date is stored as SQL NULL, which is read back later as 0, the epoch.
            contentValues.put("event_time", applicationDetails.getCreatedDate() != null ? applicationDetails.getCreatedDate().getTime() : null);
            contentValues.put("version_code", applicationDetails.getTenure());
            contentValues.put("attributes", applicationDetails.getReference());
            contentValues.put("attempt_count", applicationDetails.getAttempts());
            contentValues.put("priority", applicationDetails.getRetries());
            contentValues.put("extra", applicationDetails.getRemarks());
            long result = db.insert(tableName, null, contentValues);
            // insert reports a failure such as a duplicate _id by returning -1 rather than
            // throwing.
            if (result == -1L) {
                Crashlytics.log("DB Event Logging failed");
            } else {
                eventId = applicationDetails.getApplicationId();
            }
        } catch (SQLiteException | StackOverflowError e) {
            Crashlytics.logException(e);
            close();
        } finally {
            close();
        }
        return eventId;
    }

    /**
     * Returns rows of the given type with fewer than maxAttemptCount attempts, highest priority
     * first. A negative limit means no limit. With a maximum of 3, rows with 0, 1 or 2 attempts
     * qualify.
     */
    private synchronized ArrayList<Event> queryEventsByType(String type, int offset, int limit, int maxAttemptCount) {
        ArrayList<Event> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("event",
                    new String[]{"_id", "name", "email_id", "type", "attempt_count",
                            "attributes", "priority", "event_time", "extra", "version_code"},
                    "type = ? AND attempt_count < " + maxAttemptCount,
                    new String[]{type},
                    null,
                    null,
                    "priority DESC ",
                    limit >= 0 ? offset + "," + limit : (offset > 0 ? offset + "," + Long.MAX_VALUE : null));
            while (cursor.moveToNext()) {
                Event event = new Event();
                event.setEventId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                event.setEventName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                event.setEmailId(cursor.getString(cursor.getColumnIndexOrThrow("email_id")));
                event.setDeviceTime(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("event_time"))));
                // version_code is a TEXT column; getInt converts it to a number.
                event.setVersionCode(cursor.getInt(cursor.getColumnIndexOrThrow("version_code")));
                // Malformed attributes JSON leaves the attributes unset, but the event is still
                // returned.
                try {
                    String attributes = cursor.getString(cursor.getColumnIndexOrThrow("attributes"));
                    if (attributes != null && !attributes.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(attributes);
                        event.setEventAttributes(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cursor.getInt(cursor.getColumnIndexOrThrow("attempt_count"));

                events.add(event);
            }
        } catch (SQLiteException | StackOverflowError e) {
            Crashlytics.logException(e);
            close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return events;
    }

    private synchronized void deleteRecord(String tableName, String eventId) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(tableName, "_id = ?", new String[]{String.valueOf(eventId)});
        } catch (SQLiteException | StackOverflowError e) {
            Crashlytics.logException(e);
            close();
        } finally {
            close();
        }
    }

    /**
     * Returns the newest row by event_time among those below attemptCount. LIMIT 1 keeps at most
     * one row, and the result is null when nothing matches or the query fails.
     */
    private synchronized Milestone queryLatestMilestone(String type, int attemptCount) {
        ArrayList<Milestone> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("event",
                    new String[]{"_id", "name", "email_id", "type", "attempt_count",
                            "attributes", "priority", "event_time", "extra", "version_code"},
                    "type = ? AND attempt_count < " + attemptCount,
                    new String[]{type},
                    null,
                    null,
                    "event_time DESC ",
                    String.valueOf(1));
            while (cursor.moveToNext()) {
                Milestone milestone = new Milestone();
                milestone.setEventId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                milestone.setEventName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                milestone.setEventTime(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("event_time"))));
                try {
                    String attributes = cursor.getString(cursor.getColumnIndexOrThrow("attributes"));
                    if (attributes != null && !attributes.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(attributes);
                        // Attributes are kept as a string map here, not as a JSONObject.
                        milestone.setAttributes(AppUtils.jsonToStringMap(jsonObject));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cursor.getInt(cursor.getColumnIndexOrThrow("attempt_count"));

                events.add(milestone);
            }
        } catch (SQLiteException | StackOverflowError e) {
            Crashlytics.logException(e);
            close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return events.isEmpty() ? null : events.get(0);
    }

    // public methods
    public synchronized long countEventsByType(String type) {
        return countRows("event", type);
    }

    public synchronized String insertEvent(ApplicationDetails applicationDetails) {
        return insertRecord("event", applicationDetails);
    }

    /**
     * Returns at most one event because _id is the primary key. The bound maxAttemptCount text is
     * compared as a number, since attempt_count has INTEGER affinity.
     */
    public synchronized ArrayList<Event> findEventsById(String eventId, int maxAttemptCount) {
        ArrayList<Event> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("event",
                    new String[]{"_id", "name", "email_id", "type", "attempt_count",
                            "attributes", "priority", "event_time", "extra", "version_code"},
                    "_id = ? AND attempt_count < ?",
                    new String[]{eventId, String.valueOf(maxAttemptCount)},
                    null,
                    null,
                    null,
                    null);
            while (cursor.moveToNext()) {
                Event event = new Event();
                event.setEventId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                event.setEventName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                event.setEmailId(cursor.getString(cursor.getColumnIndexOrThrow("email_id")));
                event.setDeviceTime(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("event_time"))));
                event.setVersionCode(cursor.getInt(cursor.getColumnIndexOrThrow("version_code")));
                try {
                    String attributes = cursor.getString(cursor.getColumnIndexOrThrow("attributes"));
                    if (attributes != null && !attributes.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(attributes);
                        event.setEventAttributes(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                events.add(event);
            }
        } catch (SQLiteException | StackOverflowError e) {
            Crashlytics.logException(e);
            close();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return events;
    }

    public synchronized ArrayList<Event> fetchEvents(String type, int offset, int limit, int maxAttemptCount) {
        return queryEventsByType(type, offset, limit, maxAttemptCount);
    }

    /**
     * A null milestone is ignored. This method catches no exception, so an SQLiteException reaches
     * the caller after close.
     */
    public synchronized void incrementAttemptCount(Milestone event) {
        if (event == null) {
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            String sql = "UPDATE event SET attempt_count=attempt_count + 1 WHERE _id = ?";

            db.execSQL(sql, new String[]{event.getEventId()});
        } finally {
            close();
        }
    }

    /**
     * Runs all the updates in one transaction. The list must not be null, because isEmpty is
     * called on it first.
     */
    public synchronized void incrementAttemptCounts(List<Event> events) {
        if (events.isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            for (Event event : events) {
                String sql = "UPDATE event SET attempt_count=attempt_count + 1 WHERE _id = ?";

                db.execSQL(sql, new String[]{event.getEventId()});
                // A yield commits the updates made so far, so a later failure rolls back only the
                // rows after the last yield.
                db.yieldIfContendedSafely();
            }
            // Without this, endTransaction rolls back every update since the last yield.
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            close();
        }
    }

    public synchronized Milestone findLatestMilestone(String type, int attemptCount) {
        return queryLatestMilestone(type, attemptCount);
    }

    public synchronized void deleteEventById(String eventId) {
        deleteRecord("event", eventId);
    }

    /**
     * Deletes the rows in one transaction. The list must not be null. A yield commits the
     * deletions made so far.
     */
    public synchronized void deleteEvents(List<Event> events) {
        if (events.isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            for (Event event : events) {
                db.delete("event",
                        "_id = ?",
                        new String[]{event.getEventId()});
                db.yieldIfContendedSafely();
            }
            // Without this, endTransaction discards the deletions made since the last yield.
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            close();
        }
    }

    // Removes events of the given type that reached the attempt limit
    public synchronized void deleteExhaustedEvents(String type, int maxAttemptCount) {
        // This condition is the exact opposite of the attempt_count < max filter used by the fetch
        // queries, so with the same maximum a row is either fetchable or removed here. With a
        // maximum of 3, rows with 3 or more attempts are deleted.
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("event",
                    "type = ? AND attempt_count >= ?",
                    new String[]{String.valueOf(type), String.valueOf(maxAttemptCount)});
        } catch (SQLiteException | StackOverflowError e) {
            Crashlytics.logException(e);
            close();
        } finally {
            close();
        }
    }
}
