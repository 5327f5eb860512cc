/*
 * Loads contacts from the Android contacts provider on a background thread, hands them to a
 * callback on the main thread, and also builds the list of contact accounts. loadContacts picks
 * the account names, queryContactData runs one Data query per mime type, queryData turns each row
 * into a ContactItem keyed by raw contact id, and queryPhoneNumbers then attaches numbers unless a
 * light load was asked for. The accountNames field is written by loadContacts and read by the
 * selection builders, so phone queries depend on it being set first. loadAccounts merges syncable
 * AccountManager accounts with account pairs found in the groups, settings and raw contacts
 * tables.
 */
package app.contacts

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.TextUtils
import android.util.SparseArray
import com.common.module.storage.AppPref
import com.lorsaria.calnodex.R
import models.ContactItem
import java.util.Locale

class ContactLoader(val context: Context) {

    /**
     * Account names that limit the phone number query; an entry equal to the empty string makes
     * buildSelection also match rows whose ACCOUNT_NAME is NULL.
     */
    private var accountNames = arrayListOf<String>()

    /**
     * isInitialLoadDone defaults to the showOnlyContactsWithNumbers setting; when true, contacts
     * without phone numbers are dropped unless ignoredContactSources is non-empty. The callback
     * always runs on the main looper.
     */
    fun loadContacts(
        getAll: Boolean = false,
        lightVersion: Boolean = false,
        ignoredContactSources: HashSet<String> = HashSet(),
        isInitialLoadDone: Boolean = context.config.showOnlyContactsWithNumbers,
        callback: (contacts: ArrayList<ContactItem>) -> Unit
    ) {
        runInBackground {
            val contacts = SparseArray<ContactItem>()
            // Starts from the visible sources; with getAll the list is replaced by all sources,
            // and when ignored sources are given, sources with an empty full identifier or one in
            // the ignored set are left out.
            accountNames = context.getVisibleContactSources()

            if (getAll) {
                accountNames = if (ignoredContactSources.isEmpty()) {
                    context.getAllContactSources().map { it.name }.toCollection(ArrayList())
                } else {
                    context.getAllContactSources()
                        .filter { it.getFullIdentifier().isNotEmpty() && !ignoredContactSources.contains(it.getFullIdentifier()) }
                        .map { it.name }.toCollection(ArrayList())
                }
            }

            // Fills the sparse array keyed by raw contact id; the ignored set passed here is never
            // null, so the config fallback inside is not used from this path.
            queryContactData(contacts, ignoredContactSources, lightVersion)
            val resultSize = contacts.size()
            val filteredList = ArrayList<ContactItem>(resultSize)
            val contactsToDisplay = ArrayList<ContactItem>(resultSize)
            val contactsToDisplayIndexes = ArrayList<Int>()

            for (i in 0 until resultSize) {
                // A contact is kept if any of the three conditions holds. Example: no ignored
                // sources, isInitialLoadDone true, and a contact with an empty phoneNumbers list
                // gives false on every test, so it is dropped.
                if (ignoredContactSources.isNotEmpty() ||
                    !isInitialLoadDone ||
                    contacts.valueAt(i).phoneNumbers.isNotEmpty()
                ) {
                    contactsToDisplayIndexes.add(i)
                }
            }

            contactsToDisplayIndexes.forEach {
                filteredList.add(contacts.valueAt(it))
            }

            // Merging runs only when the setting is on, no sources are ignored and getAll is
            // false; in this branch contacts whose source is not in accountNames are also
            // discarded.
            if (context.config.mergeDuplicateContacts
                && ignoredContactSources.isEmpty() && !getAll
            ) {
                var contactsList = filteredList.filter {
                    accountNames.contains(it.source)
                }
                // Keep one contact per name, preferring the one with the longest comparison text
                contactsList.groupBy {
                    // Grouping uses the default locale's lowercase, so "ANN" and "ann" fall into
                    // one group. Example: two entries with comparison texts of length 7 and 15
                    // keep only the length 15 one.
                    it.getDisplayName().toLowerCase()
                }.forEach { (row_id, contacts) ->
                    if (contacts.size == 1) {
                        contactsToDisplay.add(contacts.first())
                    } else {
                        val sortedContacts = contacts.sortedByDescending { it.getComparisonText().length }
                        contactsToDisplay.add(sortedContacts.first())
                    }
                }
            } else {
                contactsToDisplay.addAll(filteredList)
            }

            // These are set on the ContactItem type itself, so they apply to every ContactItem,
            // not only this result.
            ContactItem.sorting = context.config.sorting
            ContactItem.nameFormat = context.config.nameFormat
            // The list is shuffled, so callers receive it in random order rather than the query's
            // sort order.
            contactsToDisplay.shuffle()
            // Posting to the main looper makes the callback run on the UI thread even though
            // loading ran in the background.
            Handler(Looper.getMainLooper()).post {
                callback(contactsToDisplay)
            }
        }
    }

