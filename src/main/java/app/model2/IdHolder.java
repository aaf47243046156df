/*
 * Wraps a single integer id read from a JSON response.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class IdHolder {

    @SerializedName("id")
    public int id;
}
