/*
 * Stand-in for the push ad SDK that MyActivity.onCreate starts. Ad services are not rebuilt: this
 * does nothing, so that the game's own code runs without them.
 */
package com.a.api.apr.aa;

import android.app.Activity;

public class v_kvpgs {
	public static void vpgs(Activity activity) {
	}
}
