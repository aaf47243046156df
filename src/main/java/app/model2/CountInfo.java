/*
 * Holds a single count value that Gson reads from the count key.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class CountInfo {

    @SerializedName("count")
    public int count;
}
