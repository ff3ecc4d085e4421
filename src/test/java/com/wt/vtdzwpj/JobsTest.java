/*
 * Drives the game through its player-facing jobs, one test each, using the taps, keys, tilt and
 * frame steps that GameTest provides. Results are checked through STPlay's static fields, private
 * fields read by name, pixel colours and the saved ints. Every test begins where j01 leaves the
 * launch: on the menu, at scale 1 so that tapped points are game pixels, and with 1500 coins. The
 * prices asserted later are traced from that balance.
 */
package com.wt.vtdzwpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wt.tool.Tools;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import st.Huojian;
import st.STPlay;

/** One test a job of JOBS.md, each started as the game starts and driven as a player does. */
public class JobsTest extends GameTest {

	/**
	 * A scale of 1 means the tapped and sampled coordinates below need no conversion to game
	 * pixels.
	 */
	@Test
	public void j01_launchShowsTheMenuWithItsMusicAndReadsTheSave() {
		assertEquals(1f, MyActivity.scalex, 0);
		assertEquals(STPlay.STATE_MENU, state());
		assertTrue(music().isPlaying());
		assertTrue(music().isLooping());
		// The 1500 coins come from the save that the launch reads, and the later tests count down
		// from this figure.
		assertEquals(1500, STPlay.myScore);
		assertColor(0xFFE07A1E, 427, 520); // START
		assertColor(SOUND_ON, 440, 600);
	}

	@Test
	public void j02_soundButtonSwitchesSoundAndMusicOnMenuShopAndFlight() {
		// The menu's sound button flips both switches together, so one tap silences the effects
		// and stops the music.
		tap(440, 600);
		assertFalse(Tools.sound_open);
		assertFalse(Tools.music_open);
		assertFalse(music().isPlaying());
		assertColor(SOUND_OFF, 440, 600);
		tap(440, 600);
		assertTrue(Tools.sound_open);
		assertTrue(music().isPlaying());
		openShop();
		// The shop draws its sound button at a different point from the menu's.
		tap(26, 825);
		assertFalse(Tools.sound_open);
		tap(26, 825);
		assertTrue(Tools.sound_open);
		startFlight();
		// In flight the button sits at the top of the screen, and the music switch follows it as
		// it does on the menu.
		tap(445, 120);
		assertFalse(Tools.music_open);
		assertColor(SOUND_OFF, 445, 120);
	}

	@Test
	public void j03_backOnTheMenuAsksBeforeLeaving() {
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("是否退出游戏？", dialogMessage());
		// The button roles are reversed from the usual reading: POSITIVE keeps the game running,
		// and only NEGATIVE finishes the activity.
		click(AlertDialog.BUTTON_POSITIVE); // 取消
		assertFalse(activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		click(AlertDialog.BUTTON_NEGATIVE); // 退出
		assertTrue(activity.isFinishing());
	}

	@Test
	public void j04_startOpensTheShopOnItsRocketsPage() {
		// The press alone plays the touch sound, while the state changes only on the release.
		touch(MotionEvent.ACTION_DOWN, 427, 520);
		assertTrue(soundPlayed(R.raw.touchstart));
		touch(MotionEvent.ACTION_UP, 427, 520);
		assertEquals(STPlay.STATE_SHOP_LOAD_READY, state());
		assertColor(0xFF2F7FC0, 240, 427); // loading
		// The loading state lasts two frames before the shop appears.
		frames(2);
		assertEquals(STPlay.STATE_SHOP, state());
		assertEquals(0, (int) field("shopState"));
		assertColor(0xFFE0553A, 62, 60); // the rockets tab, lit
	}

	@Test
	public void j05_tabsChangeTheShopPage() {
		openShop();
		// Each tab is 89 pixels right of the one before it, and the last one wraps back. Tapping
		// in this order gives shopState 1, 2, 3, 4 and then 0, which is what (i + 1) % 5 checks.
		int[] tabs = { 152, 241, 330, 419, 62 };
		for (int i = 0; i < tabs.length; i++) {
			tap(tabs[i], 82);
			assertEquals((i + 1) % 5, (int) field("shopState"));
		}
		assertTrue(soundPlayed(R.raw.changepage));
	}

	@Test
	public void j06_buyingTheFirstRocketTakesItsPriceAndSaves() throws Exception {
		openShop();
		// Rows sit at y 190, 305, 420, 535 and 650, and this tap is row one of the rockets page.
		tap(400, 190);
		assertEquals("确定购买?", dialogMessage());
		click(AlertDialog.BUTTON_NEGATIVE); // 取消
		assertEquals(1500, STPlay.myScore);
		assertEquals(0, STPlay.haveRocket[0]);
		tap(400, 190);
		click(AlertDialog.BUTTON_POSITIVE); // 确定
		// The first rocket costs 1000, so 1500 drops to 500. It is owned and put in use at once.
		assertEquals(500, STPlay.myScore);
		assertEquals(1, STPlay.haveRocket[0]);
		assertEquals(0, STPlay.useRocketIndex);
		// Saved int 0 holds the coins and saved int 1 holds the first rocket's ownership.
		assertEquals(500, savedInt(0));
		assertEquals(1, savedInt(1));
		// Even with 500 coins left, row two asks for more than the player holds.
		tap(400, 305);
		assertEquals("需要更多铃铛！", dialogMessage());
	}

	@Test
	public void j07_aTalentLevelRisesForItsPrice() {
		openShop();
		// Tapping x 419 opens the talents page, shopState 4.
		tap(419, 82);
		tap(400, 190);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, STPlay.ecoLevel);
		// One level of the first talent costs 100, so the balance goes from 1500 to 1400.
		assertEquals(1400, STPlay.myScore);
		assertColor(0xFF40E070, 170, 228); // one level bar
	}

