/*
 * Stores pending notification actions and settings in the SQLite file pushnode.db through one
 * SQLiteOpenHelper, which creates both tables on first open. Actions are keyed by localHash and
 * are always read oldest first by created_at. Settings are looked up by the key enum's name.
 * Action types are saved as enum names and parsed back with valueOf.
 */
package io.pushnode.android.internal.data.dataBase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.pushnode.android.internal.data.constants.PushNodeSettingKey
import io.pushnode.android.internal.data.model.PushNodeNotificationAction
import io.pushnode.android.internal.data.model.PushNodeSetting
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

/**
 * The SDK's local database: notification actions waiting for the server, and settings.
 */
internal class PushNodeDataBaseAdapter(context: Context) {
    /**
     * The helper opens the file lazily on first readableDatabase or writableDatabase, and onCreate
     * runs only when the file is new, so a changed schema here doesn't reach databases that
     * already exist.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE_ACTION ($LOCAL_HASH TEXT PRIMARY KEY, $NOTIFICATION_ID TEXT NOT NULL, " +
                    "$NANO_ID TEXT NOT NULL, $TYPE TEXT NOT NULL, $CREATED_AT INTEGER NOT NULL)"
            )
            db.execSQL("CREATE TABLE $TABLE_SETTING ($KEY TEXT PRIMARY KEY, $VALUE TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /**
     * key is the primary key, so at most one row matches; use closes the cursor on every path.
     */
    fun getSetting(key: PushNodeSettingKey): PushNodeSetting? =
        helper.readableDatabase.query(TABLE_SETTING, arrayOf(VALUE), "$KEY = ?", arrayOf(key.name), null, null, null)
            .use { if (it.moveToFirst()) PushNodeSetting(key, it.getString(0)) else null }

    /**
     * An action already stored under the same localHash is replaced.
     */
    fun insertNotificationActionList(actions: List<PushNodeNotificationAction>) {
        val db = helper.writableDatabase
        // One transaction for the batch: if an insert throws, endTransaction runs without
        // setTransactionSuccessful and every row of the batch is rolled back.
        db.beginTransaction()
        try {
            actions.forEach { action ->
                db.insertWithOnConflict(TABLE_ACTION, null, ContentValues().apply {
                    put(LOCAL_HASH, action.localHash)
                    put(NOTIFICATION_ID, action.notificationId)
                    put(NANO_ID, action.nanoId)
                    // Saved as the enum name; renaming a constant makes rows already stored throw
                    // IllegalArgumentException in queryActions.
                    put(TYPE, action.type.name)
                    put(CREATED_AT, action.createdAt)
                }, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getAllNotificationActionList(): List<PushNodeNotificationAction> =
        queryActions(null, null)

    fun getNotificationAction(localHash: String): PushNodeNotificationAction? =
        queryActions("$LOCAL_HASH = ?", arrayOf(localHash)).firstOrNull()

    /**
     * Matches on notificationId and type, not on localHash, so every stored action for that pair
     * is removed.
     */
    fun removeNotificationAction(notificationId: String, type: PNNotificationDeviceActionType) {
        helper.writableDatabase.delete(TABLE_ACTION, "$NOTIFICATION_ID = ? AND $TYPE = ?", arrayOf(notificationId, type.name))
    }

    /**
     * Rows come in ascending created_at order. toList runs inside use because the sequence is lazy
     * and the cursor is closed once use returns.
     */
    private fun queryActions(selection: String?, selectionArgs: Array<String>?): List<PushNodeNotificationAction> =
        helper.readableDatabase.query(
            TABLE_ACTION, arrayOf(LOCAL_HASH, NOTIFICATION_ID, NANO_ID, TYPE, CREATED_AT),
            selection, selectionArgs, null, null, CREATED_AT
        ).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                PushNodeNotificationAction(
                    localHash = it.getString(0),
                    notificationId = it.getString(1),
                    nanoId = it.getString(2),
                    type = PNNotificationDeviceActionType.valueOf(it.getString(3)),
                    createdAt = it.getLong(4),
                )
            }.toList()
        }

    private companion object {
        const val DB_NAME = "pushnode.db"
        const val DB_VERSION = 1
        const val TABLE_ACTION = "notification_action"
        const val LOCAL_HASH = "local_hash"
        const val NOTIFICATION_ID = "notification_id"
        const val NANO_ID = "nano_id"
        const val TYPE = "type"
        const val CREATED_AT = "created_at"
        const val TABLE_SETTING = "setting"
        const val KEY = "key"
        const val VALUE = "value"
    }
}
