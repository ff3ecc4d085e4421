/*
 * Runs the game from a text script for manual exploration. It optionally seeds the save from the
 * play.data folder before launch and copies it back there afterwards. Each non-blank line that
 * does not start with # is split on whitespace and passed to run. The script stops early once the
 * activity is finishing, for example after the exit is confirmed. Screenshots go to play.out,
 * which defaults to target/play.
 */
package com.wt.vtdzwpj;

import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the game under Robolectric from a script, one command a line (see README.md).
 * mvn test -Dtest=Play -Dplay.script=FILE [-Dplay.out=DIR] [-Dplay.data=DIR]
 */
public class Play extends GameHost {
	private static final String SAVE = "huojian.dat";

	@Test
	public void play() throws IOException {
		String script = System.getProperty("play.script");
		assertNotNull("give the script with -Dplay.script=FILE", script);
		File out = new File(System.getProperty("play.out", "target/play"));
		out.mkdirs();
		String data = System.getProperty("play.data");
		// With no play.data given, the game keeps whatever save the Robolectric app directory
		// holds, and nothing is copied out.
		File save = data == null ? null : new File(data, SAVE);
		File appSave = new File(RuntimeEnvironment.getApplication().getFilesDir(), SAVE);
		if (save != null && save.exists()) {
			appSave.getParentFile().mkdirs();
			Files.copy(save.toPath(), appSave.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		System.out.println("> launch");
		launch();
		for (String line : Files.readAllLines(new File(script).toPath())) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			// An unknown command, a wrong argument count or a bad number only prints a notice, and
			// the script goes on.
			if (!run(line.split("\\s+"), out)) {
				System.out.println("  can't read this line; skipped");
			}
			if (activity.isFinishing()) {
				System.out.println("  the game has finished");
				quit();
				break;
			}
		}
		// The save is copied back even after an early finish, because the break only leaves the
		// loop.
		if (save != null && appSave.exists()) {
			save.getParentFile().mkdirs();
			Files.copy(appSave.toPath(), save.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/**
	 * Switches on the command joined with its word count, so "tap 10 20" becomes "tap3". A line
	 * with the wrong number of words therefore falls to default and returns false.
	 */
	private boolean run(String[] c, File out) throws IOException {
		try {
			switch (c[0] + c.length) {
			case "wait2":
				frames(Integer.parseInt(c[1]));
				return true;
			case "tap3":
				tap(Float.parseFloat(c[1]), Float.parseFloat(c[2]));
				return true;
			case "down3":
				touch(MotionEvent.ACTION_DOWN, Float.parseFloat(c[1]), Float.parseFloat(c[2]));
				return true;
			case "move3":
				touch(MotionEvent.ACTION_MOVE, Float.parseFloat(c[1]), Float.parseFloat(c[2]));
				return true;
			case "up3":
				touch(MotionEvent.ACTION_UP, Float.parseFloat(c[1]), Float.parseFloat(c[2]));
				return true;
			case "key2":
				if (!c[1].equals("back")) {
					return false;
				}
				key(KeyEvent.KEYCODE_BACK);
				return true;
			case "tilt2":
				tilt(Float.parseFloat(c[1]));
				return true;
			// Prints the dialog's message followed by each visible button's role and label, so a
			// script author can see which word to pass to click.
			case "dialog1":
				AlertDialog dialog = dialog();
				System.out.println(dialog == null ? "  no dialog" : "  dialog: " + dialogMessage()
						+ button(dialog, AlertDialog.BUTTON_POSITIVE) + button(dialog, AlertDialog.BUTTON_NEGATIVE));
				return true;
			case "click2":
				// Clicking with no dialog open is reported but still counts as a readable line.
				if (dialog() == null) {
					System.out.println("  no dialog");
					return true;
				}
				if (c[1].equals("positive") || c[1].equals("negative")) {
					click(c[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
					return true;
				}
				return false;
			case "shot2":
				File file = new File(out, c[1] + ".png");
				try (FileOutputStream png = new FileOutputStream(file)) {
					// PNG is lossless, so the quality argument of 100 has no effect on the file.
					screenshot().compress(Bitmap.CompressFormat.PNG, 100, png);
				}
				System.out.println("  wrote " + file);
				return true;
			case "pause1":
				controller.pause();
				return true;
			case "resume1":
				controller.resume();
				return true;
			default:
				return false;
			}
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** " [positive WORD]" or " [negative WORD]" for a button the dialog shows, else "". */
	private static String button(AlertDialog dialog, int which) {
		Button button = dialog.getButton(which);
		if (button == null || button.getVisibility() != Button.VISIBLE) {
			return "";
		}
		return " [" + (which == AlertDialog.BUTTON_POSITIVE ? "positive " : "negative ") + button.getText() + "]";
	}
}
