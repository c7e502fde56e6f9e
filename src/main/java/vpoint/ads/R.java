package vpoint.ads;

public final class R {
    public static final class drawable {
        public static final int btn_close = 0x7f020000;
        public static final int btn_close_disable = 0x7f020001;
        public static final int btn_close_normal = 0x7f020002;
        public static final int icon = 0x7f02003f;
    }
    public static final class id {
        public static final int btn_close = 0x7f07002c;
        public static final int img = 0x7f07002b;
    }
    public static final class layout {
        public static final int dialog_image = 0x7f03000d;
    }
    public static final class string {
        public static final int app_name = 0x7f040000;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f050000;
        public static final int AppTheme = 0x7f050001;
    }
}
