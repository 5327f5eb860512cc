package models

import app.contacts.PhoneNumber

/**
 * A device contact read by ContactLoader: the name parts, photo, numbers and the account (source)
 * it comes from. sorting and nameFormat are shared by every instance.
 */
class ContactItem(
    val id: Int,
    val prefix: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val suffix: String,
    val photoUri: String,
    var phoneNumbers: ArrayList<PhoneNumber>,
    val source: String,
    val contactId: Int,
    val thumbnailUri: String?,
    val mimetype: String
) {
    companion object {
        var sorting = 0x10000
        var nameFormat = 0

        fun setSortMode(mode: Int) {
            sorting = mode
        }
    }

    /** The display name, as used for the contact row. */
    val name: String
        get() = getDisplayName()

    /** The primary number, else the first one, else "". */
    val phoneNumber: String
        get() = (phoneNumbers.firstOrNull { it.isPrimary } ?: phoneNumbers.firstOrNull())?.value ?: ""

    /** nameFormat 1 puts the surname first: "Dr Smith John Jr" instead of "Dr John Smith Jr". */
    fun getDisplayName(): String {
        val parts = if (nameFormat == 1) {
            listOf(prefix, lastName, firstName, middleName, suffix)
        } else {
            listOf(prefix, firstName, middleName, lastName, suffix)
        }
        return parts.filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** The name part the sort flags select (given, middle or family name), else the display name. */
    fun getComparisonText(): String = when {
        (sorting and 0x80) != 0 -> firstName
        (sorting and 0x100) != 0 -> middleName
        (sorting and 0x200) != 0 -> lastName
        else -> getDisplayName()
    }
}
