package app.room.home

interface ItemClickCallback {
    /**
     * Receives the position passed to RoomHomeAdapter.dispatchItemClick.
     */
    fun onItemClick(position: Int)
}
