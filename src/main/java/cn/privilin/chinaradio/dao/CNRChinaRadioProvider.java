/*
 * Serves two content URIs under the cn.privilin.chinaradio authority, ccnew and scnew, mapping
 * them through a UriMatcher to the tables of the same names in the SQLite file chinaradio.db.
 * onCreate opens one writable database that every query, insert, update and delete then shares, so
 * those calls rely on onCreate having run first. A URI matching neither table makes each operation
 * do nothing: delete and update return 0 and query returns null.
 */
package cn.privilin.chinaradio.dao;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class CNRChinaRadioProvider extends ContentProvider {

	private final String DB_NAME = "chinaradio.db";
	private final int DB_VERSION = 1;
	private SQLiteDatabase db;
	private static final int URI_CACHE_NEWS = 1;// 缓存新闻表
	private static final int URI_COLLECT_NEWS = 2;// 收藏新闻表
	/**
	 * Paths come from the DAOs' TABLE_NAME constants, so the DAO CONTENT_URIs and these match
	 * codes agree.
	 */
	private static UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		mUriMatcher.addURI(CCNewsDAO.AUTHORITY, CCNewsDAO.TABLE_NAME,
				URI_CACHE_NEWS);
		mUriMatcher.addURI(SCNewsDAO.AUTHORITY, SCNewsDAO.TABLE_NAME,
				URI_COLLECT_NEWS);
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		int code = mUriMatcher.match(uri);
		int count = 0;
		switch (code) {
		case URI_CACHE_NEWS:
			count = db.delete("ccnew", selection, args);
			break;
		case URI_COLLECT_NEWS:
			count = db.delete("scnew", selection, args);
			break;
		default:
			break;
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return uri.toString();
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int code = mUriMatcher.match(uri);
		switch (code) {
		case URI_CACHE_NEWS:
			db.insert("ccnew", null, values);
			break;
		case URI_COLLECT_NEWS:
			db.insert("scnew", null, values);
			break;
		default:
			break;
		}
		// Returns null whether or not a row was added, so callers get no new row id from here.
		return null;
	}

	@Override
	public boolean onCreate() {
		DBHelper helper = new DBHelper(getContext(), DB_NAME, null, DB_VERSION);
		db = helper.getWritableDatabase();
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		int code = mUriMatcher.match(uri);
		Cursor cursor = null;
		switch (code) {
		case URI_CACHE_NEWS:
			cursor = db.query("ccnew", projection, selection, selectionArgs, null,
					null, sortOrder);
			break;
		case URI_COLLECT_NEWS:
			cursor = db.query("scnew", projection, selection, selectionArgs, null,
					null, sortOrder);
			break;
		default:
			break;
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int code = mUriMatcher.match(uri);
		int count = 0;
		switch (code) {
		case URI_CACHE_NEWS:
			count = db.update("ccnew", values, selection, selectionArgs);
			break;
		case URI_COLLECT_NEWS:
			count = db.update("scnew", values, selection, selectionArgs);
			break;
		default:
			break;
		}

		return count;
	}

	private class DBHelper extends SQLiteOpenHelper {
		public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			// The name, factory and version arguments are ignored; the outer DB_NAME and
			// DB_VERSION are always used.
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Table SQL comes from the DAOs, so the schema and the DAO column names live in one
			// place; both tables are created in this one callback.
			CCNewsDAO ccnewsrDAO = new CCNewsDAO(getContext());// 缓存新闻表
			SCNewsDAO scnewsdao = new SCNewsDAO(getContext());// 收藏新闻表
			db.execSQL(ccnewsrDAO.createTableString());
			db.execSQL(scnewsdao.createTableString());
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Re-running CREATE TABLE IF NOT EXISTS only adds missing tables and leaves existing
			// ones and their columns as they are.
			onCreate(db);
		}
	}

}
