package app.store2

import androidx.room.TypeConverter
import app.topup.model.Address
import com.google.gson.Gson

/**
 * The store's address column: the Address is stored as its Gson JSON. StoreDaoImpl holds one
 * (its mutex field) and inlines these two conversions when it binds and reads a row.
 */
class AddressConverter {

    @TypeConverter
    fun fromAddress(address: Address): String = Gson().toJson(address)

    @TypeConverter
    fun toAddress(json: String): Address = Gson().fromJson(json, Address::class.java)
}
