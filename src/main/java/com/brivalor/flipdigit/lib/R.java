package com.brivalor.flipdigit.lib;

public final class R {
    public static final class anim {
        public static final int flip_point_from_middle=0x7f050010;
        public static final int flip_point_to_middle=0x7f050011;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0200d4;
        public static final int num_0=0x7f0200e7;
        public static final int num_0_2=0x7f0200e8;
        public static final int num_1=0x7f0200e9;
        public static final int num_1_2=0x7f0200ea;
        public static final int num_2=0x7f0200eb;
        public static final int num_2_2=0x7f0200ec;
        public static final int num_3=0x7f0200ed;
        public static final int num_3_2=0x7f0200ee;
        public static final int num_4=0x7f0200ef;
        public static final int num_4_2=0x7f0200f0;
        public static final int num_5=0x7f0200f1;
        public static final int num_5_2=0x7f0200f2;
        public static final int num_6=0x7f0200f3;
        public static final int num_6_2=0x7f0200f4;
        public static final int num_7=0x7f0200f5;
        public static final int num_7_2=0x7f0200f6;
        public static final int num_8=0x7f0200f7;
        public static final int num_8_2=0x7f0200f8;
        public static final int num_9=0x7f0200f9;
        public static final int num_9_2=0x7f0200fa;
    }
    public static final class id {
        public static final int FlipMeterSpinner_image_back_lower=0x7f0f016a;
        public static final int FlipMeterSpinner_image_back_upper=0x7f0f0169;
        public static final int FlipMeterSpinner_image_front_lower=0x7f0f016c;
        public static final int FlipMeterSpinner_image_front_upper=0x7f0f016b;
        public static final int widget_flipmeter_spinner_1=0x7f0f0173;
        public static final int widget_flipmeter_spinner_10=0x7f0f0172;
        public static final int widget_flipmeter_spinner_100=0x7f0f0171;
        public static final int widget_flipmeter_spinner_1000k=0x7f0f016d;
        public static final int widget_flipmeter_spinner_100k=0x7f0f016e;
        public static final int widget_flipmeter_spinner_10k=0x7f0f016f;
        public static final int widget_flipmeter_spinner_1k=0x7f0f0170;
    }
    public static final class layout {
        public static final int view_flipmeter_spinner=0x7f04006d;
        public static final int widget_flipmeter=0x7f04006e;
    }
}
