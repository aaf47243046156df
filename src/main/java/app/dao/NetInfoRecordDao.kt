/*
 * Records per-request network timing and status in NetInfoRecord. A row can be inserted whole and
 * then filled in by partial updates. Each update class carries the key plus a few columns, so one
 * stage's write leaves the other stages' columns alone. Reads return up to 100 rows, optionally
 * filtered by status, and rows are deleted by requestId.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.chat.entity.NetInfoBusCodeUpdate
import app.chat.entity.NetInfoCallEndUpdate
import app.chat.entity.NetInfoCallStartUpdate
import app.chat.entity.NetInfoConnectEndUpdate
import app.chat.entity.NetInfoConnectStartUpdate
import app.chat.entity.NetInfoRecord
import app.chat.entity.NetInfoRemoteChainUpdate
import app.chat.entity.NetInfoStatusUpdate

@Dao
interface NetInfoRecordDao{

    /**
     * Deletes only the listed requestIds, so rows added after a read are kept.
     */
    @Query("DELETE  FROM NetInfoRecord WHERE requestId in (:requestIds)")
    fun deleteByRequestIds(requestIds: List<String>)

    @Query("SELECT * FROM NetInfoRecord LIMIT 100")
    fun getNetInfoRecords(): List<NetInfoRecord>?


    @Update(entity = NetInfoRecord::class)
    fun updateBusStatus(vararg info: NetInfoBusCodeUpdate)

    /**
     * Each partial update matches rows by the entity's primary key carried in the update class; an
     * object whose key has no row is skipped.
     */
    @Update(entity = NetInfoRecord::class)
    fun updateCallEnd(vararg info: NetInfoCallEndUpdate)

    @Update(entity = NetInfoRecord::class)
    fun updateCallStart(vararg info: NetInfoCallStartUpdate)

    @Update(entity = NetInfoRecord::class)
    fun updateConnectEnd(vararg info: NetInfoConnectEndUpdate)

    @Update(entity = NetInfoRecord::class)
    fun updateConnectStart(vararg info: NetInfoConnectStartUpdate)

    @Update(entity = NetInfoRecord::class)
    fun updateRemoteChain(vararg info: NetInfoRemoteChainUpdate)

    @Update(entity = NetInfoRecord::class)
    fun updateStatus(vararg infos: NetInfoStatusUpdate)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNetInfo(info: NetInfoRecord)

    /**
     * Without an argument this reads rows with status 2, capped at 100.
     */
    @Query("SELECT * FROM NetInfoRecord WHERE status = :normalStatus LIMIT 100")
     fun getNetInfoByStatus(normalStatus: Int = 2): List<NetInfoRecord>?

}
