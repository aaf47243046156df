/*
 * Declares resource holder classes for color, id, layout, string and style that carry no fields;
 * every constructor is private, so none can be instantiated.
 */
package com.huawei.hms.baselegacyapi;

public final class R_2 {

    private R_2() {
    }

    public static final class color {

        private color() {
        }
    }

    public static final class id {

        private id() {
        }
    }

    public static final class layout {

        private layout() {
        }
    }

    public static final class string {

        private string() {
        }
    }

    public static final class style {

        private style() {
        }
    }
}
