/*
 * Shows one RecyclerView tile per BrowserLink and reports taps back to a caller. setData stores
 * the list. Binding paints each tile with its link's color, first character and name. Each view
 * holder listens on its whole item view and passes the BrowserLink at the holder's current
 * position to the listener given to the constructor.
 */
package com.lorsaria.calnodex.activities.browserwithurl.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.calnodex.R;
import app.model.BrowserLink;

import java.util.List;

/**
 * Shows one tile per BrowserLink. setData must run before the RecyclerView asks for getItemCount,
 * because the list field starts unset.
 */
public class BrowserAdapter extends RecyclerView.Adapter<BrowserAdapter.MultiViewHolder> {

    private Context context;
    private List<BrowserLink> lstBrowserData;
    private OnBrowserItemClickListener onBrowserItemClickListener;

    public BrowserAdapter(Context context, OnBrowserItemClickListener onBrowserItemClickListener) {
        this.context = context;
        this.onBrowserItemClickListener = onBrowserItemClickListener;
    }

    /**
     * Stores the caller's list by reference, not a copy, then asks the RecyclerView to rebind
     * every row. Later edits to that same list are not announced by this class.
     */
    public void setData(List<BrowserLink> lstBrowserData) {
        this.lstBrowserData = lstBrowserData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes parent so the layout params resolve, but with attachToRoot false, because the
        // RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_browser, parent, false);
        return new MultiViewHolder(view, onBrowserItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
        // Color.parseColor accepts strings such as "#3366CC" or "#803366CC". It throws
        // IllegalArgumentException on anything it cannot read, so each link's color must be in
        // such a form.
        holder.rlBrowserItem.setBackgroundColor(Color.parseColor(lstBrowserData.get(holder.getAdapterPosition()).getColor()));
        // The initial is the name's first char turned into a string: the name "Maple" gives "M".
        // An empty name makes charAt(0) throw StringIndexOutOfBoundsException.
        holder.tvBrowserInitial.setText(String.format("%s", lstBrowserData.get(holder.getAdapterPosition()).getName().charAt(0)));
        holder.tvBrowserName.setText(lstBrowserData.get(holder.getAdapterPosition()).getName());

    }

    @Override
    public int getItemCount() {
        return lstBrowserData.size();
    }

    /**
     * This is a non-static inner class, so onClick reads the adapter's lstBrowserData as it is at
     * tap time, after any later setData.
     */
    class MultiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tvBrowserInitial;
        AppCompatTextView tvBrowserName;
        AppCompatImageView ivBrowserBackground;
        RelativeLayout rlBrowserItem;
        OnBrowserItemClickListener onBrowserItemClickListener;

        MultiViewHolder(View itemView, OnBrowserItemClickListener onBrowserItemClickListener) {
            super(itemView);
            this.onBrowserItemClickListener = onBrowserItemClickListener;
            tvBrowserInitial = itemView.findViewById(R.id.tvBrowserInitial);
            tvBrowserName = itemView.findViewById(R.id.tvBrowserName);
            ivBrowserBackground = itemView.findViewById(R.id.ivBrowserBackground);
            rlBrowserItem = itemView.findViewById(R.id.rlBrowserItem);
            // The listener sits on the whole item view, so a tap anywhere on the tile counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder has no current position, for
            // example after notifyDataSetChanged and before the next layout. Returning here keeps
            // lstBrowserData.get(-1) from throwing.
            if (position == RecyclerView.NO_POSITION) return;
            onBrowserItemClickListener.onItemClick(lstBrowserData.get(position));

        }
    }


    /**
     * Receives the tapped BrowserLink itself, not its position.
     */
    public interface OnBrowserItemClickListener {
        void onItemClick(BrowserLink browserData);
    }


}
