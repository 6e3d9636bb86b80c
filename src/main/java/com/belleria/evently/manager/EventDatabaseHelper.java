/*
 * Stores queued events in one SQLite table and serves them back for sending, retrying and pruning.
 * Each public method is synchronized on the helper, opens the database, does its work and closes
 * the helper again, so no connection stays open between calls. Rows are written from StoredEvent
 * and read back into EventRecord or MilestoneEvent. attempt_count ties the methods together:
 * readers return only rows below an attempts limit, the increment methods raise the count, and
 * deleteExhaustedEvents removes rows that have reached it.
 */
package com.belleria.evently.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.belleria.evently.EventJsonParser;
import com.belleria.evently.model.EventRecord;
import com.belleria.evently.model.MilestoneEvent;
import com.belleria.evently.model.StoredEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "money_tap_events.db";
    private static final int DATABASE_VERSION = 1;

    public EventDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the primary key, so inserting an id that already exists fails and insertEventInto
        // returns an empty string.
        db.execSQL("CREATE TABLE IF NOT EXISTS event( _id TEXT PRIMARY KEY, name TEXT , type TEXT, email_id TEXT, event_time INTEGER, version_code TEXT, attributes TEXT, attempt_count INTEGER, priority INTEGER, extra TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public synchronized String insertEvent(StoredEvent event){
        return insertEventInto("event", event);
    }
    /**
     * Returns the event's id if the row was written, otherwise an empty string: insert gives -1 on
     * a failed write, and SQLite errors or a StackOverflowError from the puts and the insert are
     * caught. Opening the database comes before the try, so a failure there propagates.
     */
    public final synchronized String insertEventInto(String tableName, StoredEvent event){
        String id = "";
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", event.getId());
            contentValues.put("name", event.getName());
            // The screen value goes into the type column, which countEvents, getEventsByType,
            // getLatestEvent and deleteExhaustedEvents filter on.
            contentValues.put("type", event.getScreen());
            contentValues.put("email_id", event.getUserId());

            // A missing date is stored as NULL rather than as a time.
            contentValues.put("event_time", event.getDate() != null ? event.getDate().getTime() : null);
            contentValues.put("version_code", event.getSchemaVersion());
            contentValues.put("attributes", event.getData());
            contentValues.put("attempt_count", event.getAttempts());
            contentValues.put("priority", event.getValue());
            contentValues.put("extra", event.getExtra());

            long row = db.insert(tableName, null, contentValues);
            id = row == -1 ? "" : event.getId();
        } catch (SQLiteException | StackOverflowError e){
            e.printStackTrace();
            close();
        } finally {
            close();
        }
        return id;
    }


    /**
     * Each record's name carries the row id, because the readers below fill name from _id. An
     * empty list returns before the database is opened.
     */
    public synchronized void deleteEvents(List<EventRecord> events){
        if (events.isEmpty())
            return;
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            // One transaction covers all the deletes. If a delete throws, endTransaction runs
            // without setTransactionSuccessful, the uncommitted deletes roll back, and the
            // exception propagates.
            database.beginTransaction();
            for (EventRecord record : events) {
                database.delete("event", "_id = ?", new String[]{record.getName()});
                // Lets another thread use the database if one is waiting; the work done so far is
                // committed at that point, so a later failure rolls back only the deletes made
                // after the last yield.
                database.yieldIfContendedSafely();
            }
            database.setTransactionSuccessful();
        } finally {
            if (database != null && database.inTransaction()){
                database.endTransaction();
            }
            close();
        }
    }


    /**
     * Adds one to attempt_count for each record, matched by name as the row id, in one transaction
     * like deleteEvents. For example, with an attempts limit of 30, a row at 29 is still fetched;
     * after this bump it reaches 30 and the readers leave it out.
     */
    public synchronized void incrementAttemptCounts(List<EventRecord> events){
        if (events.isEmpty())
            return;
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.beginTransaction();
            for (EventRecord record : events) {
                String sql = "UPDATE event SET attempt_count=attempt_count + 1 WHERE _id = ?" ;
                database.execSQL(sql, new String[]{record.getName()});
                database.yieldIfContendedSafely();
            }
            database.setTransactionSuccessful();
        } finally {
            if (database != null && database.inTransaction()){
                database.endTransaction();
            }
            close();
        }
    }



    /**
     * Finds at most one row, since _id is unique, and only if its attempt_count is below
     * attemptsLimit; otherwise the list is empty. kind is passed to each new EventRecord.
     */
    public synchronized ArrayList<EventRecord> getEventsById(String kind, String id, int attemptsLimit){
        ArrayList<EventRecord> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("event", new String[]
                            {"_id", "name", "email_id", "type",
                            "attempt_count", "attributes", "priority", "event_time",
                            "extra", "version_code"
                            },
                    "_id = ? AND attempt_count < ?", new String[]{id, String.valueOf(attemptsLimit)},
                    null, null,
                    null,
                    null);

            while (cursor.moveToNext()) {
                EventRecord event = new EventRecord(kind);
                // Column-to-field mapping: _id goes to name, name goes to type, and email_id goes
                // to session id. deleteEvents and incrementAttemptCounts read the row id back from
                // name.
                event.setName(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                event.setType(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                event.setSessionId(cursor.getString(cursor.getColumnIndexOrThrow("email_id")));
                event.setTimestamp(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("event_time"))));
                event.appendVersionTag(cursor.getInt(cursor.getColumnIndexOrThrow("version_code")));

                try {
                    String extras = cursor.getString(cursor.getColumnIndexOrThrow("attributes"));
                    // Missing or empty attributes leave the properties unset, and unparsable JSON
                    // is only logged, so the event is still returned.
                    if (extras != null && !extras.isEmpty()){
                        event.setProperties(new JSONObject(extras));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                events.add(event);
            }

        } catch (SQLiteException | StackOverflowError e){
            // An SQLite error or StackOverflowError ends the read early and returns whatever rows
            // were already collected.
            e.printStackTrace();
            close();
        } finally {
            if (cursor != null)
                cursor.close();
            close();
        }
        return events;

    }




    public synchronized long countEvents(String screen){
        return countEventsOfType("event", screen);
    }
    /**
     * The table name is concatenated into the SQL while screen is bound. String.valueOf turns a
     * null screen into the text "null", so only rows whose type is that text are counted. Errors
     * return 0.
     */
    public final synchronized long countEventsOfType(String tableName, String screen){
        long count = 0;
        SQLiteStatement statement = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String command = "SELECT COUNT(*) FROM " + tableName + " WHERE type = ?;";
            statement = db.compileStatement(
                    command);
            statement.bindString(1, String.valueOf(screen));
            count = statement.simpleQueryForLong();
        } catch (SQLiteException | StackOverflowError e){
            e.printStackTrace();
            close();
        } finally {
            if (statement != null)
                statement.close();
            close();
        }
        return count;
    }




    public synchronized ArrayList<EventRecord> getEventsByType(String kind, String screen, int sort, int limit, int attemptsLimit){
        return queryEventsByType(kind, screen, sort, limit, attemptsLimit);
    }

    /**
     * Returns up to limit rows of one type that are still under attemptsLimit, highest priority
     * first; a negative limit removes the cap. attemptsLimit is an int, so appending it to the
     * clause keeps the SQL a plain number.
     */
    public final synchronized ArrayList<EventRecord> queryEventsByType(String kind, String screen, int sort, int limit, int attemptsLimit){
        ArrayList<EventRecord> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("event", new String[]
                            {"_id", "name", "email_id", "type",
                            "attempt_count", "attributes", "priority", "event_time",
                            "extra", "version_code"
                            },
                    "type = ? AND attempt_count < " + attemptsLimit, new String[]{screen} ,
                    null, null,

                    "priority DESC ",
                    limit >= 0 ? String.valueOf(limit) : null);

            while (cursor.moveToNext()) {
                EventRecord event = new EventRecord(kind);
                event.setName(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                event.setType(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                event.setSessionId(cursor.getString(cursor.getColumnIndexOrThrow("email_id")));
                event.setTimestamp(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("event_time"))));
                event.appendVersionTag(cursor.getInt(cursor.getColumnIndexOrThrow("version_code")));

                try {
                    String extras = cursor.getString(cursor.getColumnIndexOrThrow("attributes"));
                    if (extras != null && !extras.isEmpty()){
                        event.setProperties(new JSONObject(extras));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cursor.getInt(cursor.getColumnIndexOrThrow("attempt_count"));
                events.add(event);
            }

        } catch (SQLiteException | StackOverflowError e){
            e.printStackTrace();
            close();
        } finally {
            if (cursor != null)
                cursor.close();
            close();
        }
        return events;
    }




    /**
     * Removes rows of the given type whose attempt_count has reached attemptsLimit, which is the
     * complement of what the readers return; with a limit of 30, rows at 30 or more are removed.
     * Errors are logged, not thrown.
     */
    public synchronized void deleteExhaustedEvents(String kind, int attemptsLimit){
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("event", "type = ? AND attempt_count >= ?", new String[]{String.valueOf(kind), String.valueOf(attemptsLimit)});
        } catch (SQLiteException | StackOverflowError e){
            e.printStackTrace();
            close();
        } finally {
            close();
        }
    }

    public synchronized void deleteEvent(String eventId){
        deleteEventById("event", eventId);
    }
    /**
     * String.valueOf binds a null id as the text "null", so it matches only a row with that id.
     */
    public final synchronized void deleteEventById(String tableName, String eventId){
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.delete(tableName, "_id = ?", new String[]{String.valueOf(eventId)});
        } catch (SQLiteException | StackOverflowError e){
            e.printStackTrace();
            close();
        } finally {
            close();
        }
    }





    /**
     * A null event does nothing. Unlike the other writers, this method has no catch, so an SQLite
     * error propagates after the helper is closed.
     */
    public synchronized void incrementAttemptCount(MilestoneEvent event){
        if (event == null) return;
        try {
            SQLiteDatabase db = getWritableDatabase();
            String sql = "UPDATE event SET attempt_count=attempt_count + 1 WHERE _id = ?" ;
            db.execSQL(sql, new String[]{event.getId()});

        } finally {
            close();
        }

    }

    public synchronized MilestoneEvent getLatestEvent(String screen, int attemptsLimit){
        return queryLatestEvent(screen, attemptsLimit);
    }
    /**
     * Returns the row of the given type with the latest event_time that is still under
     * attemptsLimit, or null when none matches. Only id, kind, time and attributes are set on the
     * MilestoneEvent.
     */
    public final synchronized MilestoneEvent queryLatestEvent(String screen, int attemptsLimit){
        ArrayList<MilestoneEvent> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.query("event", new String[]
                            {"_id", "name", "email_id", "type",
                                    "attempt_count", "attributes", "priority", "event_time",
                                    "extra", "version_code"
                            },
                    "type = ? AND attempt_count < " + attemptsLimit, new String[]{screen} ,
                    null, null,

                    "event_time DESC ", "1");

            while (cursor.moveToNext()) {
                MilestoneEvent event = new MilestoneEvent();
                event.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                event.setKind(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                event.setTimestamp(new Date(cursor.getLong(cursor.getColumnIndexOrThrow("event_time"))));

                try {
                    String extras = cursor.getString(cursor.getColumnIndexOrThrow("attributes"));
                    if (extras != null && !extras.isEmpty()){
                        // EventJsonParser turns the attributes into the milestone's format; bad
                        // JSON is logged and leaves them unset.
                        event.setAttributes(EventJsonParser.parseAttributes(new JSONObject(extras)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cursor.getInt(cursor.getColumnIndexOrThrow("attempt_count"));
                events.add(event);
            }

        } catch (SQLiteException | StackOverflowError e){
            e.printStackTrace();
            close();
        } finally {
            if (cursor != null)
                cursor.close();
            close();
        }
        // The query's LIMIT 1 means the list holds at most one row.
        return events.isEmpty() ? null : events.get(0);
    }



}
