package app.storage

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's database: a user's alias is stored through Room and read back, once storage is checked. */
@RunWith(RobolectricTestRunner::class)
class RoomDbHelperTest {

    /** Runs a read on the database's own executor, as the app does off the main thread, after what was queued before. */
    private fun <T> read(block: () -> T): T {
        val done = CountDownLatch(1)
        var value: Result<T>? = null
        RoomDbHelper.execute { value = runCatching(block); done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        return value!!.getOrThrow()
    }

    @Test
    fun aliasIsStoredAndReadBack() {
        RoomDbHelper.checkStorage()
        // The check runs in the background; writes before it ends are dropped, as in the app.
        for (attempt in 0 until 50) {
            RoomDbHelper.saveUserAlias("u1", "Bob")
            if (read { RoomDbHelper.getAlias("u1") } != null) break
            Thread.sleep(100)
        }

        assertEquals("Bob", read { RoomDbHelper.getAlias("u1") })
        assertEquals(mapOf("u1" to "Bob"), read { RoomDbHelper.getAliases(listOf("u1", "u2")) })
        assertNull(read { RoomDbHelper.getAlias("") })
    }
}
