/*
 * Abstract base for table access objects. Subclasses supply the table name, the creation SQL and
 * insert, update, query and delete over BaseEntity subtypes. The base builds the drop statement
 * from getTableName. One content URI is built when the class loads and is returned by getUri for
 * every instance.
 */
package cn.privilin.chinaradio.dao;

import android.net.Uri;

import cn.privilin.chinaradio.entity.BaseEntity;

import java.util.ArrayList;

public abstract class BaseDAO {

	public static final String AUTHORITIES = "cn.privilin.chinaradio";

	protected static final char CHARACTER_SLASH = '/';

	public static final String TABLE_NEW_COLLECT = "news_collect";

	private static final Uri URI_MESSAGE;
	static {
		String uri = new StringBuffer().append("content://")
				.append(AUTHORITIES).append(CHARACTER_SLASH)
				.append(TABLE_NEW_COLLECT).toString();
		URI_MESSAGE = Uri.parse(uri);
	}

	public Uri getUri() {
		return URI_MESSAGE;
	}

	protected final String DROP_TABLE;

	public BaseDAO() {
		this.DROP_TABLE = "DROP TABLE IF EXISTS ";
	}

	/**
	 * 得到在数据库中创建数据表的语句
	 */
	abstract public String createTableString();

	/**
	 * 得到相关联的数据表
	 */
	public abstract String getTableName();

	/**
	 * 得到删除数据表的语句
	 */
	public String dropTable() {
		// Appends the subclass table name, so a ccnew table gives DROP TABLE IF EXISTS ccnew.
		StringBuffer sb = new StringBuffer();
		sb.append(DROP_TABLE);
		sb.append(getTableName());
		return sb.toString();
	}

	public abstract <T extends BaseEntity> void insert(T entity);

	// 添加一组实体类到达数据库
	public abstract void insert(ArrayList<? extends BaseEntity> entityList);

	public abstract <T extends BaseEntity> void update(T entity,
			String whereClause, String[] whereArgs);

	/**
	 * 查询表中的数据
	 */
	public abstract ArrayList<? extends BaseEntity> query(String[] columns,
			String whereClause, String[] whereArgs, String orderBy);

	public abstract void delete(String whereClause, String[] whereArgs);
}
