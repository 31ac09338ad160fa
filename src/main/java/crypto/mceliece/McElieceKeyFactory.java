/*
 * Turns encoded McEliece keys back into key objects for the JCA KeyFactory mechanism. A PKCS#8
 * spec is parsed as kx.b_2, its algorithm identifier is matched against oy.e_2.b, and the embedded
 * oy.c_2 values are rebuilt into gz objects inside qy.d_2 for a McEliecePrivateKey. An X.509 spec
 * follows the same path through g_2 and oy.d_2 to a McEliecePublicKey. Any other spec type, a
 * decode failure or an unrecognised identifier ends in InvalidKeySpecException.
 */
package crypto.mceliece;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import qx.g_2;

import ww.a0_2;
import ww.d0_2;

public final class McElieceKeyFactory extends KeyFactorySpi implements ey.b_2 {

    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        McEliecePrivateKey sk;
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] enc = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            kx.b_2 pki;
            try {
                pki = kx.b_2.s(
                        a0_2.E(enc));
            } catch (IOException ioe) {
                // The decode failure is folded into the message so callers only ever see
                // InvalidKeySpecException.
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: " + ioe);
            }
            oy.c_2 rKey;
            try {
                // Only keys tagged oy.e_2.b pass; McElieceCcaPrivateKey encodes under oy.e_2.c, so
                // its bytes are rejected here with the OID message.
                if (oy.e_2.b.D(pki.b.a)) {
                    a0_2 keyData = pki.A();
                    // Key data that is already an oy.c_2 is used as is; any other non-null value
                    // is rebuilt from d0_2.J of it.
                    if ((Object) keyData instanceof oy.c_2) {
                        rKey = (oy.c_2) (Object) keyData;
                    } else if (keyData != null) {
                        rKey = new oy.c_2(d0_2.J(keyData));
                    } else {
                        rKey = null;
                    }
                } else {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
                }
            } catch (IOException e) {
                throw new InvalidKeySpecException(
                        "Unable to decode PKCS8EncodedKeySpec.");
            }
            // Each rKey value feeds one qy.d_2 argument: c builds the field and, in a second
            // gz.b_2, p together with d; f and g become gz.d_2 and e becomes gz.a_2.
            int m = rKey.a;
            int n = rKey.b;
            gz.b_2 field = new gz.b_2(
                    rKey.c);
            gz.e_2 p = new gz.e_2(new gz.b_2(rKey.c), rKey.d);
            gz.d_2 g = new gz.d_2(rKey.f);
            gz.d_2 sInv = new gz.d_2(rKey.g);
            gz.a_2 qInv = new gz.a_2(rKey.e);
            qy.d_2 params = new qy.d_2(m, n, field, p, g, sInv, qInv);
            sk = new McEliecePrivateKey(params);
            return sk;
        } else {
            // Only PKCS8EncodedKeySpec is handled for private keys; the message names the rejected
            // spec class.
            throw new InvalidKeySpecException("Unsupported key specification: "
                    + keySpec.getClass() + ".");
        }
    }

    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException {

        if (keySpec instanceof X509EncodedKeySpec) {
            g_2 pki;
            McEliecePublicKey pk;
            byte[] enc = ((X509EncodedKeySpec) keySpec).getEncoded();
            try {
                pki = g_2.s(a0_2.E(enc));
            } catch (IOException ioe) {
                throw new InvalidKeySpecException(ioe.toString());
            }
            oy.d_2 rKey;
            try {
                // Public keys are checked against the same identifier oy.e_2.b as private keys.
                if (!oy.e_2.b.D(
                        pki.a.a)) {
                    throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
                }
                a0_2 keyData = pki.A();
                if ((Object) keyData instanceof oy.d_2) {
                    rKey = (oy.d_2) (Object) keyData;
                } else if (keyData != null) {
                    rKey = new oy.d_2(d0_2.J(keyData));
                } else {
                    rKey = null;
                }
                // Takes rKey.a, rKey.b and rKey.c wrapped in gz.a_2, mirroring the three values
                // McEliecePublicKey.getEncoded passes to oy.d_2.
                qy.e_2 params = new qy.e_2(rKey.a, rKey.b, new gz.a_2(rKey.c));
                pk = new McEliecePublicKey(params);
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key specification: "
                    + keySpec.getClass() + ".");
        }

        return pk;
    }

    public final KeySpec engineGetKeySpec(Key key, Class aClass) throws InvalidKeySpecException {
        return null;
    }

    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        return null;
    }
}
