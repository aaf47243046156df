/*
 * Wraps a single integer status read from a JSON response.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class StatusHolder {
    @SerializedName("status")
    public int status;
}
