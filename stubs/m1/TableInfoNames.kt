/*
 * Stand-ins for shortened library names: Room's TableInfo and its Column, ForeignKey and Index.
 */
package m1

typealias f_2 = androidx.room.util.TableInfo.Column
typealias g_2 = androidx.room.util.TableInfo.ForeignKey
typealias h = androidx.room.util.TableInfo.Index
typealias i = androidx.room.util.TableInfo
