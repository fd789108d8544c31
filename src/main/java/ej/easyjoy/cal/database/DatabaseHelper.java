/*
 * Declares the membership table's schema and column names, creating the table once on first open
 * through whichever context it is given.
 */
package ej.easyjoy.cal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "multiCalculator";
    /**
     * onUpgrade is empty, so raising VERSION would leave existing tables and rows unchanged.
     */
    private static final int VERSION = 1;
    public final static String TABLE_NAME = "user_vip";
    public final static String ID = "id";
    public final static String NAME = "member";
    public final static String RECHARGE_TIME = "recharge_time";
    public final static String NEXT_TIME = "next_time";

    public DatabaseHelper(Context context){
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // id autoincrements from 1, which is the row DBService reads and updates.
        String sql = "create table " + TABLE_NAME + "(" + ID + " integer primary key autoincrement, " + NAME + " varchar, "
                + RECHARGE_TIME + " varchar, " + NEXT_TIME + " varchar)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
