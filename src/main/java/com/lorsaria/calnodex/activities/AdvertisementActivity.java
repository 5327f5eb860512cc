/*
 * Shows a list of promoted apps fetched from an ad server. onCreate binds the views, installs an
 * empty adapter with a "please wait" empty state, then requests the server ad with this activity
 * as the OnAdLoaded callback. On success, adLoad reads the ad JSON back from a local file, parses
 * it with Gson, and pushes the first category's ads into the adapter. On failure it shows "Store
 * Error". Tapping an item opens a confirmation dialog that leads to the store URL, and tapping the
 * "ads by" banner opens the privacy URL once a response has been parsed.
 */
package com.lorsaria.calnodex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.model.AdDataResponse;
import com.common.module.model.AdsOfThisCategory;
import com.common.module.utils.CommonUtils;
import com.common.module.view.CustomRecyclerView;
import com.lorsaria.calnodex.R;
import com.lorsaria.calnodex.datalayers.serverad.OnAdLoaded;
import interfaces.ToolbarConfig;
import com.lorsaria.calnodex.utils.PopUtils;
import com.google.gson.Gson;
import com.module.adapter.AdvertiseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementActivity extends BaseActivity implements OnAdLoaded {
    AdvertiseAdapter advertiseAdapter;
    @BindView(R.id.rvAdvertise)
    CustomRecyclerView rvAdvertise;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.rlAdsbyAdtorque)
    RelativeLayout rlAdsbyAdtorque;

    List<AdsOfThisCategory> lstAdsThisCategory = new ArrayList<>();
    AdDataResponse adDataResponse;

    @Override
    protected Integer getTitleRes() {
        // The value returned here is a layout resource id, despite the method's name.
        return R.layout.activity_advertisement;
    }

    @Override
    protected ToolbarConfig getPresenter() {
        // No toolbar configuration is supplied for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setAdapter, which dereferences rvAdvertise and llEmptyViewMain.
        ButterKnife.bind(this);
        setAdapter();
        // The adapter is created before the request so that adLoad has something to push items
        // into.
        getServerData();
    }

    private void getServerData() {
        requestForServerAd(this);
    }

    private void setAdapter() {
        // The adapter starts with an empty list and receives items later through updateAdapter.
        advertiseAdapter = new AdvertiseAdapter(this, new ArrayList<>()) {
            @Override
            public void onClickOfAdvItem(int position, AdsOfThisCategory adsOfThisCategory) {
                PopUtils.showNavigateToPlaystoreDialog(AdvertisementActivity.this, adsOfThisCategory, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPlayStore(adsOfThisCategory.getPlayStoreUrl());
                    }
                });
            }
        };
        rvAdvertise.setAdapter(advertiseAdapter);
        rvAdvertise.setEmptyView(llEmptyViewMain);
        // The empty view shows the please-wait text until data arrives. The flag is true here and
        // false in the error case.
        rvAdvertise.setEmptyData(getString(R.string.please_wait), true);
    }

    private void openPlayStore(String url) {
        // A null or empty URL does nothing. Any exception from starting the view intent, such as
        // no app handling the URL, is swallowed.
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void adLoad(boolean isSucess) {
        if (isSucess) {
            // The null check skips the update if the view fields have already been cleared by
            // unbind.
            if (rvAdvertise != null) {
                // The payload is read back from a file rather than passed to this callback, and
                // only the first category's ads are shown. If that list is empty, the please-wait
                // view stays in place.
                String data = CommonUtils.readeDataFromFile(this);
                adDataResponse = new Gson().fromJson(data, AdDataResponse.class);
                lstAdsThisCategory = adDataResponse.getData().get(0).getAdsOfThisCategory();
                if (lstAdsThisCategory.size() > 0) {
                    updateAdapter();
                }
            }
        } else {
            if (rvAdvertise != null) {
                rvAdvertise.setEmptyView(llEmptyViewMain);
                rvAdvertise.setEmptyData("Store Error", false);
            }
        }
    }

    private void updateAdapter() {
        advertiseAdapter.updateList(lstAdsThisCategory);
    }

    @OnClick(R.id.rlAdsbyAdtorque)
    public void onViewClicked() {
        sendIntentToWebView();
    }

    private void sendIntentToWebView() {
        // Nothing happens until a successful adLoad has parsed the response, because the privacy
        // URL comes from it.
        if (adDataResponse == null) {
            return;
        }
        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        i.putExtra("url", adDataResponse.getPrivacyUrl());
        launchActivity(i);
    }
}
