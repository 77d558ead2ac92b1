package com.quavavik.teenselebquizgame;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Game state shared by the activities through static fields.
 */
public class Utils {
	/**
	 * All are static and outlast any one activity. Game.reset sets them back to zero before each
	 * test.
	 */
	public static int correct, incorrect, coins, no_of_category, no_of_question, total_question;
	public static boolean sound = true;
	// Stays null until CategoryActivity has loaded puzzle_data.xml.
	public static HashMap<String, ?> hashMap;
	// Keys of puzzle_data.xml and folders under PICTURES/, in the order of the category buttons.
	public static String[] category = { "boyband", "actor", "actress", "drama", "movie", "solo" };
	/**
	 * Each list is indexed by question number. images and a stay the same length.
	 */
	public static ArrayList<String> answers = new ArrayList<String>(), a = new ArrayList<String>(),
			b = new ArrayList<String>(), c = new ArrayList<String>(), d = new ArrayList<String>(),
			images = new ArrayList<String>();
	// Time for one question in ms.
	public static long maxTime = 30000;
}
