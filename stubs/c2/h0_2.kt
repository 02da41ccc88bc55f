/*
 * Stand-in for a shortened library name: Room's RoomOpenDelegate.ValidationResult, built from the
 * message and the flag in that order.
 */
package c2

import androidx.room.RoomOpenDelegate

typealias h0_2 = RoomOpenDelegate.ValidationResult

fun h0_2(message: String?, isValid: Boolean) = RoomOpenDelegate.ValidationResult(isValid, message)
