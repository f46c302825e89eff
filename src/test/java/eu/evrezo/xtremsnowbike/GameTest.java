/*
 * Base class for the Robolectric tests. newProcess() resets every static field the tests touch
 * before each test. The helpers start ActivityPlay, answer the consent dialog, run the main looper
 * and read back the codes sent to the game.
 */
package eu.evrezo.xtremsnowbike;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.libraries.ads.mobile.sdk.common.AdService;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does, with the game's static state as a new process has it. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	@Before
	public void newProcess() {
		// Robolectric gives each test fresh SharedPreferences but keeps static fields from earlier
		// tests in the same JVM, so a static the tests depend on must be reset here.
		DGAdBanner.m_BannerAd = null;
		DGAdBanner.m_Layout = null;
		DGAdBanner.m_BannerPos = -1;
		DGAdBanner.m_Visible = View.GONE;
		DGRenderer.m_Paused = false;
		EUConsent.m_PersonalizedAds = true;
		AdService.noFill = false;
		GoogleSignIn.deviceAccount = null;
	}

	static ActivityPlay start() {
		// setup() takes the activity through create, start, post-create, resume and visible;
		// idle() then runs what was posted meanwhile, such as the consent stub's answer.
		ActivityPlay activity = Robolectric.buildActivity(ActivityPlay.class).setup().get();
		idle();
		return activity;
	}

	/** A first start, with the consent dialog answered by the given button. */
	static ActivityPlay startAndAnswer( int button ) {
		ActivityPlay activity = start();
		consentDialog().getButton(button).performClick();
		idle();
		return activity;
	}

	static AlertDialog consentDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the time pass in which the user closes a shown ad. */
	static void closeAds() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The codes that reached the game, in order. */
	static List<Integer> codes() {
		// Any non-numeric message under this tag would make Integer.valueOf throw and fail the
		// test.
		return ShadowLog.getLogsForTag("DGRenderer").stream().map(item -> Integer.valueOf(item.msg)).collect(Collectors.toList());
	}
}
