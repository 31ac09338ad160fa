package signup

import com.tech.bazaar.agent.ui.signup.model.ShopType
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment

/** Triggers on shop selected the view will call this class if the user selects any item */
class ShopSelectedCallback(
    private val signUpFormFragment: SignUpFormFragment
) : (ShopType) -> Unit {

    /**
     * Fills the shop type field with the chosen name and closes the sheet, so each pick takes one
     * tap.
     */
    override fun invoke(shopModel: ShopType) = with(signUpFormFragment) {
        binding.shopTypeEditText.setText(shopModel.name)
        shopTypeDialog.dismiss()
    }
}
