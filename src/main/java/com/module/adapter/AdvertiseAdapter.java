/*
 * Binds a list of advertised apps to rows showing each app's name and a Glide-loaded logo. A row
 * tap goes to the overridable onClickOfAdvItem with the row's current position and the item bound
 * to that row.
 */
package com.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.module.model.AdsOfThisCategory;
import com.module.R;

import java.util.List;

/**
 * Lists advertised apps (logo and name). A tap goes to onClickOfAdvItem, which the screen
 * overrides.
 */
public class AdvertiseAdapter extends RecyclerView.Adapter<AdvertiseAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied, and must be non-null because getItemCount calls size() on it.
     */
    private List<AdsOfThisCategory> lstAds;

    public AdvertiseAdapter(Context context, List<AdsOfThisCategory> lstAds) {
        this.context = context;
        this.lstAds = lstAds;
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change events.
     */
    public void updateList(List<AdsOfThisCategory> lstAds) {
        this.lstAds = lstAds;
        notifyDataSetChanged();
    }

    /**
     * Does nothing here; a subclass overrides it to act on a tap.
     */
    public void onClickOfAdvItem(int position, AdsOfThisCategory adsOfThisCategory) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_advertise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdsOfThisCategory ads = lstAds.get(position);
        holder.tvAdvAppName.setText(ads.getAppName());
        Glide.with(context).load(ads.getAppLogo()).into(holder.ivAdvAppLogo);
        // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) when the row
        // was removed after binding, while ads is the item captured at bind time.
        holder.itemView.setOnClickListener(v -> onClickOfAdvItem(holder.getBindingAdapterPosition(), ads));
    }

    @Override
    public int getItemCount() {
        return lstAds.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAdvAppLogo;
        final TextView tvAdvAppName;

        /**
         * Looks up both views once per holder, so binding does no view search.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivAdvAppLogo = itemView.findViewById(R.id.ivAdvAppLogo);
            tvAdvAppName = itemView.findViewById(R.id.tvAdvAppName);
        }
    }
}
