package app.helper

import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The age a profile shows (RoomHomepageDialog): whole years up to the birthday, on the server's date. */
@RunWith(RobolectricTestRunner::class)
class TimeFormatHelperTest {

    /** Sets the server's clock to noon of the given day, as CalibrateServiceTimeJob sets its offset. */
    private fun serverDay(year: Int, month: Int, day: Int) {
        val noon = Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.timeInMillis
        TimeFormatHelper.setTimeOffset((noon - System.currentTimeMillis()) / 1000.0)
    }

    @After
    fun tearDown() = TimeFormatHelper.setTimeOffset(0.0)

    @Test
    fun ageTurnsOnTheBirthday() {
        // Born on the last day of a leap year: the birthday is day 366 there, day 365 in 2026.
        serverDay(2026, 12, 30)
        assertEquals(21, TimeFormatHelper.birthdayToAge("2004-12-31"))
        serverDay(2026, 12, 31)
        assertEquals(22, TimeFormatHelper.birthdayToAge("2004-12-31"))
        assertEquals(0, TimeFormatHelper.birthdayToAge(""))
    }
}
