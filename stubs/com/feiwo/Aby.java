/*
 * Stand-in for the interstitial ad SDK that MyActivity.onCreate starts (cocospu). Ad services are
 * not rebuilt: this does nothing, so that the game's own code runs without them.
 */
package com.feiwo;

import android.content.Context;

public class Aby {
	public static void AnzInt(Context context, String appKey) {
	}
}
