/*
 * Room data-access interface for the columnentity table, selecting, counting and deleting rows by
 * model id, group set, category id, channel id, type, channel name pattern or the newAdded flag.
 * Room generates the implementation at build time. Suspend methods run inside coroutines, while
 * non-suspend ones block the calling thread and so belong off the main thread. Inserts replace any
 * row with a conflicting key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pellavia.comm.entity.ColumnEntity

@Dao
interface ColumnDao {
    /**
     * Each vararg groups value becomes one entry of the IN list, so groups 1 and 3 match rows in
     * either group; no groups matches no rows.
     */
    @Query("SELECT * FROM columnentity WHERE columnGroup IN (:groups)")
    suspend fun getAllByGroup(vararg groups: Int): List<ColumnEntity>?

    @Query("SELECT * FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups) AND catId=:catId")
    suspend fun getAllByModelAndGroupsAndCat(modelId: String, catId: Int, vararg groups: Int): List<ColumnEntity>?

    @Query("SELECT COUNT(*) FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups) AND catId=:catId AND newAdded = 1")
    suspend fun getNewByModelAndGroupsAndCatCount(modelId: String, catId: Int, vararg groups: Int): Int

    /**
     * Counts flagged rows across every model and group, unlike the filtered count above.
     */
    @Query("SELECT COUNT(*) FROM columnentity WHERE newAdded = 1")
    suspend fun getCountByNew(): Int

    /**
     * Not suspend, so the caller's thread waits for the query.
     */
    @Query("SELECT * FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups)")
    fun getAllByModelAndGroups(modelId: String, vararg groups: Int): List<ColumnEntity>?

    @Query("SELECT COUNT(*) FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups)")
    fun getAllByModelAndGroupsCount(modelId: String, vararg groups: Int): Int

    /**
     * Returns the model's rows from every group and category.
     */
    @Query("SELECT * FROM columnentity WHERE modelId=:modelId")
    suspend fun getAllByModel(modelId: String): List<ColumnEntity>?

    @Query("SELECT * FROM columnentity WHERE channelName LIKE :name AND modelId=:modelId AND columnGroup IN (:groups)")
    suspend fun getByNameAndGroupAndModel(modelId: String, name: String, vararg groups: Int): ColumnEntity?

    @Query("SELECT * FROM columnentity WHERE type = :type AND columnGroup IN (:groups)")
    suspend fun getByTypeAndGroup(type: Int, vararg groups: Int): ColumnEntity?

    @Query("SELECT * FROM columnentity WHERE type = :type AND modelId=:modelId AND columnGroup IN (:groups)")
    suspend fun getByTypeAndGroupAndModel(modelId: String, type: Int, vararg groups: Int): ColumnEntity?

    @Query("SELECT * FROM columnentity WHERE channelId=:channelId AND modelId=:modelId AND columnGroup IN (:groups)")
    fun getByIdAndModelAndGroups(channelId: Int, modelId: String, vararg groups: Int): ColumnEntity?

    @Query("SELECT * FROM columnentity WHERE channelId=:channelId AND modelId=:modelId")
    fun getByIdAndModel(modelId: String, channelId: Int): ColumnEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<ColumnEntity>): List<Long>

    /**
     * REPLACE deletes the conflicting row before inserting, and the returned Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ColumnEntity): Long

    /**
     * Filters on channelId alone; if several models share one, only the first matching row is
     * returned.
     */
    @Query("SELECT * FROM columnentity WHERE channelId=:channelId")
    suspend fun getById(channelId: Int): ColumnEntity?

    @Query("DELETE FROM columnentity WHERE channelId =:channelId")
    suspend fun delete(channelId: Int)

    /**
     * Overloads of deleteAll differ only in parameters; this one removes a single group.
     */
    @Query("DELETE FROM columnentity WHERE columnGroup=:group")
    suspend fun deleteAll(group: Int)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM columnentity")
    suspend fun deleteAll()

    /**
     * Rows are matched by primary key, and entities with no matching row are skipped.
     */
    @Update
    fun update(vararg entity: ColumnEntity)

    /**
     * Deletes by primary key, whereas delete(channelId) filters on the channelId column.
     */
    @Delete
    suspend fun delete(entity: ColumnEntity)

    @Query("DELETE FROM columnentity WHERE modelId=:modelId AND columnGroup IN (:groups)")
    fun deleteAll(modelId: String, vararg groups: Int)

    /**
     * Takes catId before modelId, which keeps its signature distinct from the overload above.
     */
    @Query("DELETE FROM columnentity WHERE modelId=:modelId AND catId=:catId AND columnGroup IN (:groups)")
    fun deleteAll(catId: Int, modelId: String, vararg groups: Int)
}
