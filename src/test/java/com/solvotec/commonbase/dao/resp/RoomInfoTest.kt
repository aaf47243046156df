/*
 * Builds RoomInfo and RoomMember values through two helpers with defaults, so each test sets only
 * the fields it checks. The tests then exercise the model's derived answers. These cover owner,
 * host and active participants, mic order, the pair check, display name fallbacks, dismiss and
 * close times against the current clock, and a Parcel round trip. Each member's nick name is nick
 * plus its id, so the expected names follow from the ids.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import com.solvotec.commonbase.entity.CountryInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room model's rules that the room screen reads: owner and seats, mic order, names, end times, the parcel to the room page. */
@RunWith(RobolectricTestRunner::class)
class RoomInfoTest {

    /**
     * Defaults give seat 0, status 0 and no owner, host or alias; nickName and headUrl are built
     * from the id.
     */
    private fun member(id: String, seat: Int = 0, status: Int = 0, owner: Int = 0, host: Int = 0, alias: String? = null) =
        RoomMember(identity = id, nickName = "nick$id", headUrl = "http://h/$id", interactIndex = seat,
            interactionStatus = status, isOwner = owner, isHost = host, alisa = alias)

    /**
     * Fields not passed are left null or 0 apart from roomId r1 and ownerId o1, so an omitted mic
     * list is null rather than empty.
     */
    private fun room(
        user: RoomMember? = null,
        voice: List<RoomMember>? = null,
        video: List<RoomMember>? = null,
        topic: String? = "",
        dismissTime: Int = 0,
        closeTime: Int = 0,
        play: Int? = null,
    ) = RoomInfo(
        roomId = "r1", roomTopic = topic, user = user, ownerId = "o1", voiceInteractList = voice, videoInteractList = video,
        dismissTime = dismissTime, closeTime = closeTime, redPacketRainId = null, ownerShowIdentity = null, roomRank = null,
        roomAnnouncement = null, background = null, pkId = null, play = play, cpddInfo = null, singer = null, loveRoomInfo = null,
    )

    @Test
    fun ownerAndHostCountOnlyWhileOnAMic() {
        // Only member 1 combines the owner flag with a seat and status 3; member 2 has the host
        // flag but sits at seat 0 with status 0.
        val ownerOnMic = member("1", seat = 1, status = 3, owner = 1)
        val hostOffMic = member("2", seat = 0, status = 0, host = 1)
        val guest = member("3", seat = 2, status = 3)
        // The owner is both the current user and on the voice list, while the off-mic host is only
        // on the video list.
        val info = room(user = ownerOnMic, voice = listOf(ownerOnMic, guest), video = listOf(hostOffMic))

        assertTrue(info.isUserRoomOwner())
        assertTrue(info.hasActiveUser())
        assertTrue(info.isOwnerOnline())
        // The guest has the same status as the owner and the host is off the mic, so the owner's
        // id is the only active one.
        assertEquals(setOf("1"), info.getActiveMemberIds())
        // Owner, host and unknown id give 2, 3 and 1; a plain guest gets the same value as an id
        // not in the room.
        assertEquals(2, info.findUserPermission("1"))
        assertEquals(3, info.findUserPermission("2"))
        assertEquals(1, info.findUserPermission("3"))
        assertEquals(1, info.findUserPermission("nobody"))
        // The owner alone on a mic is no other active participant; a guest is no participant at all.
        assertFalse(info.hasActiveParticipant())
        // The host flag alone doesn't make a member privileged while it sits at seat 0 with status
        // 0.
        assertFalse(hostOffMic.isPrivileged())
        assertTrue(info.containsOwner())
        // With the owner still on the voice list but a guest as user, the answer is false, so it
        // follows the user and not the lists.
        assertFalse(room(user = guest, voice = listOf(ownerOnMic)).containsOwner())
    }

    @Test
    fun micListIsVoiceAndVideoMembersBySeatNumber() {
        val info = room(
            voice = listOf(member("a", seat = 5), member("b", seat = 1)),
            video = listOf(member("c", seat = 3), member("d", seat = 2)),
        )
        // Seats 5 and 1 from voice and 3 and 2 from video merge into one ascending order: b at 1,
        // d at 2, c at 3, a at 5.
        assertEquals(listOf("b", "d", "c", "a"), info.getSortedInteractData().map { it.identity })
        assertTrue(info.hasMultipleMembers())
        // Two members, both at the default seat 0, don't count as multiple.
        assertFalse(room(voice = listOf(member("a")), video = listOf(member("b"))).hasMultipleMembers())
        // The screen sharer is found on the voice list of a room whose reply has no video list.
        assertEquals("a", room(voice = listOf(member("a", seat = 5))).copy(screenSharingUserId = "a").getScreenSharingUser()?.identity)
    }

