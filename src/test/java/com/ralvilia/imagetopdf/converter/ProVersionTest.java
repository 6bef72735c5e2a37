/*
 * Drives the pro screen under Robolectric against the real Play Billing library with no store
 * behind it. The first test opens the screen from the list screen both ways, then expects a failed
 * purchase to toast a server error and leave the pro flag off, and the close card to finish the
 * screen. The second calls onPurchasesUpdated directly with hand-built results and purchases and
 * checks AppPref, the description, the buy card and the latest dialog. Each step that reaches
 * billing is followed by idle, so billing's replies run before the asserts.
 */
package com.ralvilia.imagetopdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralvilia.imagetopdf.converter.helpers.AppPref;
import com.ralvilia.imagetopdf.converter.host.MediaStoreStub;
import com.ralvilia.imagetopdf.converter.views.FirstScreenActivity;
import com.ralvilia.imagetopdf.converter.views.InappActivity;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The pro screen on the real Play Billing library, which has no Play store to talk to here. */
@RunWith(RobolectricTestRunner.class)
public class ProVersionTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Registered before every test so that any query to the media authority gets the in-memory
    // stub instead of no provider.
    Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
  }

  /** Billing answers on its own threads, or else by its 30 s timeout on the main looper. */
  private static void idle(int seconds) throws InterruptedException {
    // The short real sleep lets billing's own threads post their answers before the main looper's
    // clock is advanced past them.
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  private InappActivity open(Intent intent) throws InterruptedException {
    // getNextStartedActivity takes started intents in order, so this fails early if a click
    // started some other screen.
    assertEquals(InappActivity.class.getName(), intent.getComponent().getClassName());
    InappActivity pro = Robolectric.buildActivity(InappActivity.class, intent).setup().get();
    idle(1);
    return pro;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void premiumIconAndMenuCardOpenProScreenWhoseBuyAnswersUnpaid() throws InterruptedException {
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    FirstScreenActivity list = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
    idle(1);
    list.findViewById(R.id.menu).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.cardProVersion).performClick();
    // The menu card's screen is only opened and checked here; the premium icon's screen below is
    // the one exercised.
    open(shadowOf(app).getNextStartedActivity());
    list.findViewById(R.id.img_premium).performClick();
    InappActivity pro = open(shadowOf(app).getNextStartedActivity());

    assertEquals(pro.getString(R.string.now_you_can_purchase_advertisement_free_version_of_our_application),
        text(pro.getWindow().getDecorView(), R.id.textDesc));
    pro.findViewById(R.id.cardBuyPlan).performClick();
    idle(1);
    // With no Play store, the buy flow must fail with this toast, leaving the flag off and the buy
    // card shown.
    assertEquals("Server Error try once again..", ShadowToast.getTextOfLatestToast());
    assertFalse(AppPref.getIsAdFree());
    assertEquals(View.VISIBLE, pro.findViewById(R.id.cardBuyPlan).getVisibility());
    pro.findViewById(R.id.cardClose).performClick();
    assertTrue(pro.isFinishing());
  }

  private static BillingResult result(int code) {
    return BillingResult.newBuilder().setResponseCode(code).build();
  }

  private static List<Purchase> purchase(int state, boolean acknowledged) throws JSONException {
    // Purchase parses this JSON; only the purchase state and acknowledged flag vary between calls.
    return List.of(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"imagetopdf_premium\",\"purchaseState\":"
        + state + ",\"purchaseToken\":\"token\",\"acknowledged\":" + acknowledged + "}", "signature"));
  }

  /** Only a new purchased item (acknowledged here) or an already owned one grants the pro version. */
  @Test
  public void purchaseHandlingGrantsOnlyAPurchasedItem() throws Exception {
    InappActivity pro = open(new Intent(app, InappActivity.class));
    // A cancel with a null list, a purchase in state 4 and an already acknowledged one in state 0
    // must all leave the flag off.
    pro.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
    pro.onPurchasesUpdated(result(BillingResponseCode.OK), purchase(4, false));
    pro.onPurchasesUpdated(result(BillingResponseCode.OK), purchase(0, true));
    // Thirty seconds lets billing's timeout run out, so every reply to calls these updates made is
    // handled before the asserts.
    idle(30);
    assertFalse(AppPref.getIsAdFree());
    assertEquals(View.VISIBLE, pro.findViewById(R.id.cardBuyPlan).getVisibility());

    // Only a state 0 purchase that is not yet acknowledged grants premium, hides the buy card and
    // shows the success dialog.
    pro.onPurchasesUpdated(result(BillingResponseCode.OK), purchase(0, false));
    idle(30);
    assertTrue(AppPref.getIsAdFree());
    assertEquals("You are enjoying Premium features.", text(pro.getWindow().getDecorView(), R.id.textDesc));
    assertEquals(View.INVISIBLE, pro.findViewById(R.id.cardBuyPlan).getVisibility());
    Dialog restart = ShadowDialog.getLatestDialog();
    assertTrue(text(restart.getWindow().getDecorView(), android.R.id.message)
        .startsWith("Premium version purchased successfully."));

    // Already owned needs no purchase list, yet it still shows its own dialog.
    pro.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
    idle(30);
    assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)
        .startsWith("The Premium Version is already purchased."));
  }
}
