/*
 * Declares a Room database at schema version 1 over the StoreEntity and CollectionEntity tables,
 * registering AddressConverter; Room generates the implementation behind both abstract accessors.
 */
package com.tech.bazaar.baload.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.model3.CollectionEntity
import app.model3.StoreEntity
import app.store2.AddressConverter
import app.store2.StoreDao
import app.store2.StoreLocalSource

/**
 * With exportSchema false, no schema file is written at build time.
 */
@Database(entities = [StoreEntity::class, CollectionEntity::class], version = 1, exportSchema = false)
@TypeConverters(AddressConverter::class)
abstract class AgentLoadDatabase : RoomDatabase() {



    abstract fun agentLoadDao(): StoreLocalSource

    abstract fun storeDao(): StoreDao

}