    @Test
    fun pairRoomCountsTheTwoLowestSeats() {
        val me = member("me", seat = 2)
        val seats = listOf(member("x", seat = 1), me, member("y", seat = 0))
        // Play 4 pairs seats 0 and 1: seat 2 is out of the pair.
        assertFalse(room(user = me, voice = seats, play = 4).hasPairInteraction())
        // Without y the two lowest seats are 1 and 2, so me at seat 2 is now part of the pair.
        assertTrue(room(user = me, voice = seats.dropLast(1), play = 4).hasPairInteraction())
        // The same seats with play 1 give no pair, so the check applies only to the play value
        // that pairs.
        assertFalse(room(user = me, voice = seats.dropLast(1), play = 1).hasPairInteraction())
    }

    @Test
    fun roomNameFallsBackToTheNamesOnTheMics() {
        val aliased = member("a", alias = "Ann")
        val plain = member("b")
        val untitled = room(voice = listOf(plain), video = listOf(aliased), topic = null)
        // Video first, an alias before the nick name, names joined without a trailing mark.
        assertEquals("Ann、nickb", untitled.getDisplayName())
        // A non-empty topic wins over the names on the mics.
        assertEquals("Topic", room(voice = listOf(plain), topic = "Topic").getDisplayName())
        // An empty topic and no mic lists give an empty name.
        assertEquals("", room(topic = "").getDisplayName())
        assertEquals("Ann", aliased.displayName)
        // Here the three-letter alias Ann shows as An followed by three dots.
        assertEquals("An...", aliased.abbreviatedName)
        // A mystery member keeps its own name whatever alias it has.
        val mystic = aliased.copy(inCountry = CountryInfo(id = 1000))
        // The mystery member here is a copy whose country has id 1000.
        assertEquals("nicka", mystic.displayName)
        // The owner's shown id falls back to the owner id when none or an empty one is given.
        assertEquals("o1", untitled.getShowOwnerId())
        // An empty string is treated the same as a missing shown id.
        assertEquals("o1", untitled.copy(ownerShowIdentity = "").getShowOwnerId())
    }

    @Test
    fun endedRoomsByCloseAndDismissTimes() {
        // Seconds since the epoch, the unit in which the close and dismiss times are compared.
        val now = (System.currentTimeMillis() / 1000).toInt()
        assertTrue(room(dismissTime = now - 10).isDismissed())
        assertFalse(room(dismissTime = now + 600).isDismissed())
        // The remainder is read a moment after now was taken, so the range of 590 to 600 absorbs
        // the seconds that passed.
        assertTrue(room(dismissTime = now + 600).getDismissRemainTime() in 590..600)
        // A dismiss time of 0 lies before now, yet the room is not reported dismissed.
        assertFalse(room(dismissTime = 0).isDismissed())
        // A close time equal to now already counts as closed, while the default 0 does not.
        assertTrue(room(closeTime = now).isClosed())
        assertFalse(room().isClosed())
    }

    @Test
    fun roomTravelsToTheRoomPageIntact() {
        // Nested objects, a list of maps, a null and a nonzero number are all set, so the parcel
        // writes each kind of field.
        val owner = member("1", seat = 1, status = 3, owner = 1, alias = "Boss").copy(
            inCountry = CountryInfo(name = "VN", id = 84, code = "vn"),
            speakingTitles = listOf(mapOf("k" to "v")), giftScore = null, blockedAvatar = 7,
        )
        // The video list is empty rather than null, and version and roomTypeId are null, so the
        // round trip must keep empty and null apart.
        val info = room(user = owner, voice = listOf(owner, member("2", seat = 2)), video = emptyList(), topic = "T", play = 8)
            .copy(version = null, countryList = listOf(CountryInfo(name = "TH", id = 66)), msgDense = 1, roomOwnerIsMystic = true,
                interestTagId = 4, roomTypeId = null, isRankingEnergyHolding = true)

        val parcel = Parcel.obtain()
        // writeParcelable writes the class name first, which is why readParcelable below needs a
        // class loader that can find RoomInfo.
        parcel.writeParcelable(info, 0)
        // The parcel must be rewound to 0 before reading, or the read starts past the written
        // data.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<RoomInfo>(RoomInfo::class.java.classLoader)!!
        parcel.recycle()

        // copy() marks RoomInfo as a data class, so equality compares every field; the checks
        // below pin down the null, empty and nested cases.
        assertEquals(info, back)
        assertNull(back.version)
        assertEquals(emptyList<RoomMember>(), back.videoInteractList)
        assertEquals(owner, back.user)
    }
}
