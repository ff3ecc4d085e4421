/*
 * Tests Huojian's rules on fresh rockets from flying(), with things built against the shared
 * rocket and placed at the origin. The expected numbers pin down fuel and height recording, 20 hp
 * per hit with a 40-run cooldown, the knockback direction, pickup amounts, the win autopilot, and
 * the scaling from talents and chips. Several tests set STPlay statics, which GameHost sets back
 * to fresh values when it launches the next test.
 */
package com.wt.vtdzwpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import st.Huojian;
import st.MyAdornment;
import st.STPlay;

/** The rocket's rules: fuel, hp and the damage cooldown, pickups, the win autopilot, chips and talents. */
public class HuojianTest extends GameTest {

	private Huojian flying() {
		// Every figure is set to 1 and hp to 0 before initData, and the checks below are taken
		// relative to the values read afterwards.
		Huojian rocket = new Huojian();
		rocket.setFlyPower(1);
		rocket.setFlySpeed(1);
		rocket.setBoosterPower(1);
		rocket.setHp(0);
		rocket.initData();
		return rocket;
	}

	private MyAdornment thing(byte type) {
		MyAdornment thing = new MyAdornment(rocket());
		thing.setType(type, 0, 0);
		return thing;
	}

	private int rocketState(Huojian rocket) {
		return ReflectionHelpers.getField(rocket, "state");
	}

	@Test
	public void emptyFuelEndsTheClimbAndRecordsTheHeight() {
		Huojian rocket = flying();
		// With fuel at 0.1, one run ends the climb at screenY 900, which becomes both flyY and the
		// best height; a fuel pickup after that leaves the fuel at 0.
		rocket.flyPower = 0.1f;
		STPlay.screenY = 900;
		rocket.run();
		assertEquals(Huojian.STATE_POWER_OVER, rocketState(rocket));
		assertEquals(900, STPlay.flyY);
		assertEquals(900, STPlay.highScore);
		rocket.beHit(thing(MyAdornment.TYPE_DAYOUXIANG));
		assertEquals(0, rocket.flyPower, 0);
	}

	@Test
	public void hitsCostTwentyHpOncePerFortyFramesAndBelowZeroEnds() {
		Huojian rocket = flying();
		// Hp 20 minus one hit of 20 gives 0 and the rocket still flies; a second hit within the
		// cooldown costs nothing; after 40 runs a hit takes hp below zero and ends the climb.
		rocket.hp = 20;
		MyAdornment bat = thing(MyAdornment.TYPE_BIANFU);
		rocket.beHit(bat);
		assertEquals(0, rocket.hp, 0);
		assertEquals(Huojian.STATE_FLY_NORMAL, rocketState(rocket));
		rocket.beHit(bat);
		assertEquals(0, rocket.hp, 0);
		for (int i = 0; i < 40; i++) {
			rocket.run();
		}
		rocket.beHit(thing(MyAdornment.TYPE_WUYUN));
		assertEquals(Huojian.STATE_POWER_OVER, rocketState(rocket));
	}

	@Test
	public void anObstacleKnocksTheRocketBackAgainstItsNose() {
		// Facing 90 the knockback is leftward, with negative inertiaX; facing 270 it is rightward.
		for (float angle : new float[] { 90, 270 }) {
			Huojian rocket = flying();
			ReflectionHelpers.setField(rocket, "angle", angle);
			rocket.beHit(thing(MyAdornment.TYPE_BIANFU));
			assertEquals(angle == 90 ? -1 : 1, Math.signum(rocket.inertiaX), 0);
		}
	}

	@Test
	public void pickupsAddFuelCoinsHpAndSpeed() {
		Huojian rocket = flying();
		float fuel = rocket.flyPower;
		rocket.beHit(thing(MyAdornment.TYPE_DAYOUXIANG));
		rocket.beHit(thing(MyAdornment.TYPE_XIAOYOUXIANG));
		// The big and small fuel cans together add 80.
		assertEquals(fuel + 80, rocket.flyPower, 0.001);
		STPlay.addMoneyLevel = 3;
		int coins = STPlay.myScore;
		rocket.beHit(thing(MyAdornment.TYPE_DALINGDANG));
		// At coin level 3 a big bell gives 260 coins.
		assertEquals(coins + 260, STPlay.myScore);
		STPlay.maxHP = 110;
		rocket.hp = 100;
		rocket.beHit(thing(MyAdornment.TYPE_XIULI));
		rocket.beHit(thing(MyAdornment.TYPE_XIULI));
		// Two repairs from 100 reach 130, which is above the maxHP of 110 set here.
		assertEquals(130, rocket.hp, 0);
		float speed = rocket.xSpeed;
		rocket.beHit(thing(MyAdornment.TYPE_JIASU));
		// The speed-up triples xSpeed; after 400 runs it is back to the starting value.
		assertEquals(speed * 3, rocket.xSpeed, 0.001);
		MyAdornment ufo = thing(MyAdornment.TYPE_DAFEIDIE);
		rocket.beHit(ufo);
		assertEquals(130, rocket.hp, 0);
		// The big UFO costs no hp during the speed-up and is marked as hit by the fast rocket.
		assertTrue((boolean) ReflectionHelpers.getField(ufo, "isHitFastRocket"));
		for (int i = 0; i < 400; i++) {
			rocket.run();
		}
		assertEquals(speed, rocket.xSpeed, 0.001);
	}

	@Test
	public void theWinAutopilotIgnoresContactsForTwoHundredFrames() {
		Huojian rocket = flying();
		float hp = rocket.hp;
		// During the win autopilot a plane costs no hp and steering is off; 200 runs bring
		// autoFlyTimer to 0 and give control back.
		rocket.setWin();
		rocket.beHit(thing(MyAdornment.TYPE_FEIJI));
		assertEquals(hp, rocket.hp, 0);
		assertFalse((boolean) ReflectionHelpers.getStaticField(STPlay.class, "isCanCtrl"));
		for (int i = 0; i < 200; i++) {
			rocket.run();
		}
		assertEquals(0, rocket.autoFlyTimer);
		assertTrue((boolean) ReflectionHelpers.getStaticField(STPlay.class, "isCanCtrl"));
	}

	@Test
	public void chipsAndTalentsScaleTheFigures() {
		Huojian rocket = flying();
		float power = rocket.flyPower;
		float speed = rocket.xSpeed;
		// Eco level 4 multiplies fuel by 1.2 and maxHp level 2 sets hp to 110; chip 0 then
		// multiplies fuel by another 1.2 and speed by 0.8; chip 3 makes hp 132, which is 110 times
		// 1.2.
		STPlay.ecoLevel = 4;
		STPlay.maxHpLevel = 2;
		rocket.setTianfu();
		assertEquals(power * 1.2f, rocket.flyPower, 0.01);
		assertEquals(110, rocket.hp, 0.01);
		STPlay.useChipIndex = 0;
		rocket.setChip();
		assertEquals(power * 1.2f * 1.2f, rocket.flyPower, 0.01);
		assertEquals(speed * 0.8f, rocket.xSpeed, 0.01);
		STPlay.useChipIndex = 3;
		rocket.setChip();
		assertEquals(132, rocket.hp, 0.01);
	}
}
