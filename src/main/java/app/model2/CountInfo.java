package app.model2;

import o8.c_2;

/**
 * Wraps a single count, 0 when never set.
 */
public class CountInfo {

    @c_2("count")
    public int count;
}
