/*
 * Holds a list of Item rows together with their nullable load status.
 */
package app.items

import app.agent2.LoadState
import com.tech.bazaar.agent.data.source.local.storage.room.entity.Item

class ItemList {
    var status: LoadState? = null
    var items: List<Item> = ArrayList()
}
