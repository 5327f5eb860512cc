/*
 * Shows the contacts the database marks visible in a RecyclerView, with an empty-state view and a
 * background colour read from preferences. The constructor runs init, which inflates the binding,
 * then builds the list and adapter, then applies the background. While the view is attached it
 * listens on the default EventBus, where one event type reloads the list and another reapplies the
 * background. Acting on a contact posts a HIDE event, then either places a call or opens
 * ContactsEdgeActivity with the number.
 */
package app.ui.contacts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.activities.contactedge.ContactsEdgeActivity;
import com.module.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.PermissionHelper;
import app.contactdb.ContactData;
import app.contacts.EdgeContactAdapter;
import database.AppDatabase;
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents;
import org.greenrobot.eventbus.EventBus;
import com.lorsaria.calnodex.activities.eventbus.Events.EventType;
import ui.binding.PeoplePageBinding;
import org.greenrobot.eventbus.Subscribe;

public class ContactsView extends ConstraintLayout implements EdgeContactAdapter.ContactActionListener {

  private Context context;
  PeoplePageBinding binding;
  /**
   * Replaced, not refilled, by each loadContacts call, so the adapter is handed the new list each
   * time.
   */
  private List<ContactData> contacts = new ArrayList<>();
  private EdgeContactAdapter adapter;
  /**
   * Checked only on API 23 and above, where CALL_PHONE is granted at runtime.
   */
  private final String[] callPermissions = {
      Manifest.permission.CALL_PHONE
  };

  public ContactsView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    // Attaching to this view makes the layout its child, so the later findViewById calls can find
    // the empty-state views; setupRecycler depends on this running first.
    binding = PeoplePageBinding.inflate(LayoutInflater.from(context), this, true);
    setupRecycler();
    applyBackground();
  }

  /**
   * Ignores case, so "alice" sorts before "Bob", while a plain compareTo would put "Bob" first.
   */
  private static int compareByName(ContactData a, ContactData b) {
    return a.getContactName().compareToIgnoreCase(b.getContactName());
  }

  private void setupRecycler() {
    // Runs while adapter is still null, so the first list reaches the adapter in database order,
    // unsorted.
    loadContacts();
    adapter = new EdgeContactAdapter(getContext(), this, true);
    binding.rvPeople.setLayoutManager(new LinearLayoutManager(context));
    adapter.setApps(contacts);
    binding.rvPeople.setAdapter(adapter);
    binding.rvPeople.setEmptyView(findViewById(R.id.llEmptyViewMain));
    binding.rvPeople.setEmptyData(context.getString(com.lorsaria.calnodex.R.string.no_data), false);
    TextView textView = findViewById(R.id.tvEmptyTitle);
    textView.setTextColor(ContextCompat.getColor(context, R.color.mirage));
  }

  private void applyBackground() {
    // A stored colour must be a string Color.parseColor accepts, such as "#RRGGBB", or parseColor
    // throws IllegalArgumentException; an empty value selects the fixed default.
    String color = AppPref.getInstance(context).getValue("BG_EDGE_COLOR", "");
    if (color.isEmpty()) {
      binding.container.setBackgroundColor(Color.parseColor("#E5EAF1"));
    } else {
      binding.container.setBackgroundColor(Color.parseColor(color));
    }
  }

  // Sorting and refreshing only happen once the adapter exists.
  private void loadContacts() {
    contacts = AppDatabase.getInstance(getContext().getApplicationContext()).getDatabase().contactDao().getVisibleContacts();
    if (adapter != null) {
      // Sorts the list returned by the DAO in place, then a full notifyDataSetChanged redraws
      // every row.
      Collections.sort(contacts, (item1, item2) -> compareByName(item1, item2));
      adapter.setApps(contacts);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public boolean isClickable() {
    return true;
  }

  // Without the call permission the number is handed to ContactsEdgeActivity instead.
  @Override
  public void onContactAction(ContactData contactData) {
    Intent intent;
    // Below API 23 the permission is granted at install, so that branch always places the call
    // directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (PermissionHelper.hasPermissions(context, callPermissions)) {
        intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactData.getPhoneNumber()));
        // An Activity started from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK;
        // this view's context may be one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
        context.startActivity(intent);
      } else {
        EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
        Intent contactsEdge = new Intent(context, ContactsEdgeActivity.class);
        // Sent as the string "true", not a boolean, so the receiver must read it with
        // getStringExtra.
        contactsEdge.putExtra("contactmessage", "true");
        contactsEdge.putExtra("ContactNumber", contactData.getPhoneNumber());
        // setFlags replaces any flags already set; CLEAR_TOP brings an existing
        // ContactsEdgeActivity forward, closing the activities above it in its task.
        contactsEdge.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(contactsEdge);
      }
    } else {
      intent = new Intent(Intent.ACTION_CALL);
      intent.setData(Uri.parse("tel:" + contactData.getPhoneNumber()));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      EventBus.getDefault().post(new WrapperViewEvents(EventType.HIDE));
      context.startActivity(intent);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registering here and unregistering on detach means events reach this view only while it is
    // on screen, and the bus holds no reference to it afterwards.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getDefault().unregister(this);
    // Clears sticky events on the shared default bus for every subscriber, not just this view.
    EventBus.getDefault().removeAllStickyEvents();
  }

  /**
   * With no thread mode the handler runs on the posting thread, so these events must be posted
   * from the main thread, since both branches touch views.
   */
  @Subscribe
  public void onEventBus(WrapperViewEvents event) {
    if (event.getType().toString().equals(EventType.UPDATE_PEOPLE_LIST.toString())) {
      loadContacts();
    }
    if (event.getType().toString().equals(EventType.UPDATE_Contact_BG.toString())) {
      applyBackground();
    }

  }
}
