/*
 * Exposes one table of a prepackaged asset SQLite database, with subclasses supplying the
 * authority, table, database name and version. onCreate opens a writable database through the
 * inner helper and builds the projection map, and query, insert and update all depend on that
 * state. Query and update accept only URIs matched under the cte path. Insert and update notify
 * observers, while delete changes nothing and returns 0.
 */
package com.prirevo.x_utils

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

abstract class X_ContentProvider : ContentProvider() {
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    private val baseUriString: String
    private val contentUri: Uri

    abstract val AUTHORITY: String

    abstract val TABLE_NAME: String

    /**
     * Maps each column name to itself, so the projection in query is checked against the table's
     * actual columns.
     */
    lateinit var projectionMap: HashMap<String, String>

    lateinit var database: SQLiteDatabase

    abstract val DATABASE_NAME: String

    abstract val DATABASE_VERSION: Int

    lateinit var mContext: Context

    init {
        baseUriString = "content://$AUTHORITY/cte"
        contentUri = Uri.parse(baseUriString)
        // The collection path and any single-segment child path both map to code 1, so every
        // method handles them identically.
        uriMatcher.addURI(AUTHORITY, "cte", 1)
        uriMatcher.addURI(AUTHORITY, "cte/*", 1)
    }


    override fun getType(uri: Uri): String {
        when (uriMatcher.match(uri)) {
            // A dir MIME type is returned even for cte/<id> URIs, because they share code 1.
            1 -> return "vnd.android.cursor.dir/cte"
            else -> throw IllegalArgumentException("Unsupported URI: $uri")
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // The URI is not matched here. An empty-string nullColumnHack is passed, and insert
        // returns -1 when the row cannot be added.
        val rowId = database.insert(TABLE_NAME, "", values)
        if (rowId > 0) {
            val _uri = ContentUris.withAppendedId(contentUri, rowId)
            context?.contentResolver?.notifyChange(_uri, null)
            return _uri
        }
        throw SQLException("Failed to add a record into $uri")
    }


    /**
     * database, projectionMap and mContext are assigned only when context is non-null, but true is
     * returned in either case.
     */
    override fun onCreate(): Boolean {
        context?.let {
            val dbHelper = DataBaseHelper(it)
            database = dbHelper.writableDatabase
            // every column of TABLE_NAME under its own name
            projectionMap = database.rawQuery("SELECT * FROM $TABLE_NAME LIMIT 0", null).use { c -> HashMap(c.columnNames.associateWith { it }) }
            mContext = it
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val qb = SQLiteQueryBuilder()
        qb.tables = TABLE_NAME
        when (uriMatcher.match(uri)) {
            1 -> qb.setProjectionMap(projectionMap)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }


        val c = qb.query(database, projection, selection, selectionArgs, null, null, sortOrder)
        // Registers the query URI so that a notifyChange on that same URI, as update sends, tells
        // the cursor's observers the data changed.
        c.setNotificationUri(context?.contentResolver, uri)
        return c
    }


    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        var count: Int
        when (uriMatcher.match(uri)) {
            1 -> count = database.update(TABLE_NAME, values, selection, selectionArgs)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        context?.contentResolver?.notifyChange(uri, null)
        return count
    }


    /**
     * SQLiteAssetHelper opens DATABASE_NAME from the app's assets at DATABASE_VERSION, copying it
     * into place on first open.
     */
    inner class DataBaseHelper(context: Context) : SQLiteAssetHelper(context, DATABASE_NAME, null, DATABASE_VERSION)

}
