package com.peltenor.onlineelectricitybillmanager.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TableDemo")
data class TableDemo(
    val title: String
) {
    /**
     * Because id and createTime are declared in the body, the data class's equals, hashCode and
     * copy ignore them.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
    var createTime: Long = System.currentTimeMillis()
}
