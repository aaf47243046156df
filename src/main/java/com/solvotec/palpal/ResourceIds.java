package com.solvotec.palpal;

/** The name some views give to this app's R, for the styleables they read. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class styleable {
        public static final int[] CommonItemView = R.styleable.CommonItemView;
        public static final int[] CommonToolbarView = R.styleable.CommonToolbarView;
        public static final int[] CustomToastView = R.styleable.CustomToastView;
        public static final int[] IconTextView = R.styleable.IconTextView;

        private styleable() {
        }
    }
}
