/*
 * Holds the three string fields of a payment result as Gson reads them.
 */
package app.model2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PayResult {

    @SerializedName("resultStatus")
    public String resultStatus;

    @SerializedName("memo")
    public String memo;


    @SerializedName("result")
    public String result;

    @Override
    @NonNull
    public String toString() {
        // Null fields print as the word null, for example resultStatus: null memo:null
        // result:null.
        return "resultStatus: " + resultStatus + " memo:" + memo + " result:" + result;
    }
}
