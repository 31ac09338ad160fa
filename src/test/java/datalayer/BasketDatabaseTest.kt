/*
 * Stores basket lines through the app's Room database, built with its six migrations, and reads
 * them back through ItemRepository and CartRepository. The test shows that a second
 * addOrUpdateItem for the same variant updates the existing line's quantity and price in place. It
 * also shows that counts are kept per customer. A plain Application runs instead of the app's own.
 */
package datalayer

import android.app.Application
import androidx.room.Room
import app.repository.basket.CartRepository
import app.repository.basket.ItemRepository
import com.tech.bazaar.agent.data.source.local.storage.room.database.BazaarAgentDatabase
import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The basket stored and read through the app's Room database, ItemDaoImpl and the basket repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketDatabaseTest {

    /**
     * Only variantId, quantity and price vary, the price filling two positions; every item belongs
     * to cust-1001.
     */
    private fun item(variantId: String, quantity: Int, price: String) = Item(
        0.0, quantity, 240, "prod-1001", variantId, "Coca-Cola 1.5L (6 pack)", null, null, price, price, null, null,
        null, "Pack", null, null, "cat-soft-drinks", null, null, null, null, null, "cust-1001", false, true
    )

    /**
     * The body's last call returns Unit, so runBlocking gives the void method JUnit needs.
     */
    @Test
    fun basketLineIsStoredUpdatedByVariantAndReadBack() = runBlocking {
        // SQLCipher's native library has no build for this host, so Room's default factory opens the same database class.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BazaarAgentDatabase::class.java, "BazaarAgentDatabase")
            .addMigrations(BazaarAgentDatabase.FIRST_MIGRATION, BazaarAgentDatabase.SECOND_MIGRATION,
                BazaarAgentDatabase.THIRD_MIGRATION, BazaarAgentDatabase.FOURTH_MIGRATION,
                BazaarAgentDatabase.FIFTH_MIGRATION, BazaarAgentDatabase.SIXTH_MIGRATION)
            .allowMainThreadQueries().build()
        val items = ItemRepository(db.itemDao())
        val cart = CartRepository(items)
        items.addOrUpdateItem(item("var-1001", 2, "900"))
        val firstId = cart.getCartItems("cust-1001")!!.single().uuid
        items.addOrUpdateItem(item("var-1001", 5, "860"))
        val line = cart.getCartItems("cust-1001")!!.single()
        // The same uuid after the second add shows the line was updated, not added again; quantity
        // 5 overwrites 2 rather than summing to 7.
        assertEquals(firstId, line.uuid)
        assertEquals(5, line.quantity)
        assertEquals("860", line.actualPrice)
        assertTrue(cart.isInCart("var-1001"))
        assertEquals(1, items.getItemCount("cust-1001"))
        // Counts are per customer, so a customer with no lines gives 0.
        assertEquals(0, items.getItemCount("cust-other"))
        db.close()
    }
}
