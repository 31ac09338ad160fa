/*
 * A McEliece-CCA2 private key that wraps one qy.b_2 parameter object and defines key identity and
 * PKCS#8 encoding over its fields. equals compares the int fields c and d by value and e, f, g, h
 * by equals, while hashCode mixes c, d, the b field of e and the hashes of f, g and h. getEncoded
 * packs the fields into oy.a_2 under the algorithm identifier oy.e_2.c and returns the resulting
 * bytes.
 */
package crypto.mceliece;

import java.io.IOException;
import java.security.PrivateKey;

import kotlinx.coroutines.g0_2;

public final class McElieceCcaPrivateKey implements PrivateKey {

    private static final long serialVersionUID = 1L;

    // all the information for this McElieceCca private key
    public final qy.b_2 params;

    public McElieceCcaPrivateKey(qy.b_2 privParams) {
        this.params = privParams;
    }

    /**
     * Return the name of the algorithm.
     * <br/>
     * @return "McEliece-CCA2".
     */
    public String getAlgorithm() {
        return "McEliece-CCA2";
    }

    public boolean equals(Object other) {
        if (other == null || !(other instanceof McElieceCcaPrivateKey)) {
            return false;
        }

        McElieceCcaPrivateKey otherKey = (McElieceCcaPrivateKey) other;
        return params.c == otherKey.params.c
                && params.d == otherKey.params.d
                && params.e.equals(otherKey.params.e)
                && params.f.equals(otherKey.params.f)
                && params.g.equals(otherKey.params.g)
                && params.h.equals(otherKey.params.h);
    }

    public int hashCode() {
        // Each step multiplies the running value by 37 and adds the next field, so field order
        // matters; for example d=2 and c=3 give 37*2+3=77 before e.b is mixed in.
        int hash = 37 * params.d
                + params.c;
        hash = 37 * hash
                + params.e.b;
        hash = 37 * hash
                + params.f.hashCode();
        hash = 37 * hash
                + params.g.hashCode();
        hash = 37 * hash
                + params.h.hashCode();
        return hash;
    }

    /**
     * Return the encoded key.
     * <br/>
     * @return the PKCS#8 encoding.
     */
    public byte[] getEncoded() {
        try {
            kx.b_2 pki = new kx.b_2(
                    new qx.a_2(oy.e_2.c),
                    new oy.a_2(this.params.c,
                            this.params.d,
                            this.params.e,
                            this.params.f,
                            this.params.g,
                            g0_2.o0(this.params.b)),
                    null,
                    null);
            return pki.getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null to the caller rather than an exception.
            return null;
        }
    }

    public String getFormat() {
        return "PKCS#8";
    }

}
