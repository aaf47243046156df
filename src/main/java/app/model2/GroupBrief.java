package app.model2;

import java.util.List;

import o8.c_2;

/**
 * groupNumber starts as an empty string, not null.
 */
public class GroupBrief {

    //群号
    @c_2("groupNumber")
    public String groupNumber="";
    //群名字
    @c_2("name")
    public String name;

    @c_2("name_changed")
    public int nameChanged;

     @c_2("avatars")
     public List<String> avatars;
}
