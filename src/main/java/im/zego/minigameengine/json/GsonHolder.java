/*
 * Holds the one shared Gson instance that the bridge classes use for serialization.
 */
package im.zego.minigameengine.json;

import com.google.gson.Gson;

public abstract class GsonHolder {

    public static final Gson gson = new Gson();

}
