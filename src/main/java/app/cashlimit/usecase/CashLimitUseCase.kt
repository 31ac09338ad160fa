/*
 * Turns the provider's cash-limit source into a flow of Resource results. A non-null value
 * replaces the cached cash limit, is written to preferences through CashLimitWriter and is emitted
 * as Success. A null value falls back to the previously cached limit, or to an Error when nothing
 * is cached.
 */
package app.cashlimit.usecase

import app.result.Resource
import app.session.UserSessionRepository
import app.cashlimit.CashLimitWriter
import prefs.PreferenceHelper.getPreferences
import cashlimit2.CashLimitFlow
import cashlimit2.CashLimitInfo
import cashlimit2.CashLimitProviderImpl
import com.tech.bazaar.agent.app.AppApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CashLimitUseCase(private val repository: CashLimitProviderImpl, private val bazaarUserRepository: UserSessionRepository) {
    fun getCashLimit(): Flow<Resource<CashLimitInfo>> = flow {
        CashLimitFlow(repository.cashLimitSource.invoke()).collect { result ->
            val sharedHelper = bazaarUserRepository.sharedHelper
            // Read before the overwrite below, so a null result can still fall back to the last
            // stored limit.
            val cache = sharedHelper.cashLimit
            if (result != null) {
                val sharedPreferences = getPreferences(sharedHelper.context as AppApplication)
                sharedHelper.cashLimit = result
                val editor = sharedPreferences.edit()
                // CashLimitWriter fills the editor before it is saved.
                CashLimitWriter(sharedHelper, result).invoke(editor)
                editor.apply()
                editor.commit()
                emit(Resource.Success(result))
            } else {
                if (cache != null) {
                    emit(Resource.Success(cache))
                } else {
                    emit(Resource.Error(Exception("")))
                }
            }
        }
    }
}
