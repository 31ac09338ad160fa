/*
 * Presents an "NH" public key through the java.security Key interfaces, with keyParams read from a
 * g_2 key-info structure. Its only field is transient, so serialization writes the getEncoded()
 * bytes, and readObject parses them with g_2.s and rebuilds keyParams the same way the constructor
 * does. equals and hashCode both work on keyParams.b passed through mz.a_2.a.
 */
package crypto.keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import qx.g_2;

import vy.d_2;

public final class NhPublicKey implements Key, PublicKey {

    private static final long serialVersionUID = 1L;
    public transient ry.b_2 keyParams;

    public NhPublicKey(g_2 vKeyInfo) throws IOException {
        keyParams = (ry.b_2) vy.c_2.a(vKeyInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        g_2 keyInfo = g_2.s((byte[]) in.readObject());
        keyParams = (ry.b_2) vy.c_2.a(keyInfo);
    }

    public boolean equals(Object o) {
        if (o != null && (o instanceof NhPublicKey)) {
            NhPublicKey other = (NhPublicKey) o;
            return Arrays.equals(mz.a_2.a(this.keyParams.b), mz.a_2.a(other.keyParams.b));
        }
        return false;
    }

    public String getAlgorithm() {
        return "NH";
    }

    public byte[] getEncoded() {
        try {
            // The X.509 bytes come from d_2.a(keyParams); an IOException makes this return null.
            return d_2.a(keyParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public String getFormat() {
        return "X.509";
    }

    public int hashCode() {
        return mz.a_2.h(mz.a_2.a(keyParams.b));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }
}
