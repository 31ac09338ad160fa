/*
 * Confirms a wallet collection by PIN. The PIN is hashed, the hash and store id are used to fetch
 * the matching collection request, and that request is written back as verified. The returned flow
 * is cold: nothing runs until it is collected, and each collection emits at most one result.
 */
package dorvinia

import app.collection.CollectionRepositoryImpl
import app.topup.Result
import app.topup.model.CollectionRequest
import app.topup.model.VerificationStatus
import hashing.DigestProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.apache.commons.codec.binary.Hex

class VerifyWalletCodeUseCaseImpl(
    private val walletRepository: CollectionRepositoryImpl,
    private val hashProvider: DigestProvider,
) : VerifyWalletCodeUseCase {

    /**
     * Looks up a collection request using the hex form of a double-SHA-256 hash of [pinCode].
     *
     * On success, submits a copy of the request with [VerificationStatus.VERIFIED]
     * through [CollectionRepositoryImpl.submitReturn] and emits its first result;
     * otherwise emits an error.
     */
    override fun getCollectionStatus(storeId: String, pinCode: String): Flow<Result<Unit>> = flow {
        val pinDigest = MessageDigest.getInstance("SHA-256").digest(pinCode.toByteArray(StandardCharsets.UTF_8))
        // A missing algorithm is rethrown as IllegalArgumentException, which reaches the collector
        // as an exception rather than as a Result.Error.
        val hashDigest = try {
            MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalArgumentException(e)
        }.digest(pinDigest)
        // The 32-byte digest becomes a 64-character lowercase hex string.
        val hash = String(Hex.encodeHex(hashDigest))
        when (val result = walletRepository.getCollectionsByStoreIdAndPinCode(storeId, hash).first()) {
            is Result.Success -> {
                // The cast throws ClassCastException if the data is not a CollectionRequest.
                val request = result.data as CollectionRequest
                // Each field is copied unchanged except status.
                val verified = CollectionRequest(
                    topupNumber = request.topupNumber,
                    storeId = request.storeId,
                    userId = request.userId,
                    requestedAmount = request.requestedAmount,
                    pinCode = request.pinCode,
                    createdAt = request.createdAt,
                    status = VerificationStatus.VERIFIED,
                    fulfillmentStatus = request.fulfillmentStatus,
                    reason = request.reason,
                )
                emit(walletRepository.updateCollection(verified).first())
            }
            else -> emit(Result.Error(null))
        }
    }
}
