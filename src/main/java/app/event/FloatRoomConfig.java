package app.event;

import o8.c_2;

/**
 * Both fields are public and mutable after construction.
 */
public class FloatRoomConfig {
    @c_2("type")
    public int type;
    @c_2("toFloatRoom")
    public boolean toFloatRoom;

    public FloatRoomConfig(int type, boolean toFloatRoom) {
        this.type = type;
        this.toFloatRoom = toFloatRoom;
    }

    /**
     * Leaves type at its default of 0.
     */
    public FloatRoomConfig(boolean toFloatRoom) {
        this.toFloatRoom = toFloatRoom;
    }
}
