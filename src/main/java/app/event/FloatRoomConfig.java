/*
 * Holds a Gson-mapped type code and a toFloatRoom flag; the one-argument constructor leaves type
 * at 0.
 */
package app.event;

import com.google.gson.annotations.SerializedName;

public class FloatRoomConfig {
    @SerializedName("type")
    public int type;
    @SerializedName("toFloatRoom")
    public boolean toFloatRoom;

    public FloatRoomConfig(int type, boolean toFloatRoom) {
        this.type = type;
        this.toFloatRoom = toFloatRoom;
    }

    public FloatRoomConfig(boolean toFloatRoom) {
        this.toFloatRoom = toFloatRoom;
    }
}
