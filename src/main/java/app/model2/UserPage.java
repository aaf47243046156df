/*
 * Holds one page of users and a last-page flag.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;


public class UserPage {

    @SerializedName("users")
    public List<UserInfo> users;

    @SerializedName("is_last")
    public int isLast;
    public List<UserInfo> getUsers(){
        // A missing list gives a new, unstored empty list on each call, so adding to it does not
        // change the page.
        return this.users==null ? new ArrayList<>() : this.users;
    }
    public boolean isLast() {
        return this.isLast == 1;
    }
}
