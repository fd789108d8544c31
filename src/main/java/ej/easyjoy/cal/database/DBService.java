/*
 * Wraps the single-row membership table in a process-wide singleton. Every public read or write
 * opens the shared SQLiteDatabase through a reference count, runs one query, insert or update
 * against the row whose id is 1, and then calls closeDatabase, so the handle closes only when the
 * last overlapping user releases it. Each open must be paired with exactly one closeDatabase, or
 * the count drifts and the handle either stays open or closes under another user.
 */
package ej.easyjoy.cal.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

import static ej.easyjoy.cal.database.DatabaseHelper.ID;
import static ej.easyjoy.cal.database.DatabaseHelper.NAME;
import static ej.easyjoy.cal.database.DatabaseHelper.NEXT_TIME;
import static ej.easyjoy.cal.database.DatabaseHelper.RECHARGE_TIME;
import static ej.easyjoy.cal.database.DatabaseHelper.TABLE_NAME;

public class DBService {

    private static DBService dbService;
    private DatabaseHelper databaseHelper;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Counts current users of sqLiteDatabase; 0 means the handle is closed or was never opened.
     */
    private AtomicInteger atomicInteger = new AtomicInteger();

    /**
     * Member-state strings; rechargeVip writes the same text as VIP.
     */
    public final static String NORMAL = "normal";
    public final static String VIP = "vip";

    private DBService(Context context) {
        DatabaseContext dbContext = new DatabaseContext(context);
        databaseHelper = new DatabaseHelper(dbContext);
    }

    /**
     * The method is already synchronized, so the inner lock and second null check only repeat the
     * guard; the context passed on the first call is the one the instance keeps.
     */
    public static synchronized DBService getInstance(Context context) {
        if (dbService == null) {
            synchronized (DBService.class) {
                if (dbService == null) {
                    dbService = new DBService(context);
                }
            }
        }
        return dbService;
    }

    private synchronized SQLiteDatabase getReadableDatabase() {
        Log.e("hhhhhh", "Read atomicInteger=" + atomicInteger.get());
        // Only the caller that moves the count from 0 to 1 opens the database; later overlapping
        // callers get the same handle, whichever mode opened it.
        if (atomicInteger.incrementAndGet() == 1) {
            try {
                sqLiteDatabase = databaseHelper.getReadableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("hhhhhh", "sqLiteDatabase error=" + e.getMessage());
            }
        }
        return sqLiteDatabase;
    }

    private synchronized SQLiteDatabase getWritableDatabase() {
        Log.e("hhhhhh", "Write atomicInteger=" + atomicInteger.get());
        if (atomicInteger.incrementAndGet() == 1) {
            try {
                sqLiteDatabase = databaseHelper.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("hhhhhh", "sqLiteDatabase error=" + e.getMessage());
            }
        }
        return sqLiteDatabase;
    }

    public synchronized void closeDatabase() {
        Log.e("hhhhhh", "close atomicInteger=" + atomicInteger.get());
        // The handle closes only when the last user releases it; reaching 0 resets the cycle so
        // the next open starts fresh.
        if (atomicInteger.decrementAndGet() == 0) {
            sqLiteDatabase.close();
        }
    }

    public Member getMember() {
        Member member = new Member();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // A null handle means opening failed; an all-null Member is returned.
        if (sqLiteDatabase == null) {
            return member;
        }
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,
                new String[]{ID, NAME, RECHARGE_TIME, NEXT_TIME},
                ID + "= ?", new String[]{"1"}, null, null, null);
        int nameIndex = cursor.getColumnIndex(NAME);
        int rechargeIndex = cursor.getColumnIndex(RECHARGE_TIME);
        int nextIndex = cursor.getColumnIndex(NEXT_TIME);
        // At most one row matches id 1, so the loop copies that row or leaves every field null
        // when the table is empty.
        while (cursor.moveToNext()) {
            String name = cursor.getString(nameIndex);
            String recharge = cursor.getString(rechargeIndex);
            String next = cursor.getString(nextIndex);
            member.setMemberState(name);
            member.setRechargeTime(recharge);
            member.setNextTime(next);
        }
        cursor.close();
        closeDatabase();
        return member;
    }

    public String getNextTime() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,
                new String[]{ID, NEXT_TIME},
                ID + "= ?", new String[]{"1"}, null, null, null);
        int nextIndex = cursor.getColumnIndex(NEXT_TIME);
        String next = null;
        while (cursor.moveToNext()) {
            next = cursor.getString(nextIndex);
        }
        cursor.close();
        closeDatabase();
        return next;
    }

    public String getRechargeTime() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME,
                new String[]{ID, RECHARGE_TIME},
                ID + "= ?", new String[]{"1"}, null, null, null);
        int nextIndex = cursor.getColumnIndex(RECHARGE_TIME);
        String rechargeTime = null;
        while (cursor.moveToNext()) {
            rechargeTime = cursor.getString(nextIndex);
        }
        cursor.close();
        closeDatabase();
        return rechargeTime;
    }

    public void rechargeVip(String rechargeTime, String nextTime) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, "vip");
        values.put(RECHARGE_TIME, rechargeTime);
        values.put(NEXT_TIME, nextTime);
        // On an empty table the autoincrement id given to this first row is 1, the row every read
        // and update here targets; insert returns the new row id, or -1 on failure.
        long count = db.insert(TABLE_NAME, null, values);
        closeDatabase();
        Log.e("hhhhhh", "rechargeVip count=" + count);
    }

    public void setMember(String member) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, member);
        // Updates the existing row only; count is the number of rows changed, 0 when no row 1
        // exists yet.
        int count = db.update(TABLE_NAME, values, ID + " = ?", new String[]{"1"});
        closeDatabase();
        Log.e("hhhhhh", "setMember count=" + count);
    }

    public void setVipOrNormal(String member, String rechargeTime, String nextTime) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, member);
        values.put(RECHARGE_TIME, rechargeTime);
        values.put(NEXT_TIME, nextTime);
        // Same single-row update as setMember, but rewrites all three columns at once.
        int count = db.update(TABLE_NAME, values, ID + " = ?", new String[]{"1"});
        closeDatabase();
        Log.e("hhhhhh", "setVipOrNormal count=" + count);
    }

}
