package com.solvotec.bugly_export;

/**
 * Empty, non-instantiable holders for id and string resources; neither nested class declares any
 * field.
 */
public final class BuglyExportResourceIds {

    private BuglyExportResourceIds() {
    }

    public static final class id {

        private id() {
        }
    }

    public static final class string {

        private string() {
        }
    }
}
