package com.dorvatec.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works with a prebuilt SQLite file shipped in assets. onCreate and onUpgrade are empty because
 * the schema comes from that file.
 */
public class SqlLiteDbHelper extends SQLiteOpenHelper {
    private static String DATBASE_NAME = "fastinghindi.sqlite";

    public static String DATABASE_PATH = "";
    public SQLiteDatabase database;
    public Context context;


    public SqlLiteDbHelper(Context context) {
        super(context, DATBASE_NAME, null, 1);
        // Static, so every instance overwrites it. The folder is the one getDatabasePath reads.
        this.DATABASE_PATH = context.getDatabasePath(DATBASE_NAME).getParent() + "/";
       this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Deletes the existing database and copies the database from the asset folder
     */
    public void CopyDataBaseFromAsset() throws IOException {

        // Deleting first makes databaseExists false, so the asset is always copied again and
        // replaces any local changes.
        this.context.deleteDatabase(DATBASE_NAME);
        if (!databaseExists()) {
        // Both streams close on leaving their try blocks, also after an I/O error.
        try (InputStream myInput =context.getAssets().open(DATBASE_NAME)) {
        String outFileName = this.DATABASE_PATH + this.DATBASE_NAME;
        File file = new File(DATABASE_PATH);

        if (!file.exists()) {
            // mkdir creates only the last directory level.
            file.mkdir();
        }
        //Open the empty db as the output stream
        try (OutputStream myOutput = new FileOutputStream(outFileName)) {
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream. Data is copied in chunks of up to 1024 bytes.
        while ((length = myInput.read(buffer)) > 0) {
        myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        }
        }
            }
    }
    public final boolean databaseExists() {
        File file = new File(DATABASE_PATH + DATBASE_NAME);
        return file.exists();
    }

    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
            super.close();
        }
    }

    public void openDataBase() {

        String myPath = this.DATABASE_PATH + DATBASE_NAME;

        // CREATE_IF_NECESSARY opens an empty new file if the asset copy has not run.
        this.database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY|SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }

    /**
     * tableName is inserted unescaped into SQL. Returns a JSON array with one object per row,
     * for example [{"id":"1"}]. An empty table gives "[]".
     */
    public String getAllValurFromTable(String tableName){

        String Myquery = "SELECT * from "+tableName+";";

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(Myquery,null);

        JSONArray resultSet     = new JSONArray();


        if (cursor.moveToFirst()) {

            do {

                JSONObject returnObj = new JSONObject();

                for (int i = 0; i < cursor.getColumnCount(); i++) {

                    try {

                        // Every value is read as a string. A null column gives a null value, which
                        // JSONObject.put drops, so that key is left out of the row.
                        returnObj.put(cursor.getColumnName(i), cursor.getString(i));

                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }

                resultSet.put(returnObj);

            } while (cursor.moveToNext());

            db.close();

        }

        cursor.close();

        db.close();

        return resultSet.toString();

    }
}
