/*
 * Robolectric tests of the start screen and the screens it opens. Each test resets the static game
 * state, saves any counts it needs, then builds MainActivity. They cover loading of saved counts,
 * the sound toggle, the store link, help, statistics, new game and the shop's purchase path.
 */
package com.quavavik.teenselebquizgame;

import static com.quavavik.teenselebquizgame.Game.dialog;
import static com.quavavik.teenselebquizgame.Game.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.quavavik.teenselebquizgame.billing.Billing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	SharedPreferences pref;

	@Before
	public void setUp() {
		// Clears static Utils state so each test starts from a new game.
		pref = Game.reset();
	}

	@After
	public void tearDown() {
		// Billing's paid flag is static, so it is reset here to make later purchases fail again.
		Billing.setPaid(false);
	}

	/**
	 * Builds and fully starts a fresh MainActivity, which loads the saved counts into Utils.
	 */
	MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startLoadsSavedCountsAndDefaultCoins() {
		// With no "coins" saved, starting sets 100 coins.
		pref.edit().putInt("correct", 4).putInt("incorrect", 2).commit();
		main();
		assertEquals(4, Utils.correct);
		assertEquals(2, Utils.incorrect);
		assertEquals(100, Utils.coins);
		// A second start reads the saved 35 instead of the default.
		pref.edit().putInt("coins", 35).commit();
		main();
		assertEquals(35, Utils.coins);
	}

	@Test
	public void soundTogglesWithItsIcon() {
		MainActivity main = main();
		main.findViewById(R.id.sound).performClick();
		assertFalse(Utils.sound);
		// The background's resource id shows which icon is set.
		assertEquals(R.drawable.soundoff,
				shadowOf(main.findViewById(R.id.sound).getBackground()).getCreatedFromResId());
		main.findViewById(R.id.sound).performClick();
		assertTrue(Utils.sound);
		assertEquals(R.drawable.soundon,
				shadowOf(main.findViewById(R.id.sound).getBackground()).getCreatedFromResId());
	}

	@Test
	public void moreOpensStoreSearch() {
		MainActivity main = main();
		// The intent is only checked, not launched: a view action whose data contains
		// "store/search".
		main.findViewById(R.id.more).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().contains("store/search"));
	}

	@Test
	public void helpAndStatisticsOpenAndClose() {
		// Saved before start so MainActivity loads them into Utils, where StatisticsActivity reads
		// them.
		pref.edit().putInt("correct", 7).putInt("incorrect", 3).commit();
		MainActivity main = main();
		main.findViewById(R.id.happy_to).performClick();
		Activity help = next(main, HelpActivity.class).get();
		// The help screen states +10 for a correct answer, the gain PlayActivityTest sees.
		assertEquals("+10", ((TextView) help.findViewById(R.id.correctPoint)).getText().toString());
		help.findViewById(R.id.back_help).performClick();
		assertTrue(help.isFinishing());

		main.findViewById(R.id.statistics).performClick();
		Activity statistics = next(main, StatisticsActivity.class).get();
		// The text ends in the count, after a space.
		assertTrue(((TextView) statistics.findViewById(R.id.correctCount)).getText().toString().endsWith(" 7"));
		assertTrue(((TextView) statistics.findViewById(R.id.incorrectCount)).getText().toString().endsWith(" 3"));
		statistics.findViewById(R.id.back_statistics).performClick();
		assertTrue(statistics.isFinishing());

		// Only checks that a new game opens the category screen.
		main.findViewById(R.id.new_game).performClick();
		next(main, CategoryActivity.class);
	}

	@Test
	public void shopBuysOnlyWhenPaid() {
		MainActivity main = main();
		main.findViewById(R.id.shop).performClick();
		Activity shop = next(main, ShopActivity.class).get();
		// Billing starts unpaid, so this shows the failure dialog, leaves the default 100 coins
		// and saves no "coins" key.
		shop.findViewById(R.id.coins500).performClick();
		assertEquals(shop.getString(R.string.purchase_failed), shadowOf(dialog()).getMessage().toString());
		assertEquals(100, Utils.coins);
		assertFalse(pref.contains("coins"));

		// Once paid, the 500 pack gives 100 + 500 = 600 in memory, in preferences and on the
		// label.
		Billing.setPaid(true);
		shop.findViewById(R.id.coins500).performClick();
		assertEquals(600, Utils.coins);
		assertEquals(600, pref.getInt("coins", 0));
		assertEquals("600", ((TextView) shop.findViewById(R.id.shopCoins)).getText().toString());
	}
}
