/*
 * Stores and reads CCNewsEntity rows of the ccnew table by sending every operation through the
 * Context's ContentResolver to CONTENT_URI, which CNRChinaRadioProvider matches to the same table.
 * The provider's database helper runs createTableString when the database is first created, so the
 * column-name fields here and the cursor reads in query must stay in step with it. Entities arrive
 * as BaseEntity and are cast, so callers must pass CCNewsEntity instances.
 */
package cn.privilin.chinaradio.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.privilin.chinaradio.entity.BaseEntity;
import cn.privilin.chinaradio.entity.CCNewsEntity;

import java.util.ArrayList;

public class CCNewsDAO extends BaseDAO {

	public static final String AUTHORITY = "cn.privilin.chinaradio";
	static final String TABLE_NAME = "ccnew";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
			+ CHARACTER_SLASH + TABLE_NAME);// 虚拟路径
	/**
	 * Column names are reused in the CREATE statement, as ContentValues keys and in cursor
	 * lookups, so renaming one changes all three.
	 */
	private String newsid = "_cnewsid";
	private String newstitle = "cnewstitle";
	private String newsdetail = "cnewsdetail";
	private String newstime = "cnewstime";
	private String newsuri = "cnewsuri";
	private String pindao = "pindao";

	private Context context;

	public CCNewsDAO(Context context) {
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
		// _cnid is the SQLite row key and is never written or read here; _cnewsid holds the
		// entity's own id.
		sb.append("_cnid integer primary key  autoincrement,");
		sb.append(newsid).append(" integer,");
		sb.append(pindao).append(" integer,");
		sb.append(newstitle).append(" text,");
		sb.append(newsdetail).append(" text,");
		sb.append(newstime).append(" text,");
		sb.append(newsuri).append(" text");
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
		// Unchecked cast: each element is cast in the loop, so an element of another BaseEntity
		// type throws ClassCastException after the earlier elements were already inserted.
		ArrayList<CCNewsEntity> cnewsList = (ArrayList<CCNewsEntity>) entityList;
		for (CCNewsEntity entity : cnewsList) {
			// One resolver insert per element, with no single transaction over the list.
			insert(entity);
		}
	}

	@Override
	public <T extends BaseEntity> void insert(T entity) {
		CCNewsEntity cnewsEntity = (CCNewsEntity) entity;
		final ContentResolver cr = context.getContentResolver();
		ContentValues cv = new ContentValues();

			cv.put(pindao, cnewsEntity.getPindao());
			// newsid is parsed to int, so a non-numeric or null id throws NumberFormatException
			// before anything is inserted; no duplicate check is made, so the same news can be
			// stored twice.
			cv.put(newsid, Integer.parseInt(cnewsEntity.getNewsid()));
			cv.put(newstitle, cnewsEntity.getNewstitle());
			cv.put(newsdetail, cnewsEntity.getNewsdetail());
			cv.put(newstime, cnewsEntity.getNewstime());
			cv.put(newsuri, cnewsEntity.getNewsuri());

			cr.insert(CONTENT_URI, cv);
	}

	public void delete(String whereClause, String[] whereArgs) {
		final ContentResolver cr = context.getContentResolver();
		cr.delete(CONTENT_URI, whereClause, whereArgs);
	}

	public <T extends BaseEntity> void update(T entity, String whereClause,
			String[] whereArgs) {
		CCNewsEntity ccnewsEntity = (CCNewsEntity) entity;
		final ContentResolver cr = context.getContentResolver();
		ContentValues cv = new ContentValues();
		cv.put(pindao, ccnewsEntity.getPindao());
			cv.put(newsid, Integer.parseInt(ccnewsEntity.getNewsid()));
			cv.put(newstitle, ccnewsEntity.getNewstitle());
			cv.put(newsdetail, ccnewsEntity.getNewsdetail());
			cv.put(newstime, ccnewsEntity.getNewstime());
			cv.put(newsuri, ccnewsEntity.getNewsuri());
		// whereClause and whereArgs select the rows; all six columns are overwritten from the
		// entity.
		cr.update(CONTENT_URI, cv, whereClause, whereArgs);

	}
	public ArrayList<CCNewsEntity> query(String[] columns, String whereClause,
			String[] whereArgs, String orderBy) {
		final ContentResolver cr = context.getContentResolver();
		// columns must be null or contain all six names read below, because getColumnIndex returns
		// -1 for a column left out.
		Cursor cursor = cr.query(CONTENT_URI, columns, whereClause, whereArgs,
				orderBy);

		ArrayList<CCNewsEntity> ccnewsEntities = new ArrayList<CCNewsEntity>();
		CCNewsEntity item=null;
		// A null cursor or zero rows both yield an empty list; the cursor is closed on each
		// non-null path.
		if (cursor != null) {
			/* 判断游标是否为空 */
			if (cursor.getCount() < 1) {
				cursor.close();
			} else {
				/* 遍历cursor对象，取出数据 */
				// Cursor指针移到首页
				int hasData = cursor.getCount();
				if (hasData > 0) {
					cursor.moveToFirst();
				}
				// 检索Cursor内的数据 (Select) 单条列下游标的读取方法
					do {
						item = new CCNewsEntity();
						// getString on the integer columns pindao and _cnewsid returns their text
						// form, e.g. 42 gives "42".
						item.setPindao(cursor.getString((cursor.getColumnIndex(pindao))));
						item.setNewsid(cursor.getString(cursor.getColumnIndex(newsid)));
						item.setNewstitle(cursor.getString(cursor.getColumnIndex(newstitle)));
						item.setNewsdetail(cursor.getString(cursor.getColumnIndex(newsdetail)));
						item.setNewstime(cursor.getString(cursor.getColumnIndex(newstime)));
						item.setNewsuri(cursor.getString(cursor.getColumnIndex(newsuri)));
						ccnewsEntities.add(item);

					} while (cursor.moveToNext());
					cursor.close();
			}
		}
		return ccnewsEntities;
	}
}
