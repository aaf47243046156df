/*
 * Wraps a user list. The getter stores an empty list when the key was missing, so it never returns
 * null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import com.solvotec.commonbase.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;


public class UserListHolder {

    @SerializedName("users")
    public List<UserInfo> users;

    public List<UserInfo> getUsers() {
        if (this.users == null) {
            this.users = new ArrayList<>();
        }
        return users;
    }
}
