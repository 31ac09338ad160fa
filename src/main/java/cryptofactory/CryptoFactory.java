package cryptofactory;

import convert.DateConverter;
import crypto.Crypto;

/**
 * Builds the graph's Crypto. The module holds no state, so each call gives a new instance.
 */
public final class CryptoFactory {

    private CryptoFactory() {
    }

    public static Crypto create(DateConverter module) {
        return new Crypto();
    }
}
