/*
 * Carries a push token and a push id; constructors without an id leave pushId at 0.
 */
package app.event;

public class PushToken {

    public String token;
    public long pushId;

    public PushToken(String token) {
        this.token = token;
    }
    public PushToken(long id, String token) {
        this.token = token;
        this.pushId = id;
    }
    public PushToken() {
    }
}
