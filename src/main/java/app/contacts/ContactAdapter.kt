/*
 * Shows contacts in a RecyclerView and narrows them by a name search. The adapter holds a full
 * list and a filtered list, and binding, item count and clicks all read the filtered one. The
 * Filter builds a new list from the full list, and publishResults swaps it in. updateContacts
 * replaces both lists and shows every contact again.
 */
package app.contacts

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ContactItemBinding
import app.contactdb.ContactData
import java.util.Locale

class ContactAdapter(
    private val context: Context,
    lstContactData: MutableList<ContactData>,
    private val onContactItemClickListener: OnContactClickListener
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>(), Filterable {

    /**
     * This is the same list object the caller passed in, not a copy, so updateContacts changes the
     * caller's list as well.
     */
    private val contactList: MutableList<ContactData> = lstContactData
    /**
     * Starts as a copy of every contact, and the positions given to onBindViewHolder index into
     * this list.
     */
    private var filteredList: MutableList<ContactData> = ArrayList()

    init {
        this.filteredList.addAll(lstContactData)
    }

    override fun onBindViewHolder(multiViewHolder: ContactViewHolder, position: Int) {
        val contactData = filteredList[position]
        multiViewHolder.binding.tvContactName.setText(contactData.contactName)

        // Tint the background with the contact's color
        (multiViewHolder.binding.rlContactItem.background.mutate() as GradientDrawable).setColor(
            Color.parseColor(contactData.colorTag)
        )
        // First letter of the name, 'M' when the name is empty
        multiViewHolder.binding.tvContactNameInitial.setText(
            (if (contactData.contactName.isNotEmpty()) contactData.contactName[0] else 'M').toString(),
        )

        // Captures the contact bound at this position, so a rebind replaces the listener with the
        // new row's contact.
        multiViewHolder.itemView.setOnClickListener {
            onContactItemClickListener.onContactClick(contactData)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ContactViewHolder {
        val itemContactBinding =
            ContactItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ContactViewHolder(itemContactBinding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val queryText = constraint.toString()
                val results = FilterResults()
                if (queryText.isEmpty()) {
                    // A fresh ArrayList, so publishResults can cast it, and later clears of
                    // filteredList leave contactList intact.
                    results.values = ArrayList(contactList)
                } else {
                    val filteredData = mutableListOf<ContactData>()
                    for (contactData in contactList) {
                        // Case-insensitive substring match after trimming spaces and control
                        // characters from both ends of both strings. For example, the query " Ann
                        // " becomes "ann" and matches "Joanne".
                        if (contactData.contactName.lowercase(
                                Locale.getDefault()
                            ).trim { it <= ' ' }.contains(
                                queryText.lowercase(Locale.getDefault())
                                    .trim { it <= ' ' }
                            )
                        ) {
                            filteredData.add(contactData)
                        }
                    }
                    results.values = filteredData
                }
                return results
            }

            /**
             * Swaps in the list built by performFiltering and redraws every row.
             */
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                filteredList = results.values as ArrayList<ContactData>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    fun updateContacts(lstContactData: List<ContactData>) {
        contactList.clear()
        contactList.addAll(lstContactData)
        // Drops any active query, so every contact shows until the filter runs again.
        filteredList.clear()
        filteredList.addAll(lstContactData)
        notifyDataSetChanged()
    }

    interface OnContactClickListener {
        fun onContactClick(contactData: ContactData)
    }

    inner class ContactViewHolder(val binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
