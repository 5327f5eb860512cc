package app.contacts

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.util.Log
import com.common.module.storage.AppPref

/**
 * Contact settings kept in AppPref. Only dummyContactInserted is ever written; the others keep
 * their defaults until a screen sets them.
 */
class ContactsConfig(context: Context) {
    private val pref = AppPref.getInstance(context)

    val showOnlyContactsWithNumbers: Boolean
        get() = pref.getValue("SHOW_ONLY_CONTACTS_WITH_NUMBERS", true)

    val mergeDuplicateContacts: Boolean
        get() = pref.getValue("MERGE_DUPLICATE_CONTACTS", true)

    /** Sort flags of ContactItem; 0x10000 sorts by display name. */
    val sorting: Int
        get() = pref.getValue("CONTACT_SORTING", 0x10000)

    /** 0 shows the first name first, 1 the surname first. */
    val nameFormat: Int
        get() = pref.getValue("CONTACT_NAME_FORMAT", 0)

    /** Sources to leave out, as "name:type" (AccountEntry.getFullIdentifier). */
    val ignoredContactSources: HashSet<String>
        get() = HashSet(pref.getValue("IGNORED_CONTACT_SOURCES", "").split(",").filter { it.isNotEmpty() })

    var dummyContactInserted: Boolean
        get() = pref.getValue("DUMMY_CONTACT_INSERTED", false)
        set(value) = pref.setValue("DUMMY_CONTACT_INSERTED", value)
}

val Context.config: ContactsConfig get() = ContactsConfig(this)

/** One number of a raw contact, as read from the Phone table. */
data class PhoneNumber(
    var value: String,
    var type: Int,
    var label: String,
    var normalizedNumber: String,
    var isPrimary: Boolean
)

/** A contacts account: its name and type, and the name shown for it. */
data class AccountEntry(val name: String, val type: String, var publicName: String) {
    fun getFullIdentifier() = "$name:$type"
}

fun Context.getAllContactSources(): ArrayList<AccountEntry> = ArrayList(ContactLoader(this).loadAccounts())

/** Names of the accounts whose contacts are shown, i.e. all sources less the ignored ones. */
fun Context.getVisibleContactSources(): ArrayList<String> {
    val ignored = config.ignoredContactSources
    return ArrayList(getAllContactSources().filter { !ignored.contains(it.getFullIdentifier()) }.map { it.name })
}

fun Cursor.getStringValue(key: String): String? = getString(getColumnIndex(key))

fun Cursor.getIntValue(key: String): Int = getInt(getColumnIndex(key))

fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)

/**
 * Runs the query and calls callback once per row, then closes the cursor. A failed query is
 * logged when showErrors is set, and otherwise ignored.
 */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            while (cursor.moveToNext()) {
                callback(cursor)
            }
        }
    } catch (e: Exception) {
        if (showErrors) {
            Log.e("ContactLoader", "query failed: $uri", e)
        }
    }
}

fun runInBackground(callback: () -> Unit) {
    Thread { callback() }.start()
}