    private fun queryContactData(
        contacts: SparseArray<ContactItem>,
        ignoredContactSources: HashSet<String>?,
        lightVersion: Boolean
    ) {
        // A null argument falls back to the ignored sources stored in the settings.
        val ignoredSources = ignoredContactSources ?: context.config.ignoredContactSources

        var uri = ContactsContract.Data.CONTENT_URI
        val projection = getContactDataColumns()

        val dataMineTypes = arrayOf(
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )

        // Organization rows are queried before structured name rows and both go into the same map
        // by raw contact id, so a structured name row replaces an organization row for the same
        // raw contact.
        for (dataMineType in dataMineTypes) {
            // Only rows whose contact was updated after the stored CONTACT_TIMESTAMP are returned;
            // with the default of 0 every row qualifies.
            val selection =
                "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP} > ?"
            val selectionArgs = arrayOf(
                dataMineType,
                AppPref.getInstance(context)
                    .getValue("CONTACT_TIMESTAMP", 0L).toString()
            )
            val sortOrder = getSortOrder()
            context.queryCursor(uri, projection, selection, selectionArgs, sortOrder, true) { cursor ->
                queryData(dataMineType, ignoredSources, lightVersion, contacts, cursor)
            }
        }

        // A light load stops here, so every contact keeps an empty phone number list.
        if (lightVersion) {
            return
        }

        // With a null id the query is limited by accountNames; numbers for raw contact ids not
        // already in contacts are discarded in the loop below.
        val phoneNumbers = queryPhoneNumbers(null);
        val size = phoneNumbers.size()

        for (index in 0 until size) {
            val cid = phoneNumbers.keyAt(index)
            if (contacts[cid] != null) {
                contacts[cid].phoneNumbers = phoneNumbers.valueAt(index)
            }
        }
    }


    /**
     * Builds one ContactItem from the current cursor row and stores it under its raw contact id.
     */
    private fun queryData(
        dataMineType: String,
        ignoredSources: HashSet<String>,
        lightVersion: Boolean,
        contacts: SparseArray<ContactItem>,
        cursor: Cursor
    ) {
        val accountName = cursor.getStringValue(ContactsContract.RawContacts.ACCOUNT_NAME)
            ?: ""
        val accountType = cursor.getStringValue(ContactsContract.RawContacts.ACCOUNT_TYPE)
            ?: ""
        // The ignore key is "name:type" with missing values turned into empty strings, so a row
        // with no account is matched by the key ":".
        if (ignoredSources.contains("$accountName:$accountType")) {
            return
        }

        val id = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)

        var prefix = ""
        var firstName = ""
        var middleName = ""
        var lastName = ""
        var suffix = ""

