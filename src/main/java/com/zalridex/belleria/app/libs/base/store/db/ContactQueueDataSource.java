/*
 * Stores ContactsModel objects as Gson JSON rows in the contact_queue table opened through
 * ContactSQLiteHelper, and rebuilds them from that JSON. open() must be called before any enqueue,
 * remove or query method, because those all use the database field that open() assigns; close()
 * closes the helper. Each row also copies the model id and name into plain columns, but reads take
 * only the JSON column, while deletes match on the id column.
 */
package com.zalridex.belleria.app.libs.base.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalridex.belleria.app.model.ContactsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ContactQueueDataSource {

	private SQLiteDatabase database;
	  private ContactSQLiteHelper dbHelper;
	  private static final String[] ALL_COLUMNS = { ContactSQLiteHelper.COLUMN_ID,
	  	  ContactSQLiteHelper.COLUMN_NAME, ContactSQLiteHelper.COLUMN_DATA};
	  private static final String TABLE_NAME = ContactSQLiteHelper.TABLE_CONTACT_QUEUE;

	  public ContactQueueDataSource(Context context) {
	    dbHelper = new ContactSQLiteHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }

	  public long enqueueContact(ContactsModel queue) {
	    
		Gson gson = new Gson();
		String serialised = gson.toJson(queue);
		
	    ContentValues values = new ContentValues();
	    // The id column is not a primary key or unique, so enqueuing the same model twice stores
	    // two rows; insert returns SQLite's own row id, or -1 on failure, not this id.
	    values.put(ContactSQLiteHelper.COLUMN_ID, queue.getId());
	    values.put(ContactSQLiteHelper.COLUMN_NAME, queue.getData().getName());
	    values.put(ContactSQLiteHelper.COLUMN_DATA, serialised);
	    long insertId = database.insert(TABLE_NAME, null,
	        values);
	    
	    return insertId;
	  }

	  public void remove(ContactsModel queue){
		  if(queue != null){
			  // Every row whose id column equals this model's id is deleted, including duplicates
			  // from repeated enqueues.
			  long id = Long.valueOf(queue.getId());
			  this.remove(id);
		  }
	  }
	  
	  public void remove(List<ContactsModel> queues){
		  if(queues != null && queues.size() > 0){
			  for(ContactsModel contacts : queues){
				  this.remove(contacts);
			  }
		  }
	  }
	  
	  public void remove(long insertId) {
		  // insertId is a long, so the concatenated clause is always a plain numeric comparison
		  // such as "_id = 42".
		  int deleted = database.delete(TABLE_NAME, ContactSQLiteHelper.COLUMN_ID
			      + " = " + insertId, null);
	  }
	  
	  public List<ContactsModel> getAll() {
		List<ContactsModel> musers = new ArrayList<ContactsModel>();

	    // No ORDER BY is given, so rows come back in whatever order SQLite scans the table.
	    Cursor cursor = database.query(TABLE_NAME,
	        ALL_COLUMNS, null, null, null, null, null);

	    if (cursor.moveToFirst()) {
	      do {
	        ContactsModel muser = cursorToModel(cursor);
	        musers.add(muser);
	      } while (cursor.moveToNext());
	    }

	    cursor.close();
	    return musers;
	  }
	  
	  /**
	   * Returns null when the table is empty; otherwise the first row of the same unordered scan
	   * that getAll uses.
	   */
	  public ContactsModel getFirst() {
		  
	    Cursor cursor = database.query(TABLE_NAME,
	        ALL_COLUMNS, null, null, null, null, null);

	    if (cursor.moveToFirst()) {
	      ContactsModel muser = cursorToModel(cursor);
	      cursor.close();
	      return muser;
	    }

	    cursor.close();
	    return null;
	  }
	  
	  public List<ContactsModel> getFirst(int limit) {
		List<ContactsModel> musers = new ArrayList<ContactsModel>();

	    // The last argument is the LIMIT clause: limit 5 on a table of 3 rows yields 3 models, and
	    // on a table of 10 rows yields 5.
	    Cursor cursor = database.query(TABLE_NAME,
	        ALL_COLUMNS, null, null, null, null, null, String.valueOf(limit));

	    if (cursor.moveToFirst()) {
	      do {
	    	  ContactsModel muser = cursorToModel(cursor);
	        musers.add(muser);
	      } while (cursor.moveToNext());
	    }

	    cursor.close();
	    return musers;
	  }

	  /**
	   * Only the _data column is read, so the cursor must include it; the id and name columns play
	   * no part here, and a null JSON string makes Gson return null.
	   */
	  public static ContactsModel cursorToModel(Cursor cursor) {
	    ContactsModel model = new ContactsModel();
	    String data = cursor.getString(cursor.getColumnIndex(ContactSQLiteHelper.COLUMN_DATA));
	    
	    Gson gson = new Gson();
	    Type type = new TypeToken<ContactsModel>(){}.getType();
	    model  = gson.fromJson(data, type);
	    return model;
	  }
	  
	  
}
