package an.stop;

public final class R {
    public static final class id {
        public static final int dseconds_view=0x7f0c0013;
        public static final int hour_view=0x7f0c000c;
        public static final int lap_button=0x7f0c011d;
        public static final int lap_list_view=0x7f0c011e;
        public static final int lap_text_view=0x7f0c00de;
        public static final int min_view=0x7f0c000f;
        public static final int number_text_view=0x7f0c00dd;
        public static final int previous_lap_text_view=0x7f0c00df;
        public static final int reset_button=0x7f0c0016;
        public static final int seconds_view=0x7f0c0011;
        public static final int start_button=0x7f0c0015;
    }
    public static final class layout {
        public static final int lap_row=0x7f03002a;
        public static final int stopwatch=0x7f03003f;
    }
}
