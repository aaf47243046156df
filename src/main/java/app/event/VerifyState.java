/*
 * Holds three flags that start false, a code set by one constructor, and an extraInfo string.
 */
package app.event;

public class VerifyState {

    public boolean verified = false;
    public boolean sent = false;
    public boolean expired = false;
    public String code;

    public String extraInfo;

    public VerifyState(){}
    public VerifyState(String code){
        this.code = code;
    }
}
