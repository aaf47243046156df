/*
 * Wraps one page of interaction items. The getter stores an empty list in place of a missing one,
 * so it never returns null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;


public class InteractPage {

    @SerializedName("interacts")
    public List<InteractItem> interacts;

    public List<InteractItem> getInteracts(){
        if(this.interacts==null){
            this.interacts = new ArrayList<>();
        }
        return this.interacts;
    }
}
