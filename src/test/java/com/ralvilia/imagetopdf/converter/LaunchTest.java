/*
 * Drives the launch flow under Robolectric: a splash activity is built and the main looper is
 * advanced fifteen simulated seconds, then the test reads which activity was started. Robolectric
 * gives each test a fresh application, so terms start unaccepted. The first test's second launch
 * depends on the agree click having saved acceptance through AppPref. Started intents are taken
 * one at a time from the shadow application's queue, so each check uses up the intent it reads.
 */
package com.ralvilia.imagetopdf.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.ralvilia.imagetopdf.converter.helpers.AppPref;
import com.ralvilia.imagetopdf.converter.helpers.Constant;
import com.ralvilia.imagetopdf.converter.views.FirstScreenActivity;
import com.ralvilia.imagetopdf.converter.views.ImagetoPDFDisclosure;
import com.ralvilia.imagetopdf.converter.views.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Launch: splash, consent and ad stand-ins, the first-run disclosure, then the PDF list. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  /**
   * The application's shadow records every started activity, and its preferences hold the terms
   * flag that AppPref reads.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /** Runs a splash past all its timers; exactly one screen is opened, whichever timer comes first. */
  private String launch() {
    Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
    assertEquals("Version : 1.5", ((TextView) splash.findViewById(R.id.versionCode)).getText().toString());
    // Advancing the main looper runs every task posted within fifteen simulated seconds, so two
    // competing timers would both get to start a screen here.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    assertTrue(splash.isFinishing());
    Intent next = shadowOf(app).getNextStartedActivity();
    // A second queued intent would mean more than one timer opened a screen.
    assertNull(shadowOf(app).getNextStartedActivity());
    return next.getComponent().getClassName();
  }

  @Test
  public void firstRunShowsDisclosureAgreeOpensListNextRunGoesStraightToList() {
    // On a fresh application no acceptance is stored, so the splash must lead to the disclosure.
    assertEquals(ImagetoPDFDisclosure.class.getName(), launch());
    ImagetoPDFDisclosure disclosure = Robolectric.buildActivity(ImagetoPDFDisclosure.class).setup().get();
    disclosure.findViewById(R.id.agreeAndContinue).performClick();
    assertEquals(FirstScreenActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(disclosure.isFinishing());
    assertTrue(AppPref.IsTermsAccept(app));

    // Acceptance is now stored, so the same splash run skips the disclosure.
    assertEquals(FirstScreenActivity.class.getName(), launch());
  }

  @Test
  public void backOnTheSplashLeavesItAndNoTimerOpensAScreenLater() {
    ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
    // Back is sent through the dispatcher, as a user gesture would be, before the activity is torn
    // down.
    splash.get().getOnBackPressedDispatcher().onBackPressed();
    splash.pause().stop().destroy();
    // The looper runs only after destroy, so any splash timer still pending would fire here and
    // leave an intent in the queue.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void disclosureLinksOpenTheirPagesWithoutAccepting() {
    ImagetoPDFDisclosure disclosure = Robolectric.buildActivity(ImagetoPDFDisclosure.class).setup().get();
    disclosure.findViewById(R.id.privacyPolicy).performClick();
    // Only the data URI is compared, parsed the same way from Constant.strPrivacyUri.
    assertEquals(Uri.parse(Constant.strPrivacyUri), shadowOf(app).getNextStartedActivity().getData());
    disclosure.findViewById(R.id.termsOfService).performClick();
    Intent terms = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, terms.getAction());
    assertEquals(Uri.parse(Constant.strTermsUri), terms.getData());
    // Unlike the agree button, neither link finishes the disclosure or stores acceptance.
    assertFalse(disclosure.isFinishing());
    assertFalse(AppPref.IsTermsAccept(app));
  }
}
