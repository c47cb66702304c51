/*
 * Defines the single-table SQLite schema for saved cities: an autoincrement _id plus area code,
 * area name and sort letters, all stored as text. The one-argument constructor opens City.db at
 * version 1, and the other constructors pass their name and version straight through.
 */
package news.cnr.cn.utils;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @description:保存城市的表
 */

public class UsualUseCityDBHelper extends SQLiteOpenHelper {


    public static final String TABLE_NAME = "UsualUseCityTable";
    private static final String DATABASE_NAME = "City.db";
    private static final int DATABASE_VERSION = 1;


    public UsualUseCityDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public UsualUseCityDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }


    public UsualUseCityDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("CREATE TABLE [");
        sBuffer.append(TABLE_NAME);
        sBuffer.append("] (");
        // Uniqueness rests on _id alone, so the schema allows several rows with the same
        // area_code.
        sBuffer.append("[_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ");
        sBuffer.append("[area_code] TEXT,");
        sBuffer.append("[area_name] TEXT,");
        sBuffer.append("[sortLetters] TEXT)");
        sqLiteDatabase.execSQL(sBuffer.toString());

    }

    /**
     * Does nothing, so raising DATABASE_VERSION leaves the existing table and its rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
