/*
 * Holds one page of user entries and whether more pages follow.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;


public class MemberPage {

    @SerializedName("users")
    public List<MatchUserInfo> users;

    @SerializedName("is_last")
    public int isLast;

    public List<MatchUserInfo> getUsers() {
        // A missing list gives a fresh empty list on each call, and that list is not stored.
        return this.users==null ? new ArrayList<>() : this.users;
    }

    public boolean hasMore(){
        return this.isLast !=1;
    }
}
