package V0

// Room's entity annotations.
typealias Entity = androidx.room.Entity
typealias t_2 = androidx.room.Entity
typealias PrimaryKey = androidx.room.PrimaryKey
typealias Q_2 = androidx.room.PrimaryKey
typealias Ignore = androidx.room.Ignore
typealias TypeConverters = androidx.room.TypeConverters