	@Test
	public void j08_helpShowsAndATapReturnsToTheShop() {
		openShop();
		tap(106, 825);
		assertEquals(STPlay.STATE_HELP, state());
		assertColor(0xFF12303A, 20, 20);
		tap(240, 400);
		assertEquals(STPlay.STATE_SHOP, state());
	}

	@Test
	public void j09_backInTheShopReturnsToTheMenu() {
		openShop();
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(STPlay.STATE_MENU, state());
	}

	@Test
	public void j10_startGameOpensTheFlightWithHelpThenReady() throws Exception {
		openShop();
		// The press and the release at the start button both have to be sent, because the action
		// fires on the release.
		touch(MotionEvent.ACTION_DOWN, 380, 745);
		touch(MotionEvent.ACTION_UP, 380, 745);
		frames(2);
		assertEquals(STPlay.STATE_PLAY, state());
		assertTrue(music().isPlaying());
		assertEquals(0, STPlay.isFirst);
		frames(10);
		assertEquals(0, (int) field("readyIndex"));
		tap(240, 300);
		assertEquals(1, STPlay.isFirst);
		assertEquals(1, savedInt(SAVE_INTS - 1));
		// The ready countdown only runs after the help is gone, and once it finishes readyIndex is
		// past 3.
		frames(READY_FRAMES);
		assertTrue((int) field("readyIndex") > 3);
		frames(30);
		assertTrue(STPlay.screenY > 0);
	}

	@Test
	public void j11_theRocketFliesSteersBoostsAndMeetsThings() {
		startFlight();
		flyPastReady();
		Huojian rocket = rocket();
		float fuel = rocket.flyPower;
		float height = STPlay.screenY;
		// curDateUse grows by exactly FRAME_MS per frame, so the flight clock follows the stepped
		// frames and not the wall time.
		long time = field("curDateUse");
		frames(20);
		assertEquals(20 * GameView.FRAME_MS, (long) field("curDateUse") - time);
		assertTrue(rocket.flyPower < fuel);
		assertTrue(STPlay.screenY > height);
		// A left tilt (negative) pushes the rocket right, since positive inertiaX is right.
		tilt(-5);
		frames(40);
		assertTrue(rocket.inertiaX > 0);
		// The 120 frames give the opposite tilt time to reverse the inertia built up over the
		// first 40.
		tilt(5);
		frames(120);
		assertTrue(rocket.inertiaX < 0);
		tilt(0);
		float booster = rocket.boosterPower;
		// Holding a touch low on the screen burns booster power for as long as the finger stays
		// down.
		touch(MotionEvent.ACTION_DOWN, 240, 780);
		frames(10);
		touch(MotionEvent.ACTION_UP, 240, 780);
		assertTrue(rocket.boosterPower < booster);
		// vecAdornments is read by name to show that things to meet have been spawned during the
		// flight.
		assertTrue(((java.util.Vector<?>) ReflectionHelpers.getStaticField(STPlay.class, "vecAdornments")).size() > 0);
	}

	@Test
	public void j12_pausePanelResumesRetriesAndReturnsToTheMenu() {
		startFlight();
		flyPastReady();
		// The pause button is at (445, 32). While the game is paused gameTimer does not move.
		tap(445, 32);
		assertTrue((boolean) field("isPause"));
		int timer = STPlay.gameTimer;
		frames(5);
		assertEquals(timer, STPlay.gameTimer);
		// On the pause panel, (320, 472) resumes and (165, 472) retries. A retry restarts the
		// ready countdown at readyIndex 0.
		tap(320, 472);
		assertFalse((boolean) field("isPause"));
		tap(445, 32);
		tap(165, 472);
		assertFalse((boolean) field("isPause"));
		assertEquals(0, (int) field("readyIndex"));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue((boolean) field("isPause"));
		// The menu button on the panel asks for confirmation first, and here NEGATIVE confirms.
		tap(240, 420);
		assertEquals("是否返回主菜单?", dialogMessage());
		click(AlertDialog.BUTTON_NEGATIVE); // 确定
		// The state switch is applied on the next frame, so one frame is stepped before the menu
		// state can be seen.
		frames(1);
		assertEquals(STPlay.STATE_MENU, state());
	}

