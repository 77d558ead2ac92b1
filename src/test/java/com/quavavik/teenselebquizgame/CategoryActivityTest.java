/*
 * Robolectric tests of the category screen. Each test starts from Game.reset, which clears the
 * static state and returns the package preferences. Values are saved into those preferences before
 * Game.category opens the screen and waits for its quiz data to load. The tests check how coins,
 * saved progress and a finished category decide whether play starts.
 */
package com.quavavik.teenselebquizgame;

import static com.quavavik.teenselebquizgame.Game.answer;
import static com.quavavik.teenselebquizgame.Game.dialog;
import static com.quavavik.teenselebquizgame.Game.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
	SharedPreferences pref;

	@Before
	public void setUp() {
		// Utils fields are static, so without this reset one test's coins or loaded data would
		// carry into the next.
		pref = Game.reset();
	}

	@Test
	public void loadsEveryCategoryAndShowsCoins() throws InterruptedException {
		// Saved before the screen opens, so the label must show 70.
		pref.edit().putInt("coins", 70).commit();
		CategoryActivity category = Game.category();
		// One map entry per name in Utils.category, which has six.
		assertEquals(6, Utils.hashMap.size());
		assertTrue(Utils.hashMap.keySet().containsAll(Arrays.asList(Utils.category)));
		assertEquals("70", ((TextView) category.findViewById(R.id.coins)).getText().toString());
		category.findViewById(R.id.back_category).performClick();
		assertTrue(category.isFinishing());
	}

	@Test
	public void categoryOpensPlayAtSavedQuestion() throws InterruptedException {
		// Saved progress of 2 for actress; 19 coins is enough to enter, while the next test shows
		// that 18 is not.
		pref.edit().putInt("actress", 2).commit();
		Utils.coins = 19;
		CategoryActivity category = Game.category();
		category.findViewById(R.id.actress).performClick();
		// actress is at index 2 in Utils.category.
		assertEquals(2, Utils.no_of_category);
		assertEquals(2, Utils.no_of_question);
		// The actress category holds three questions, so it fills three answers.
		assertEquals(3, Utils.total_question);
		assertEquals(3, Utils.answers.size());
		assertEquals(Utils.images.size(), Utils.a.size());
		assertEquals(Utils.answers.get(1).toUpperCase(), Utils.d.get(1));
		// Asserts that the started intent targets PlayActivity and launches it.
		Game.next(category, PlayActivity.class);
	}

	@Test
	public void eighteenCoinsShakeAndAsk() throws InterruptedException {
		// One coin fewer than the 19 that let the previous test play.
		Utils.coins = 18;
		CategoryActivity category = Game.category();
		category.findViewById(R.id.solo).performClick();
		assertEquals(category.getString(R.string.insufficient_coins), shadowOf(dialog()).getMessage().toString());
		assertNotNull(category.findViewById(R.id.coins).getAnimation());
		assertNull(shadowOf(category).getNextStartedActivity());
	}

	@Test
	public void finishedCategoryResetsEverything() throws InterruptedException {
		// A saved drama progress of 3 makes the screen treat drama as finished, so no play screen
		// starts.
		pref.edit().putInt("drama", 3).putInt("movie", 1).putInt("correct", 5).commit();
		Utils.coins = 250;
		CategoryActivity category = Game.category();
		category.findViewById(R.id.drama).performClick();
		assertNull(shadowOf(category).getNextStartedActivity());
		// Confirms the finished-category dialog.
		answer(AlertDialog.BUTTON_POSITIVE);
		// After 1500 ms nothing has reset yet; after a further 600 ms, coins are back to 100 and
		// every saved count is 0.
		idle(1500);
		assertEquals(250, Utils.coins);
		idle(600);
		assertEquals(100, Utils.coins);
		assertEquals(100, pref.getInt("coins", 0));
		assertEquals(0, pref.getInt("correct", -1));
		for (String name : Utils.category)
			assertEquals(0, pref.getInt(name, -1));
		assertEquals("100", ((TextView) category.findViewById(R.id.coins)).getText().toString());
	}
}
