/*
 * Robolectric tests of the question screen. Each test calls enter, which sets the coins, opens the
 * first category through the category screen and waits for question one. Clicks and dialog answers
 * drive the game, and idling the main Looper moves its timers forward. Coin and count changes are
 * then read from Utils and the preferences.
 */
package com.quavavik.teenselebquizgame;

import static com.quavavik.teenselebquizgame.Game.answer;
import static com.quavavik.teenselebquizgame.Game.dialog;
import static com.quavavik.teenselebquizgame.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	ActivityController<PlayActivity> controller;
	PlayActivity play;
	SharedPreferences pref;

	@Before
	public void setUp() {
		pref = Game.reset();
	}

	/**
	 * Keeps the controller so tests can pause and resume the screen later.
	 */
	void enter(int coins) throws InterruptedException {
		controller = Game.play(coins);
		play = controller.get();
	}

	/**
	 * Returns the first of the four answer buttons whose text matches, ignoring case, the answer
	 * to question `answer` (right true) or does not match it (right false); throws AssertionError
	 * if none does.
	 */
	Button button(int answer, boolean right) {
		for (int id : new int[] { R.id.a_ans, R.id.b_ans, R.id.c_ans, R.id.d_ans }) {
			Button b = play.findViewById(id);
			if (b.getText().toString().equalsIgnoreCase(Utils.answers.get(answer)) == right)
				return b;
		}
		throw new AssertionError();
	}

	/**
	 * Text of the TextView with the given id.
	 */
	String text(int id) {
		return ((TextView) play.findViewById(id)).getText().toString();
	}

	@Test
	public void answersScoreAndLevelEnds() throws InterruptedException {
		enter(100);
		assertEquals("Question: 1", text(R.id.questionView));
		assertEquals("RED", ((Button) play.findViewById(R.id.a_ans)).getText().toString());
		// A right answer turns 100 coins into 110 and saves one correct and progress 1 for
		// boyband.
		button(0, true).performClick();
		assertEquals(110, Utils.coins);
		assertEquals(1, pref.getInt("correct", 0));
		assertEquals(1, pref.getInt("boyband", 0));
		// 2800 ms passes the delay before the next question appears.
		idle(2800);
		assertEquals("Question: 2", text(R.id.questionView));
		// A wrong answer takes 110 down to 90 and saves one incorrect.
		button(1, false).performClick();
		assertEquals(90, pref.getInt("coins", 0));
		assertEquals(1, pref.getInt("incorrect", 0));
		idle(2800);
		// After the third question, this category's last, the level-completed dialog comes within
		// 1800 ms.
		button(2, true).performClick();
		idle(1800);
		assertEquals(play.getString(R.string.levelCompleted), shadowOf(dialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(play.isFinishing());
	}

	@Test
	public void option50HidesTwoWrongAnswersOrAsksForCoins() throws InterruptedException {
		enter(100);
		// Confirming the fifty-fifty takes 100 coins to 50.
		play.findViewById(R.id.option_50).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(50, Utils.coins);
		int hidden = 0;
		for (int id : new int[] { R.id.a_ans, R.id.b_ans, R.id.c_ans, R.id.d_ans })
			if (play.findViewById(id).getVisibility() != View.VISIBLE)
				hidden++;
		// Exactly two of the four buttons are hidden, and the right one stays visible.
		assertEquals(2, hidden);
		assertEquals(View.VISIBLE, button(0, true).getVisibility());

		// 49 is one coin short of the 50 it costs, so a dialog asks for more coins and the total
		// is unchanged.
		Utils.coins = 49;
		play.findViewById(R.id.option_50).performClick();
		assertEquals(play.getString(R.string.more_coins), shadowOf(dialog()).getMessage().toString());
		assertEquals(49, Utils.coins);
	}

	@Test
	public void skipCostsCoinsAndCountsIncorrect() throws InterruptedException {
		enter(100);
		// Confirming the skip takes all 100 coins, counts one incorrect, then moves to question
		// two.
		play.findViewById(R.id.skipQuestion).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, Utils.coins);
		assertEquals(1, pref.getInt("incorrect", 0));
		idle(2800);
		assertEquals("Question: 2", text(R.id.questionView));
	}

	@Test
	public void askFriendsSharesScreenshotAndResumesTimer() throws InterruptedException {
		enter(100);
		// Lets the timer run before the share, so its shown value has moved.
		idle(3000);
		play.findViewById(R.id.askfriends).performClick();
		// The share goes out as a chooser started for result with request code 1; its inner intent
		// carries the screenshot file as a stream.
		ShadowActivity.IntentForResult chooser = shadowOf(play).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		assertEquals(1, chooser.requestCode);
		Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		File shot = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(shot.length() > 0);

		// While the chooser is open the timer stays frozen for 5000 ms, and the result restarts
		// it.
		String stopped = text(R.id.timerView);
		idle(5000);
		assertEquals(stopped, text(R.id.timerView));
		shadowOf(play).receiveResult(chooser.intent, Activity.RESULT_OK, null);
		idle(3000);
		assertFalse(stopped.equals(text(R.id.timerView)));

		// A file that can't be opened leaves the picture out, and the share still goes.
		assertTrue(shot.delete() && shot.mkdir());
		play.findViewById(R.id.askfriends).performClick();
		share = shadowOf(play).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void timeUpCountsIncorrect() throws InterruptedException {
		enter(100);
		// Idling the full question time, 30000 ms, counts one incorrect, takes 100 coins to 80 and
		// shows the time-up dialog.
		idle(Utils.maxTime);
		assertEquals(80, Utils.coins);
		assertEquals(1, pref.getInt("incorrect", 0));
		assertEquals(play.getString(R.string.time_up), shadowOf(dialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		idle(2800);
		assertEquals("Question: 2", text(R.id.questionView));
	}

	@Test
	public void backAsksBeforeQuitting() throws InterruptedException {
		enter(100);
		// Back shows a quit dialog and stops the timer; No restarts it and keeps the screen, while
		// Yes on the back button finishes it.
		play.onBackPressed();
		String stopped = text(R.id.timerView);
		answer(AlertDialog.BUTTON_NEGATIVE);
		idle(3000);
		assertFalse(stopped.equals(text(R.id.timerView)));
		assertFalse(play.isFinishing());

		play.findViewById(R.id.back_play).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(play.isFinishing());
	}

	@Test
	public void lowCoinsOpenShopAndResumeOnReturn() throws InterruptedException {
		// With 19 coins the first question opens with the insufficient-coins dialog, and Yes opens
		// the shop.
		enter(19);
		assertEquals(play.getString(R.string.insufficient_coins), shadowOf(dialog()).getMessage().toString());
		answer(AlertDialog.BUTTON_POSITIVE);
		Game.next(play, ShopActivity.class);
		// Stands for coins bought in the shop; the resume must show 119 and restart the timer.
		Utils.coins = 119;
		controller.pause().resume();
		assertEquals("119", text(R.id.coinsView));
		String before = text(R.id.timerView);
		idle(3000);
		assertFalse(before.equals(text(R.id.timerView)));
		// A later resume leaves the running timer alone: one time-up, not two.
		controller.pause().resume();
		idle(Utils.maxTime);
		assertEquals(1, Utils.incorrect);
	}
}
