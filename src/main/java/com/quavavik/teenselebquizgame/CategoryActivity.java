/*
 * Lets the player pick one of six quiz categories, loading the quiz data from a plist asset into
 * the shared Utils.hashMap on a background task. Pressing a category button first checks the
 * progress saved in the app's private preferences. An unfinished category needs enough coins, then
 * fills Utils' parallel question lists and opens PlayActivity. A finished one offers a reset of
 * all progress, counters and coins.
 */
package com.quavavik.teenselebquizgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quavavik.teenselebquizgame.plistparser.Plist;
import com.quavavik.teenselebquizgame.plistparser.XmlParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CategoryActivity extends Activity {
	AdView adView1;
	Button back;
	TextView coins;
	SharedPreferences pref;
	Typeface typeFace;
	/**
	 * Holds the asset text before parsing; lines are appended without separators.
	 */
	StringBuffer fileData = new StringBuffer(1024);
	int nn = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_activity);
		AdView adView1 = (AdView) findViewById(R.id.AdView01);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);

		back = (Button) findViewById(R.id.back_category);
		coins = (TextView) findViewById(R.id.coins);		
		pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		findViewById(R.id.back_category).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS__.TTF");
		coins.setTypeface(typeFace);		
		((TextView) findViewById(R.id.selectView)).setTypeface(typeFace);
		((Button) findViewById(R.id.boyband)).setTypeface(typeFace);
		((Button) findViewById(R.id.actor)).setTypeface(typeFace);
		((Button) findViewById(R.id.actress)).setTypeface(typeFace);
		((Button) findViewById(R.id.drama)).setTypeface(typeFace);
		((Button) findViewById(R.id.movie)).setTypeface(typeFace);
		((Button) findViewById(R.id.solo)).setTypeface(typeFace);
		coins.setText(String.valueOf(Utils.coins));
		
		// The quiz data is loaded only when the shared map has not been created yet
		try{
			// The load is started by any exception from this check, such as a NullPointerException
			// when the map has not been assigned; a map that exists but is empty skips it.
			if(Utils.hashMap.size() > 0){
				Log.e("HashMap size:",""+Utils.hashMap.size());
			}
		} catch (Exception e) {
			new GetDatafromXmlTask().execute("puzzle_data.xml");
		}
	}

	/**
	 * Maps the pressed button to an index from 0 to 5 into Utils.category, whose entry is both the
	 * data key and the preference key for that category's progress.
	 */
	public void categoryOnClick(View v) {
		switch (v.getId()) {
		case R.id.boyband:
			Utils.no_of_category = 0;
			break;
		case R.id.actor:
			Utils.no_of_category = 1;
			break;
		case R.id.actress:
			Utils.no_of_category = 2;
			break;
		case R.id.drama:
			Utils.no_of_category = 3;
			break;
		case R.id.movie:
			Utils.no_of_category = 4;
			break;
		case R.id.solo:
			Utils.no_of_category = 5;
			break;
		}

		// isLevelCompleted also sets Utils.no_of_question to the saved progress of an unfinished
		// category, so play resumes there.
		if (!isLevelCompleted(Utils.category[Utils.no_of_category])) {
			// At least 19 coins are needed: with 18 the label shakes and the dialog appears, with
			// 19 the game opens.
			if (Utils.coins < 19) {
				coins.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.shake));
				showCoinsDialog(getString(R.string.insufficient_coins));
			} else {
			
				getDataForLevel(Utils.category[Utils.no_of_category]);
				startActivity(new Intent(this, PlayActivity.class));
			}
		} else {
			v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
			showResetDialog();
		}
	}

	void showResetDialog() {
		new AlertDialog.Builder(this).setTitle("Alert!!!")
				.setMessage(getString(R.string.reset_message))
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						final ProgressDialog pDialog = ProgressDialog.show(CategoryActivity.this,"Reseting...", "PLease wait..");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// Restores the starting state of 100 coins, zero counters and zero
								// progress for every category; each write is committed
								// synchronously before the label is updated.
								Utils.coins = 100;
								Utils.correct = 0;
								Utils.incorrect = 0;
								for (int i = 0; i < Utils.category.length; i++) {
									pref.edit()
											.putInt(Utils.category[i], 0)
											.commit();
								}
								pref.edit()
										.putInt(getString(R.string.correct), 0)
										.commit();
								pref.edit()
										.putInt(getString(R.string.incorrect),
												0).commit();
								pref.edit().putInt("coins", Utils.coins)
										.commit();
								pDialog.dismiss();
								coins.setText(String.valueOf(Utils.coins));
							}
						}, 2000);
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setCancelable(false).create().show();

	}

	void showCoinsDialog(String message) {
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.coins_unavailable))
				.setMessage(message)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setCancelable(false).show();
	}
	/**
	 * Runs on the task's background thread; a read failure is only logged and parsing goes on with
	 * whatever text was read, and a parse failure leaves Utils.hashMap unchanged.
	 */
	void getdataFromPlist(String filename){
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open(filename)));
                    String inputLine;
                    while ((inputLine = in.readLine()) != null)
                            fileData.append(inputLine);
                    in.close();
                    Log.e("Xml is:",fileData.toString());
        } catch (IOException e) {
                    e.printStackTrace();
            }
        Log.e("Test:","1");
            try {
                    Utils.hashMap=(HashMap<String, ?>) Plist.objectFromXml(fileData.toString());
             Log.e("Test:","2");
        } catch (XmlParseException e) {
                    e.printStackTrace();
            }

}
	/**
	 * Shows a progress dialog on the UI thread while the asset named by the first argument is read
	 * and parsed in the background, then dismisses it.
	 */
	class GetDatafromXmlTask extends AsyncTask<String, Void, Void>{
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(CategoryActivity.this, "Loading game data", "Please wait...");
		}
		@Override
		protected Void doInBackground(String... arg0) {
			getdataFromPlist(arg0[0]);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(dialog.isShowing())
			dialog.dismiss();
		}
		
		
	}

	
	@SuppressWarnings("unchecked")
	private void getDataForLevel(String Level) {
		ArrayList<Object> category = (ArrayList<Object>) Utils.hashMap
				.get(Level);
		Object[] categoryObj = null;
		try {
			categoryObj = category.toArray();
			Utils.total_question = categoryObj.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.d(Level,"++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		Utils.answers.clear();
		Utils.a.clear();
		Utils.b.clear();
		Utils.c.clear();
		Utils.d.clear();
		Utils.images.clear();
		for (int i = 0; i < categoryObj.length; i++) 
		{
			HashMap<?, ?> subHashMap = (HashMap<?, ?>) categoryObj[i];
			Utils.images.add((String) subHashMap.get("Image"));
			Utils.a.add(((String) subHashMap.get("A")).toUpperCase(Locale.ENGLISH));
			Utils.b.add(((String) subHashMap.get("B")).toUpperCase(Locale.ENGLISH));
			Utils.c.add(((String) subHashMap.get("C")).toUpperCase(Locale.ENGLISH));
			Utils.d.add(((String) subHashMap.get("D")).toUpperCase(Locale.ENGLISH));
			Utils.answers.add((String) subHashMap.get("Answer"));
		}
	}

	@SuppressWarnings("unchecked")
	private boolean isLevelCompleted(String Level) {
		boolean completed = false;
		int answered;
		ArrayList<Object> list = (ArrayList<Object>) Utils.hashMap.get(Level);
		try {
			Object[] categoryObj = list.toArray();

			answered = pref.getInt(Level, 0);
			if (answered == categoryObj.length){
				completed = true;
			}
			else
				Utils.no_of_question = answered;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return completed;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the balance from preferences, defaulting to 100, so a value saved by another
		// screen while this one was paused shows on return.
		coins.setText(String.valueOf(pref.getInt("coins", 100)));
		
	}
}
