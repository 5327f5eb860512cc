/*
 * Shows contacts as rows in one of two layouts, chosen by the edgeView flag, and blanks the rows
 * of contacts that are not visible. A tapped row's contact is passed to the listener. setData must
 * run before the list is laid out, because the list starts null and getItemCount reads its size.
 */
package com.lorsaria.calnodex.activities.contactedge.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import app.contactdb.ContactData;

import java.util.List;

public class ContactEdgeAdapter extends RecyclerView.Adapter<ContactEdgeAdapter.MultiViewHolder> {

    private Context context;
    private List<ContactData> lstContactData;


    private OnEdgeContactItemClickListener onEdgeContactItemClickListener;
    /**
     * True selects the item_contaact_edge_view layout and false selects item_contaact_edge. Both
     * layouts must contain the three ids the holder looks up.
     */
    private boolean edgeView = false;

    public ContactEdgeAdapter(Context context, OnEdgeContactItemClickListener onEdgeContactItemClickListener, boolean edgeView) {
        this.context = context;
        this.onEdgeContactItemClickListener = onEdgeContactItemClickListener;
        this.edgeView = edgeView;
    }

    /**
     * Replaces the list by reference and notifies, so every row is rebound.
     */
    public void setData(List<ContactData> lstContactData) {
        this.lstContactData = lstContactData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (edgeView) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_contaact_edge_view, parent, false);
            return new MultiViewHolder(view, onEdgeContactItemClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_contaact_edge, parent, false);
            return new MultiViewHolder(view, onEdgeContactItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {

        // Hidden contacts keep their slot and are drawn blank and transparent, so the row count
        // still includes them. A blanked row still reports its contact when tapped.
        if (lstContactData.get(holder.getAdapterPosition()).isVisible()) {
            // There is no fallback here: a color tag that parseColor rejects throws while the row
            // is bound.
            holder.clPeopleIcon.setBackgroundColor(Color.parseColor(lstContactData.get(holder.getAdapterPosition()).getColorTag()));
            holder.tvPeopleName.setText(lstContactData.get(holder.getAdapterPosition()).getContactName());
            // The prefix is the name's first character, so "Bea" gives "B". An empty name throws
            // StringIndexOutOfBoundsException.
            holder.tvPeopleNamePrefix.setText(String.format("%s", lstContactData.get(holder.getAdapterPosition()).getContactName().charAt(0)));
        } else {
            holder.clPeopleIcon.setBackgroundColor(Color.TRANSPARENT);
            holder.tvPeopleName.setText("");
            holder.tvPeopleNamePrefix.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return lstContactData.size();
    }

    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnEdgeContactItemClickListener onEdgeContactItemClickListener;
        AppCompatImageView clPeopleIcon;
        AppCompatTextView tvPeopleNamePrefix;
        AppCompatTextView tvPeopleName;

        MultiViewHolder(@NonNull View itemView, OnEdgeContactItemClickListener onEdgeContactItemClickListener) {
            super(itemView);
            this.onEdgeContactItemClickListener = onEdgeContactItemClickListener;
            clPeopleIcon = itemView.findViewById(R.id.clPeopleIcon);
            tvPeopleNamePrefix = itemView.findViewById(R.id.tvPeopleNamePrefix);
            tvPeopleName = itemView.findViewById(R.id.tvPeopleName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Drops taps on a row that has no current adapter position, which avoids reading index
            // -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onEdgeContactItemClickListener.onPeopleEdgeItemClick(lstContactData.get(position));
        }
    }

    /**
     * Implemented by ContactEdgeView, which places a call for the tapped contact.
     */
    public interface OnEdgeContactItemClickListener {
        void onPeopleEdgeItemClick(ContactData contactData);
    }

}
