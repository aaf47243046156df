/*
 * Declares no members of its own beyond those inherited from AdServices.
 */
package app.room.message

import ads.api.AdServices

interface RoomMsgListener : AdServices
