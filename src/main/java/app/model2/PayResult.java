package app.model2;

import com.google.gson.annotations.SerializedName;
import i.N_2;

public class PayResult {

    @SerializedName("resultStatus")
    public String resultStatus;

    @SerializedName("memo")
    public String memo;


    @SerializedName("result")
    public String result;

    /**
     * Joins all three fields; a null field prints as the text null.
     */
    @Override
    @N_2
    public String toString() {
        return "resultStatus: " + resultStatus + " memo:" + memo + " result:" + result;
    }
}
