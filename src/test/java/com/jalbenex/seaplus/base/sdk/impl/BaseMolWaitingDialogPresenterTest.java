package com.jalbenex.seaplus.base.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseMolWaitingDialogPresenterTest {
	private final StringBuilder mLog = new StringBuilder();

	@Test
	public void backClosesTheDialogOnceWhileThePollingGoesOnUntilTheMaxWait() {
		MolWaitingDialog dialog = new MolWaitingDialog(Robolectric.buildActivity(Activity.class).setup().get());
		BaseMolWaitingDialogPresenter presenter = new BaseMolWaitingDialogPresenter(dialog) {
			@Override
			protected void onInterval() {
				mLog.append('i');
				startInterval();
			}

			@Override
			protected void onDialogTimeout() {
				mLog.append('d');
			}

			@Override
			protected void onWaitingTimeout() {
				mLog.append('w');
			}
		};
		presenter.setMaxWaitingTime(20000);
		dialog.setMolDialogPresenter(presenter);
		dialog.show();
		presenter.startWaiting();
		assertFalse(presenter.startWaiting());
		presenter.startInterval();
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertFalse(dialog.isShowing());
		assertEquals("diiiiiiw", mLog.toString());
	}
}
