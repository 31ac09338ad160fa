/*
 * Room maps each LocationEntity to one row of its table, keeping latitude, longitude, speed and
 * accuracy as nullable strings beside the sync and mock-provider flags. The id and both timestamps
 * are body properties drawn at construction, so equals and copy ignore them and each copy gets a
 * new random key.
 */
package com.tech.bazaar.agent.data.source.local.storage.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * One tracked location fix, kept in the LocationEntity table until it is uploaded (is_synced).
 */
@Entity(tableName = "LocationEntity")
data class LocationEntity(
    @JvmField @ColumnInfo(name = "latitude") var latitude: String?,
    @JvmField @ColumnInfo(name = "longitude") var longitude: String?,
    @JvmField @ColumnInfo(name = "speed") var speed: String?,
    @JvmField @ColumnInfo(name = "accuracy") var accuracy: String?,
    @JvmField @ColumnInfo(name = "is_synced") var isSynced: Boolean,
    @JvmField @ColumnInfo(name = "is_from_mock_provider") var isFromMockProvider: Boolean
) {
    @JvmField
    @PrimaryKey
    @ColumnInfo(name = "id")
    var uuid: String = UUID.randomUUID().toString()

    @JvmField
    @ColumnInfo(name = "created_at")
    var createdAt: Date = Date()

    @JvmField
    @ColumnInfo(name = "updated_at")
    var updatedAt: Date = Date()
}
