/*
 * Wraps a single string read from the sig key of a response.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class SignInfo {
    @SerializedName("sig")
    public String sig;
}
