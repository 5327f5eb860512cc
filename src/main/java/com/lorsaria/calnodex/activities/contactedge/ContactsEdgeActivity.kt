/*
 * Lets the user choose contacts for an edge panel, and in a separate call flow dials a number once
 * phone permission is held. onCreate reads the extras and sends control through the permission
 * checks. init then sets up the DAO, ads, both lists and search, and syncs device contacts into
 * the database on a background coroutine before filling the full list. Tapping a contact sets its
 * stored visibility to true, and tapping an edge item sets it back to false; each change reloads
 * the edge list and posts an UPDATE_PEOPLE_LIST event. Permission results arrive through
 * onRequestPermissionsResult, through onActivityResult after the settings screen, and through the
 * dialog callbacks onGrant and onNegative, and all of them read pendingContactId and
 * contactMessage to decide what to resume.
 */
package com.lorsaria.calnodex.activities.contactedge

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.common.module.storage.AppPref
import com.lorsaria.calnodex.R
import com.lorsaria.calnodex.activities.BaseActivity
import com.lorsaria.calnodex.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random
import database.AppDatabase
import app.ads.AdManager
import app.ads.AppUtils
import app.ads.DialogHelper
import app.ads.IntentExtras
import app.ads.PermissionHelper
import app.contacts.ContactAdapter
import app.contacts.EdgeContactAdapter
import app.contactdb.ContactDao
import app.contactdb.ContactData
import app.contacts.ContactLoader
import models.ContactItem
import org.greenrobot.eventbus.EventBus
import com.lorsaria.calnodex.activities.eventbus.Events.WrapperViewEvents
import com.lorsaria.calnodex.activities.eventbus.Events.EventType
import interfaces.ToolbarConfig
import ui.binding.ActivityContactsEdgeBinding

/**
 * Serves as its own toolbar config, as the click listener for the full list, as the action
 * listener for the edge list, and as the listener for the permission dialog, so every callback
 * lands on this one instance.
 */
