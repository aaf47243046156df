/*
 * Declares no members; the private constructor prevents instances.
 */
package com.solvotec.yeetalk.core;

public final class ResourceIds {
    private ResourceIds() {
    }
}
