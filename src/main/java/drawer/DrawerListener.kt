package drawer

/**
 * How a gift drawer tells its container about its life: it is ready for the next gift to slide
 * in, or it has left the screen and can be taken back.
 */
interface DrawerListener {
    fun onReadyForNext()

    fun onRemove()
}
