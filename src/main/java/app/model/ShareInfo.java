package app.model;

import o8.c_2;

/**
 * All three fields are plain strings and stay null when never assigned.
 */
public class ShareInfo {

    @c_2("text")
    public String text;

    @c_2("url")
    public String url;

    @c_2("share_code")
    public String shareCode;
}
