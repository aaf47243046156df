package com.solvotec.push_export;

// Resource id holder of this module; it declares no ids.
public final class ResourceIds {
    /**
     * Private constructors keep this class and its nested holders from being instantiated.
     */
    private ResourceIds() {

    }

    public static final class IdRes {
        private IdRes() {

        }

    }

    public static final class string {
        private string() {}

    }

}
