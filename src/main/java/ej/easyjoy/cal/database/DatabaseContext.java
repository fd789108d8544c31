/*
 * Redirects database files to a fixed folder under external storage: the path lookup creates the
 * folder and an empty file on demand, and both open overloads route through that lookup, ending
 * the process when no file can be provided. Overriding both the path and the open calls means
 * SQLiteOpenHelper reaches the same file whichever route it takes.
 */
package ej.easyjoy.cal.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class DatabaseContext extends ContextWrapper {
    private final static String FOLDER_ROOT = "MultiCalculator";
    private final static String EXTERNAL= Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built once at class load from the external storage root, so every database name resolves
     * under its data/MultiCalculator/database folder.
     */
    private final static String ROOT= EXTERNAL+ "/data/"+FOLDER_ROOT+"/";

    private final static String DATABASE_PATH=ROOT+"database/";
    private Context context;

    public DatabaseContext(Context base) {
        super(base);
        this.context=base;
    }

    @Override
    public File getDatabasePath(String name) {
        String dbDir=DATABASE_PATH;
        String dbPath=dbDir+name;
        File dirFile=new File(dbDir);
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        File file = new File(dbPath);
        boolean isFileCreateSuccess = false;
        // An empty file created here is opened by SQLite as a new empty database; null is returned
        // only when creation fails.
        if (!file.exists()) {
            try {
                isFileCreateSuccess = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            isFileCreateSuccess = true;

        if (isFileCreateSuccess)
            return file;
        else
            return null;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        File file = getDatabasePath(name);
        if(file==null) {
            Log.i("DatabaseContext","openOrCreateDatabase null");
            // The mode, factory and error handler arguments are ignored; a missing file ends the
            // process instead of returning.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {

        File file = getDatabasePath(name);
        if(file==null) {
            Log.i("DatabaseContext","openOrCreateDatabase null");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }


}
