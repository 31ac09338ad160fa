/*
 * A McEliece public key wrapping one qy.e_2 parameter object whose int fields d and e and object f
 * define its identity, text form and X.509 encoding. getEncoded places those three values in
 * oy.d_2 under identifier oy.e_2.b, which McElieceKeyFactory.engineGeneratePublic accepts and
 * decodes back into qy.e_2.
 */
package crypto.mceliece;

import java.io.IOException;
import java.security.PublicKey;

import qx.g_2;

public final class McEliecePublicKey
    implements PublicKey
{

    private static final long serialVersionUID = 1L;

    public final qy.e_2 params;

    public McEliecePublicKey(qy.e_2 params)
    {
        this.params = params;
    }

    /** Return the name of the algorithm.
     * <br/>
     *
     * @return "McEliece".
     */
    public String getAlgorithm()
    {
        return "McEliece";
    }

    public String toString()
    {
        // Prints d, e and f under their labels in that order, with f appended through its own
        // string conversion.
        StringBuilder buf = new StringBuilder("McEliecePublicKey:\n");
        buf.append(" length of the code         : " +
            this.params.d + "\n");
        buf.append(" error correction capability: " +
            this.params.e + "\n");
        buf.append(" generator matrix           : " +
            this.params.f);
        return buf.toString();
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof McEliecePublicKey)
        {
            McEliecePublicKey otherPublicKey = (McEliecePublicKey)obj;
            return this.params.d == otherPublicKey.params.d
                && this.params.e == otherPublicKey.params.e
                && this.params.f.equals(otherPublicKey.params.f);
        }
        return false;
    }

    public int hashCode()
    {
        // Example: e=2 and d=5 give 37*2+5=79, and the next step yields 79*37=2923 plus f's hash.
        int hash = 37 * this.params.e + this.params.d;
        hash = hash * 37 + this.params.f.hashCode();
        return hash;
    }

    /** Return the ASN.1 encoded key.
     * <br/>
     * @return the X.509 encoding of the key.
     */
    public byte[] getEncoded()
    {
        oy.d_2 rKey = new oy.d_2(this.params.d, this.params.e, this.params.f);
        qx.a_2 algId = new qx.a_2(oy.e_2.b);
        try
        {
            g_2 pki = new g_2(
                algId, rKey);
            return pki.getEncoded();
        }
        catch (IOException e)
        {
        }

        // Null is returned when encoding throws IOException.
        return null;
    }

    public String getFormat()
    {
        return "X.509";
    }
}
