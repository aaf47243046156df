package datapool

/** The data handed to a Flutter page when it starts: a map, empty until filled. */
object FlutterDataPool {
    private val initData = HashMap<String, Any?>()

    @JvmStatic
    fun getInitData(): MutableMap<String, Any?> = initData
}
