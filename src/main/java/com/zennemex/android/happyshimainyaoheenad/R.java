package com.zennemex.android.happyshimainyaoheenad;

public final class R {

    public static final class attr {
    	public static final int backgroundColor = 0x7f010000;
        public static final int keywords = 0x7f010003;
        public static final int primaryTextColor = 0x7f010001;
        public static final int refreshInterval = 0x7f010004;
        public static final int secondaryTextColor = 0x7f010002;
        public static final int testing = 0x7f010005;
    }

    public static final class drawable {
        public static final int back = 0x7f020000;
        public static final int back_29 = 0x7f020001;
        public static final int btm_1 = 0x7f020002;
        public static final int btm_2 = 0x7f020003;
        public static final int btn10_off = 0x7f020004;
        public static final int btn10_on = 0x7f020005;
        public static final int btn11_off = 0x7f020006;
        public static final int btn11_on = 0x7f020007;
        public static final int btn12_off = 0x7f020008;
        public static final int btn12_on = 0x7f020009;
        public static final int btn13_off = 0x7f02000a;
        public static final int btn13_on = 0x7f02000b;
        public static final int btn14_off = 0x7f02000c;
        public static final int btn14_on = 0x7f02000d;
        public static final int btn15_off = 0x7f02000e;
        public static final int btn15_on = 0x7f02000f;
        public static final int btn16_off = 0x7f020010;
        public static final int btn16_on = 0x7f020011;
        public static final int btn1_off = 0x7f020012;
        public static final int btn1_on = 0x7f020013;
        public static final int btn2_off = 0x7f020014;
        public static final int btn2_on = 0x7f020015;
        public static final int btn3_off = 0x7f020016;
        public static final int btn3_on = 0x7f020017;
        public static final int btn4_off = 0x7f020018;
        public static final int btn4_on = 0x7f020019;
        public static final int btn5_off = 0x7f02001a;
        public static final int btn5_on = 0x7f02001b;
        public static final int btn6_off = 0x7f02001c;
        public static final int btn6_on = 0x7f02001d;
        public static final int btn7_off = 0x7f02001e;
        public static final int btn7_on = 0x7f02001f;
        public static final int btn8_off = 0x7f020020;
        public static final int btn8_on = 0x7f020021;
        public static final int btn9_off = 0x7f020022;
        public static final int btn9_on = 0x7f020023;
        public static final int icon = 0x7f020024;
        public static final int min_15 = 0x7f020025;
        public static final int min_15_f = 0x7f020026;
        public static final int min_30 = 0x7f020027;
        public static final int min_30_f = 0x7f020028;
        public static final int min_5 = 0x7f020029;
        public static final int min_5_f = 0x7f02002a;
        public static final int min_60 = 0x7f02002b;
        public static final int min_60_f = 0x7f02002c;
        public static final int panel = 0x7f02002d;
        public static final int title = 0x7f02002e;
    }

    public static final class id {
    	public static final int ad = 0x7f060006;
        public static final int btm_panel = 0x7f060001;
        public static final int min_15 = 0x7f060003;
        public static final int min_30 = 0x7f060004;
        public static final int min_5 = 0x7f060002;
        public static final int min_60 = 0x7f060005;
        public static final int panal_info = 0x7f060000;
    }

    public static final class layout {
        public static final int main = 0x7f030000;
    }

    public static final class raw {
        public static final int sound_1 = 0x7f040000;
        public static final int sound_10 = 0x7f040001;
        public static final int sound_11 = 0x7f040002;
        public static final int sound_12 = 0x7f040003;
        public static final int sound_13 = 0x7f040004;
        public static final int sound_14 = 0x7f040005;
        public static final int sound_15 = 0x7f040006;
        public static final int sound_16 = 0x7f040007;
        public static final int sound_2 = 0x7f040008;
        public static final int sound_3 = 0x7f040009;
        public static final int sound_4 = 0x7f04000a;
        public static final int sound_5 = 0x7f04000b;
        public static final int sound_6 = 0x7f04000c;
        public static final int sound_7 = 0x7f04000d;
        public static final int sound_8 = 0x7f04000e;
        public static final int sound_9 = 0x7f04000f;
    }

    public static final class string {
        public static final int alert_btn_OK = 0x7f050003;
        public static final int alert_info = 0x7f050002;
        public static final int alert_title = 0x7f050001;
        public static final int app_name = 0x7f050000;
    }
    
	public static final class styleable {
		public static final int[] com_admob_android_ads_AdView = { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, };

		public static final int com_admob_android_ads_AdView_backgroundColor = 0;

		public static final int com_admob_android_ads_AdView_primaryTextColor = 1;

		public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;

		public static final int com_admob_android_ads_AdView_keywords = 3;

		public static final int com_admob_android_ads_AdView_refreshInterval = 4;

		public static final int com_admob_android_ads_AdView_testing = 5;

	}
}
