package ad

import app.ads.splash.InitResult
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad SDK starts in one round at a time: callers share it, a failed round may be retried, a success holds, and a shown consent form stretches the wait. */
@RunWith(RobolectricTestRunner::class)
class ADSDKInitGateTest {

    @Test
    fun oneInitRoundAtATime() = runBlocking {
        val gate = ADSDKInitGate(timeout = 5.seconds)
        val first = gate.acquire()
        val second = gate.acquire()
        assertTrue(first.shouldStart)
        assertFalse(second.shouldStart)
        assertSame(first.attempt, second.attempt)
        // Nothing answers within the caller's budget: it stops waiting, the round stays open.
        assertEquals(InitResult.Timeout, second.attempt.await(20.milliseconds))
        assertFalse(gate.acquire().shouldStart)

        // A failed round lets the next caller start again; the old round's late answer is ignored.
        assertTrue(gate.finish(first.attempt, InitResult.InitFailure(3, "no network")))
        assertFalse(gate.isInitialized)
        val retry = gate.acquire()
        assertTrue(retry.shouldStart)
        assertFalse(gate.finish(first.attempt, InitResult.Success))

        // While the consent form shows, a waiter waits the full budget instead of its own.
        retry.attempt.consentState.value = true
        val waiting = async { retry.attempt.await(20.milliseconds) }
        delay(200)
        assertTrue(gate.finish(retry.attempt, InitResult.Success))
        assertEquals(InitResult.Success, waiting.await())

        assertTrue(gate.isInitialized)
        val later = gate.acquire()
        assertFalse(later.shouldStart)
        assertEquals(InitResult.Success, later.attempt.await(1.milliseconds))
    }
}