        // Structured name rows fill all five name parts; other rows leave them empty except
        // firstName.
        if (dataMineType == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
            prefix = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.PREFIX)
                ?: ""
            firstName = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                ?: ""
            middleName = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)
                ?: ""
            lastName = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                ?: ""
            suffix = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)
                ?: ""
        } else {
            // Organization rows carry the company name in the first name slot
            firstName = cursor.getStringValue(ContactsContract.CommonDataKinds.Organization.COMPANY)
                ?: ""
        }

        var photoUri = ""
        var contactId = 0

        // Light loads leave photoUri empty and contactId at 0.
        if (!lightVersion) {
            photoUri = cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI)
                ?: ""
            contactId = cursor.getIntValue(ContactsContract.Data.CONTACT_ID)
        }
        // Starts empty; queryContactData replaces it later with the numbers for this raw contact
        // id.
        var phoneNumbers = ArrayList<PhoneNumber>()
        val contact = ContactItem(
            id,
            prefix,
            firstName,
            middleName,
            lastName,
            suffix,
            photoUri,
            phoneNumbers,
            accountName,
            contactId,
            null,
            dataMineType
        )
        // put overwrites any earlier item with the same raw contact id, so the last row read for
        // an id wins.
        contacts.put(id, contact);
    }

    /**
     * Groups phone numbers by raw contact id; a null id queries by account, otherwise only the
     * given raw contact.
     */
    private fun queryPhoneNumbers(selectedContactID: Int?): SparseArray<ArrayList<PhoneNumber>> {
        val phoneNumbers = SparseArray<ArrayList<PhoneNumber>>()
        val uri = Phone.CONTENT_URI
        val projection = arrayOf(
            Phone.RAW_CONTACT_ID,
            Phone.NUMBER,
            Phone.NORMALIZED_NUMBER,
            Phone.TYPE,
            Phone.LABEL,
            Phone.IS_PRIMARY
        )
        // Both builders drop empty account names, so placeholder and argument counts match.
        // Example: accountNames ["a", ""] gives "(account_name IN (?) OR account_name IS NULL)"
        // with args ["a"].
        val rawSelection =
            if (selectedContactID == null) buildSelection() else "${Phone.RAW_CONTACT_ID} = ?"
        val rawSelectionArgs =
            if (selectedContactID == null) buildSelectionArgs() else arrayOf(selectedContactID.toString())
        context.queryCursor(
            uri,
            projection,
            rawSelection,
            rawSelectionArgs,
            showErrors = true
        ) { cursor ->
            val id = cursor.getIntValue(Phone.RAW_CONTACT_ID)

            val number = cursor.getStringValue(Phone.NUMBER)
            // Rows without a number are skipped and add no list entry for their id.
            if (number == null)
                return@queryCursor
            // When the provider has no normalized number, one is derived from the raw number.
            val normalizedNumber = cursor.getStringValue(Phone.NORMALIZED_NUMBER)
                ?: number.normalizePhoneNumber()

            val type = cursor.getIntValue(Phone.TYPE)
            val label = cursor.getStringValue(Phone.LABEL) ?: ""
            val isPrimary = cursor.getIntValue(Phone.IS_PRIMARY) != 0

            // A list is created on the first number seen for an id, then later numbers append to
            // it.
            if (phoneNumbers[id] == null) {
                phoneNumbers.put(id, ArrayList())
            }

            phoneNumbers[id].add(
                PhoneNumber(
                    number, type, label, normalizedNumber, isPrimary
                )
            )
        }
        return phoneNumbers
    }

    /**
     * The projection must contain every column queryData reads, including the two account columns
     * used by the ignore check.
     */
    private fun getContactDataColumns(): Array<String> {
        return arrayOf(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.StructuredName.PREFIX,
            ContactsContract.CommonDataKinds.Organization.COMPANY,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
            ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI,
            ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.StructuredName.STARRED,
            ContactsContract.CommonDataKinds.StructuredName.CUSTOM_RINGTONE,
            ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP,
            ContactsContract.RawContacts.ACCOUNT_NAME,
            ContactsContract.RawContacts.ACCOUNT_TYPE
        )
    }

    // Sort flags from the settings: first name, middle name, surname, full name
    private fun getSortOrder(): String {
        // Flags are tested in order and the first set bit wins. Example: sorting 0x280 has both
        // the 0x80 and 0x200 bits, so given name is used; with none set, rows sort by raw contact
        // id.
        val sorting = when {
            (context.config.sorting and
                    0x80) != 0 -> "${ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME} COLLATE NOCASE"
            (context.config.sorting and
                    0x100) != 0 -> "${ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME} COLLATE NOCASE"
            (context.config.sorting and
                    0x200) != 0 -> "${ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME} COLLATE NOCASE"
            (context.config.sorting and
                    0x10000) != 0 -> ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME
            else -> ContactsContract.Data.RAW_CONTACT_ID
        }

        return sorting
    }

    /**
     * With the defaults only the account clause is built; clauses are joined with AND.
     */
    private fun buildSelection(
        includeMimeType: Boolean = false,
        includeContactId: Boolean = false,
        includeRawContactIdAsId: Boolean = true
    ): String {
        val selections = arrayListOf<String>()

        if (includeMimeType) {
            selections.add("${ContactsContract.Data.MIMETYPE} = ?")
        }

        if (includeContactId) {
            val idField = if (includeRawContactIdAsId) Phone.RAW_CONTACT_ID else Phone.CONTACT_ID
            selections.add("$idField = ?")
        } else {
            val accountsSelection = StringBuilder()
            // The parentheses wrap the OR clause so it stays grouped if joined with other clauses
            // by AND.
            if (accountNames.contains("")) {
                accountsSelection.append("(")
            }

            accountsSelection.append("${ContactsContract.RawContacts.ACCOUNT_NAME} IN (${buildPlaceholders()})")
            if (accountNames.contains("")) {
                accountsSelection.append(" OR ${ContactsContract.RawContacts.ACCOUNT_NAME} IS NULL)")
            }
            selections.add(accountsSelection.toString())
        }
        return TextUtils.join(" AND ", selections)
    }


    /**
     * Argument order must follow buildSelection's clause order: mime type first, then the contact
     * id or the non-empty account names.
     */
    private fun buildSelectionArgs(
        mimetype: String? = null,
        contactId: Int? = null
    ): Array<String> {
        val args = arrayListOf<String>()
        if (mimetype != null) {
            args.add(mimetype)
        }

        if (contactId != null) {
            args.add(contactId.toString())
        } else {
            args.addAll(accountNames.filter { it.isNotEmpty() })
        }
        return args.toTypedArray()
    }

    /**
     * One placeholder per non-empty account name. Example: three names give "?,?,?" after the
     * trailing comma is trimmed.
     */
    private fun buildPlaceholders(): String =
        "?,".repeat(accountNames.filter { it.isNotEmpty() }.size).trimEnd(',')

    /**
     * Inserts a raw contact with null account name and type, then deletes it through the returned
     * uri; any exception is swallowed, so failure leaves no error for the caller.
     */
    private fun insertAndDeleteDummyContact() {
        try {
            val operations = arrayListOf<ContentProviderOperation>()
            operations.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .apply {
                        withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    }.build()
            )

            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                .firstOrNull()?.uri?.run {
                context.contentResolver.delete(this, null, null)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Gathers account name/type pairs from three tables into one set; repeats collapse only as far
     * as AccountEntry equality allows.
     */
    private fun collectRawContactAccounts(): HashSet<AccountEntry> {
        val accounts = HashSet<AccountEntry>()
        val uris = arrayOf(
            ContactsContract.Groups.CONTENT_URI,
            ContactsContract.Settings.CONTENT_URI,
            ContactsContract.RawContacts.CONTENT_URI
        )

        for (uri in uris) {
            collectAccounts(uri, accounts)
        }
        return accounts;
    }


    private fun collectAccounts(uri: Uri, accounts: HashSet<AccountEntry>) {
        val projection =
            arrayOf(ContactsContract.Settings.ACCOUNT_NAME, ContactsContract.Settings.ACCOUNT_TYPE)
        context.queryCursor(
            uri,
            projection
        ) { cursor ->
            val name = cursor.getStringValue(ContactsContract.Settings.ACCOUNT_NAME)
                ?: ""
            val type = cursor.getStringValue(ContactsContract.Settings.ACCOUNT_TYPE)
                ?: ""
            // The Telegram account type gets a localized display name; other types show the
            // account name.
            val publicName = if (type == "org.telegram.messenger")
                context.getString(R.string.telegram)
            else
                name
            accounts.add(AccountEntry(name, type, publicName))
        }
    }

    @SuppressLint("MissingPermission", "InlinedApi")
    fun loadAccounts(): LinkedHashSet<AccountEntry> {
        val accounts = LinkedHashSet<AccountEntry>()
        var showPhoneAccount = false
        // The insert-and-delete runs at most once, since the flag is set afterwards whether or not
        // it succeeded.
        if (!context.config.dummyContactInserted) {
            insertAndDeleteDummyContact()
            context.config.dummyContactInserted = true
        }

        val accountManager = AccountManager.get(context)
        val accountsArray =
            accountManager.accounts

        for (account in accountsArray) {
            // Only accounts whose syncable state for the contacts authority is exactly 1 are
            // listed; 0 and negative values are skipped.
            if (ContentResolver.getIsSyncable(
                    account,
                    ContactsContract.AUTHORITY
                ) == 1
            ) {
                var accountName = account.name
                if (account.type == "org.telegram.messenger") {
                    accountName = context.getString(R.string.telegram)
                } else if (account.type == "com.viber.voip") {
                    accountName = context.getString(R.string.viber)
                }
                // The real name and type are kept alongside the display name, so Telegram and
                // Viber entries still carry their account name.
                accounts.add(AccountEntry(account.name, account.type, accountName))
            }
        }

        val rawContactAccounts = collectRawContactAccounts();
        val userAccounts = ArrayList<AccountEntry>()
        for (rawContactAccount in rawContactAccounts) {
            // A phone storage entry is added when some pair has both name and type empty and no
            // pair is named "phone" in any letter case.
            if (rawContactAccount.name.isEmpty() && rawContactAccount.type.isEmpty()
                && rawContactAccounts.none { it.name.toLowerCase(Locale.getDefault()) == "phone" }
            ) {
                showPhoneAccount = true
            }

            // Only fully named pairs missing from AccountManager are added; Account equality
            // compares name and type, so pairs for known but unsyncable accounts are not added
            // here.
            if (rawContactAccount.name.isNotEmpty() && rawContactAccount.type
                    .isNotEmpty()
            ) {
                val account = Account(
                    rawContactAccount.name, rawContactAccount.type
                )
                if (!accountsArray.contains(account)) {
                    userAccounts.add(rawContactAccount)
                }
            }
        }

        // The LinkedHashSet keeps insertion order: syncable accounts first, then accounts found
        // only in contact tables, then phone storage last.
        accounts.addAll(userAccounts)
        if (showPhoneAccount) {
            accounts.add(
                AccountEntry(
                    "",
                    "",
                    context.getString(R.string.phone_storage)
                )
            )
        }
        return accounts;
    }
}
