/*
 * Checks MyAdornment and Effect apart from a flight. Each thing is built against the shared rocket
 * and run once with all-zero arguments before use. The tests cover which types are eaten and
 * removed on a hit, the storm cloud's single strike and its lightning effect, the overlap rule for
 * hits, the magnet that pulls only pickups, removal far off screen, and how many runs an effect
 * lasts.
 */
package com.wt.vtdzwpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.tool.Tools;

import java.util.Vector;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import st.Effect;
import st.MyAdornment;
import st.STPlay;

/** Obstacles, pickups and effects: what is eaten, how hits count, the magnet, removal, effect frames. */
public class AdornmentTest extends GameTest {

	private MyAdornment thing(byte type, float x, float y) {
		MyAdornment thing = new MyAdornment(rocket());
		thing.setType(type, x, y);
		thing.run(0, 0, 0, 0);
		return thing;
	}

	@Test
	public void pickupsAreEatenAndObstaclesStay() {
		byte[] eaten = { MyAdornment.TYPE_DAYOUXIANG, MyAdornment.TYPE_XIAOYOUXIANG, MyAdornment.TYPE_DALINGDANG,
				MyAdornment.TYPE_XIAOLINGDANG, MyAdornment.TYPE_LIWU, MyAdornment.TYPE_XIULI, MyAdornment.TYPE_JIASU };
		for (byte type : eaten) {
			MyAdornment pickup = thing(type, 100, 100);
			assertTrue(pickup.isEat());
			pickup.beHit();
			// Every pickup type must be removable right after its hit; the bat, an obstacle, stays
			// after its hit.
			assertTrue(pickup.canRemove());
		}
		MyAdornment bat = thing(MyAdornment.TYPE_BIANFU, 100, 100);
		assertFalse(bat.isEat());
		bat.beHit();
		assertFalse(bat.canRemove());
	}

	@Test
	public void theStormCloudStrikesOnce() {
		// vecEffects is a static list shared by the game, so it is cleared first and only the
		// storm's effect is counted.
		Vector<?> effects = ReflectionHelpers.getStaticField(STPlay.class, "vecEffects");
		effects.clear();
		MyAdornment storm = thing(MyAdornment.TYPE_WUYUN, 100, 100);
		assertTrue(storm.isHit(150, 120, 10, 10));
		storm.beHit();
		assertEquals(1, effects.size());
		assertEquals(Effect.TYPE_SHANDIAN, ((Effect) effects.get(0)).getType());
		// After striking, the same overlap no longer counts as a hit, so the cloud strikes only
		// once.
		assertFalse(storm.isHit(150, 120, 10, 10));
	}

	@Test
	public void hitsNeedAnOverlapNotATouchingEdge() {
		MyAdornment bat = thing(MyAdornment.TYPE_BIANFU, 100, 100);
		// Edges that only touch do not hit: a 10 wide box at 90 ends exactly at 100, while one at
		// 91 overlaps by a pixel.
		assertFalse(bat.isHit(100 + bat.w, 100, 10, 10));
		assertFalse(bat.isHit(90, 100, 10, 10));
		assertTrue(bat.isHit(91, 91, 10, 10));
		MyAdornment fast = thing(MyAdornment.TYPE_JIASU, 100, 100);
		// A 1x1 box at x minus half the width still hits the speed-up, so its box reaches left of
		// x, unlike the bat's, which starts at x.
		assertTrue(fast.isHit(100 - fast.w / 2, 100, 1, 1));
	}

	@Test
	public void theMagnetPullsPickupsOnly() {
		MyAdornment bell = thing(MyAdornment.TYPE_XIAOLINGDANG, 100, 100);
		MyAdornment rock = thing(MyAdornment.TYPE_YUNSHI0, 100, 100);
		bell.setGoldMove();
		rock.setGoldMove();
		double before = Math.hypot(bell.x - 300, bell.y - 500);
		// Fifteen runs towards 300, 500 must halve the bell's distance, while the rock, not a
		// pickup, stays at 100, 100 even with the magnet set.
		for (int i = 0; i < 15; i++) {
			bell.run(0, 0, 300, 500);
			rock.run(0, 0, 300, 500);
		}
		assertTrue(Math.hypot(bell.x - 300, bell.y - 500) < before / 2);
		// A bell 400 below its target must still come within 50 of it in eleven runs, so the pull
		// also works upwards.
		MyAdornment highBell = thing(MyAdornment.TYPE_XIAOLINGDANG, 100, 500);
		highBell.setGoldMove();
		for (int i = 0; i < 11; i++) {
			highBell.run(0, 0, 130, 100);
		}
		assertTrue(Math.hypot(highBell.x - 130, highBell.y - 100) < 50);
		assertEquals(100, rock.x, 0);
		assertEquals(100, rock.y, 0);
	}

	@Test
	public void thingsGoFarOffScreenAreRemoved() {
		MyAdornment cloud = thing(MyAdornment.TYPE_YUN0, Tools.SCREEN_WIDTH_H, Tools.SCREEN_HEIGHT_H);
		// An offset 10 short of three screen heights keeps the cloud; 20 more goes past that limit
		// and removes it.
		cloud.run(0, -3 * Tools.SCREEN_HEIGHT + 10, 0, 0);
		assertFalse(cloud.canRemove());
		cloud.run(0, -20, 0, 0);
		assertTrue(cloud.canRemove());
		MyAdornment plane = thing(MyAdornment.TYPE_FEIJI, Tools.SCREEN_WIDTH_H, Tools.SCREEN_HEIGHT_H);
		// A plane struck by the fast rocket is flung off and removed within 100 runs, by then more
		// than half a screen width beyond the left or the right edge.
		plane.hitFastRocket();
		for (int i = 0; i < 100 && !plane.canRemove(); i++) {
			plane.run(0, 0, 0, 0);
		}
		assertTrue(plane.canRemove());
		assertTrue(plane.x < -Tools.SCREEN_WIDTH_H || plane.x > Tools.SCREEN_WIDTH_H * 3);
	}

	@Test
	public void effectsEndAfterTheirFrames() {
		// The puff lasts seven runs: six leave it in place and the seventh removes it; the coin
		// effect lasts 121.
		Effect puff = new Effect(Effect.TYPE_PENGQI, 0, 0);
		for (int i = 0; i < 6; i++) {
			puff.run(0, 0);
		}
		assertFalse(puff.canRemove());
		puff.run(0, 0);
		assertTrue(puff.canRemove());
		Effect coins = new Effect(Effect.TYPE_ADDMONEY, 0, 0, 20);
		for (int i = 0; i < 120; i++) {
			coins.run(0, 0);
		}
		assertFalse(coins.canRemove());
		coins.run(0, 0);
		assertTrue(coins.canRemove());
	}
}
