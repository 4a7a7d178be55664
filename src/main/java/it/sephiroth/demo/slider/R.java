package it.sephiroth.demo.slider;

public final class R {
    public static final class attr {
        public static final int allowSingleTap=0x7f010017;
        public static final int animateOnClick=0x7f010018;
        public static final int bottomOffset=0x7f010015;
        public static final int content=0x7f010014;
        public static final int direction=0x7f010012;
        public static final int handle=0x7f010013;
        public static final int topOffset=0x7f010016;
    }
    public static final class drawable {
        public static final int bg_task_operations01=0x7f020006;
        public static final int drawer_pattern=0x7f02001e;
        public static final int icon=0x7f020029;
        public static final int pattern1=0x7f02004f;
        public static final int sliding_drawer_handle_bottom=0x7f020067;
        public static final int sliding_drawer_handle_left=0x7f020068;
        public static final int sliding_drawer_handle_right=0x7f020069;
        public static final int sliding_drawer_handle_top=0x7f02006a;
    }
    public static final class id {
        public static final int bar_alpha=0x7f0c00f6;
        public static final int bar_blur=0x7f0c00f7;
        public static final int bar_size=0x7f0c00f4;
        public static final int bottomToTop=0x7f0c0005;
        public static final int button_close=0x7f0c00f9;
        public static final int button_open=0x7f0c0114;
        public static final int content=0x7f0c0116;
        public static final int drawer=0x7f0c0115;
        public static final int drawer02=0x7f0c011a;
        public static final int drawer03=0x7f0c0118;
        public static final int handle01=0x7f0c0117;
        public static final int handle02=0x7f0c0119;
        public static final int handle03=0x7f0c011b;
        public static final int layout01=0x7f0c00f8;
        public static final int leftToRight=0x7f0c0006;
        public static final int rightToLeft=0x7f0c0007;
        public static final int textView1=0x7f0c00f3;
        public static final int textView2=0x7f0c00f5;
        public static final int textView3=0x7f0c0030;
        public static final int topToBottom=0x7f0c0008;
    }
    public static final class layout {
        public static final int pen_content=0x7f030032;
        public static final int sliding_main=0x7f03003e;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int close=0x7f070055;
        public static final int open=0x7f070056;
        public static final int option1=0x7f070057;
        public static final int option2=0x7f070058;
        public static final int option3=0x7f070059;
    }
    public static final class styleable {
        public static final int[] MultiDirectionSlidingDrawer=new int[] {
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
            0x7f010016, 0x7f010017, 0x7f010018        };
        public static final int MultiDirectionSlidingDrawer_allowSingleTap=5;
        public static final int MultiDirectionSlidingDrawer_animateOnClick=6;
        public static final int MultiDirectionSlidingDrawer_bottomOffset=3;
        public static final int MultiDirectionSlidingDrawer_content=2;
        public static final int MultiDirectionSlidingDrawer_direction=0;
        public static final int MultiDirectionSlidingDrawer_handle=1;
        public static final int MultiDirectionSlidingDrawer_topOffset=4;
    }
}
