package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the phone's contacts, call log and messages providers (authorities
 * com.android.contacts, call_log and mms-sms), kept in an in-memory SQLite database.
 */
public class PhoneDataProvider extends ContentProvider {
    private static final int PHONES = 0;
    private static final int DATA = 1;
    private static final int DATA_ID = 2;
    private static final int CALLS = 3;
    private static final int THREADS = 4;
    private static final int MESSAGES = 5;
    private static final int ADDRESS = 6;
    private static final int ADDRESS_ID = 7;
    private static final String[] TABLES = {"data", "data", "data", "calls", "threads", "messages",
            "canonical_addresses", "canonical_addresses"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        matcher.addURI("com.android.contacts", "data/phones", PHONES);
        matcher.addURI("com.android.contacts", "data", DATA);
        matcher.addURI("com.android.contacts", "data/#", DATA_ID);
        matcher.addURI("call_log", "calls", CALLS);
        matcher.addURI("mms-sms", "conversations", THREADS);
        matcher.addURI("mms-sms", "conversations/#", MESSAGES);
        matcher.addURI("mms-sms", "canonical-address", ADDRESS);
        matcher.addURI("mms-sms", "canonical-address/#", ADDRESS_ID);

        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT, display_name TEXT,"
                + " in_visible_group INTEGER, photo_id INTEGER, data15 BLOB)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, type INTEGER, name TEXT, date INTEGER)");
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, snippet TEXT, recipient_ids TEXT, date INTEGER,"
                + " snippet_cs INTEGER, snippet_type INTEGER)");
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY, thread_id INTEGER, body TEXT, date INTEGER, type INTEGER)");
        db.execSQL("CREATE TABLE canonical_addresses (address TEXT, _id INTEGER PRIMARY KEY)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = matcher.match(uri);
        if (code == PHONES) {
            // Phone rows are picked by a non-null data1, not by the phone mimetype the contacts
            // provider filters on, so any data row with data1 counts.
            selection = "data1 NOT NULL" + (selection == null ? "" : " AND (" + selection + ")");
        } else if (code == DATA_ID || code == MESSAGES || code == ADDRESS_ID) {
            selection = (code == MESSAGES ? "thread_id" : "_id") + " = ?";
            selectionArgs = new String[] {uri.getLastPathSegment()};
        }
        return db.query(TABLES[code], projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = matcher.match(uri);
        if (code == MESSAGES) {
            values = new ContentValues(values);
            values.put("thread_id", Long.parseLong(uri.getLastPathSegment()));
        }
        return ContentUris.withAppendedId(uri, db.insert(TABLES[code], null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(TABLES[matcher.match(uri)], selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The stub changes nothing and returns 0, unlike the platform providers, which update the
        // matching rows.
        return 0;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
