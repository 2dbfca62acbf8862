/*
 * Checks the start screen on a first launch. It checks that the vibration toggle is saved in
 * preferences and read back by a new activity. It checks that the mode radio group shows the
 * number field only for the second mode. It also checks that the logo leads to a screen whose
 * button sends an ACTION_VIEW intent for myapp_url.
 */
package jp.evteren.hitandblow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import org.junit.Test;

/**
 * スタート画面・マイアップ画面
 */
public class StartScreenTest extends AppTestBase {

	@Test
	public void startScreenOpensWithNewStartAndNoContinue() {
		InitializeActivity a = start(InitializeActivity.class, null);
		assertEquals("はじめから", text(a, R.id.newStartBtn));
		// No game has been saved yet, so continue is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.continueBtn).getVisibility());
		// The number field belongs to the vs mode and is hidden in the default mode.
		assertEquals(View.GONE, a.findViewById(R.id.numText).getVisibility());
	}

	@Test
	public void vibrationSwitchIsKeptAndRestored() {
		InitializeActivity a = start(InitializeActivity.class, null);
		ToggleButton sw = (ToggleButton) a.findViewById(R.id.toggleButton1);
		assertFalse(sw.isChecked());
		sw.performClick();
		// The preference holds the string "true", as read back through getPreferences.
		assertEquals("true", a.getPreferences(a.getString(R.string.key_vib_sw)));

		InitializeActivity again = start(InitializeActivity.class, null);
		// A new activity reads the saved value, so the toggle starts checked.
		assertTrue(((ToggleButton) again.findViewById(R.id.toggleButton1)).isChecked());
	}

	@Test
	public void modeRadioShowsAndHidesNumberField() {
		InitializeActivity a = start(InitializeActivity.class, null);
		RadioGroup group = (RadioGroup) a.findViewById(R.id.radioGroup1);
		// Child 1 is the mode that takes the player's own number, the same one VsComputerTest
		// selects.
		group.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.numText).getVisibility());
		group.getChildAt(0).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.numText).getVisibility());
	}

	@Test
	public void myAppsOpensItsAddressInTheBrowser() throws Exception {
		InitializeActivity a = start(InitializeActivity.class, null);
		a.findViewById(R.id.hb_logo).performClick();
		Activity myApp = startNext(a);
		myApp.findViewById(R.id.myappBtn).performClick();
		// Robolectric records the intent instead of opening a browser.
		Intent view = shadowOf(myApp).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(a.getString(R.string.myapp_url), view.getDataString());
	}
}
