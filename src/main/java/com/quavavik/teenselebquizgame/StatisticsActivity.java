/*
 * Shows the correct and incorrect answer counts held in the static Utils fields, and closes on its
 * back button. It reads the counts once, in onCreate, so changes made while it is open are not
 * shown.
 */
package com.quavavik.teenselebquizgame;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the counts of correct and incorrect answers that MainActivity loaded into Utils.
 */
public class StatisticsActivity extends Activity {
	TextView correctView, incorrectView;
	Typeface typeFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistics_activity);

		typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS__.TTF");
		findViewById(R.id.back_statistics).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Each text is the localized label, then one space, then the count, so 7 correct shows as
		// the label followed by " 7".
		correctView = (TextView) findViewById(R.id.correctCount);
		incorrectView = (TextView) findViewById(R.id.incorrectCount);
		correctView.setText(getString(R.string.correct_label) + " " + Utils.correct);
		incorrectView.setText(getString(R.string.incorrect_label) + " " + Utils.incorrect);

		((TextView) findViewById(R.id.statisticsView)).setTypeface(typeFace);
		correctView.setTypeface(typeFace);
		incorrectView.setTypeface(typeFace);
	}
}
