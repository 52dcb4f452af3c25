package com.netease.image.library;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131886779;


        private string() {}
    }
}
