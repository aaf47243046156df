/*
 * Gson type token that keeps the generic type HashMap<String, ArrayList<ZegoGameComponent>>
 * through subclassing, so Gson can deserialize that nested map despite erasure.
 */
package im.zego.minigameengine.bridge;

import im.zego.minigameengine.ZegoGameComponent;

import java.util.ArrayList;
import java.util.HashMap;

class ComponentMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, ArrayList<ZegoGameComponent>>> {

    public ComponentMapTypeToken() {
        super();
    }
}
