/*
 * Declares the Room database that holds only the TableDemo table at schema version 1, with schema
 * export on.
 */
package com.peltenor.onlineelectricitybillmanager.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.peltenor.onlineelectricitybillmanager.database.table.TableDemo

@Database(
    entities = [
        TableDemo::class
    ],
    version = 1,
    exportSchema = true
)
abstract class RoomManager: RoomDatabase() {
}
