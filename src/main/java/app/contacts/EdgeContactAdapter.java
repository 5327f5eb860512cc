package app.contacts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.contactdb.ContactData;

import com.lorsaria.calnodex.R;

import java.util.List;

/**
 * this is class for the Edge People contacts to display contact items
 * this class parseColor to set the icon color and shows the first letter of the name
 */
public class EdgeContactAdapter extends RecyclerView.Adapter<EdgeContactAdapter.ContactViewHolder> {

    private Context context;
    /**
     * apps stays null until setApps is called, so setApps must run before RecyclerView asks for
     * getItemCount or binds a row.
     */
    private List<ContactData> apps;
    private ContactActionListener listener;
    private boolean selectable;

    /**
     * here is Constructor for initializing values
     */
    public EdgeContactAdapter(Context context, ContactActionListener listener, boolean selectable) {
        this.context = context;
        this.listener = listener;
        this.selectable = selectable;
    }

    /**
     * Both click paths report the contact through the same callback, so the listener cannot tell a
     * removal from a selection; the selectable flag given to the constructor decides what a tap
     * means.
     */
    private void onRemoveClicked(int position, View view) {
        listener.onContactAction(apps.get(position));
    }


    private void onItemClicked(int position, View view) {
        listener.onContactAction(apps.get(position));
    }

    /**
     * called by RecyclerView to display the data  at the specified position
     */
    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // Rows whose contact is not visible are left without binding. The color tag must be a
        // string Color.parseColor accepts, such as "#FF5722", or it throws, and the icon layout
        // background must be a GradientDrawable or the cast fails.
        if (apps.get(holder.getAdapterPosition()).isVisible()) {
            holder.nameText.setSelected(true);
            ((GradientDrawable) holder.iconLayout.getBackground().mutate()).setColor(Color.parseColor(apps.get(holder.getAdapterPosition()).getColorTag()));
            // Only the non-selectable layout shows the remove button; in selectable mode a tap
            // anywhere on the row reports the contact.
            if (!selectable) {
                holder.removeButton.setVisibility(View.VISIBLE);
                holder.removeButton.setOnClickListener(view -> onRemoveClicked(position, view));
            } else {
                holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
            }
            holder.nameText.setText(apps.get(holder.getAdapterPosition()).getContactName());
            // Shows the first character of the name, or nothing when the name is empty.
            String contactName = apps.get(holder.getAdapterPosition()).getContactName();
            holder.prefixText.setText(contactName.isEmpty() ? "" : String.format("%s", contactName.charAt(0)));
        }
    }

    /**
     * called by RecyclerView to create a new View
     */
    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the selectable flag; both layouts must hold the name, prefix and icon
        // layout views that onBindViewHolder uses.
        if (selectable) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_contaact_edge_view, parent, false);
            return new ContactViewHolder(v, listener);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_contaact_edge, parent, false);
            return new ContactViewHolder(v, listener);
        }
    }

    /**
     * this is set the People contacts list to display
     */
    public void setApps(List<ContactData> appData) {
        // Keeps the caller's list itself rather than a copy, and redraws every row.
        this.apps = appData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * this is the listener for actions on the contact items
     */
    public interface ContactActionListener {
        void onContactAction(ContactData contactData);

    }

    class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ContactActionListener listener;
        AppCompatImageView removeButton;
        AppCompatImageView icon;
        AppCompatTextView prefixText;
        RelativeLayout iconLayout;
        AppCompatTextView nameText;


        ContactViewHolder(View itemView, ContactActionListener listener) {
            super(itemView);
            this.listener = listener;
            icon = itemView.findViewById(R.id.clPeopleIcon);
            prefixText = itemView.findViewById(R.id.tvPeopleNamePrefix);
            iconLayout = itemView.findViewById(R.id.rlPeopleIconLayout);
            removeButton = itemView.findViewById(R.id.ivRemoveContact);
            nameText = itemView.findViewById(R.id.tvPeopleName);
            // In selectable mode onBindViewHolder replaces this listener on the row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }


}
