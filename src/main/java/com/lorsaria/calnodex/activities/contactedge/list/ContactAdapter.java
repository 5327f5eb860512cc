/*
 * Lists contacts from a list the caller supplies. Each row shows the name, its first letter and a
 * background taken from the contact's color tag, and a tap reports that row's contact to the
 * listener. The list is kept by reference, so the caller must notify the adapter after changing
 * it.
 */
package com.lorsaria.calnodex.activities.contactedge.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import app.contactdb.ContactData;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MultiViewHolder> {

    private Context context;
    /**
     * Must not be null, since getItemCount reads its size.
     */
    private List<ContactData> lstContactData;


    private OnContactItemClickListener onContactItemClickListener;

    public ContactAdapter(Context context, List<ContactData> lstContactData, OnContactItemClickListener onEdgeContactItemClickListener) {
        this.context = context;
        this.onContactItemClickListener = onEdgeContactItemClickListener;
        this.lstContactData = lstContactData;
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);
        return new MultiViewHolder(view, onContactItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {

        // The row's data is read through getAdapterPosition rather than the position argument.
        holder.tvContactName.setText(lstContactData.get(holder.getAdapterPosition()).getContactName());
        String letter = lstContactData.get(holder.getAdapterPosition()).getContactName();
        // A tag that parseColor rejects, or a null tag, falls back to a white background.
        try {
            holder.rlContactItem.setBackgroundColor(Color.parseColor(lstContactData.get(holder.getAdapterPosition()).getColorTag()));
        } catch (Exception e) {
            holder.rlContactItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // An empty name shows 'M' as the initial, while "Ann" shows "A".
        char firstLetter = 'M';
        if (letter.length() > 0)
            firstLetter = letter.charAt(0);
        holder.tvContactNameInitial.setText(firstLetter + "");
    }

    @Override
    public int getItemCount() {
        return lstContactData.size();
    }

    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnContactItemClickListener onContactItemClickListener;
        AppCompatTextView tvContactName;
        AppCompatTextView tvContactNameInitial;
        RelativeLayout rlContactItem;

        MultiViewHolder(@NonNull View itemView, OnContactItemClickListener onContactItemClickListener) {
            super(itemView);
            this.onContactItemClickListener = onContactItemClickListener;
            tvContactName = itemView.findViewById(R.id.tvContactName);
            tvContactNameInitial = itemView.findViewById(R.id.tvContactNameInitial);
            rlContactItem = itemView.findViewById(R.id.rlContactItem);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row has no current adapter position, so the tap is dropped
            // instead of reading index -1.
            if (position == RecyclerView.NO_POSITION) return;
            onContactItemClickListener.onEdgeItemClick(lstContactData.get(position));
        }
    }

    /**
     * Implemented by whoever should react to a tapped contact.
     */
    public interface OnContactItemClickListener {
        void onEdgeItemClick(ContactData contactData);
    }

}
