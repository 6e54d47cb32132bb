/*
 * SQLite helper for one table of speed-test results, where each row holds an autoincrement id plus
 * date, time, download, upload and ping stored as text. addResult copies a TestResult into a row
 * and opens the database on first use, which runs onCreate when the file does not yet exist.
 */
package speedtest.internet;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved speed-test results, one row per run.
 */
public class ResultStore extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "speedtest_results.db";
    private static final int DATABASE_VERSION = 1;
    static final String TABLE_RESULTS = "results";

    public ResultStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_RESULTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " date TEXT, time TEXT, download TEXT, upload TEXT, ping TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Moving to a newer DATABASE_VERSION drops the table, so all saved results are lost before
        // it is recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULTS);
        onCreate(db);
    }

    public void addResult(TestResult result) {
        ContentValues values = new ContentValues();
        values.put("date", result.getDate());
        values.put("time", result.getTime());
        values.put("download", result.getDownload());
        values.put("upload", result.getUpload());
        values.put("ping", result.getPing());
        getWritableDatabase().insert(TABLE_RESULTS, null, values);
    }
}
