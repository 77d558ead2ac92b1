/*
 * Serves as the home menu. On creation it loads a banner and an interstitial ad, and copies the
 * saved correct and incorrect counts and coin balance from the app's private preferences into
 * Utils' shared fields, defaulting coins to 100, so other screens can read them. Two handlers
 * route the buttons: onClick covers shop, sound and more, and mainOnClick starts the category,
 * statistics or help screen.
 */
package com.quavavik.teenselebquizgame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {
	Button shop, sound, more, newGame, statistics, happytoHelp;
	SharedPreferences pref;
	Typeface typeFace;
	private InterstitialAd interstitialAd;
	public static final String AD_UNIT_ID = "GANTI INTERSTITIAL AD";
	AdView adView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView1 = (AdView) findViewById(R.id.AdView01);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		interstitialAd.loadAd(adRequest1);
		// The interstitial is shown as soon as it finishes loading, over the menu and without any
		// user action.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		Utils.correct = pref.getInt(getString(R.string.correct), 0);
		Utils.incorrect = pref.getInt(getString(R.string.incorrect), 0);

		Utils.coins = pref.getInt("coins", 100);

		shop = (Button) findViewById(R.id.shop);
		sound = (Button) findViewById(R.id.sound);
		more = (Button) findViewById(R.id.more);
		newGame = (Button) findViewById(R.id.new_game);
		statistics = (Button) findViewById(R.id.statistics);
		happytoHelp = (Button) findViewById(R.id.happy_to);

		shop.setOnClickListener(this);
		sound.setOnClickListener(this);
		more.setOnClickListener(this);

		typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS__.TTF");
		newGame.setTypeface(typeFace);
		statistics.setTypeface(typeFace);
		happytoHelp.setTypeface(typeFace);
	}

	public void mainOnClick(View v) {
		switch (v.getId()) {
		case R.id.new_game:
			startActivity(new Intent(this, CategoryActivity.class));
			break;
		case R.id.statistics:
			startActivity(new Intent(this, StatisticsActivity.class));
			break;
		case R.id.happy_to:
			startActivity(new Intent(this, HelpActivity.class));
			break;
		}
	}

	public void displayInterstitial() {
		// Calling show is guarded so it only runs once the ad has loaded.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop:
			startActivity(new Intent(this, ShopActivity.class));
			break;
		case R.id.sound:
			// Swaps the icon to the state after the toggle, then flips the shared Utils.sound
			// flag, so on becomes off and off becomes on.
			if (Utils.sound)
				sound.setBackgroundResource(R.drawable.soundoff);
			else
				sound.setBackgroundResource(R.drawable.soundon);
			Utils.sound = !Utils.sound;
			break;
		case R.id.more:
			startActivity(new Intent(
					android.content.Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/search?q=sample%20studio&c=apps")));
			break;
		}
	}
}
