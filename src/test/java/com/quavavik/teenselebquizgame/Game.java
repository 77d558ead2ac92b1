package com.quavavik.teenselebquizgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Steps the tests share: a new game's state, and the way into play that the screens take.
 */
class Game {
	// Clears the game's static state and returns the app's preferences.
	static SharedPreferences reset() {
		// Tests share these statics, so each one clears them rather than depend on what an earlier
		// test left.
		Utils.correct = Utils.incorrect = Utils.coins = 0;
		Utils.no_of_category = Utils.no_of_question = Utils.total_question = 0;
		Utils.sound = true;
		Utils.hashMap = null;
		PlayActivity.count = 0;
		// Tells the host that the app's sounds are playable media, so MediaPlayer.create answers.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// This name must equal getPackageName(), which the activities use for their preferences.
		return RuntimeEnvironment.getApplication().getSharedPreferences(
				"com.quavavik.teenselebquizgame", Activity.MODE_PRIVATE);
	}

	static void idle(long millis) {
		// Moves the paused main looper's clock forward, running every task due within millis.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void answer(int button) {
		dialog().getButton(button).performClick();
		// idle(0) runs what the click posted.
		idle(0);
	}

	// Starts the activity that `from` asked for last, as the system would.
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails if the last activity started is of another class.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	// Opens the category screen and waits until its task has loaded the quiz data.
	static CategoryActivity category() throws InterruptedException {
		CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		// The data loads off the main thread, so this sleeps for real, up to 500 × 10 ms = 5 s. If
		// loading still shows after that, it returns anyway.
		for (int i = 0; i < 500 && loading.isShowing(); i++) {
			Thread.sleep(10);
			idle(0);
		}
		return category;
	}

	// Enters the first category with the given coins and waits until its first question is live.
	static ActivityController<PlayActivity> play(int coins) throws InterruptedException {
		Utils.coins = coins;
		CategoryActivity category = category();
		category.findViewById(R.id.boyband).performClick();
		ActivityController<PlayActivity> play = next(category, PlayActivity.class);
		// 1500 ms lets the first question appear.
		idle(1500);
		return play;
	}
}
