package app.model2;

import o8.c_2;

/**
 * Holds a single sig string, null unless set.
 */
public class SignInfo {
    @c_2("sig")
    public String sig;
}
