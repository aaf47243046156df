package app.model2;

import o8.c_2;

/**
 * Wraps a single id, 0 when never set.
 */
public class IdHolder {

    @c_2("id")
    public int id;
}
