// Stand-in for the in-app billing service, which is not rebuilt here: every purchase answers
// unpaid. Only a test's own call to setPaid may change that.
package com.quavavik.teenselebquizgame.billing;

public class Billing {
	private static boolean paid = false;

	public static void setPaid(boolean value) {
		paid = value;
	}

	// Asks to buy the product and tells whether it was paid.
	public static boolean purchase(String productId) {
		return paid;
	}
}
