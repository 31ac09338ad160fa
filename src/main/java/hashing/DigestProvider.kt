package hashing

/**
 * Handed to the wallet-code verification use case, which hashes the code itself; it calls no member of this.
 */
class DigestProvider
