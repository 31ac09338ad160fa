/*
 * Defines five fixed parameter sets and a map that finds them by key length, which is the id that
 * `PayloadBlock` writes and reads. The block size is always 32, and `rounds` grows by 5 for each
 * step in key length.
 */
package app.payload;

import java.util.HashMap;

import crypto.Provider;
import providers.DefaultProviders;

public final class CipherParams {
    public final int keyLength;
    public final int blockSize;
    public final int rounds;
    public final Provider provider;

    /**
     * The rounds follow `5 * (keyLength - 4)`, so key length 7 gives 15 rounds.
     */
    public static final CipherParams SIZE_5 = new CipherParams(5, 5, DefaultProviders.DEFAULT);
    public static final CipherParams SIZE_6 = new CipherParams(6, 10, DefaultProviders.DEFAULT);
    public static final CipherParams SIZE_7 = new CipherParams(7, 15, DefaultProviders.DEFAULT);
    public static final CipherParams SIZE_8 = new CipherParams(8, 20, DefaultProviders.DEFAULT);
    public static final CipherParams SIZE_9 = new CipherParams(9, 25, DefaultProviders.DEFAULT);

    /**
     * The keys are boxed Integers, so a lookup with an int id matches, while an id outside 5 to 9
     * returns null.
     */
    public static final HashMap<Object, CipherParams> BY_KEY_LENGTH = new HashMap<Object, CipherParams>() {{
        put(SIZE_5.keyLength, SIZE_5);
        put(SIZE_6.keyLength, SIZE_6);
        put(SIZE_7.keyLength, SIZE_7);
        put(SIZE_8.keyLength, SIZE_8);
        put(SIZE_9.keyLength, SIZE_9);
    }};

    public CipherParams(int keyLength, int rounds, Provider provider) {
        this.keyLength = keyLength;
        // Every instance uses 32 for the block size, whatever its key length.
        this.blockSize = 32;
        this.rounds = rounds;
        this.provider = provider;
    }
}
