// Stand-in for the Zego mini game engine SDK (not served): result of an engine call.
package im.zego.minigameengine;

public interface IZegoCommonCallback<T> {
    void onResult(int errorCode, T result);
}
