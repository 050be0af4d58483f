/*
 * Room access to cached column categories: read all of them, read one by catId, or insert a list
 * in which conflicting rows are replaced.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pellavia.comm.entity.ColumnCatEntity

@Dao
interface SubColumnDao {
    @Query("SELECT * FROM columncatentity")
    fun getAll(): List<ColumnCatEntity>?

    @Query("SELECT * FROM columncatentity WHERE catId = :catId")
    fun getById(catId: Int): ColumnCatEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<ColumnCatEntity>)
}
