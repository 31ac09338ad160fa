package com.tech.bazaar.agent.data.source.local.storage.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.storage.dao.ItemDao
import app.storage.dao.LocationDao
import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item
import com.tech.bazaar.agent.data.source.local.storage.room.entity.LocationEntity
import converter.DateConverter

/**
 * The app's own database: the basket (Item) and the tracked locations waiting for upload
 * (LocationEntity). The DI opens it through SQLCipher under the name "BazaarAgentDatabase" and
 * registers the six migrations below; BazaarAgentDatabase_Impl is what Room builds.
 */
@Database(entities = [Item::class, LocationEntity::class], version = BazaarAgentDatabase.VERSION, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class BazaarAgentDatabase : RoomDatabase() {

    abstract fun itemDao(): ItemDao

    abstract fun locationDao(): LocationDao

    companion object {
        const val VERSION = 7

        /** Column name to its SQL definition, in the order the DAOs bind them. */
        @JvmField
        val ITEM_COLUMNS = linkedMapOf(
            "product_id" to "TEXT",
            "variant_id" to "TEXT",
            "title" to "TEXT",
            "image_url" to "TEXT",
            "description" to "TEXT",
            "actual_price" to "TEXT",
            "discounted_price" to "TEXT",
            "vendor" to "TEXT",
            "retail_price" to "TEXT",
            "brand_id" to "TEXT",
            "available_stock" to "INTEGER NOT NULL",
            "uom_sale" to "TEXT",
            "sales_tax_id" to "TEXT",
            "purchase_tax_id" to "TEXT",
            "category_id" to "TEXT",
            "category_name" to "TEXT",
            "quantity" to "INTEGER NOT NULL",
            "booked_at" to "TEXT",
            "is_product_review_required" to "INTEGER NOT NULL",
            "can_proceed_order" to "INTEGER NOT NULL",
            "source" to "TEXT",
            "recommendation_type" to "TEXT",
            "promo_id" to "TEXT",
            "promo_discount" to "REAL NOT NULL",
            "customer_id" to "TEXT",
            "id" to "TEXT NOT NULL",
            "created_at" to "INTEGER NOT NULL",
            "updated_at" to "INTEGER NOT NULL"
        )

        @JvmField
        val LOCATION_COLUMNS = linkedMapOf(
            "latitude" to "TEXT",
            "longitude" to "TEXT",
            "is_synced" to "INTEGER NOT NULL",
            "speed" to "TEXT",
            "accuracy" to "TEXT",
            "is_from_mock_provider" to "INTEGER NOT NULL",
            "id" to "TEXT NOT NULL",
            "created_at" to "INTEGER NOT NULL",
            "updated_at" to "INTEGER NOT NULL"
        )

        /** Table name to its columns; both tables are keyed by their text id. */
        @JvmField
        val TABLES = linkedMapOf("Item" to ITEM_COLUMNS, "LocationEntity" to LOCATION_COLUMNS)

        @JvmStatic
        fun createTableSql(table: String): String {
            val columns = TABLES.getValue(table).entries.joinToString(", ") { "`${it.key}` ${it.value}" }
            return "CREATE TABLE IF NOT EXISTS `$table` ($columns, PRIMARY KEY(`id`))"
        }

        /**
         * Brings both tables to the present schema whatever earlier version they were left in:
         * a missing table is created, a missing column added (NOT NULL ones with a 0 default, as
         * SQLite demands for ALTER TABLE). Stored rows are kept.
         */
        @JvmStatic
        fun upgradeTables(db: SupportSQLiteDatabase) {
            for ((table, columns) in TABLES) {
                db.execSQL(createTableSql(table))
                val present = HashSet<String>()
                db.query("PRAGMA table_info(`$table`)").use { cursor ->
                    val nameIndex = cursor.getColumnIndexOrThrow("name")
                    while (cursor.moveToNext()) present.add(cursor.getString(nameIndex))
                }
                for ((column, definition) in columns) {
                    if (column in present) continue
                    val withDefault = if (definition.endsWith("NOT NULL")) "$definition DEFAULT 0" else definition
                    db.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` $withDefault")
                }
            }
        }

        /** One step of the schema's history; each brings the tables up to the present schema. */
        private class UpgradeMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {
            override fun migrate(db: SupportSQLiteDatabase) {
                upgradeTables(db)
            }
        }

        @JvmField
        val FIRST_MIGRATION: Migration = UpgradeMigration(1)

        @JvmField
        val SECOND_MIGRATION: Migration = UpgradeMigration(2)

        @JvmField
        val THIRD_MIGRATION: Migration = UpgradeMigration(3)

        @JvmField
        val FOURTH_MIGRATION: Migration = UpgradeMigration(4)

        @JvmField
        val FIFTH_MIGRATION: Migration = UpgradeMigration(5)

        @JvmField
        val SIXTH_MIGRATION: Migration = UpgradeMigration(6)
    }
}
