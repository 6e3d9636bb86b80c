/*
 * Persists SmsQueueModel objects in the sms_queue table, mapping each field to its own column on
 * write and back on read. open() must run before any other method, since every insert, query and
 * delete uses the database field it assigns; close() closes the helper. enqueueSms writes the
 * generated row id back into the model and removals delete by that id, so a model returned from
 * getAll or getFirst can be passed straight to remove.
 */
package com.zalridex.belleria.app.libs.base.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmsQueueDataSource {

	private SQLiteDatabase database;
	  private OfflineSmsSQLiteHelper dbHelper;
	  private static final String[] ALL_COLUMNS = { OfflineSmsSQLiteHelper.COLUMN_ID,
	  	  OfflineSmsSQLiteHelper.COLUMN_SMS_ID, OfflineSmsSQLiteHelper.COLUMN_ADDRESS, 
	  	  OfflineSmsSQLiteHelper.COLUMN_DATE_SENT, OfflineSmsSQLiteHelper.COLUMN_DATE_RECEIVED,
	  	  OfflineSmsSQLiteHelper.COLUMN_READ, OfflineSmsSQLiteHelper.COLUMN_BODY, OfflineSmsSQLiteHelper.COLUMN_EXTRA
	  };
	  
	  private static final String TABLE_NAME = OfflineSmsSQLiteHelper.TABLE_SMS_QUEUE;

	  public SmsQueueDataSource(Context context) {
	    dbHelper = new OfflineSmsSQLiteHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }

	  public long enqueueSms(SmsQueueModel queue) {
	    
	    ContentValues values = new ContentValues();
	    values.put(OfflineSmsSQLiteHelper.COLUMN_SMS_ID, queue.getSmsId());
	    values.put(OfflineSmsSQLiteHelper.COLUMN_ADDRESS, queue.getAddress());
	    values.put(OfflineSmsSQLiteHelper.COLUMN_DATE_SENT, this.convertDateToLong(queue.getSent()));
	    values.put(OfflineSmsSQLiteHelper.COLUMN_DATE_RECEIVED, this.convertDateToLong(queue.getReceived()));
	    // The boolean is stored as 1 or 0; cursorToModel treats only 1 as read.
	    values.put(OfflineSmsSQLiteHelper.COLUMN_READ, queue.isRead());
	    values.put(OfflineSmsSQLiteHelper.COLUMN_BODY, queue.getMessage());
	    values.put(OfflineSmsSQLiteHelper.COLUMN_EXTRA, queue.getExtra());
	    
	    // insert returns the new autoincrement id, or -1 on failure, and that value is copied into
	    // the model's id either way.
	    long insertId = database.insert(TABLE_NAME, null,
	        values);
	    
	    queue.setId(insertId);
	    
	    return insertId;
	  }

	  public void remove(SmsQueueModel queue){
		  if(queue != null){
			  // A model that was never enqueued or read back has id 0, which matches no row
			  // because autoincrement ids start at 1.
			  this.remove(queue.getId());
		  }
	  }
	  
	  public void remove(List<SmsQueueModel> queues){
		  // Each model is deleted with its own DELETE statement; a null or empty list does
		  // nothing.
		  if(queues != null && queues.size() > 0){
			  for(SmsQueueModel sms : queues){
				  this.remove(sms);
			  }
		  }
	  }
	  
	  public void remove(long insertId) {
		  // The long id is concatenated into the clause, giving a numeric match on the primary key
		  // that deletes at most one row.
		  database.delete(TABLE_NAME, OfflineSmsSQLiteHelper.COLUMN_ID
			      + " = " + insertId, null);
	  }
	  
	  public List<SmsQueueModel> getAll() {
		List<SmsQueueModel> musers = new ArrayList<SmsQueueModel>();

	    // No ORDER BY is given, so the row order is whatever SQLite's scan returns.
	    Cursor cursor = database.query(TABLE_NAME,
	        ALL_COLUMNS, null, null, null, null, null);

	    if (cursor.moveToFirst()) {
	      do {
	    	  SmsQueueModel muser = cursorToModel(cursor);
	        musers.add(muser);
	      } while (cursor.moveToNext());
	    }

	    cursor.close();
	    return musers;
	  }
	  
	  /**
	   * Returns null on an empty table; otherwise the first row of the same unordered scan that
	   * getAll uses.
	   */
	  public SmsQueueModel getFirst() {
		  
	    Cursor cursor = database.query(TABLE_NAME,
	        ALL_COLUMNS, null, null, null, null, null);

	    if (cursor.moveToFirst()) {
	      SmsQueueModel muser = cursorToModel(cursor);
	      cursor.close();
	      return muser;
	    }

	    cursor.close();
	    return null;
	  }
	  
	  public List<SmsQueueModel> getFirst(int limit) {
		List<SmsQueueModel> musers = new ArrayList<SmsQueueModel>();

	    // The final argument is the LIMIT clause: limit 5 on 3 rows gives 3 models, on 10 rows
	    // gives 5.
	    Cursor cursor = database.query(TABLE_NAME,
	        ALL_COLUMNS, null, null, null, null, null, String.valueOf(limit));

	    if (cursor.moveToFirst()) {
	      do {
	    	  SmsQueueModel muser = cursorToModel(cursor);
	        musers.add(muser);
	      } while (cursor.moveToNext());
	    }

	    cursor.close();
	    return musers;
	  }

	  /**
	   * Columns are looked up by name, so the cursor must contain every column in ALL_COLUMNS.
	   * Both dates are always rebuilt as Date objects, so a date stored as -1 because it was null
	   * comes back as one millisecond before the epoch, not as null.
	   */
	  public static SmsQueueModel cursorToModel(Cursor cursor) {
	    SmsQueueModel model = new SmsQueueModel();
	    
	    long id = cursor.getLong(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_ID));
	    long smsId = cursor.getLong(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_SMS_ID));
	    String address = cursor.getString(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_ADDRESS));
	    String body = cursor.getString(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_BODY));
	    long dateSent = cursor.getLong(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_DATE_SENT));
	    long dateReceived = cursor.getLong(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_DATE_RECEIVED));
	    boolean read = (cursor.getInt(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_READ)) == 1);
	    String extra = cursor.getString(cursor.getColumnIndex(OfflineSmsSQLiteHelper.COLUMN_EXTRA));
	    
	    Date sent = new Date(dateSent);
	    Date received = new Date(dateReceived);
	    
	    model.setId(id);
	    model.setSmsId(smsId);
	    model.setAddress(address);
	    model.setMessage(body);
	    model.setReceived(received);
	    model.setSent(sent);
	    model.setRead(read);
	    model.setExtra(extra);
	    
	    return model;
	  }
	  
	  /**
	   * Returns epoch milliseconds, so a Date one second after the epoch gives 1000; null gives
	   * -1.
	   */
	  private long convertDateToLong(Date date){
		  if(date != null){
			  return date.getTime();
		  }
		  
		  return -1;
	  }
}
