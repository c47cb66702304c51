/*
 * Stores and reads the saved-city list in the table UsualUseCityDBHelper creates, through one
 * writable database opened in the constructor. addCities replaces the whole list, and queryCities
 * reads every row back into City objects. isAlreadySaved matches an area code against the
 * queryCities result. addCities, deleteCity and queryCities close the database when they finish,
 * and isAlreadySaved does so through queryCities, so each instance serves one of these calls.
 */
package news.cnr.cn.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.entity.City;

/**
 * @description:保存城市，查询保存的城市，判断城市是否已经保存
 */

public class UsualUseCityDBManager {

    private SQLiteDatabase db;
    private UsualUseCityDBHelper helper;


    public UsualUseCityDBManager(Context context) {
        helper = new UsualUseCityDBHelper(context);
        // The first call on a device creates City.db and runs the helper's onCreate.
        db = helper.getWritableDatabase();
    }


    /**
     * add city
     */
    public void addCities(List<City> cities) {
        // Old rows are cleared outside the transaction that follows, so the clear stands even if
        // the inserts are rolled back.
        clearDb();
        try {
            db.beginTransaction();
            for (City city : cities)
                addCity(city);

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // The transaction commits only if setTransactionSuccessful was reached; the database
            // is then closed either way.
            db.endTransaction();
            db.close();
        }
    }


    /**
     * add city
     */
    public void addCity(City city) {
        ContentValues values = new ContentValues();
        values.put("area_code", city.getArea_code());
        values.put("area_name", city.getArea_name());
        values.put("sortLetters", city.getSortLetters());
        // Does not close the database, which lets addCities call it repeatedly inside one
        // transaction.
        db.insert(UsualUseCityDBHelper.TABLE_NAME, null, values);
    }


    private void clearDb() {
        db.delete(UsualUseCityDBHelper.TABLE_NAME, null, null);
    }

    /**
     * delete city
     */
    public void deleteCity(City city) {
        // Removes every row whose area_code matches. String.valueOf turns a null code into the
        // text "null".
        db.delete(UsualUseCityDBHelper.TABLE_NAME, "area_code = ?",
                new String[]{String.valueOf(city.getArea_code())});

        db.close();
    }

    /**
     * query city
     *
     * @return
     */
    public List<City> queryCities() {

        List<City> cities = new ArrayList<>();
        // Rows come back in whatever order SQLite returns them, since there is no ORDER BY.
        Cursor c = db.rawQuery("SELECT * FROM UsualUseCityTable", null);

        while (c.moveToNext()) {
            City city = new City();
            city.setArea_code(c.getString(c.getColumnIndex("area_code")));
            city.setArea_name(c.getString(c.getColumnIndex("area_name")));
            city.setSortLetters(c.getString(c.getColumnIndex("sortLetters")));
            cities.add(city);
        }
        c.close();
        db.close();
        return cities;
    }

    /**
     * 判断该城市信息是否保存
     */

    public boolean isAlreadySaved(City city) {
        String area_code = city.getArea_code();
        List<City> citiesList = queryCities();
        for (City c : citiesList) {
            // equals is called on the stored code, so a stored row with a null area_code throws
            // here.
            if (c.getArea_code().equals(area_code)) {
                return true;
            }
        }
        return false;
    }
}