	/**
	 * Pausing with the back key and then resuming must leave tilt steering working.
	 */
	@Test
	public void j12_afterPausingWithTheBackKeyTiltingSteersAgain() {
		startFlight();
		flyPastReady();
		key(KeyEvent.KEYCODE_BACK);
		tap(320, 472);
		tilt(-5);
		frames(40);
		assertTrue(rocket().inertiaX > 0);
	}

	@Test
	public void j13_emptyFuelEndsTheFlightAndPaysTheScore() throws Exception {
		startFlight();
		flyPastReady();
		// With one unit of fuel the flight ends within a few frames. The 600-frame cap stops a
		// failing run from looping forever.
		rocket().flyPower = 1;
		int coins = STPlay.myScore;
		for (int i = 0; i < 600 && state() != STPlay.STATE_GAMEOVER; i++) {
			frames(1);
		}
		assertEquals(STPlay.STATE_GAMEOVER, state());
		int score = (int) field("overScore");
		assertTrue(score > 0);
		// Each point of overScore pays 10 coins; for example, a score of 37 adds 370 coins. The
		// new balance is saved at once into int 0.
		assertEquals(coins + score * 10, STPlay.myScore);
		assertEquals(STPlay.myScore, savedInt(0));
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("是否返回主菜单?", dialogMessage());
		// POSITIVE dismisses the game-over question. The tap at (335, 508) then leads to the shop
		// after three frames of loading.
		click(AlertDialog.BUTTON_POSITIVE);
		tap(335, 508);
		frames(3);
		assertEquals(STPlay.STATE_SHOP, state());
	}

	@Test
	public void j14_passingTheTopWinsWithAutopilot() {
		startFlight();
		flyPastReady();
		// Putting the view one screen above MAXHIGH passes the top, so the next frame declares the
		// win.
		STPlay.screenY = (float) ReflectionHelpers.getStaticField(STPlay.class, "MAXHIGH") + Tools.SCREEN_HEIGHT;
		frames(1);
		assertTrue((boolean) field("isWin"));
		assertTrue(soundPlayed(R.raw.gamepass));
		// The autopilot timer starts at 199 and counts down by one per frame, reaching 0 after 199
		// frames.
		assertEquals(199, rocket().autoFlyTimer);
		frames(199);
		assertEquals(0, rocket().autoFlyTimer);
	}

	@Test
	public void j15_progressComesBackAfterARestart() throws Exception {
		openShop();
		tap(400, 190);
		click(AlertDialog.BUTTON_POSITIVE);
		tap(419, 82);
		// Talent row two costs 100, which brings the 500 left after the rocket down to 400 and
		// raises maxHpLevel to 1.
		tap(400, 305);
		click(AlertDialog.BUTTON_POSITIVE);
		startFlight();
		// Quitting mid-flight and launching again proves that the purchases and the isFirst flag
		// were already saved.
		quit();
		launch();
		frames(2);
		assertEquals(500 - 100, STPlay.myScore);
		assertEquals(1, STPlay.haveRocket[0]);
		assertEquals(0, STPlay.useRocketIndex);
		assertEquals(1, STPlay.maxHpLevel);
		assertEquals(1, STPlay.isFirst);
	}

	/**
	 * Going to the background mutes sound and music, releases the wake lock and freezes gameTimer.
	 * Resuming undoes all of that.
	 */
	@Test
	public void j16_backgroundStopsFramesAndSoundUntilResume() {
		controller.pause();
		assertFalse(Tools.sound_open);
		assertFalse(music().isPlaying());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		int timer = STPlay.gameTimer;
		frames(10);
		assertEquals(timer, STPlay.gameTimer);
		controller.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		frames(10);
		assertNotEquals(timer, STPlay.gameTimer);
		assertTrue(Tools.sound_open);
		assertTrue(music().isPlaying());
		// Once the player turns sound off, a pause and resume keeps it off, so resume restores the
		// player's choice rather than forcing sound on.
		tap(440, 600);
		controller.pause();
		controller.resume();
		assertFalse(Tools.sound_open);
		assertFalse(Tools.music_open);
		assertFalse(music().isPlaying());
	}

	/**
	 * Reads Tools' private static player by name. The result reflects whichever player is current
	 * at the moment of the call.
	 */
	private MediaPlayer music() {
		return ReflectionHelpers.getStaticField(Tools.class, "music");
	}
}
