package com.nortavio.composedatepicker;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int leftArrow = 2131951807;

        private string() {
        }
    }
}
