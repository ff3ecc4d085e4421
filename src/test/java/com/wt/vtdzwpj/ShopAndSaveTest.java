/*
 * Checks single rules of the game directly by setting STPlay's static fields, calling State's
 * private save and load by name, and stepping frames. The rules covered are the save round trip,
 * the state switch, the shop's row order, full-version limits, owned items and talent caps, and
 * the checkpoint bonus in the game-over score. Shop taps reuse JobsTest's layout: tabs at y 82 and
 * rows at y 190 to 650.
 */
package com.wt.vtdzwpj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import st.STPlay;
import st.State;

/** The rules of State's save and state switch, and of STPlay's shop, checkpoints and score. */
public class ShopAndSaveTest extends GameTest {

	/**
	 * load_PlayerData reports whether a save was read, and it leaves the fields alone when it
	 * returns false.
	 */
	private boolean load() {
		return ReflectionHelpers.callStaticMethod(State.class, "load_PlayerData");
	}

	@Test
	public void saveAndLoadRoundTripEveryFigure() {
		STPlay.myScore = 4321;
		STPlay.haveRocket = new int[] { 1, 1, 0, 0, 0 };
		STPlay.useRocketIndex = 1;
		STPlay.haveEngine = new int[] { 1, 0, 0, 0, 0 };
		STPlay.haveBoosters = new int[] { 1, 1, 1, 0, 0 };
		STPlay.useBoostersIndex = 2;
		STPlay.haveChip = new int[] { 0, 0, 0, 0, 1 };
		STPlay.useChipIndex = 4;
		STPlay.ecoLevel = 1;
		STPlay.maxHpLevel = 2;
		STPlay.engineLevel = 3;
		STPlay.eatRateLevel = 4;
		STPlay.addMoneyLevel = 5;
		STPlay.highScore = 777;
		STPlay.isFirst = 1;
		ReflectionHelpers.callStaticMethod(State.class, "save_PlayerData");
		// Several fields are cleared before loading so that each assertion below can only pass if
		// the load restored the value.
		STPlay.myScore = 0;
		STPlay.haveRocket = new int[5];
		STPlay.haveChip = new int[5];
		STPlay.useChipIndex = -1;
		STPlay.addMoneyLevel = 0;
		STPlay.highScore = 0;
		STPlay.isFirst = 0;
		assertTrue(load());
		assertEquals(4321, STPlay.myScore);
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0 }, STPlay.haveRocket);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 1 }, STPlay.haveChip);
		assertEquals(4, STPlay.useChipIndex);
		assertEquals(2, STPlay.useBoostersIndex);
		assertEquals(5, STPlay.addMoneyLevel);
		assertEquals(777, STPlay.highScore);
		assertEquals(1, STPlay.isFirst);
	}

	@Test
	public void noSaveFileLoadsNothing() {
		new File(activity.getFilesDir(), "huojian.dat").delete();
		STPlay.myScore = 42;
		assertFalse(load());
		assertEquals(42, STPlay.myScore);
	}

	@Test
	public void theStateSwitchesOnlyWhenAsked() {
		RenderBase play = GameView.render;
		frames(3);
		assertSame(play, GameView.render);
		assertEquals(0, State.lastgamestate);
		State.gamestate = -1;
		frames(1);
		assertEquals(State.ST_PLAY, State.gamestate);
		assertEquals(-1, State.lastgamestate);
		assertSame(State.getST(State.ST_PLAY), GameView.render);
	}

	@Test
	public void aRowNeedsTheRowAboveOwned() {
		openShop();
		// Without rocket row one owned, row two opens no dialog at all.
		tap(400, 305);
		assertNull(dialog());
		tap(152, 82);
		// Owning engine row one is enough to unlock engine row two, given coins to spare.
		STPlay.haveEngine = new int[] { 1, 0, 0, 0, 0 };
		STPlay.myScore = 100000;
		tap(400, 305);
		assertEquals("确定购买?", dialogMessage());
	}

	@Test
	public void rowsFourAndFiveOfRocketsAreFullVersionOnlyButChipsSell() {
		STPlay.myScore = 100000;
		STPlay.haveRocket = new int[] { 1, 1, 1, 0, 0 };
		STPlay.haveChip = new int[] { 1, 1, 1, 0, 0 };
		openShop();
		// On the rocket page, row four shows the purchase question first. Confirming it gives the
		// full-version notice, and nothing is bought or charged.
		tap(400, 535);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("更多内容请购买正式版游戏", dialogMessage());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, STPlay.haveRocket[3]);
		assertEquals(100000, STPlay.myScore);
		// Tapping x 330 opens the chips page, shopState 3, where row four sells for 15000 and is
		// put in use.
		tap(330, 82);
		tap(400, 535);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, STPlay.haveChip[3]);
		assertEquals(3, STPlay.useChipIndex);
		assertEquals(100000 - 15000, STPlay.myScore);
	}

	@Test
	public void anOwnedItemIsPutInUseWithoutADialog() {
		STPlay.haveBoosters = new int[] { 1, 1, 0, 0, 0 };
		STPlay.useBoostersIndex = 1;
		openShop();
		tap(241, 82);
		// Tapping an owned booster row switches the item in use without any dialog or charge.
		tap(400, 190);
		assertNull(dialog());
		assertEquals(0, STPlay.useBoostersIndex);
	}

	@Test
	public void talentsStopAtLevelTen() {
		// Level 10 is the top. Tapping row five then opens nothing, keeps the 1500 coins and shows
		// the MAX mark.
		STPlay.addMoneyLevel = 10;
		openShop();
		tap(419, 82);
		tap(400, 650);
		assertNull(dialog());
		assertEquals(1500, STPlay.myScore);
		assertColor(0xFFB05AE0, 400, 625); // MAX
	}

	@Test
	public void checkpointsPayIntoTheGameOverScore() {
		startFlight();
		flyPastReady();
		float checkPointLong = field("checkPointLong");
		boolean[] checkPoint = field("checkPoint");
		// Placing the view 10 past five checkpoint lengths marks checkPoint[0] to [3] within six
		// frames and leaves [4] unset.
		STPlay.screenY = 5 * checkPointLong + 10;
		frames(6);
		assertTrue(checkPoint[3]);
		assertFalse(checkPoint[4]);
		assertTrue(soundPlayed(R.raw.checkpoint));
		rocket().flyPower = 1;
		int coins = STPlay.myScore;
		// The 2000-frame cap stops a flight that never ends from hanging the test.
		for (int i = 0; i < 2000 && state() != STPlay.STATE_GAMEOVER; i++) {
			frames(1);
		}
		long seconds = (long) field("curDateUse") / 1000;
		// The score is one point per 50 of flyY, plus one per flown second, plus 150 for each of
		// the first three checkpoints and 250 for the fourth. For example, a flyY of 5000 and 40
		// seconds give 100 + 40 + 700 = 840, which pays 8400 coins.
		int score = STPlay.flyY / 50 + (int) seconds + 150 + 150 + 150 + 250;
		assertEquals(score, (int) field("overScore"));
		assertEquals(coins + score * 10, STPlay.myScore);
		assertEquals(STPlay.flyY, STPlay.highScore);
	}
}
