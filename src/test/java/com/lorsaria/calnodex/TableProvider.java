package com.lorsaria.calnodex;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * A device content provider (calendar, contacts) for tests: one in-memory SQLite table answers
 * every URI of its authority; rows are added through {@link #row}.
 */
public abstract class TableProvider extends ContentProvider {

    /**
     * SQLiteDatabase.create(null) opens a database that lives only in memory, so its rows are gone
     * once the provider instance is dropped.
     */
    public final SQLiteDatabase db = SQLiteDatabase.create(null);

    protected abstract String columns();

    /**
     * Takes alternating column names and values, so the argument count must be even or the pairs[i
     * + 1] read throws; for example row("title", "A", "dtstart", 5) stores "A" and "5". Non-null
     * values are stored as text through String.valueOf, and null becomes SQL NULL.
     */
    public void row(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] == null) {
                values.putNull((String) pairs[i]);
            } else {
                values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
        }
        db.insert("t", null, values);
    }

    @Override
    public boolean onCreate() {
        db.execSQL("CREATE TABLE t(" + columns() + ")");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("t", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new rowid is appended to the caller's URI; SQLiteDatabase.insert returns -1 when the
        // insert fails, which then ends the URI.
        return ContentUris.withAppendedId(uri, db.insert("t", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("t", values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The selection and args are not used; ContentUris.parseId reads the trailing number of
        // the URI as the rowid.
        return db.delete("t", "rowid = " + ContentUris.parseId(uri), null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
