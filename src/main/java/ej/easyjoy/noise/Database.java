/*
 * SQLite storage for noise measurement history, keeping one HistoryModel per row in a single table
 * of text columns. getInstance lazily builds one shared helper on the database file
 * "easyjoy_cal.db" at version 1, and onCreate builds the table the first time the file is opened.
 * insertClcok and deleteClcok work through the shared instance, while getAllClocks uses the object
 * it is called on and reads every row back into a new HistoryModel.
 */
package ej.easyjoy.noise;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Database extends SQLiteOpenHelper {
    private static final String CLOCK_TABLE_NAME = "noise_table";
    /**
     * Set by the first getInstance call and reused afterwards. The insert and delete methods go
     * through it, so calling them before getInstance throws NullPointerException.
     */
    private static Database mInstance;
    private Context mContext;

    public Database(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    /**
     * The context is used only on the first call. Later calls return the existing helper whatever
     * context is passed.
     */
    public static Database getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Database(context, "easyjoy_cal.db", null, 1);
        }
        return mInstance;
    }
    private void createTable(){
    }

    /**
     * 删除一条记录
     */
    public  void deleteClcok(HistoryModel clock){
        // Deletes the row whose id column equals the record's id as text, passed as a bound
        // argument. If no row matches, nothing changes.
        mInstance.getWritableDatabase().delete(CLOCK_TABLE_NAME,
                HistoryModel.COLUMN_ID+"=?",new String[]{""+clock.id});
    }
    /**
     * 获取所有记录
     */
    public List<HistoryModel> getAllClocks() {
        SQLiteDatabase db = null;
        db = getWritableDatabase();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them. An empty
        // table gives an empty list.
        Cursor c = db.rawQuery("select * from "+CLOCK_TABLE_NAME, null);
        List<HistoryModel> clocks = new ArrayList<>();
        HistoryModel clock = null;
        while (c.moveToNext()) {
            clock = new HistoryModel();
            // Each column is located by the name constants from HistoryModel, the same names
            // onCreate used to build the table.
            clock.id = c.getString(c.getColumnIndex(HistoryModel.COLUMN_ID));
            clock.place = c.getString(c.getColumnIndex(HistoryModel.COLUMN_PLACE));
            clock.startTime = c.getString(c.getColumnIndex(HistoryModel.COLUMN_STARTTIME));
            clock.endTime = c.getString(c.getColumnIndex(HistoryModel.COLUMN_ENDTIME));
            clock.between = c.getString(c.getColumnIndex(HistoryModel.COLUMN_BETWEEN));
            clock.max = c.getString(c.getColumnIndex(HistoryModel.COLUMN_MAX));
            clock.min = c.getString(c.getColumnIndex(HistoryModel.COLUMN_MIN));
            clock.avg = c.getString(c.getColumnIndex(HistoryModel.COLUMN_AVG));
            clocks.add(clock);
        }
        c.close();
        return clocks;
    }
    /**
     * 记录插入到数据库
     */
    public void insertClcok(HistoryModel clock){
        SQLiteDatabase database = mInstance.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(HistoryModel.COLUMN_ID, clock.id);
        values.put(HistoryModel.COLUMN_PLACE, clock.place);
        values.put(HistoryModel.COLUMN_STARTTIME, clock.startTime);
        values.put(HistoryModel.COLUMN_BETWEEN, clock.between);
        values.put(HistoryModel.COLUMN_MAX, clock.max);
        values.put(HistoryModel.COLUMN_ENDTIME, clock.endTime);
        values.put(HistoryModel.COLUMN_MIN, clock.min);
        values.put(HistoryModel.COLUMN_AVG, clock.avg);

        // id is the primary key, so inserting a duplicate id fails. SQLiteDatabase.insert reports
        // that by returning -1, and the result is not checked here.
        database.insert(CLOCK_TABLE_NAME, null, values);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("easySender", "passDatabase onCreate");
        // Every column is varchar with id as the primary key. IF NOT EXISTS makes the statement
        // harmless on a table that already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CLOCK_TABLE_NAME + " (" + HistoryModel.COLUMN_ID
                + " varchar(64) primary key," + HistoryModel.COLUMN_PLACE + " varchar(32),"
                + HistoryModel.COLUMN_STARTTIME + " varchar(64),"+HistoryModel.COLUMN_ENDTIME + " varchar(64),"+
                HistoryModel.COLUMN_BETWEEN + " varchar(64),"+HistoryModel.COLUMN_MAX + " varchar(64)," +
                HistoryModel.COLUMN_MIN + " varchar(64)," +HistoryModel.COLUMN_AVG + " varchar(64)"+ ")");
    }

    /**
     * getInstance always opens version 1, so it never triggers an upgrade from its side.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
