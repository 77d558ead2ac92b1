/*
 * Shows the player's coin total and sells three coin packs. onCreate opens the package-named
 * preferences and styles the views. shopOnClick turns the tapped button into a pack size and asks
 * Billing.purchase for product "coins_" plus that size. If the purchase succeeds, it adds the pack
 * to the static Utils.coins, saves the total and refreshes the label. If it fails, it shows a
 * dialog and changes nothing. Other screens read that static total, so they see the new coins
 * without reloading.
 */
package com.quavavik.teenselebquizgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavavik.teenselebquizgame.billing.Billing;

/**
 * Sells coin packs. A paid pack is added to Utils.coins and saved under "coins".
 */
public class ShopActivity extends Activity {
	/**
	 * Label showing the coin total; shopOnClick updates it after each paid purchase.
	 */
	TextView coins;
	SharedPreferences pref;
	Typeface typeFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_activity);
		// The preferences file is named after the package, and that is where the saved "coins"
		// total lives.
		pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);

		// One font from assets styles the total and all three pack buttons.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS__.TTF");
		findViewById(R.id.back_shop).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		coins = (TextView) findViewById(R.id.shopCoins);
		// Shows the in-memory total from Utils, not the saved value.
		coins.setText(String.valueOf(Utils.coins));
		coins.setTypeface(typeFace);
		((Button) findViewById(R.id.coins100)).setTypeface(typeFace);
		((Button) findViewById(R.id.coins500)).setTypeface(typeFace);
		((Button) findViewById(R.id.coins1000)).setTypeface(typeFace);
	}

	public void shopOnClick(View v) {
		// An id that matches no case leaves pack at 0, so Billing is asked for "coins_0" and
		// nothing would be added.
		int pack = 0;
		switch (v.getId()) {
		case R.id.coins100:
			pack = 100;
			break;
		case R.id.coins500:
			pack = 500;
			break;
		case R.id.coins1000:
			pack = 1000;
			break;
		}

		// For example, the 500 button asks for "coins_500".
		if (Billing.purchase("coins_" + pack)) {
			// With 100 coins, a paid 500 pack gives 600, which is saved and shown.
			Utils.coins += pack;
			// commit() writes the total synchronously, so the saved value matches Utils.coins
			// before the label changes.
			pref.edit().putInt("coins", Utils.coins).commit();
			coins.setText(String.valueOf(Utils.coins));
		} else {
			// A failed purchase leaves both Utils.coins and the preferences unchanged.
			new AlertDialog.Builder(this).setTitle(getString(R.string.shop))
					.setMessage(getString(R.string.purchase_failed))
					.setPositiveButton("Ok", null).show();
		}
	}
}
