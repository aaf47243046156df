package app.model2;

import o8.c_2;

/**
 * Photo id with its url; url stays null unless set.
 */
public class PhotoInfo {
    //照片id
    @c_2("id")
    public int id;

    @c_2("url")
    public String url;
}
