package app.model2;

import i.N_2;
import o8.c_2;

public class PayResult {

    @c_2("resultStatus")
    public String resultStatus;

    @c_2("memo")
    public String memo;


    @c_2("result")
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
