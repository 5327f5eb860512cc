/*
 * Shows the device's contacts in two lists backed by a Room table: rows with the show flag off go
 * in rvPeopleFragment and rows with it on go in rvPeopleEdge. On start it requests contacts
 * permission, or shows the phone-permission dialog when launched with contactmessage "true". Below
 * API 23 init runs at once; otherwise it waits for the grant. If the table is empty, ContactInsert
 * copies every phone number from the contacts provider into it on a worker thread and then
 * rebuilds the list. Taps move a contact between the lists by updating its show flag, with at most
 * ten shown, and each change posts an UPDATE_PEOPLE_LIST event.
 */
package com.lorsaria.calnodex.activities.contactedge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;
import com.lorsaria.calnodex.activities.MainActivity;
import com.lorsaria.calnodex.activities.contactedge.list.ContactAdapter;
import com.lorsaria.calnodex.activities.contactedge.list.ContactEdgeAdapter;
import com.lorsaria.calnodex.activities.eventbus.Events;
import com.lorsaria.calnodex.activities.eventbus.GlobalBus;
import com.lorsaria.calnodex.interfaces.Complete;
import com.lorsaria.calnodex.room.DatabaseClient;
import com.lorsaria.calnodex.room.contact.ContactData;
import com.lorsaria.calnodex.utils.AdUtils;
import com.lorsaria.calnodex.utils.PermissionUtils;
import com.lorsaria.calnodex.utils.PopUtils;
import com.lorsaria.calnodex.utils.extra.GridSpacingItemDecoration;
import com.lorsaria.calnodex.utils.logger.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * In this class all contact related functionality are implemented.
 * displayed in popup.
 */