class ContactsEdgeActivity : BaseActivity(), ContactAdapter.OnContactClickListener, ToolbarConfig,
    EdgeContactAdapter.ContactActionListener, DialogHelper.PermissionDialogListener {
    private var edgeAdapter: EdgeContactAdapter? = null
    private var contactsAdapter: ContactAdapter? = null
    /**
     * Holds the visible-contact count read just before each add; the limit check compares against
     * it.
     */
    private var contactCount = 0
    /**
     * Filled from R.array.color_array in init, before the contact sync picks a random color tag
     * from it.
     */
    private var colorArray: Array<String?>? = null


    // --- section: Members & Binding

    private lateinit var binding: ActivityContactsEdgeBinding
    /**
     * Set in onResume from the launch intent; it decides whether back restarts MainActivity or
     * uses the default back behaviour.
     */
    private var launchedFromMain = false
    /**
     * Equals "true" only in the call flow; any other value, including the empty fallback, means
     * the edge-picking flow.
     */
    private var contactMessage: String? = null
    /**
     * Read only when contactMessage is "true"; dial() builds the tel: URI from it.
     */
    private var contactNumber: String? = null
    /**
     * Id of a tapped contact whose add waits on CALL_PHONE; 0 means no add is pending, and that is
     * how the permission callbacks tell the edge flow from the call flow.
     */
    private var pendingContactId = 0

    /**
     * True once the phone permission dialog has asked the system for CALL_PHONE in this screen.
     */
    private var callPermissionRequested = false

    // --- section: DAO & Adapters
    private var contactDao: ContactDao? = null
    /**
     * Replaced by a fresh database read once the sync finishes; it is the list handed to the
     * full-list adapter.
     */
    private var allContacts = ArrayList<ContactData>()
    /**
     * Mirrors the DAO's visible contacts, that is, the contacts currently shown on the edge panel.
     */
    private var edgeContacts = ArrayList<ContactData>()

    private var selectedContact: ContactData? = null

    private val requestCode = 1000 * 2
    /**
     * Used both for the system permission prompt and for the settings screen, so both result
     * callbacks test this same code.
     */
    private val contactsPermissionRequestCode = 1001
    /**
     * Shared by the runtime request and the settings intent in the same way as the contacts code.
     */
    private val callPermissionRequestCode = 1004
    /**
     * Single-element array; onGrant reads index 0 for the rationale check.
     */
    private val callPermissions = arrayOf(Manifest.permission.CALL_PHONE)
    private val contactPermissions = arrayOf(
        Manifest.permission.READ_CONTACTS
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactsEdgeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs before any permission decision, so the back button and title show even when init is
        // deferred until a grant.
        setupToolbar()

        // Extract basic extras
        val intent = intent
        // If the extra is absent the value falls back to an empty string, so the later comparisons
        // with "true" simply fail instead of meeting null.
        contactMessage = intent.getStringExtra("contactmessage")
            ?: if (intent.hasExtra("contactmessage")) intent.getStringExtra("contactmessage") else ""
        if (contactMessage == "true" && intent.hasExtra("ContactNumber")) {
            contactNumber = intent.getStringExtra("ContactNumber")
        }

        // Permission flow
        when {
            // The call flow asks for phone permission first and skips loading the contact lists
            // entirely.
            contactMessage == "true" -> {
                DialogHelper.showPermissionDialog(this, this, "phone")
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (!PermissionHelper.hasPermissions(this, contactPermissions)) {
                    // Requests READ_CONTACTS directly when the helper reports the permission as
                    // permanently denied; otherwise it shows the explaining dialog, whose onGrant
                    // may route to settings.
                    if (!PermissionHelper.isNotPermanentlyDenied(this, contactPermissions)) {
                        PermissionHelper.requestPermissions(
                            this,
                            contactPermissions,
                            contactsPermissionRequestCode
                        )
                    } else {
                        DialogHelper.showPermissionDialog(this, this, "contact")
                    }
                } else {
                    init()
                }
            }

            else -> init()
        }
    }

    /**
     * The order matters: contactDao and colorArray must be set before setupContactsList, because
     * the background sync dereferences the DAO and draws color tags from the array. setupEdgeList
     * runs before setupContactsList, so edge items show while the device contacts are still
     * loading.
     */
    private fun init() {
        AdManager.loadInterstitial(this)
        contactDao = AppDatabase.getInstance(this).getDatabase().contactDao()

        AdManager.loadBanner(
            this, binding.rlAds.adContainer
        )

        binding.toolbarBinding.tvTitle.setText(R.string.contact)
        colorArray = resources.getStringArray(R.array.color_array)
        setupToolbar()
        setupEdgeList() // Puts the selected list
        setupContactsList() // Map contact list to show in edge contact screen
        setClickListener()
        setupSearch()

        AppUtils.setLightStatusBar(window)
        applyBackgroundColor()
    }

    private fun applyBackgroundColor() {
        var backgroundDrawable =
            binding.rvPeopleEdge.background as GradientDrawable
        // mutate() gives this view its own drawable state, so recoloring it does not change other
        // views that share the same background resource.
        backgroundDrawable.mutate()
        // Color.parseColor throws IllegalArgumentException if the stored preference is not a valid
        // color string; "#E5EAF1" is used only when no value is stored.
        backgroundDrawable.setColor(
            Color.parseColor(
                AppPref.getInstance(this).getValue("BG_EDGE_COLOR", "#E5EAF1")
            )
        )
    }

    private fun setClickListener() {
        binding.ivClearSearch.setOnClickListener { clearSearchText() }
        binding.toolbarBinding.ivBack.setOnClickListener { goBack() }
    }

    private fun goBack() {
        onBackPressed()
    }

    override fun getPresenter(): ToolbarConfig? {
        return this
    }

    override fun getTitleRes(): Int? {
        return null
    }

    private fun setupToolbar() {
        binding.toolbarBinding.ivBack.visibility = View.VISIBLE
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbarBinding.tvTitle.setText(getString(R.string.contact))
    }

    /**
     * Shows the adapter empty with a "please wait" empty view, loads device contacts, merges them
     * into the database off the main thread, and then swaps in the database list along with the
     * final empty-state text.
     */
    private fun setupContactsList() {
        // Initialize contact adapter class
        contactsAdapter = ContactAdapter(this@ContactsEdgeActivity, ArrayList(), this)
        binding.rvPeopleFragment.adapter = contactsAdapter

        // Configure the contact list
        binding.rvPeopleFragment.setEmptyView(binding.incEmptyView)
        binding.rvPeopleFragment.setEmptyData(
            getString(R.string.please_wait), true
        )
        findViewById<TextView>(R.id.tvEmptyTitle)!!
            .setTextColor(ContextCompat.getColor(this@ContactsEdgeActivity, R.color.mirage))
        ContactLoader(this)
            .loadContacts(false, false, isInitialLoadDone = true) { contacts ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // Sets a sort mode on ContactItem before the contacts are processed; the
                    // argument is passed as it stands.
                    ContactItem.setSortMode(65536)
                    // Shuffling randomises the order in which new rows are inserted.
                    contacts.shuffle()
                    for (contact in contacts) {
                        var contactData = ContactData()
                        // Check if the contact is already listed in db
                        if (contactDao!= null && !contactDao!!.existsByNumber(contact.phoneNumber)) {
                            contactData.setContactName(contact.name)
                            contactData.setPhoneNumber(contact.phoneNumber)
                            contactData.setVisible(false)
                            if (colorArray != null) {
                                contactData.setColorTag(
                                    colorArray!!.get((Random().nextInt(colorArray!!.size)))
                                )
                            }

                            // Insert the contact to db
                            AppDatabase.getInstance(this@ContactsEdgeActivity)
                                .getDatabase()
                                .contactDao()
                                .insert(contactData)
                        } else {
                            // update the contact list
                            var storedPhoneNumber = contactDao?.findByNumber(contact.phoneNumber)?.getPhoneNumber()
                            // When the number read back by number lookup differs from the loaded
                            // number, the row found by name gets the new number. If nothing is
                            // found by name, no update is made.
                            if (storedPhoneNumber != contact.phoneNumber) {
                                var obj = contactDao?.findByName(contact.name)
                                if (obj != null) {
                                    contactDao?.updateNumber(
                                        contact.phoneNumber,
                                        obj.getContactId()
                                    )
                                }
                            }else{
                                // For a number that is already stored, a name lookup that misses
                                // returns null, which differs from the new name. For example, a
                                // stored "Anne" at 555 and a loaded "Ann" at 555 give null !=
                                // "Ann", so the row found by 555 is renamed to "Ann".
                                var storedName = contactDao?.findByName(contact.name)?.getContactName()

                                if (storedName != contact.name) {
                                    var obj = contactDao?.findByNumber(contact.phoneNumber)
                                    if (obj != null) {
                                        contactDao?.updateName(
                                            contact.name,
                                            obj.getContactId()
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Preference writes, the database reload and the adapter and view updates all
                    // run back on the main thread after the loop.
                    withContext(Dispatchers.Main) {
                        // Store the updated timestamp
                        AppPref.getInstance(this@ContactsEdgeActivity)
                            .setValue(
                                "CONTACT_TIMESTAMP", System.currentTimeMillis()
                            )

                        // Reload the contact list from db
                        allContacts = AppDatabase.getInstance(this@ContactsEdgeActivity).getDatabase()
                            .contactDao().all as ArrayList<ContactData>

                        // set the data to contact list
                        contactsAdapter?.updateContacts(allContacts)

                        // show the empty-state text once loading is done
                        binding.rvPeopleFragment.setEmptyData(
                            getString(R.string.no_contact_found),
                            false
                        )
                    }

                }
            }
    }


    private fun setupSearch() {
        binding.edtContactSearch.addTextChangedListener(object : TextWatcher {
            // Every keystroke refilters the full list through the adapter's Filter. The clear icon
            // is hidden while the text is blank after trimming, so input made only of spaces still
            // hides it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filter the contact list
                if (contactsAdapter != null && contactsAdapter?.filter != null) {
                    contactsAdapter?.filter?.filter(s.toString())
                }

                // Setup the clear button
                if (binding.edtContactSearch.text
                        .toString()
                        .trim()
                        .isBlank()
                ) binding.ivClearSearch.visibility =
                    View.INVISIBLE
                else binding.ivClearSearch.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }
    /**
     * Loads the visible contacts first and then creates a new adapter on every call. On the first
     * call edgeAdapter is still null, so loadEdgeContacts only fills the field.
     */
    private fun setupEdgeList() {
        loadEdgeContacts() // get the edge contact from DAO class
        // Populate edge contact list view
        edgeAdapter =
            EdgeContactAdapter(this@ContactsEdgeActivity, this, false)
        edgeAdapter!!.setApps(edgeContacts)
        binding.rvPeopleEdge.adapter = edgeAdapter
    }

    private fun loadEdgeContacts() {
        edgeContacts = AppDatabase.getInstance(
            getApplicationContext()
        )
            .getDatabase()
            .contactDao()
            .visibleContacts as ArrayList<ContactData>

        // Only an adapter that already exists is refreshed here; the edge list is not rebuilt.
        if (edgeAdapter != null) {
            edgeAdapter!!.setApps(edgeContacts)
            edgeAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onContactClick(contactData: ContactData) {
        if (contactData!= null) {
            // Stored before the permission check, so onRequestPermissionsResult can finish this
            // same add after CALL_PHONE is granted.
            pendingContactId = contactData!!.getContactId()!!

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !PermissionHelper.hasPermissions(this, callPermissions)
            ) {
                ActivityCompat.requestPermissions(this, callPermissions, callPermissionRequestCode)
            } else {
                contactCount =
                    AppDatabase.getInstance(
                        getApplicationContext()
                    )
                        .getDatabase()
                        .contactDao()
                        .countVisible()

                // Rejects the add once 10 or more contacts are visible. With 9 visible the add
                // goes through and makes 10; with 10 it is refused.
                if (contactCount > 9) {
                    showMessage(resources.getString(R.string.contact_limit_reached), true)
                } else {
                   // A contact already on the edge is reported instead of being set visible again.
                   if(AppDatabase.getInstance(
                           getApplicationContext()
                       ).getDatabase().contactDao().isVisibleById(contactData.getContactId())){
                       showMessage(getString(R.string.contact_already_exist), true)
                   }else {
                       AppDatabase.getInstance(
                           getApplicationContext()
                       ).getDatabase().contactDao().updateVisibility(
                           true,
                           contactData.getContactId()
                       )
                       loadEdgeContacts()
                       notifyPeopleListUpdated()
                   }
                }
            }
        }
    }

    /**
     * Posts on the default EventBus so that subscribers outside this screen can refresh their
     * people list.
     */
    private fun notifyPeopleListUpdated() {
        EventBus.getDefault().post(WrapperViewEvents(EventType.UPDATE_PEOPLE_LIST))
    }

    private fun clearSearchText() {
        binding.edtContactSearch.text?.clear()
    }

    /**
     * Reached on return from the app-details settings screen started in onGrant. The code
     * re-checks the real permission state instead of reading resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BaseActivity.isFromNotification = false
        if (requestCode == callPermissionRequestCode) {
            if (PermissionHelper.hasPermissions(this, callPermissions)) {
                // A pending tap outside the call flow resumes the edge add, the call flow dials,
                // and otherwise the screen is initialised.
                if (pendingContactId != 0 && contactMessage != "true") {
                    // From edge flow: add the contact to the edge
                    contactCount =
                        AppDatabase.getInstance(
                            applicationContext
                        ).getDatabase().contactDao().countVisible()
                    if (contactCount > 9) {
                        showMessage(resources.getString(R.string.contact_limit_reached), true)
                    } else {
                        AppDatabase.getInstance(
                            applicationContext
                        ).getDatabase().contactDao().updateVisibility(true, pendingContactId)
                        // Rebuilds the edge adapter here, whereas onRequestPermissionsResult only
                        // refreshes the existing one.
                        setupEdgeList()
                        notifyPeopleListUpdated()
                    }
                } else if (contactMessage == "true") {
                    dial()
                } else {
                    // From contact permission screen flow
                    init()
                }
            } else {
                // Still denied after settings, so the phone dialog is shown again.
                DialogHelper.showPermissionDialog(this, this, "phone")
            }
        } else if (requestCode == contactsPermissionRequestCode) {
            if (PermissionHelper.hasPermissions(this, contactPermissions)) {
                init()
            } else {
                DialogHelper.showPermissionDialog(this, this, "contact")
            }
        }
    }

    /**
     * prepareForBack runs before either branch. When launched from MainActivity, the CLEAR_TOP and
     * NEW_TASK flags bring up the existing MainActivity instead of returning to whatever was below
     * this screen, and the interstitial is shown after that start.
     */
    override fun onBackPressed() {
        prepareForBack()
        if (!launchedFromMain) {
            super.onBackPressed()
        } else if (launchedFromMain) {
            val Mainintent = Intent(this, MainActivity::class.java)
            Mainintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Mainintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(Mainintent)
            AdManager.showInterstitial(this)
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Same decision as onActivityResult. Without a pending edge add, any grant dials, so the
        // call flow continues straight to the call.
        if (requestCode == callPermissionRequestCode) {
            if (PermissionHelper.hasPermissions(this, callPermissions)) {
                if (pendingContactId != 0 && contactMessage != "true") {
                    contactCount =
                        AppDatabase.getInstance(
                            applicationContext
                        ).getDatabase().contactDao().countVisible()
                    if (contactCount > 9) {
                        showMessage(resources.getString(R.string.contact_limit_reached), true)
                    } else {
                        AppDatabase.getInstance(
                            applicationContext
                        ).getDatabase().contactDao()
                            .updateVisibility(true, pendingContactId)
                        loadEdgeContacts()
                        notifyPeopleListUpdated()
                    }
                } else {
                    dial()
                }
            } else {
                // The dialog is shown again on denial; its onNegative may close the screen.
                DialogHelper.showPermissionDialog(this, this, "phone")
            }
        } else if (requestCode == contactsPermissionRequestCode) {
            if (PermissionHelper.hasPermissions(
                    this@ContactsEdgeActivity,
                    contactPermissions
                )
            ) {
                init()
            } else {
                DialogHelper.showPermissionDialog(
                    this@ContactsEdgeActivity,
                    this@ContactsEdgeActivity,
                    "contact"
                )
            }
        }
    }

    /**
     * finish() only schedules teardown, so startActivity still works afterwards. The HIDE event is
     * posted before the call screen is started.
     */
    private fun dial() {
        finish()
        val intent = Intent(Intent.ACTION_CALL).apply {
            this.data = Uri.parse("tel:$contactNumber")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        EventBus.getDefault().post(WrapperViewEvents(EventType.HIDE))
        startActivity(intent)
    }

    override fun onResume() {
        // Read on every resume before super.onResume, so the shared notification flag is already
        // cleared when the base class resumes.
        if (intent.hasExtra(IntentExtras.launchedFromMain)
            && intent.getBooleanExtra(IntentExtras.launchedFromMain, false)
        ) {
            BaseActivity.isFromNotification = false
            launchedFromMain = true
        }
        super.onResume()
    }

    /**
     * Removing an edge item only clears its visibility flag; the row stays in the database and
     * remains in the full list.
     */
    override fun onContactAction(contactData: ContactData) {
        selectedContact = contactData
        AppDatabase.getInstance(
            getApplicationContext()
        )
            .getDatabase()
            .contactDao()
            .updateVisibility(false, contactData.getContactId())
        setupEdgeList()
        notifyPeopleListUpdated()
    }

    /**
     * Closes the screen when contacts permission is missing, and also when the call flow lacks
     * CALL_PHONE. A denial in the edge flow that still has contacts permission keeps the screen
     * open.
     */
    override fun onNegative() {
        showMessage(getString(R.string.permission_denied_msg), true)
        if (!PermissionHelper.hasPermissions(
                this@ContactsEdgeActivity,
                contactPermissions
            )
        ) {
            finish()
        }
        if (!PermissionHelper.hasPermissions(
                this@ContactsEdgeActivity,
                callPermissions
            ) && contactMessage == "true"
        ) {
            finish()
        }
    }

    /**
     * Acts only on Android M and above. A "phone" or "contact" message picks which permission to
     * request, or opens the app's settings page when the system will no longer show a rationale.
     */
    override fun onGrant(msg: String) {
        if (msg == "phone") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The first grant here always uses the system prompt; settings is used only after
                // a request has been made and no rationale is shown.
                if (callPermissionRequested && !shouldShowRequestPermissionRationale(callPermissions[0])) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivityForResult(intent, callPermissionRequestCode)
                } else {
                    callPermissionRequested = true
                    ActivityCompat.requestPermissions(this, callPermissions, callPermissionRequestCode)
                }
            }
        } else if (msg == "contact") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without a rationale the request opens settings, whose result returns through
                // onActivityResult with the contacts request code; with a rationale the system
                // prompt is shown again.
                if (!shouldShowRequestPermissionRationale(contactPermissions[0])) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivityForResult(intent, contactsPermissionRequestCode)
                } else {
                    ActivityCompat.requestPermissions(this, contactPermissions, contactsPermissionRequestCode)
                }
            }
        }

    }

    /**
     * No work is needed when the dialog completes; the outcome is handled in onGrant and
     * onNegative.
     */
    override fun onComplete() {
    }


}
