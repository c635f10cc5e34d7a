/*
 * Ships a prebuilt SQLite database as an app asset and copies it byte by byte into the app's
 * database directory when no readable copy is found, and again when the version number rises.
 * prepareDatabase decides between using the existing file and copying. openDatabase then opens the
 * file read-write into the public database field, which query uses and close releases. query needs
 * database to have been set first; otherwise the field is null.
 */
package com.welnerio.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    //Database path
    private static String databasePath = "/data/data/com.welnerio/databases/";

    //Database name
    private static String databaseName = "vietnam.sqlite";

    //Database version
    private static int databaseVersion = 4;

    //SQLite object
    public SQLiteDatabase database;

    //private context object
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
        this.context = context;
        // Replaces the static path with the platform's path for this database name. Because the
        // field is static, every later instance sees the new value.
        databasePath = this.context.getDatabasePath(databaseName).getPath();
    }

    /**
     * Probes by opening the file read-only. Any SQLiteException, such as from a missing or
     * unreadable file, is swallowed and counts as not existing. The probe handle is closed at
     * once.
     */
    private boolean databaseExists() {
        SQLiteDatabase tempDatabase = null;
        try {
            tempDatabase = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {}

        if (tempDatabase != null) {
            tempDatabase.close();
        }

        return tempDatabase != null;
    }

    private void copyDatabaseFromAssets() throws IOException {
        //Open the local db as the input stream
        InputStream databaseInputStream = context.getAssets().open(databaseName);

        //Path to just created empty db
        String databaseOutPath = databasePath + databaseName;

        //Open the empty db as the output stream
        OutputStream databaseOutPutStream = new FileOutputStream(databaseOutPath);

        //Transfer bytes from input to output
        int length;
        // Copies in 1 KB chunks. read returns -1 at the end of the stream, which ends the loop.
        byte[] buffer = new byte[1024];
        while ((length = databaseInputStream.read(buffer)) > 0) {
            databaseOutPutStream.write(buffer, 0, length);
        }
        databaseOutPutStream.flush();
        databaseOutPutStream.close();
        databaseInputStream.close();
    }

    /**
     * Creates nothing here; the tables come only from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the version passed to the constructor (4) is higher than the stored one. The
        // old file is then deleted and replaced by the asset copy. An IOException becomes an
        // Error, which ends the app unless it is caught.
        if (newVersion > oldVersion) {
            try {
                context.deleteDatabase(databaseName);
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public synchronized void close() {
        // Closes the handle opened by openDatabase or prepareDatabase. The helper's own handles
        // are closed separately by super.close().
        if (database != null) {
            database.close();
        }
        super.close();
    }

    public void prepareDatabase() throws IOException {
        boolean dbExist = databaseExists();
        if (dbExist) {
            database = getWritableDatabase();
        } else {
            // Opening through the helper creates the database file and its directory before the
            // copy writes over it. The returned handle is not kept.
            this.getReadableDatabase();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }
    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public Cursor query(String query, String[] selectionArgs) {
        return database.rawQuery(query, selectionArgs);
    }
}
