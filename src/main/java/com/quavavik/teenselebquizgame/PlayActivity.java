package com.quavavik.teenselebquizgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PlayActivity extends Activity {

	SharedPreferences pref;
	AdView adView1;
	Button ansBtn[];
	ImageView imageView;
	TextView coinView, timerView, questionView;
	Button skipQue, option50, ask_friends, back;
	MyTimer countDownTimer;
	long remainingTime;
	Typeface typeFace;
	Animation to_middle, from_middle, in_right, in_left, out_right, out_left;
	MediaPlayer right, wrong, beep;
	boolean isBackFromShop = false, isBackAllowed = false;
	RelativeLayout playLayout;
	private InterstitialAd interstitialAd;
	public static final String AD_UNIT_ID = "GANTI INTERSTITIAL AD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_activity);
		
		AdView adView1 = (AdView) this.findViewById(R.id.AdView01);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		interstitialAd.loadAd(adRequest1);
		// a shown interstitial can't be shown again: load the next one when it closes
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				interstitialAd.loadAd(adRequest1);
			}
		});

		right = MediaPlayer.create(this, R.raw.right);
		wrong = MediaPlayer.create(this, R.raw.wrong);
		beep = MediaPlayer.create(this, R.raw.beep);

		playLayout = (RelativeLayout) findViewById(R.id.playLayout);

		// get references from SharedPreferences
		pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);

		// get references from the xml layout
		skipQue = (Button) findViewById(R.id.skipQuestion);
		option50 = (Button) findViewById(R.id.option_50);
		ask_friends = (Button) findViewById(R.id.askfriends);
		back = (Button) findViewById(R.id.back_play);

		// disable the  hint buttons
		skipQue.setEnabled(false);
		option50.setEnabled(false);
		ask_friends.setEnabled(false);
		back.setEnabled(false);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showConfirmDialog();

			}
		});

		// allocate memory for ans array
		ansBtn = new Button[4];

		// get references from the xml layout
		ansBtn[0] = (Button) findViewById(R.id.a_ans);
		ansBtn[1] = (Button) findViewById(R.id.b_ans);
		ansBtn[2] = (Button) findViewById(R.id.c_ans);
		ansBtn[3] = (Button) findViewById(R.id.d_ans);

		questionView = (TextView) findViewById(R.id.questionView);
		coinView = (TextView) findViewById(R.id.coinsView);
		timerView = (TextView) findViewById(R.id.timerView);
		imageView = (ImageView) findViewById(R.id.imageView);

		// load various animations
		to_middle = AnimationUtils.loadAnimation(this, R.anim.to_middle);
		from_middle = AnimationUtils.loadAnimation(this, R.anim.from_middle);
		in_right = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		in_left = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);

		out_right = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
		out_left = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

		// handle animation end
		to_middle.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				coinView.setText(Utils.coins + "");

				// if there are questions left in this category
				if (Utils.no_of_question != Utils.total_question) {

					// set the respective image to image view
					try {
						// The image path is built from the current category name and the
						// per-question file name, so Utils.images must stay index-aligned with
						// Utils.a..d and Utils.answers.
						Bitmap bitmap = BitmapFactory.decodeStream(getAssets()
								.open("PICTURES/"
										+ Utils.category[Utils.no_of_category]
										+ "/"
										+ Utils.images
												.get(Utils.no_of_question)));
						imageView.setImageBitmap(bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// show both Image and TextView elements
					imageView.setVisibility(View.VISIBLE);
					timerView.setVisibility(View.VISIBLE);
					for (int i = 0; i < 4; i++) {
						ansBtn[i].setVisibility(View.VISIBLE);
					}
					ansBtn[0].setBackgroundResource(R.drawable.a);
					ansBtn[1].setBackgroundResource(R.drawable.b);
					ansBtn[2].setBackgroundResource(R.drawable.c);
					ansBtn[3].setBackgroundResource(R.drawable.d);

					// set ans text to respectivec Buttons
					ansBtn[0].setText(Utils.a.get(Utils.no_of_question));
					ansBtn[1].setText(Utils.b.get(Utils.no_of_question));
					ansBtn[2].setText(Utils.c.get(Utils.no_of_question));
					ansBtn[3].setText(Utils.d.get(Utils.no_of_question));

					// start animation
					imageView.startAnimation(from_middle);
					timerView.startAnimation(from_middle);
					ansBtn[0].startAnimation(in_right);
					ansBtn[1].startAnimation(in_left);
					ansBtn[2].startAnimation(in_right);
					ansBtn[3].startAnimation(in_left);

					// show the question number
					questionView
							.setText("Question: " + (Utils.no_of_question + 1));

					//  show the timer time
					timerView.setText((Utils.maxTime / 1000) + "");

					// create a handler process
					Handler handler = new Handler();
					// Buttons stay disabled and the timer doesn't start until one second later,
					// giving the slide-in animations time to finish so a tap can't land on a
					// half-shown question.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {

							// start the countdown timer; a dialog may stop it before its first tick
							remainingTime = Utils.maxTime;
							countDownTimer = new MyTimer(Utils.maxTime, 1000);
							countDownTimer.start();

							// if the coins is less than 20 then show the message
							if (Utils.coins < 20)
								showCoinsDialog(getString(R.string.insufficient_coins));

							// enable the button
							for (int i = 0; i < 4; i++) {
								ansBtn[i].setEnabled(true);
							}
							skipQue.setEnabled(true);
							option50.setEnabled(true);
							ask_friends.setEnabled(true);
							back.setEnabled(true);
							// Back is honoured only while a question is live; it is cleared again
							// whenever an answer, skip or timeout is being processed.
							isBackAllowed = true;

						}
					}, 1000);

				} else {
					// hide the answer buttons
					// show the message dialog and exit from the current screen
					ansBtn[0].setVisibility(View.INVISIBLE);
					ansBtn[1].setVisibility(View.INVISIBLE);
					ansBtn[2].setVisibility(View.INVISIBLE);
					ansBtn[3].setVisibility(View.INVISIBLE);
					showLevelCompleteDialog();
				}
			}
		});

		// display the question no
		questionView.setText("Question: " + (Utils.no_of_question + 1));

		// show the no of coins earned so far
		coinView.setText(Utils.coins + "");

		// start animation
		imageView.startAnimation(to_middle);
		timerView.startAnimation(to_middle);

		// create typeFace to show text with custom font
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS__.TTF");
		coinView.setTypeface(typeFace);
		timerView.setTypeface(typeFace);
		ansBtn[0].setTypeface(typeFace);
		ansBtn[1].setTypeface(typeFace);
		ansBtn[2].setTypeface(typeFace);
		ansBtn[3].setTypeface(typeFace);
		questionView.setTypeface(typeFace);

	}

	protected void showLevelCompleteDialog() {
		// shows the message dialog if all the question of a particular category
		// are solved
		new AlertDialog.Builder(this)
				.setTitle("Great!!!")
				.setMessage(getString(R.string.levelCompleted))
				.setPositiveButton("Ok", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).setCancelable(false).show();
		displayInterstitial();
	}

	public static int count = 0;

	// on answer click
	public void answerOnClick(final View v) {

		// stop the countdown timer
		countDownTimer.cancel();

		int[] redResource = { R.drawable.a_red, R.drawable.b_red,
				R.drawable.c_red, R.drawable.d_red };
		int[] greenResource = { R.drawable.a_green, R.drawable.b_green,
				R.drawable.c_green, R.drawable.d_green };
		Log.i("count", Integer.toString(count));
		// count is static, so it survives across PlayActivity instances; every ninth answer tries
		// to show the interstitial, and it resets to 0.
		count++;
		if (count == 9) {
			Log.i("inside count", Integer.toString(count));
			displayInterstitial();
			count = 0;
		}
		for (int i = 0; i < 4; i++) {

			// check with which answer buttons the user has clicked
			if (ansBtn[i] == v) {

				if (((Button) v).getText().toString().equalsIgnoreCase(
						Utils.answers.get(Utils.no_of_question))) {
					// if the crct ans matches with choosen ans
					// set the green backgound and add 10 coins
					v.setBackgroundResource(greenResource[i]);
					Utils.coins += 10;
					Utils.correct++;

					// play the right answer audio
					if (Utils.sound)
						right.start();
				} else {

					// set the red backgound and subtract 20 coins
					v.setBackgroundResource(redResource[i]);
					Utils.coins -= 20;
					Utils.incorrect++;

					// play the wrong answer audio
					if (Utils.sound)
						wrong.start();
				}
			} else {

				// set the green background to the cortrect answer
				if (ansBtn[i].getText().toString().equalsIgnoreCase(
						Utils.answers.get(Utils.no_of_question)))
					ansBtn[i].setBackgroundResource(greenResource[i]);
			}

			// disable all the buttons
			ansBtn[i].setEnabled(false);
		}

		option50.setEnabled(false);
		skipQue.setEnabled(false);
		ask_friends.setEnabled(false);
		back.setEnabled(false);
		isBackAllowed = false;

		// increment the question number
		Utils.no_of_question++;

		// store the question number, coins, correct and incorrect answers to
		// the SharedPreferences
		pref.edit().putInt(Utils.category[Utils.no_of_category],
				Utils.no_of_question).commit();
		pref.edit().putInt("coins", Utils.coins).commit();
		pref.edit().putInt(getString(R.string.correct), Utils.correct).commit();
		pref.edit().putInt(getString(R.string.incorrect), Utils.incorrect)
				.commit();

		// create a handler process for delayed process
		Handler handler = new Handler();
		// The 1.5 second delay keeps the red and green result visible before the buttons slide
		// out. Starting to_middle then triggers the next question through its listener.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				// hide the image view and timer view
				imageView.setVisibility(View.INVISIBLE);
				timerView.setVisibility(View.INVISIBLE);
				for (int j = 0; j < 4; j++) {
					// clear the animation
					ansBtn[j].clearAnimation();

					// if the button is visible
					if (ansBtn[j].getVisibility() == View.VISIBLE) {

						// choose the corresponding animation
						if (ansBtn[j] == v) {
							v.startAnimation(out_right);
						} else {
							ansBtn[j].startAnimation(out_left);
						}
					}
				}
				// start the animation
				imageView.startAnimation(to_middle);
				timerView.startAnimation(to_middle);
			}
		}, 1500);

	}

	// on hint button click
	public void hintButtonClick(View v) {

		switch (v.getId()) {

		case R.id.option_50:
			// show the respective dialog according to the conditions
			if (Utils.coins > 49)
				showOption50Dialog();
			else
				showCoinsDialog(getString(R.string.more_coins));
			break;

		case R.id.skipQuestion:
			// show the respective dialog according to the conditions
			if (Utils.coins > 99)
				showSkipDialog();
			else
				showCoinsDialog(getString(R.string.more_coins));

			break;

		case R.id.askfriends:

			// stop the countdowntiner
			countDownTimer.cancel();

			// start askToFriends
			asktoFriends(getShareUri());
			break;
		}
	}

	// alert dialog before implementing option50
	void showOption50Dialog() {
		// The timer is cancelled before every dialog and then replaced by a new MyTimer built from
		// remainingTime, which onTick keeps current. CountDownTimer has no pause, so this is how
		// it resumes.
		countDownTimer.cancel();

		new AlertDialog.Builder(this)
				.setTitle("Alert!!!")
				.setMessage(getString(R.string.option50_message))
				.setPositiveButton("Yes", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// implementing option50
						applyOption50();
						countDownTimer = new MyTimer(remainingTime, 1000);
						countDownTimer.start();
					}
				})
				.setNegativeButton("No", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// start the countdown timer
						countDownTimer = new MyTimer(remainingTime, 1000);
						countDownTimer.start();
					}
				}).setCancelable(false).show();
	}

	// prompt the coin dialog
	void showCoinsDialog(String message) {
		countDownTimer.cancel();

		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.coins_unavailable))
				.setMessage(message)
				.setPositiveButton("Yes", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// tells onResume to refresh the coins and restart the timer on return from
						// the shop.
						isBackFromShop = true;

						// if the user choose, start the shop activity
						startActivity(new Intent(PlayActivity.this,
								ShopActivity.class));
					}
				})
				.setNegativeButton("No", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// if the user has fewer than 20 coins then finish the
						// current activity
						if (Utils.coins < 20)
							finish();
						else {
							// resume the countdown timer
							countDownTimer = new MyTimer(remainingTime, 1000);
							countDownTimer.start();
						}
					}
				}).setCancelable(false).show();
	}

	// alert dialog before skipping the question
	void showSkipDialog() {
		countDownTimer.cancel();

		new AlertDialog.Builder(this)
				.setTitle("Alert!!!")
				.setMessage(getString(R.string.skip_message))
				.setPositiveButton("Yes", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A skip costs 100 coins and also counts as incorrect, and it is saved the
						// same way as an answer before moving on.
						Utils.coins -= 100;
						Utils.no_of_question++;

						// considered as incorrect
						Utils.incorrect++;

						// store the question number, coins, correct and
						// incorrect answers to the SharedPreferences
						pref.edit()
								.putInt(Utils.category[Utils.no_of_category],
										Utils.no_of_question).commit();
						pref.edit().putInt("coins", Utils.coins).commit();
						pref.edit()
								.putInt(getString(R.string.correct),
										Utils.correct).commit();
						pref.edit()
								.putInt(getString(R.string.incorrect),
										Utils.incorrect).commit();
						showNextQuestion();

					}
				}).setNegativeButton("No", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// resume the countdowntimer
						countDownTimer = new MyTimer(remainingTime, 1000);
						countDownTimer.start();
					}
				}).setCancelable(false).show();

	}

	// implement the 50-50 in two random buttons
	void applyOption50() {
		// 50-50 can be used only once per question
		option50.setEnabled(false);

		Utils.coins -= 50;
		pref.edit().putInt("coins", Utils.coins).commit();

		int hidden = 0;
		// Random picks repeat until two distinct visible wrong answers are hidden. Of the four
		// buttons only one is the answer, so three wrong ones are available and the loop can
		// finish.
		while (hidden != 2) {

			// choose two button randomly and hide the corresponding buttons
			int index = new Random().nextInt(ansBtn.length);
			if (ansBtn[index].getVisibility() == View.VISIBLE
					&& !ansBtn[index].getText().toString().equalsIgnoreCase(
							Utils.answers.get(Utils.no_of_question))) {
				ansBtn[index].setVisibility(View.INVISIBLE);
				hidden++;
			}
		}

		// show the no of coins according to the atual deduction
		coinView.setText(Utils.coins + "");
	}

	// show the next question of the same category
	void showNextQuestion() {

		// Called after no_of_question has already been incremented, so the question just shown is
		// at no_of_question - 1.
		int[] greenResource = { R.drawable.a_green, R.drawable.b_green,
				R.drawable.c_green, R.drawable.d_green };

		// set the green background to the correct answer
		for (int i = 0; i < 4; i++) {
			if (ansBtn[i].getText().toString().equalsIgnoreCase(
					Utils.answers.get(Utils.no_of_question - 1))) {
				ansBtn[i].setBackgroundResource(greenResource[i]);
			}

			// disable the buttons
			ansBtn[i].setEnabled(false);
		}

		// play beep audio
		if (Utils.sound)
			beep.start();
		// Back ends up disabled. The later setEnabled(false) overrides this line.
		back.setEnabled(true);
		skipQue.setEnabled(false);
		option50.setEnabled(false);
		ask_friends.setEnabled(false);
		back.setEnabled(false);
		isBackAllowed = false;

		// create the handler process for delayed process
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				for (int j = 0; j < 4; j++) {
					// clear the animation
					ansBtn[j].clearAnimation();

					// if the button is visible
					if (ansBtn[j].getVisibility() == View.VISIBLE) {

						// choose the corresponding animation
						if (ansBtn[j].getText()
								.toString()
								.equalsIgnoreCase(
										Utils.answers
												.get(Utils.no_of_question - 1))) {
							// Only the correct answer slides out to the right and the rest slide
							// out to the left, matching answerOnClick, where the tapped button
							// exits to the right.
							ansBtn[j].startAnimation(out_right);
						} else {
							ansBtn[j].startAnimation(out_left);
						}
					}
				}
				imageView.startAnimation(to_middle);
				timerView.startAnimation(to_middle);
			}
		}, 1500);

	}

	@Override
	// handle the back button press
	public void onBackPressed() {
		if (isBackAllowed)
			showConfirmDialog();
	}

	private void showConfirmDialog() {

		// countDownTimer is null until the first delayed start. The catch keeps the dialog
		// reachable if back is tapped before then.
		try {
			countDownTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// start the confirm dialog
		new AlertDialog.Builder(this)
				.setTitle("Alert!!!")
				.setMessage(getString(R.string.are_you_sure))
				.setPositiveButton("Yes", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// finish the current activity
						finish();
					}
				}).setNegativeButton("No", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// resume the countdown timer
						countDownTimer = new MyTimer(remainingTime, 1000);
						countDownTimer.start();
					}
				}).setCancelable(false).show();
	}

	// display the interstitialAd
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	// myTimer class
	public class MyTimer extends CountDownTimer {

		public MyTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			// display the 0
			timerView.setText("0");
			// increment the question number
			Utils.no_of_question++;

			// incorrect answer increment and coin subtration
			Utils.incorrect++;
			// A timeout is scored like a wrong answer: incorrect +1 and 20 coins off, saved before
			// the dialog appears.
			Utils.coins -= 20;

			// store the question number, coins, correct and incorrect answers to
			// the SharedPreferences
			pref.edit()
					.putInt(Utils.category[Utils.no_of_category],
							Utils.no_of_question).commit();
			pref.edit().putInt("coins", Utils.coins).commit();
			pref.edit()
					.putInt(getString(R.string.correct), Utils.correct)
					.commit();
			pref.edit()
					.putInt(getString(R.string.incorrect), Utils.incorrect)
					.commit();

			// prompt the time up message dialog
			new AlertDialog.Builder(PlayActivity.this)
					.setTitle("Whoops!!!")
					.setMessage(getString(R.string.time_up))
					.setPositiveButton("Ok", new OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();
							// The next question starts only after the player acknowledges the
							// dialog, and the timer stays stopped until then.
							showNextQuestion();
						}
					}).setCancelable(false).show();

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// found the remaining time for the timer
			remainingTime = millisUntilFinished;

			// display the integer timer value
			timerView.setText((millisUntilFinished / 1000) + "");

		}
	}

	/**
	 * Saves a snapshot of the whole play screen as a JPEG at quality 100 in external storage. It
	 * uses one fixed file name, so each share overwrites the previous image.
	 */
	private Uri getShareUri() {

		playLayout.buildDrawingCache();

		Bitmap finalImage = Bitmap.createBitmap(playLayout.getDrawingCache());
		File path = Environment.getExternalStorageDirectory();
		File file = new File(path, getString(R.string.app_name) + ".jpg");
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// no file to write the picture to: the share goes with its text alone
			return null;
		}

		BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);

		if (finalImage != null) {

			finalImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			finalImage.recycle();
		} else {

			Log.e("Bitmap result:", "null");
		}

		try {

			bos.flush();
			bos.close();
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Uri.parse("file://" + file.getAbsolutePath());
	}

	private void asktoFriends(Uri uri) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						". Could you please help me to answer this question from this awesome game. https://play.google.com/store/apps/details?id="
								+ getPackageName());
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Impossible Picture Quiz");

		// Request code 1 is the one onActivityResult checks to resume the timer after sharing.
		startActivityForResult(Intent.createChooser(shareIntent, "ask via"), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1) {
			countDownTimer = new MyTimer(remainingTime, 1000);
			countDownTimer.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The timer is restarted only after a return from the shop. Other resumes leave it in
		// whatever state it was.
		if (isBackFromShop) {
			isBackFromShop = false;
			coinView.setText(Utils.coins + "");

			countDownTimer = new MyTimer(remainingTime, 1000);
			countDownTimer.start();

			if (Utils.coins < 20)
				showCoinsDialog(getString(R.string.insufficient_coins));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		right.release();
		wrong.release();
		beep.release();
	}

}
