/*
 * Gives each image name a short index from 0 to 185 with no gaps, and sets IMG_LEN to 186 as the
 * count, so an array of length IMG_LEN has exactly one slot per name. The names run in plain
 * character order, which is why EFFECT10 and EFFECT11 come before EFFECT2. The fields are static
 * but not final, so they are not compile-time constants: they can't be switch case labels, and any
 * code can overwrite them. Adding a name in the middle shifts every later index, so IMG_LEN must
 * be raised to stay one past the last value.
 */
package wt;

public class ImageName {
	/**
	 * Numbered families are contiguous, so the digit can be added to the first index. For BIANFU,
	 * digit d maps to d. For JIASU it maps to 7 + d, so JIASU2 is 9.
	 */
	public static short IMG_ADO_BIANFU0 = 0;
	public static short IMG_ADO_BIANFU1 = 1;
	public static short IMG_ADO_BIANFU2 = 2;
	public static short IMG_ADO_BIANFU3 = 3;
	public static short IMG_ADO_FEIJI = 4;
	public static short IMG_ADO_GAS_BIG = 5;
	public static short IMG_ADO_GAS_SMALL = 6;
	public static short IMG_ADO_JIASU0 = 7;
	public static short IMG_ADO_JIASU1 = 8;
	public static short IMG_ADO_JIASU2 = 9;
	public static short IMG_ADO_JIASU3 = 10;
	public static short IMG_ADO_LINGDANG_BIG = 11;
	public static short IMG_ADO_LINGDANG_SMALL = 12;
	public static short IMG_ADO_LIWU = 13;
	public static short IMG_ADO_QIQIU_BIG = 14;
	public static short IMG_ADO_QIQIU_SMALL = 15;
	public static short IMG_ADO_REPAIR = 16;
	public static short IMG_ADO_UFO_BIG = 17;
	public static short IMG_ADO_UFO_SMALL = 18;
	public static short IMG_ADO_WEIXING = 19;
	public static short IMG_ADO_WUYUN = 20;
	public static short IMG_ADO_YUN0 = 21;
	public static short IMG_ADO_YUN1 = 22;
	public static short IMG_ADO_YUN2 = 23;
	public static short IMG_ADO_YUNSHI0 = 24;
	public static short IMG_ADO_YUNSHI1 = 25;
	public static short IMG_ADO_YUNSHI2 = 26;
	/**
	 * In this group the digit is not an offset, because the character order puts EFFECT10 and
	 * EFFECT11 between EFFECT1 and EFFECT2. EFFECT2 is 33, not 31, and EFFECT9 is 40. Any lookup
	 * must use the names rather than 29 + d.
	 */
	public static short IMG_BG_DI0 = 27;
	public static short IMG_BG_DI1 = 28;
	public static short IMG_BG_EFFECT0 = 29;
	public static short IMG_BG_EFFECT1 = 30;
	public static short IMG_BG_EFFECT10 = 31;
	public static short IMG_BG_EFFECT11 = 32;
	public static short IMG_BG_EFFECT2 = 33;
	public static short IMG_BG_EFFECT3 = 34;
	public static short IMG_BG_EFFECT4 = 35;
	public static short IMG_BG_EFFECT5 = 36;
	public static short IMG_BG_EFFECT6 = 37;
	public static short IMG_BG_EFFECT7 = 38;
	public static short IMG_BG_EFFECT8 = 39;
	public static short IMG_BG_EFFECT9 = 40;
	public static short IMG_BG_FLYUP = 41;
	public static short IMG_CHECKPOINT = 42;
	/**
	 * PENGQI frames are 43 + d and SHANDIAN frames are 47 + d. For example, SHANDIAN3 is 50.
	 */
	public static short IMG_EFFECT_PENGQI0 = 43;
	public static short IMG_EFFECT_PENGQI1 = 44;
	public static short IMG_EFFECT_PENGQI2 = 45;
	public static short IMG_EFFECT_PENGQI3 = 46;
	public static short IMG_EFFECT_SHANDIAN0 = 47;
	public static short IMG_EFFECT_SHANDIAN1 = 48;
	public static short IMG_EFFECT_SHANDIAN2 = 49;
	public static short IMG_EFFECT_SHANDIAN3 = 50;
	public static short IMG_EQU = 51;
	public static short IMG_FLYDOWN = 52;
	public static short IMG_HITDOWN = 53;
	/**
	 * These entries follow no single rule. LEVEL0 and LEVEL4 have one plain entry, while LEVEL1 to
	 * LEVEL3 have _0 and _1. Their FAST counts differ (two, five including FAST, three, four), so
	 * indices can't be computed from the level number.
	 */
	public static short IMG_LEVEL0 = 54;
	public static short IMG_LEVEL0_FAST0 = 55;
	public static short IMG_LEVEL0_FAST1 = 56;
	public static short IMG_LEVEL1_0 = 57;
	public static short IMG_LEVEL1_1 = 58;
	public static short IMG_LEVEL1_FAST0 = 59;
	public static short IMG_LEVEL1_FAST1 = 60;
	public static short IMG_LEVEL2_0 = 61;
	public static short IMG_LEVEL2_1 = 62;
	public static short IMG_LEVEL2_FAST = 63;
	public static short IMG_LEVEL2_FAST0 = 64;
	public static short IMG_LEVEL2_FAST1 = 65;
	public static short IMG_LEVEL2_FAST2 = 66;
	public static short IMG_LEVEL2_FAST3 = 67;
	public static short IMG_LEVEL3_0 = 68;
	public static short IMG_LEVEL3_1 = 69;
	public static short IMG_LEVEL3_FAST0 = 70;
	public static short IMG_LEVEL3_FAST1 = 71;
	public static short IMG_LEVEL3_FAST2 = 72;
	public static short IMG_LEVEL4 = 73;
	public static short IMG_LEVEL4_FAST0 = 74;
	public static short IMG_LEVEL4_FAST1 = 75;
	public static short IMG_LEVEL4_FAST2 = 76;
	public static short IMG_LEVEL4_FAST3 = 77;
	public static short IMG_LEVELMAX = 78;
	public static short IMG_LOADING = 79;
	public static short IMG_MAIN_MENU = 80;
	public static short IMG_MENU_SOUND = 81;
	public static short IMG_MENU_SOUND_DARK = 82;
	public static short IMG_MENU_START = 83;
	public static short IMG_MENU_START_DARK = 84;
	public static short IMG_MONEY_BIG = 85;
	public static short IMG_MONEY_SMALL = 86;
	/**
	 * READY0 to READY2 take 87 to 89 in digit order.
	 */
	public static short IMG_READY0 = 87;
	public static short IMG_READY1 = 88;
	public static short IMG_READY2 = 89;
	/**
	 * Each rock takes four slots ordered FAST0_0, FAST0_1, FAST1_0, FAST1_1. So ROCKn_FASTa_b is
	 * 90 + 4n + 2a + b. For example, ROCK2_FAST1_0 is 90 + 8 + 2 + 0 = 100, and ROCK5_FAST1_1 is
	 * 113.
	 */
	public static short IMG_ROCK0_FAST0_0 = 90;
	public static short IMG_ROCK0_FAST0_1 = 91;
	public static short IMG_ROCK0_FAST1_0 = 92;
	public static short IMG_ROCK0_FAST1_1 = 93;
	public static short IMG_ROCK1_FAST0_0 = 94;
	public static short IMG_ROCK1_FAST0_1 = 95;
	public static short IMG_ROCK1_FAST1_0 = 96;
	public static short IMG_ROCK1_FAST1_1 = 97;
	public static short IMG_ROCK2_FAST0_0 = 98;
	public static short IMG_ROCK2_FAST0_1 = 99;
	public static short IMG_ROCK2_FAST1_0 = 100;
	public static short IMG_ROCK2_FAST1_1 = 101;
	public static short IMG_ROCK3_FAST0_0 = 102;
	public static short IMG_ROCK3_FAST0_1 = 103;
	public static short IMG_ROCK3_FAST1_0 = 104;
	public static short IMG_ROCK3_FAST1_1 = 105;
	public static short IMG_ROCK4_FAST0_0 = 106;
	public static short IMG_ROCK4_FAST0_1 = 107;
	public static short IMG_ROCK4_FAST1_0 = 108;
	public static short IMG_ROCK4_FAST1_1 = 109;
	public static short IMG_ROCK5_FAST0_0 = 110;
	public static short IMG_ROCK5_FAST0_1 = 111;
	public static short IMG_ROCK5_FAST1_0 = 112;
	public static short IMG_ROCK5_FAST1_1 = 113;
	/**
	 * BOOM frames are 114 + d for d from 0 to 4. HIT frames follow at 119 + d for d from 0 to 3.
	 */
	public static short IMG_ROCKET_BOOM0 = 114;
	public static short IMG_ROCKET_BOOM1 = 115;
	public static short IMG_ROCKET_BOOM2 = 116;
	public static short IMG_ROCKET_BOOM3 = 117;
	public static short IMG_ROCKET_BOOM4 = 118;
	public static short IMG_ROCKET_HIT0 = 119;
	public static short IMG_ROCKET_HIT1 = 120;
	public static short IMG_ROCKET_HIT2 = 121;
	public static short IMG_ROCKET_HIT3 = 122;
	/**
	 * Levels come in pairs: NORMAL is 123 + 2n and SPEEDUP is 124 + 2n. Level 4 gives 131 and 132.
	 */
	public static short IMG_ROLE_LEVEL0_NORMAL = 123;
	public static short IMG_ROLE_LEVEL0_SPEEDUP = 124;
	public static short IMG_ROLE_LEVEL1_NORMAL = 125;
	public static short IMG_ROLE_LEVEL1_SPEEDUP = 126;
	public static short IMG_ROLE_LEVEL2_NORMAL = 127;
	public static short IMG_ROLE_LEVEL2_SPEEDUP = 128;
	public static short IMG_ROLE_LEVEL3_NORMAL = 129;
	public static short IMG_ROLE_LEVEL3_SPEEDUP = 130;
	public static short IMG_ROLE_LEVEL4_NORMAL = 131;
	public static short IMG_ROLE_LEVEL4_SPEEDUP = 132;
	public static short IMG_ROLE_LEVEL5_NORMAL = 133;
	public static short IMG_ROLE_LEVEL5_SPEEDUP = 134;
	public static short IMG_SHANGCHENG_BG = 135;
	/**
	 * SHOP_BGn is 136 + 2n and its _DARK form is 137 + 2n. For example, SHOP_BG3_DARK is 143.
	 */
	public static short IMG_SHOP_BG0 = 136;
	public static short IMG_SHOP_BG0_DARK = 137;
	public static short IMG_SHOP_BG1 = 138;
	public static short IMG_SHOP_BG1_DARK = 139;
	public static short IMG_SHOP_BG2 = 140;
	public static short IMG_SHOP_BG2_DARK = 141;
	public static short IMG_SHOP_BG3 = 142;
	public static short IMG_SHOP_BG3_DARK = 143;
	public static short IMG_SHOP_BG4 = 144;
	public static short IMG_SHOP_BG4_DARK = 145;
	public static short IMG_SHOP_GANG = 146;
	public static short IMG_SHOP_SCORE_BG = 147;
	public static short IMG_STARTGAME_DARK = 148;
	public static short IMG_STARTGAME_LIGHT = 149;
	public static short IMG_UI_CHENGGANG = 150;
	public static short IMG_UI_FLY_HIGH = 151;
	public static short IMG_UI_GAMEOVER_BG = 152;
	public static short IMG_UI_GAODUZHISHI = 153;
	public static short IMG_UI_HUANGGANG = 154;
	public static short IMG_UI_LINGDANG = 155;
	public static short IMG_UI_LVGANG = 156;
	public static short IMG_UI_PAUSE = 157;
	public static short IMG_UI_PAUSE_BG = 158;
	/**
	 * In the RESUME, RETRY, RETURNMAIN and STOP pairs, the dark entry sits one below the light
	 * one. MENU_SOUND is the reverse, with its _DARK form one above at 82.
	 */
	public static short IMG_UI_RESUME_DARK = 159;
	public static short IMG_UI_RESUME_LIGHT = 160;
	public static short IMG_UI_RETRY_DRAK = 161;
	public static short IMG_UI_RETRY_LIGHT = 162;
	public static short IMG_UI_RETURNMAIN_DARK = 163;
	public static short IMG_UI_RETURNMAIN_LIGHT = 164;
	public static short IMG_UI_SHANGCHENG = 165;
	public static short IMG_UI_SHEZHI_LIGHT = 166;
	public static short IMG_UI_SHIJIAN = 167;
	public static short IMG_UI_SHIJIANMAOHAO = 168;
	public static short IMG_UI_SOUNDOFF = 169;
	public static short IMG_UI_SOUNDOPEN = 170;
	public static short IMG_UI_STOP_DARK = 171;
	public static short IMG_UI_STOP_LIGHT = 172;
	public static short IMG_UI_SUDU = 173;
	public static short IMG_UI_YIBIAO = 174;
	/**
	 * YIBIAO0 to YIBIAO9 are contiguous, so digit d maps to 175 + d and 3 gives 178. The bare
	 * YIBIAO at 174 sits just before them.
	 */
	public static short IMG_UI_YIBIAO0 = 175;
	public static short IMG_UI_YIBIAO1 = 176;
	public static short IMG_UI_YIBIAO2 = 177;
	public static short IMG_UI_YIBIAO3 = 178;
	public static short IMG_UI_YIBIAO4 = 179;
	public static short IMG_UI_YIBIAO5 = 180;
	public static short IMG_UI_YIBIAO6 = 181;
	public static short IMG_UI_YIBIAO7 = 182;
	public static short IMG_UI_YIBIAO8 = 183;
	public static short IMG_UI_YIBIAO9 = 184;
	public static short IMG_USE = 185;
	
	/**
	 * Equals the count of indices above, one past IMG_USE at 185.
	 */
	public static short IMG_LEN = 186;
	

}