public class ContactEdgeActivity extends BaseActivity implements ContactAdapter.OnContactItemClickListener,
        ContactEdgeAdapter.OnEdgeContactItemClickListener, PopUtils.OnDeleteClickListener, PopUtils.OnPermissionClickListener {
    /**
     * Request codes route onRequestPermissionsResult to the contacts or phone branch, and
     * REQUEST_PERMISSION_SETTING marks the return from the app's system settings page in
     * onActivityResult.
     */
    private static final int PERMISSIONS_REQUEST_CONTACTS = 1001;
    private static final int PERMISSIONS_REQUEST_PHONE = 1004;
    private static final int REQUEST_PERMISSION_SETTING = 2000;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rvPeopleFragment)
    RecyclerView rvPeopleFragment;
    @BindView(R.id.rvPeopleEdge)
    RecyclerView rvPeopleEdge;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    /**
     * Holds two different counts: all rows in setUpRecycler and only shown rows in
     * onEdgeItemClick.
     */
    private int rowCount;
    private List<ContactData> lstPeopleFragmentContactData = new ArrayList<>();
    private List<ContactData> lstPeopleEdgeContactData = new ArrayList<>();
    /**
     * Loaded in init, and getContactList picks a random entry for each inserted number, so init
     * must run before ContactInsert starts.
     */
    private String[] colorArray;
    /**
     * Either "true", when launched with the phone-permission flow, or empty. It decides which
     * permission onActivityResult checks and whether a phone grant triggers init.
     */
    private String result;
    private ContactAdapter contactAdapter;
    private ContactEdgeAdapter contactEdgeAdapter;
    /**
     * Set by onPeopleEdgeItemClick and read by onDeleteClickListener once the user confirms the
     * dialog.
     */
    private ContactData contactDataToDelete;
    private String[] PERMISSIONS_PHONE = {
            Manifest.permission.CALL_PHONE
    };
    private String[] PERMISSIONS_CONTACT = {
            Manifest.permission.READ_CONTACTS
    };
    /**
     * Stays non-null after the first import starts, which keeps setUpRecycler from launching a
     * second one.
     */
    private ContactInsert contactInsert = null;

    @Override
    protected Integer getLayoutId() {
        return R.layout.frame_layout_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intentExtra = getIntent();
        if (intentExtra.hasExtra("contactmessage")) {
            result = intentExtra.getStringExtra("contactmessage");
        } else {
            result = "";
        }

        // With "true", the phone-permission dialog is shown first and contacts permission is not
        // requested here. init waits for the phone grant or for the return from settings.
        if (result.equals("true")) {
            PopUtils.showDialogForPermissionInfo(this, this, "phone");
        } else {

            // check permission only  first time user comes on this activity

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // contacts permission
                if (!PermissionUtils.hasPermissions(this, PERMISSIONS_CONTACT)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, PERMISSIONS_REQUEST_CONTACTS);
                } else {
                    init();
                }
            } else {
                init();
            }
        }
    }

    /**
     * Runs only once the needed permission is available. The edge list is set up before the people
     * list, and colorArray is loaded before setUpRecycler can start an import that uses it.
     */
    private void init() {
        AdUtils.displayBanner(rlAds, this);
        tvToolbarTitle.setText(R.string.contact);

        colorArray = getResources().getStringArray(R.array.color_array);

        setupEdgeRecycler();
        setUpRecycler();
    }

    @SuppressLint("StaticFieldLeak")
    private void setUpRecycler() { // set people fragment recycler sv

        rowCount = DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().getRowCount();

        // Example: on a first start the table is empty, so ContactInsert is created. Its
        // onPostExecute calls this method again, and because contactInsert is then non-null the
        // else branch runs. That holds even if the device had no contacts and the count is still
        // 0, so no import loop forms.
        if (rowCount < 1 && contactInsert == null) {
            contactInsert = new ContactInsert();
            pbProgress.setVisibility(View.VISIBLE);
            contactInsert.execute();
        } else {
            DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().deleteDuplicates();
            lstPeopleFragmentContactData = DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().getAllNotShow();
            contactAdapter = new ContactAdapter(this, lstPeopleFragmentContactData, this);
            rvPeopleFragment.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
            rvPeopleFragment.setAdapter(contactAdapter);
        }
    }

    private void setupEdgeRecycler() { // set people edge recycler

        // On the first call contactEdgeAdapter is still null, so this only loads the list. On
        // later calls it also pushes the new list into the old adapter before a new adapter
        // replaces it.
        updateEdgeList();

        contactEdgeAdapter = new ContactEdgeAdapter(this, this, false);
        contactEdgeAdapter.setData(lstPeopleEdgeContactData);
        rvPeopleEdge.setAdapter(contactEdgeAdapter);
    }

    private void updateEdgeList() {
        lstPeopleEdgeContactData = DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().getAllShow();
        if (contactEdgeAdapter != null) {
            contactEdgeAdapter.setData(lstPeopleEdgeContactData);
            contactEdgeAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("Recycle")
    private void getContactList() {

        // Checked again here so that an import only fills an empty table.
        if (DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().getRowCount() < 1) {
            // The Runnable is invoked with run(), not started on a new thread. It therefore
            // executes on whichever thread calls getContactList, which is the AsyncTask worker
            // when reached through ContactInsert.
            new java.lang.Runnable() {
                @Override
                public void run() {

                    ContentResolver cr = getContentResolver();
                    Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                    new ArrayList<>();
                    // The outer cursor lists contacts. For each contact flagged as having a phone
                    // number, a second query fetches all of its numbers by CONTACT_ID, and every
                    // number becomes its own row, so a contact with two numbers yields two
                    // entries.
                    if ((cur != null ? cur.getCount() : 0) > 0) {
                        while (cur != null && cur.moveToNext()) {
                            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                            String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                                Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                while (pCur.moveToNext()) {
                                    String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                                    // remove blank space

                                    CustomLog.debug("old", "" + phoneNo);
                                    // Only spaces are removed. Example: "12 34 56" becomes
                                    // "123456", while dashes or brackets stay.
                                    phoneNo = phoneNo.replace(" ", "").trim();
                                    CustomLog.debug("new", "" + phoneNo);

                                    ContactData contactData = new ContactData();
                                    contactData.setName(name);
                                    contactData.setNumber(phoneNo);
                                    // New rows start in the people list, with the show flag off
                                    // and a random color from colorArray.
                                    contactData.setShow(false);
                                    contactData.setColor(colorArray[new Random().nextInt(colorArray.length)]);
                                    DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().insert(contactData);

                                    Log.i(MainActivity.TAG, "Name: " + name);
                                    Log.i(MainActivity.TAG, "Phone Number: " + phoneNo);
                                }
                                pCur.close();
                            }
                        }
                    }
                    if (cur != null) {
                        cur.close();
                    }
                }
            }.run();
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // Cancelling covers ContactInsert, whose background work runs getContactList.
        if (contactInsert != null) {
            contactInsert.cancel(true);
        }

        finish();
    }

    /**
     * Only records the contact here. Its show flag is cleared in onDeleteClickListener after the
     * user confirms.
     */
    @Override
    public void onPeopleEdgeItemClick(ContactData contactData) { // onclick of list of edge people (to delete)
        contactDataToDelete = contactData;
        PopUtils.showDialogForDeleteConfirmation(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CONTACTS:

                // An empty grantResults array, which occurs when the request is interrupted, is
                // treated as a denial.
                if ((grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    init();

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {

                        PopUtils.showDialogForPermissionInfo(this, this, "contact");

                    } else {
                        PopUtils.showDialogForPermissionInfo(this, this, "contact");
                    }
                }
                break;

            case PERMISSIONS_REQUEST_PHONE:

                if ((grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    // A phone grant starts init only in the contactmessage flow. When the request
                    // came from onEdgeItemClick, the activity is already initialized and the user
                    // taps again to add the contact.
                    if (result.equals("true")) {
                        init();
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {

                        PopUtils.showDialogForPermissionInfo(this, this, "phone");

                    } else {

                        PopUtils.showDialogForPermissionInfo(this, this, "phone");

                    }
                }
                break;
        }
    }

    @Override
    public void onDeleteClickListener() {
        // Clearing the show flag moves the contact back to the people list, and both lists are
        // then reloaded from the table.
        DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().update(false, contactDataToDelete.getId());
        setupEdgeRecycler();
        updatePeopleList();

        //send events
        sendUpdatePeopleNotice();
    }

    private void updatePeopleList() {
        // A fresh adapter is created instead of updating the old one, so the list redraws entirely
        // from the reloaded rows.
        lstPeopleFragmentContactData = DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().getAllNotShow();
        contactAdapter = new ContactAdapter(this, lstPeopleFragmentContactData, this);
        rvPeopleFragment.setAdapter(contactAdapter);
    }

    private void sendUpdatePeopleNotice() {
        GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.UPDATE_PEOPLE_LIST));
    }

    @Override
    public void onEdgeItemClick(ContactData contactData) {
        // On API 23 and above, adding a contact first requires CALL_PHONE. Without it the
        // permission is requested and this tap adds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermissions(this, PERMISSIONS_PHONE)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_PHONE, PERMISSIONS_REQUEST_PHONE);
            } else {

                // check 10 contact limit and click for add edge contact

                rowCount = DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().getRowCountIfShow();

                // Example: with 9 contacts shown the tapped one is added, making 10. With 10
                // shown, the limit toast appears and nothing changes.
                if (rowCount > 9) {
                    showToastForLongTimeInCenter(getResources().getString(R.string.contact_limit_reached), true);
                } else {
                    DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().update(true, contactData.getId());
                    setupEdgeRecycler();
                    updatePeopleList();

                    //send events
                    sendUpdatePeopleNotice();
                }
            }
        } else {

            // check 10 contact limit and click for add edge contact

            rowCount = DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().getRowCountIfShow();

            // Same ten-contact check for devices below API 23, where no runtime permission is
            // requested.
            if (rowCount > 9) {
                showToastForLongTimeInCenter(getResources().getString(R.string.contact_limit_reached), true);
            } else {
                DatabaseClient.getInstance(getApplicationContext()).getApplicationDB().contactDataDAO().update(true, contactData.getId());
                setupEdgeRecycler();
                updatePeopleList();

                //send events
                sendUpdatePeopleNotice();
            }
        }
    }

    @Override
    public void onPermissionClickListener(String type) {
        // type is "contact" or "phone", the same strings this class passes to
        // showDialogForPermissionInfo, and any other value does nothing.
        switch (type) {
            case "contact":

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When no rationale would be shown after a denial, typically because the user
                    // chose not to be asked again, a new request would be refused at once. The
                    // app's settings page is opened instead; otherwise the permission is requested
                    // again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        Intent in = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        in.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(in, REQUEST_PERMISSION_SETTING);
                    } else {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, PERMISSIONS_REQUEST_CONTACTS);
                    }
                }
                break;

            case "phone":

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                        Intent in = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        in.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(in, REQUEST_PERMISSION_SETTING);
                    } else {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_PHONE, PERMISSIONS_REQUEST_PHONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null contactEdgeAdapter means init has not run yet. Returning from settings therefore
        // initializes the screen once, and only if the permission matching the launch flow (phone
        // for "true", contacts otherwise) is now granted.
        if (requestCode == REQUEST_PERMISSION_SETTING && contactEdgeAdapter == null
                && PermissionUtils.hasPermissions(this, result.equals("true") ? PERMISSIONS_PHONE : PERMISSIONS_CONTACT)) {
            init();
        }
    }

    @Override
    protected Complete getCallBack() {
        return null;
    }

    // get cntact data in background and display recycler view

    private class ContactInsert extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs the provider scan and the inserts on the worker thread. getContactList itself
            // skips the work if the table already has rows.
            getContactList();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Back on the main thread, this hides the spinner and calls setUpRecycler, which now
            // takes its display branch, then posts an UPDATE_APP_LIST event.
            pbProgress.setVisibility(View.GONE);
            setUpRecycler();

            //send events
            GlobalBus.getBus().postSticky(new Events.WrapperViewEvents(Events.EventType.UPDATE_APP_LIST));
        }
    }
}
