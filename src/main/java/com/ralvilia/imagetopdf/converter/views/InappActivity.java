/*
 * Shows a single one-time premium product and handles buying, restoring and acknowledging it
 * through the Play Billing client. onCreate builds the client and calls setUpBilling, which
 * connects and then asks restorePurchase whether the product is owned. If it is owned, the ad-free
 * flag in AppPref is set and the buy controls are hidden. If it is not, the flag is cleared and
 * OkBillingProcess loads the price and fills skuDetail. buyPlan needs both isServiceConnected and
 * skuDetail before it launches the purchase screen, and the outcome arrives in onPurchasesUpdated,
 * which acknowledges the purchase and asks for a restart through restartapp.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.databinding.LayputProBinding;
import com.ralvilia.imagetopdf.converter.helpers.AppPref;

import java.util.List;

public class InappActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener {

    LayputProBinding binding;
    Activity activity;
    /**
     * Null until OkBillingProcess receives details whose product ID equals skuID; buyPlan reads
     * null as "billing not ready" and reconnects instead of launching.
     */
    ProductDetails skuDetail;
    /**
     * Set true only after a setup result of OK and false again on disconnect; buyPlan checks it
     * before using the client.
     */
    boolean isServiceConnected;

    static final String TAG = "INAPP";
    boolean mIsPremium = false;
    private BillingClient mBillingClient;

    /**
     * One product ID is used both to query the price and to match restored purchases, so both
     * paths must agree on it.
     */
    String skuID = "imagetopdf_premium";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(InappActivity.this, R.layout.layput_pro);
        activity = InappActivity.this;

        // Any exception while building the client or starting the connection is only printed, so
        // onCreate still wires the buttons and the screen opens.
        try {

            // Pending purchases are enabled for one-time products, so a purchase can be reported
            // in a state other than PURCHASED, and handlePurchase skips it.
            PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

            mBillingClient = BillingClient.newBuilder(activity)
                    .enablePendingPurchases(params)
                    .setListener(this).build();

            setUpBilling();

        } catch (Exception e) {
            e.printStackTrace();
        }
        clicks();
    }


    private void clicks() {
        binding.cardBuyPlan.setOnClickListener(this);
        binding.cardClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardBuyPlan:
                buyPlan();
                break;
            case R.id.cardClose:
                onBackPressed();
                break;
        }
    }

    /**
     * Uses runOnUiThread so that billing callbacks can call it; INVISIBLE rather than GONE keeps
     * the space the price and buy cards took.
     */
    public void changeAlreadyOwnItem() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.textDesc.setText("You are enjoying Premium features.");
                    binding.cardPrice.setVisibility(View.INVISIBLE);
                    binding.cardBuyPlan.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void setUpBilling() {

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Other setup codes leave isServiceConnected as it was and run no query, so the
                // next buyPlan tap reconnects.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    isServiceConnected = true;


                    restorePurchase(new restoreListener() {
                        @Override
                        public void onResult(boolean isPurchased) {
                            if (isPurchased) {

                                // The restart dialog appears only when the stored flag changes
                                // from false to true; if AppPref already says ad-free, only the
                                // screen is updated.
                                if (!AppPref.getIsAdFree()) {

                                    AppPref.setIsAdFree(true);
                                    Log.e(TAG, "Purchased Ok");
                                    changeAlreadyOwnItem();
                                    restartapp("The Pro version is already purchased.");
                                } else {
                                    changeAlreadyOwnItem();
                                }
                            } else {
                                // restorePurchase also reports false when its query fails, so a
                                // failed query clears the ad-free flag here as well as a missing
                                // purchase.
                                AppPref.setIsAdFree(false);
                                Log.e(TAG, "isServiceConnected == " + isServiceConnected);
                                OkBillingProcess();
                            }
                        }
                    });

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The connection is set up again on the next purchase attempt.
                Log.e(TAG, "isServiceConnected == " + isServiceConnected);
                // Cleared so that buyPlan calls setUpBilling again instead of using the dropped
                // connection.
                isServiceConnected = false;
            }
        });
    }

    public void OkBillingProcess() {
        // Asks for details of the one INAPP product skuID; the answer comes back asynchronously in
        // the listener below.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId(skuID).setProductType(BillingClient.ProductType.INAPP).build())
        ).build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {

            @Override
            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (queryProductDetailsResult.getProductDetailsList() != null) {

                        for (ProductDetails details : queryProductDetailsResult.getProductDetailsList()) {

                            String productId = details.getProductId();
                            ProductDetails.OneTimePurchaseOfferDetails price = details.getOneTimePurchaseOfferDetails();

                            // Only the entry matching skuID is kept; skuDetail is stored before
                            // the price text is posted to the UI thread.
                            if (skuID.equals(productId) && binding.textPrice != null) {

                                try {
                                    skuDetail = details;

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.textPrice.setText(price.getFormattedPrice());


                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
            }
        });


    }

    /**
     * Launches the purchase only when both the connection and the product details are ready;
     * otherwise it restarts the whole connect, restore and query sequence and shows a toast, so a
     * later tap can succeed.
     */
    private void buyPlan() {
        if (isServiceConnected) {

            try {

                if (skuDetail != null) {
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                            .setProductDetails(skuDetail)
                                            .build()
                            );


                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();

                    // The returned result reports only whether the purchase screen opened; the
                    // purchase itself is reported later to onPurchasesUpdated.
                    BillingResult responseCode = mBillingClient.launchBillingFlow(activity, billingFlowParams);

                    Log.e("responseCode", responseCode + "==========>");
                    responseCode.getResponseCode();

                } else {

                    setUpBilling();
                    Toast.makeText(activity, "Server Error try once again..", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            setUpBilling();
            Toast.makeText(activity, "Server Error try once again..", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Each purchase in an OK result goes to handlePurchase; a user cancel is only logged, and
        // a response code not listed here is ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e(TAG, "Purchased Canceled");

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            mIsPremium = true;
            AppPref.setIsAdFree(true);
            changeAlreadyOwnItem();
            Log.e(TAG, "Purchased already item");
            restartapp("The Premium Version is already purchased.");

        }


    }

    /**
     * Acts only on purchases that are PURCHASED and not yet acknowledged, so pending or already
     * acknowledged purchases change nothing here.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // Ad-free status is granted inside the callback whatever response code the
                // acknowledge returns.
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // Acknowledge purchase and grant the entitlement to the user.
                        AppPref.setIsAdFree(true);
                        changeAlreadyOwnItem();
                        restartapp("Premium version purchased successfully.");
                    }
                });
            }
        }
    }


    /**
     * Shows a dialog that cannot be cancelled. Its OK button starts the package's launch intent
     * with flags that clear the current task, finishes this activity and ends the process, so the
     * app starts again from scratch.
     */
    public void restartapp(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InappActivity.this);
                    builder.setMessage(msg + "\n\nRestart Application For Premium Version!")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(mStartActivity);
                                    finish();
                                    System.exit(0);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Queries owned INAPP purchases and reports true if any of them contains skuID in the
     * PURCHASED state. Such purchases that are not yet acknowledged get acknowledged with an empty
     * callback, and ownership does not wait for that result. The listener is called exactly once,
     * with false when the response is not OK.
     */
    private void restorePurchase(restoreListener listener) {

        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {

                        boolean isPurchased = false;
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (Purchase purchase : list) {
                                if ((purchase.getProducts().contains(skuID))
                                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    if (!purchase.isAcknowledged()) {
                                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                AcknowledgePurchaseParams.newBuilder()
                                                        .setPurchaseToken(purchase.getPurchaseToken())
                                                        .build();
                                        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                            @Override
                                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                                            }
                                        });
                                    }
                                    isPurchased = true;
                                }
                            }
                        }

                        listener.onResult(isPurchased);

                    }
                }
        );
    }

    /**
     * Single callback used to pass the restore result from the asynchronous purchase query back
     * into setUpBilling.
     */
    interface restoreListener {
        void onResult(boolean isPurchased);
    }
}
