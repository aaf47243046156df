package app.model2;

import java.util.ArrayList;
import java.util.List;

import o8.c_2;

public class InteractPage {

    @c_2("interacts")
    public List<InteractItem> interacts;

    /**
     * A null list is replaced by an empty one kept on the page, so later adds persist.
     */
    public List<InteractItem> getInteracts(){
        if(this.interacts==null){
            this.interacts = new ArrayList<>();
        }
        return this.interacts;
    }
}
