package com.eldaza.promo;

public final class R {
	public static final class drawable {
		public static final int all_code = 0x7f020000;
		public static final int bird_net_jumper = 0x7f020001;
		public static final int bubble_shoot = 0x7f020002;
		public static final int candy_blast = 0x7f020003;
		public static final int candy_memory_matchup = 0x7f020004;
		public static final int car_road_racing = 0x7f020005;
		public static final int code_find_magic = 0x7f020006;
		public static final int connect_fruit = 0x7f02001f;
		public static final int finance_manager = 0x7f020020;
		public static final int flag_quiz = 0x7f020021;
		public static final int football_net_pass = 0x7f020022;
		public static final int four_pic = 0x7f020023;
		public static final int free_my_block = 0x7f020024;
		public static final int hum_crore = 0x7f020025;
		public static final int ic_launcher = 0x7f020026;
		public static final int jewel_connect = 0x7f02002b;
		public static final int logo_quiz_puzzle = 0x7f02002c;
		public static final int memory_matchup = 0x7f02002d;
		public static final int road_bike_racing = 0x7f020030;
		public static final int smiley_connect = 0x7f020031;
		public static final int space_memory = 0x7f020032;
		public static final int three_one = 0x7f020033;
		public static final int unblock_old = 0x7f020034;
		public static final int unlock_car = 0x7f020035;
		public static final int word_find_puzzle = 0x7f020036;
		public static final int word_search = 0x7f020037;
		public static final int word_search_free = 0x7f020038;
		public static final int word_search_french = 0x7f020039;
		public static final int word_search_german_puzzle = 0x7f02003a;
		public static final int world_news = 0x7f02003b;
		public static final int wrong_color = 0x7f02003c;

	}
	public static final class string {
		public static final int app_name = 0x7f030000;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f040000;
		public static final int AppTheme = 0x7f040001;
	}	
}
