package im.zego.minigameengine.bridge;

import im.zego.minigameengine.ZegoGameComponent;

import java.util.ArrayList;
import java.util.HashMap;

class ComponentMapTypeToken extends r8.a_2<HashMap<String, ArrayList<ZegoGameComponent>>> {

    public ComponentMapTypeToken() {
        super();
    }
}
