package app.model2;

import java.util.ArrayList;
import java.util.List;

import o8.c_2;

public class MemberPage {

    @c_2("users")
    public List<MatchUserInfo> users;

    @c_2("is_last")
    public int isLast;

    /**
     * On null this returns a new list that is not stored, so adds to it are lost.
     */
    public List<MatchUserInfo> getUsers() {
        return this.users==null ? new ArrayList<>() : this.users;
    }

    public boolean hasMore(){
        return this.isLast !=1;
    }
}
