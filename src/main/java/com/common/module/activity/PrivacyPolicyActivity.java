/*
 * Screen that shows a web page in a WebView, taking the address from the launching intent's "url"
 * extra. onCreate sets the layout first and only then runs init, because init looks views up by id
 * and would get null before setContentView. init then titles the toolbar, recolours the status
 * bar, insets the WebView and starts loading.
 */
package com.common.module.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.common.module.R;
import com.common.module.utils.CommonUtils;

@SuppressLint("SetJavaScriptEnabled")
public class PrivacyPolicyActivity extends AppCompatActivity {
    AppCompatImageView ivBack;
    Toolbar tbMain;

    AppCompatTextView tvToolbarTitle;
    WebView wvAll;

    private void init() {
        this.tvToolbarTitle = (AppCompatTextView) findViewById(R.id.tvToolbarTitle);
        this.tbMain = (Toolbar) findViewById(R.id.tbMain);
        this.wvAll = (WebView) findViewById(R.id.wvAll);
        this.ivBack = (AppCompatImageView) findViewById(R.id.ivBack);
        setUpToolbar();
        CommonUtils.changeStatusBarColor(getWindow());
        // The cast needs the WebView's parent layout to supply margin-capable layout params, or it
        // throws ClassCastException. The margins are in pixels, 20 on the left and right.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.wvAll.getLayoutParams();
        marginLayoutParams.setMargins(20, 0, 20, 0);
        this.wvAll.setLayoutParams(marginLayoutParams);
        loadUrl();
    }

    private void loadUrl() {
        if (getIntent() == null) {
            finish();
        }
        this.wvAll.clearCache(true);
        this.wvAll.getSettings().setJavaScriptEnabled(true);
        this.wvAll.getSettings().setBuiltInZoomControls(true);
        this.wvAll.setInitialScale(1);
        this.wvAll.getSettings().setLoadWithOverviewMode(true);
        this.wvAll.getSettings().setUseWideViewPort(true);
        // The launcher must put the address under the key "url". When it is absent, getStringExtra
        // yields null and that null is what loadUrl receives.
        this.wvAll.loadUrl(getIntent().getStringExtra("url"));
    }

    private void setClickListener() {
        this.ivBack.setOnClickListener(view -> onBackPressed());
    }

    private void setUpToolbar() {
        this.tvToolbarTitle.setText(getString(R.string.privacy_policy));
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.comman_activity_webview_all);
        init();
        setUpToolbar();
        setClickListener();
        loadUrl();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item triggers a back action here, and the method still returns the
        // superclass result for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
