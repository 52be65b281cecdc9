/*
 * Holds layout numbers for a 720 by 1280 screen: the sizes and x/y positions of title images,
 * buttons and a toolbar on the top, ranking and result screens. All of them are public static ints
 * and none is final, so any code can read or overwrite them at run time.
 */
package jp.ixmevo.android.climber.basecode.common;

public class ImageSize {
	/**
	 * Every x plus width and every y plus height below stays inside this frame. For example, the
	 * ranking button at x 380 with width 337 ends at 717.
	 */
	public static int SCREEN_WIDTH = 720;
	public static int SCREEN_HEIGHT = 1280;
	public static int LOGO_WIDTH = 480;
	public static int LOGO_HEIGHT = 800;
	public static int RANKING_BUTTON_WIDTH=337;
	public static int RANKING_BUTTON_HEIGHT=88;
	
	public static int ADV_NORMAL_HEIGHT = 112;
	public static int ADV_ICON_ADV_HEIGHT = 125;
	
	public static int INFO_CONTENT_HEIGHT = 312;
	public static int INFO_CONTENT_WIDTH = 582;
	
	public static int BTN_TOP_COMMON_WIDTH = 337;
	public static int BTN_TOP_COMMON_HEIGHT = 88;
	
	public static int BTN_TOP_RANKING_WIDTH = 337;
	
	//Top start button
	public static int BTN_TOP_START_X= 3;
	/**
	 * The start and ranking buttons share this row. With height 88 it ends at 1060, which leaves
	 * 18 before the second row at 1078.
	 */
	public static int BTN_TOP_START_Y= 972;
	
//	Top ranking button
	public static int BTN_TOP_RANKING_X= 380;
	public static int BTN_TOP_RANKING_Y= 972;
	
	public static int BTN_TOP_GAMEFEAT_X= 3;
	public static int BTN_TOP_GAMEFEAT_Y= 1078;
	
	public static int BTN_TOP_VITALIFY_X= 380;
	public static int BTN_TOP_VITALIFY_Y= 1078;
	
//	top title
	public static int TOP_TITLE_WIDTH = 660;
	public static int TOP_TITLE_HEIGHT = 142;
	public static int TOP_TITLE_IMG_X = 26;
	/**
	 * The title at y 817 with height 142 ends at 959, 13 above the button row at 972.
	 */
	public static int TOP_TITLE_IMG_Y = 817;
	
//	common toolbar	
	public static int COMMON_TOOL_BAR_HEIGHT = 100;
	public static int COMMON_TOOL_BAR_WIDTH = 0;
	public static int COMMON_TOOL_BAR_X = 0;
	public static int COMMON_TOOL_BAR_Y = 1100;

	public static int COMMON_TOOL_BAR_BTN_HEIGHT = 100;
	public static int COMMON_TOOL_BAR_BTN_WIDTH = 100;
	/**
	 * Five buttons of width 100 take 500 across.
	 */
	public static int COMMON_TOOL_BAR_BTN_COUNT = 5;
	
//	ranking
	public static int BTN_RANKIN_WIDTH = 337;
	public static int BTN_RANKIN_HEIGHT = 88;
	
	public static int BTN_RANKIN_BACK_X = 186;
	public static int BTN_RANKIN_BACK_Y = 876;
	
	/**
	 * This sits 112 below the back button at the same x, which is the button height 88 plus 24.
	 */
	public static int BTN_RANKIN_LEADERBOARD_X = 186;
	public static int BTN_RANKIN_LEADERBOARD_Y = 988;
	
	public static int RANKING_TITLE_WIDTH = 400;
	public static int RANKING_TITLE_HEIGHT = 107;
	public static int RANKING_TITLE_IMG_X = 136;
	public static int RANKING_TITLE_IMG_Y = 116;
	
//	Result 
	public static int BTN_RESULT_WIDTH = 337;
	public static int BTN_RESULT_HEIGHT = 88;	
	
	public static int BTN_RESULT_VFA_WIDTH = 337;
	public static int BTN_RESULT_VFA_HEIGHT = 88;	
	
	public static int BTN_RESULT_TWITTER_WIDTH = 71;
	public static int BTN_RESULT_TWITTER_HEIGHT = 73;	
	
	public static int BTN_RESULT_LINE_WIDTH = 71;
	public static int BTN_RESULT_LINE_HEIGHT = 71;	
	
	/**
	 * All result buttons start at x 0. Their y values step by 122, 129 and 122 down to the share
	 * icons at 1029.
	 */
	public static int BTN_RESULT_REPLAY_X = 0;
	public static int BTN_RESULT_REPLAY_Y = 546;
	
	public static int BTN_RESULT_TOP_X = 0;
	public static int BTN_RESULT_TOP_Y = 668;
	
	public static int BTN_RESULT_GAMEFEAT_X = 0;
	public static int BTN_RESULT_GAMEFEAT_Y = 797;
	
	public static int BTN_RESULT_VFA_X = 0;
	public static int BTN_RESULT_VFA_Y = 919;
	
//	It is same with line icon 
	public static int BTN_RESULT_TWITTER_X = 0;
	public static int BTN_RESULT_TWITTER_Y = 1029;
	
	public static int BTN_RESULT_LINE_X = 0;
	public static int BTN_RESULT_LINE_Y = 1029;	
	
	public static int RESULT_TITLE_WIDTH = 295;
	public static int RESULT_TITLE_HEIGHT  = 146;
	public static int RESULT_TITLE_IMG_X = 203;
	public static int RESULT_TITLE_IMG_Y = 120;
	
	/**
	 * These four have no initializer, so they read 0 until some code assigns them.
	 */
	public static int IMG_TOP_TITLE_WIDTH;
	public static int IMG_TOP_TITLE_HEIGHT;
	public static int IMG_TOP_TITLE_X;
	public static int IMG_TOP_TITLE_Y;
	
	
}
