/*
 * Shows the contacts marked for display as a tappable list on a panel tinted with a saved
 * background color, and starts a phone call for the tapped contact. The list comes from
 * contactDataDAO().getAllShow(). It is reloaded, and the color re-read, when UPDATE_PEOPLE_LIST or
 * UPDATE_Contact_BG events arrive on the global bus while the view is attached. The edit button,
 * and a tap made without call permission, both post a sticky HIDE event and open
 * ContactEdgeActivity. Only the one-argument constructor runs init, so the other two leave the
 * list, button and fields unset.
 */
package com.lorsaria.calnodex.activities.contactedge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.contactedge.list.ContactEdgeAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events;
import com.lorsaria.calnodex.activities.eventbus.GlobalBus;
import com.lorsaria.calnodex.room.DatabaseClient;
import com.lorsaria.calnodex.room.contact.ContactData;
import com.lorsaria.calnodex.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ContactEdgeView extends ConstraintLayout implements ContactEdgeAdapter.OnEdgeContactItemClickListener {

    private List<ContactData> lstContactData = new ArrayList<>();
    private RecyclerView rvPeople;
    private ContactEdgeAdapter mContactEdgeAdapter;
    private AppCompatButton btnEditContact;
    private Context mContext;
    private RelativeLayout rlMainContact;


    private static final int PERMISSIONS_REQUEST_PHONE = 1004;
    /**
     * ACTION_CALL needs CALL_PHONE, which is the one permission checked before dialing.
     */
    private String[] PERMISSIONS_PHONE = {Manifest.permission.CALL_PHONE};

    public ContactEdgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ContactEdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactEdgeView(Context context) {
        super(context);
        init(context);

    }

    /**
     * Reports the view as clickable whatever setClickable was given.
     */
    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * Views must be found before setUpRecyclerView and updateBackground run, since those use
     * rvPeople and rlMainContact.
     */
    private void init(Context context) {
        this.mContext = context;
        View view = inflate(getContext(), R.layout.people_page_layout, this);
        rvPeople = view.findViewById(R.id.rvPeople);
        btnEditContact = view.findViewById(R.id.btnEditContact);
        rlMainContact = view.findViewById(R.id.rlMainContact);
        setUpRecyclerView();

        btnEditContact.setOnClickListener(v -> {
            // Posted sticky so a subscriber that registers after this moment still receives the
            // HIDE event.
            GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            Intent peopleSettingsIntent = new Intent(mContext, ContactEdgeActivity.class);
            peopleSettingsIntent.putExtra("action_key", "open.people.settings");
            // NEW_TASK lets the start succeed from a non-activity context, and CLEAR_TOP brings
            // back an existing ContactEdgeActivity by clearing the activities above it.
            peopleSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(peopleSettingsIntent);
        });
        updateBackground();
    }

    /**
     * An empty preference falls back to a fixed grey. A stored string that is not a valid color
     * makes parseColor throw.
     */
    private void updateBackground() {
        String colBG = AppPref.getInstance(mContext).getValue("BG_Contact", "");
        if (colBG.equals("")) {
            rlMainContact.setBackgroundColor(Color.parseColor("#5D5555"));
        } else {
            rlMainContact.setBackgroundColor(Color.parseColor(colBG));
        }
    }

    /**
     * updateList runs while the adapter is still null, so it skips notifying. The list it fetched
     * is then passed to the new adapter.
     */
    private void setUpRecyclerView() {
        updateList();
        mContactEdgeAdapter = new ContactEdgeAdapter(getContext(), this, true);
        rvPeople.setLayoutManager(new LinearLayoutManager(mContext));
        mContactEdgeAdapter.setData(lstContactData);
        rvPeople.setAdapter(mContactEdgeAdapter);
    }

    private void updateList() {
        // The query runs on the calling thread: during init that is the constructor's thread, and
        // for bus events it is the thread that posted them.
        lstContactData = DatabaseClient.getInstance(getContext().getApplicationContext()).getApplicationDB().contactDataDAO().getAllShow();
        if (mContactEdgeAdapter != null) {
            mContactEdgeAdapter.setData(lstContactData);
            mContactEdgeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached keeps the bus from delivering events to a view that is
        // off screen.
        GlobalBus.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GlobalBus.getBus().unregister(this);
        // Clears every sticky event on the bus, not only the HIDE events this view posted.
        GlobalBus.getBus().removeAllStickyEvents();
    }

    /**
     * With the default thread mode, this runs on the poster's thread. Event types other than the
     * two checked are ignored.
     */
    @Subscribe
    public void onEventBus(Events.WrapperViewEvents event) {
        if (event.getMessage().toString().equals(Events.EventType.UPDATE_PEOPLE_LIST.toString()))
            updateList();
        if (event.getMessage().toString().equals(Events.EventType.UPDATE_Contact_BG.toString()))
            updateBackground();
    }

    @Override
    public void onPeopleEdgeItemClick(ContactData contactData) {

        // Below API 23 the permission is granted at install time, so the call is placed without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermissions(mContext, PERMISSIONS_PHONE)) {
                GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
                Intent peopleSettingsIntent = new Intent(mContext, ContactEdgeActivity.class);
                // Marks this launch as a tap made without permission, unlike the edit button,
                // which sends the action_key extra.
                peopleSettingsIntent.putExtra("contactmessage", "true");
                peopleSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(peopleSettingsIntent);

                return;
            }

            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // The number is appended as stored, so "5550100" becomes "tel:5550100".
            callIntent.setData(Uri.parse("tel:" + contactData.getNumber()));
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // HIDE is posted before the call activity starts.
            GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            mContext.startActivity(callIntent);

        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + contactData.getNumber()));
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.HIDE));
            mContext.startActivity(callIntent);

        }

    }
}
