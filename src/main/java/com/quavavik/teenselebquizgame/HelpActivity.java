/*
 * Shows a static help screen: it loads a banner ad, applies the bundled Bebas font to each text
 * label and closes when the back button is pressed.
 */
package com.quavavik.teenselebquizgame;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HelpActivity extends Activity {
	/**
	 * Labels looked up in onCreate only so they can receive the custom font.
	 */
	TextView help, skipView, option50View, wrongView, correctView,
			skipPoint, optionPoint, wrongPoint, correctPoint, happyToView;
	Typeface typeFace;
	AdView adView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);

		// A default ad request is built and the banner loads it as the screen is created.
		AdView adView1 = (AdView) findViewById(R.id.AdView01);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        
		// The font is loaded from assets once and shared by all ten labels below.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS__.TTF");
		findViewById(R.id.back_help).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		help = (TextView) findViewById(R.id.helpView);
		skipView = (TextView) findViewById(R.id.skipView);
		option50View = (TextView) findViewById(R.id.option50View);
		wrongView = (TextView) findViewById(R.id.wrongView);
		correctView = (TextView) findViewById(R.id.correctView);

		skipPoint = (TextView) findViewById(R.id.skipPoint);
		optionPoint = (TextView) findViewById(R.id.option50point);
		wrongPoint = (TextView) findViewById(R.id.wrongPoint);
		correctPoint = (TextView) findViewById(R.id.correctPoint);
		happyToView = (TextView) findViewById(R.id.happyToView);

		help.setTypeface(typeFace);
		skipView.setTypeface(typeFace);
		option50View.setTypeface(typeFace);
		wrongView.setTypeface(typeFace);
		correctView.setTypeface(typeFace);
		skipPoint.setTypeface(typeFace);
		optionPoint.setTypeface(typeFace);
		wrongPoint.setTypeface(typeFace);
		correctPoint.setTypeface(typeFace);
		happyToView.setTypeface(typeFace);

	}
}
