package com.lorsaria.calnodex.activities.browserwithurl;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.common.module.storage.AppPref;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.activities.BaseActivity;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ui.ActionListAdapter;
import ui.binding.AddLinkBinding;

import database.AppDatabase;
import app.model.BrowserLink;
import interfaces.ToolbarConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class AddLinkActivity extends BaseActivity implements ActionListAdapter.ActionListener, ToolbarConfig {

    AddLinkBinding binding;
    ActionListAdapter adapter;
    Toast toast;
    /**
     * Each loadLinks() call replaces this with a fresh list from the DAO, and the adapter is
     * handed that new list.
     */
    private ArrayList<BrowserLink> links = new ArrayList<>();

    BrowserLink selectedLink;

    /**
     * loadLinks() runs before the adapter exists, so its adapter branch is skipped here and the
     * list is handed to the new adapter explicitly.
     */
    private void setUpRecyclerView() {
        loadLinks();
        adapter = new ActionListAdapter(this, this);
        adapter.setItems(links);
        binding.rvAddLink.setAdapter(adapter);
    }


    private void setUpToolbar() {
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back);
        binding.toolbar.titleText.setText(getString(R.string.add_link));
        binding.toolbar.ivEnd.setVisibility(View.VISIBLE);
        binding.toolbar.ivEnd.setImageResource(R.drawable.ic_save);
        binding.toolbar.ivEnd.setPadding(0, 0, 50, 0);
        AppUtils.setLightStatusBar(getWindow());
    }

    private void loadLinks() {
        links = (ArrayList<BrowserLink>) AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().getAll();
        if (adapter != null) {
            adapter.setItems(links);
            adapter.notifyDataSetChanged();
        }
    }

    private void init() {

        AdManager.loadBanner(this, binding.rlAds.adContainer);

        setUpToolbar();

        setClickListener();

        setUpRecyclerView();
    }

    private void setClickListener() {
        binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
        binding.toolbar.ivEnd.setOnClickListener((View v) -> saveLink(v));
    }


    /**
     * Deletes at once, because confirmation already happened in onDelete(). When no rows remain,
     * the ALL_LINK_CLEARED preference is set to true before the list is reloaded.
     */
    private void deleteLink(BrowserLink link, View view) {
        if (link != null) {
            AppDatabase.getInstance(this).getDatabase().browserDao().delete(link);
            int i = AppDatabase.getInstance(this).getDatabase().browserDao().count();

            if (i == 0) {
                AppPref.getInstance(this).setValue("ALL_LINK_CLEARED", true);
            }

            loadLinks();

        }
    }

    /**
     * The checks run in order: title, then whether a URL is present, then the URL pattern. Each
     * failure sets an error on the field concerned, focuses it and stores nothing.
     */
    private void saveLink(View v) {
        if (binding.titleEdit.getText().toString().trim().isBlank()) {
            binding.titleEdit.setError(getString(R.string.type_your_title));
            binding.titleEdit.requestFocus();
            return;
        }

        if (!binding.titleEdit.getText().toString().trim().isBlank() && !binding.urlEdit.getText().toString().trim().isBlank()) {

            if (Patterns.WEB_URL.matcher((binding.urlEdit.getText().toString().toLowerCase(Locale.ROOT))).matches()) {

                try {

                    String url = binding.urlEdit.getText().toString();

                    // Bring the entered address into an https:// form, adding "www." unless it is a mobile
                    // host or already names a subdomain
                    String host = url.replaceFirst("^https?://", "").split("/")[0];
                    boolean hasSubdomain = host.indexOf('.') != host.lastIndexOf('.');
                    if (!url.startsWith("www.")
                            && !url.startsWith("https://")
                            && !url.startsWith("http://")) {
                        url = (url.startsWith("m.") || hasSubdomain ? "https://" : "https://www.") + url;
                    }

                    if (url.startsWith("www.")) {
                        url = "https://" + url;
                    }

                    if (url.startsWith("http://")
                            && url.contains("www.")
                            && !url.contains("://m.")
                    ) {
                        url = "https://" + url.substring(7);
                    }

                    if (url.startsWith("http://")
                            && !url.contains("www.")
                            && !url.contains("://m.")
                    ) {
                        url = (hasSubdomain ? "https://" : "https://www.") + url.substring(7);
                    }

                    if (url.startsWith("https://")
                            && !url.contains("www.")
                            && !url.contains("://m.")
                            && !hasSubdomain
                    ) {
                        url = "https://www." + url.substring(8);
                    }


                    // Each new link gets a random entry of the color_array resource as its color.
                    // The title is stored as typed, without trimming.
                    String[] colors = getResources().getStringArray(R.array.color_array);

                    BrowserLink link = new BrowserLink();
                    link.setColor(colors[new Random().nextInt(colors.length)]);
                    link.setTitle(binding.titleEdit.getText().toString());
                    link.setUrl(url);
                    AppDatabase.getInstance(getApplicationContext()).getDatabase().browserDao().insert(link);
                    loadLinks();

                    // BrowserEdgeActivity reloads its lists on every return from here, whatever
                    // the result code.
                    setResult(RESULT_OK);
                    finish();

                } catch (Exception e) {
                }
            } else {
                binding.urlEdit.setError(getString(R.string.error_valid_url));
                binding.urlEdit.requestFocus();
            }
        } else {
            // Reached when the title is filled but the URL is blank.
            binding.urlEdit.setError(getString(R.string.type_your_url));
            binding.urlEdit.requestFocus();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        init();
    }

    @Override
    protected ToolbarConfig getPresenter() {
        return this;
    }

    @Override
    protected Integer getTitleRes() {
        return null;
    }


    /**
     * Copies the link's address to the clipboard. One Toast is created on first use and shown
     * again on later taps.
     */
    @Override
    public void onView(BrowserLink link) {
        AppUtils.copyToClipboard(this, link.getUrl());

        if (toast == null) {
            toast = Toast.makeText(this, getString(R.string.copied_successfully), Toast.LENGTH_SHORT);
        }
        toast.show();

    }

    /**
     * Deletion runs only when the dialog invokes the callback.
     */
    @Override
    public void onDelete(BrowserLink link) {

        selectedLink = link;
        DialogHelper.showRationaleDialog(
                this,
                (View view) -> {
                    deleteLink(link, view);
                });

    }


    /**
     * Opens the stored address in a browser; nothing is edited here.
     */
    @Override
    public void onEdit(BrowserLink link) {
        AppUtils.openUrlInBrowser(this, link.getUrl());

    }

    /**
     * Cancels the copied toast if one was ever shown, so it does not linger after leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void onComplete() {

    }

}
