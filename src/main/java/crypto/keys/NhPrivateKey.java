/*
 * Presents an "NH" private key through the java.security Key interfaces, with algorithmId and
 * keyParams read from a kx.b_2 key-info structure. Both fields are transient, so Java
 * serialization stores only the getEncoded() bytes, and readObject parses them back with kx.b_2.s
 * to rebuild the same two fields the constructor sets. Equality and hashing look only at
 * keyParams.b.
 */
package crypto.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import ww.e0_2;

public final class NhPrivateKey implements Key, PrivateKey {

    private static final long serialVersionUID = 1L;
    public transient e0_2 algorithmId;
    public transient ry.a_2 keyParams;

    public NhPrivateKey(kx.b_2 vKeyInfo) throws IOException {
        algorithmId = vKeyInfo.d;
        keyParams = (ry.a_2) vy.a_2.a(vKeyInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The stream holds the byte array written by writeObject, after the default fields.
        kx.b_2 keyInfo = kx.b_2.s((byte[]) in.readObject());
        algorithmId = keyInfo.d;
        keyParams = (ry.a_2) vy.a_2.a(keyInfo);
    }

    public boolean equals(Object o) {
        if (!(o instanceof NhPrivateKey)) {
            return false;
        }
        NhPrivateKey other = (NhPrivateKey) o;
        // algorithmId is ignored, so two keys with equal b bytes are equal whatever their
        // algorithm identifier.
        return Arrays.equals(this.keyParams.b, other.keyParams.b);
    }


    public String getAlgorithm() {
        return "NH";
    }

    public byte[] getEncoded() {
        byte[] encoded;
        try {
            encoded = vy.b_2.a(keyParams, algorithmId).getEncoded();
        } catch (IOException e) {
            // When encoding fails, getEncoded returns null rather than throwing.
            return null;
        }
        return encoded;
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public int hashCode() {
        return mz.a_2.j(keyParams.b);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }
}
