/*
 * Stores and reads SCNewsEntity rows of the scnew table through the ContentResolver at
 * CONTENT_URI, which CNRChinaRadioProvider routes to that table. It follows CCNewsDAO but has a
 * newsfrom column instead of pindao. Its insert first queries for a row with the same id and skips
 * the write when one exists, so this path keeps each news id at most once. The provider's database
 * helper runs createTableString when the database is created.
 */
package cn.privilin.chinaradio.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.privilin.chinaradio.entity.BaseEntity;
import cn.privilin.chinaradio.entity.SCNewsEntity;

import java.util.ArrayList;

public class SCNewsDAO extends BaseDAO {

	public static final String AUTHORITY = "cn.privilin.chinaradio";
	static final String TABLE_NAME = "scnew";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
			+ CHARACTER_SLASH + TABLE_NAME);// 虚拟路径
	/**
	 * Column names shared by the CREATE statement, ContentValues keys and cursor lookups; they
	 * differ from the ccnew names, e.g. _newsid versus _cnewsid.
	 */
	private String newsid = "_newsid";
	private String newstitle = "newstitle";
	private String newsdetail = "newsdetail";
	private String newstime = "newstime";
	private String newsuri = "newsuri";
	private String newsfrom = "newsfrom";

	private Context context;

	public SCNewsDAO(Context context) {
		this.context = context;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String createTableString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(TABLE_NAME);
		sb.append("(");
		sb.append("_scid integer primary key autoincrement,");
		sb.append(newsid).append(" integer,");
		sb.append(newstitle).append(" text,");
		sb.append(newsdetail).append(" text,");
		sb.append(newstime).append(" text,");
		sb.append(newsuri).append(" text,");
		sb.append(newsfrom).append(" text");
		sb.append(");");
		return sb.toString();
	}

	public String dropTable() {
		StringBuffer sb = new StringBuffer();
		sb.append(DROP_TABLE);
		sb.append(TABLE_NAME);
		return sb.toString();
	}

	@Override
	public void insert(ArrayList<? extends BaseEntity> entityList) {
		// Unchecked cast: each element is cast in the loop, so a foreign type throws
		// ClassCastException after earlier elements were stored; every element goes through the
		// single insert and its duplicate check.
		ArrayList<SCNewsEntity> scnewsList = (ArrayList<SCNewsEntity>) entityList;
		for (SCNewsEntity entity : scnewsList) {
			insert(entity);
		}
	}

	@Override
	public <T extends BaseEntity> void insert(T entity) {
		SCNewsEntity scnewsEntity = (SCNewsEntity) entity;
		final ContentResolver cr = context.getContentResolver();
		ContentValues cv = new ContentValues();

		// newsid is stored as given here, while update parses it; the column's integer affinity
		// stores numeric text such as "42" as the integer 42.
		cv.put(newsid, scnewsEntity.getNewsid());
		cv.put(newstitle, scnewsEntity.getNewstitle());
		cv.put(newsdetail, scnewsEntity.getNewsdetail());
		cv.put(newstime, scnewsEntity.getNewstime());
		cv.put(newsuri, scnewsEntity.getNewsuri());
		cv.put(newsfrom, scnewsEntity.getNewsfrom());

		// Looks up rows with this id; SQLite applies numeric affinity to the text argument against
		// the integer column, so "42" matches a stored 42.
		Cursor c = cr.query(CONTENT_URI, null, newsid + " = ?",
				new String[] { scnewsEntity.getNewsid() }, null);
		// The insert happens only when no row with this id exists; the check and the insert are
		// separate resolver calls, not one transaction.
		if (c.getCount() == 0) {
			cr.insert(CONTENT_URI, cv);
		}
		c.close();
	}

	public void delete(String whereClause, String[] whereArgs) {
		final ContentResolver cr = context.getContentResolver();
		cr.delete(CONTENT_URI, whereClause, whereArgs);
	}

	public <T extends BaseEntity> void update(T entity, String whereClause,
			String[] whereArgs) {
		SCNewsEntity scnewsEntity = (SCNewsEntity) entity;
		final ContentResolver cr = context.getContentResolver();
		ContentValues cv = new ContentValues();
		// parseInt throws NumberFormatException for a non-numeric or null id before any update is
		// sent.
		cv.put(newsid, Integer.parseInt(scnewsEntity.getNewsid()));
		cv.put(newstitle, scnewsEntity.getNewstitle());
		cv.put(newsdetail, scnewsEntity.getNewsdetail());
		cv.put(newstime, scnewsEntity.getNewstime());
		cv.put(newsuri, scnewsEntity.getNewsuri());
		cv.put(newsfrom, scnewsEntity.getNewsfrom());
		cr.update(CONTENT_URI, cv, whereClause, whereArgs);
	}

	public ArrayList<SCNewsEntity> query(String[] columns, String whereClause,
			String[] whereArgs, String orderBy) {
		final ContentResolver cr = context.getContentResolver();
		// columns must be null or include all six names read below, because getColumnIndex returns
		// -1 for a column left out.
		Cursor cursor = cr.query(CONTENT_URI, columns, whereClause, whereArgs, orderBy);

		ArrayList<SCNewsEntity> scnewsEntities = new ArrayList<SCNewsEntity>();
		SCNewsEntity item = null;
		// A null cursor or no rows gives an empty list; the cursor is closed on every non-null
		// path.
		if (cursor != null) {
			/* 判断游标是否为空 */
			if (cursor.getCount() < 1) {
				cursor.close();
			} else {
				// Cursor指针移到首页
				int hasData = cursor.getCount();
				if (hasData > 0) {
					cursor.moveToFirst();
				}
				// 检索Cursor内的数据 (Select) 单条列下游标的读取方法
				do {
					item = new SCNewsEntity();
					// _newsid is read with getString, giving its text form, e.g. 42 becomes "42".
					item.setNewsid(cursor.getString(cursor.getColumnIndex(newsid)));
					item.setNewstitle(cursor.getString(cursor.getColumnIndex(newstitle)));
					item.setNewsdetail(cursor.getString(cursor.getColumnIndex(newsdetail)));
					item.setNewstime(cursor.getString(cursor.getColumnIndex(newstime)));
					item.setNewsuri(cursor.getString(cursor.getColumnIndex(newsuri)));
					item.setNewsfrom(cursor.getString(cursor.getColumnIndex(newsfrom)));
					scnewsEntities.add(item);
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		return scnewsEntities;
	}
}
