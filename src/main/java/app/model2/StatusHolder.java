package app.model2;

import o8.c_2;

/**
 * Wraps a single status value, 0 when never set.
 */
public class StatusHolder {
    @c_2("status")
    public int status;
}
