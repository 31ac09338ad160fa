/*
 * A McEliece private key holding one qy.d_2 parameter object, with equality, hashing and PKCS#8
 * encoding defined over its fields. equals checks d and e by value and f, g, h, i, j by equals;
 * hashCode mixes the same set with the multiply-by-37 scheme, using f.b in place of f's hash.
 * getEncoded copies the fields into oy.c_2 under identifier oy.e_2.b, the form
 * McElieceKeyFactory.engineGeneratePrivate reads back.
 */
package crypto.mceliece;

import java.io.IOException;
import java.security.PrivateKey;

public final class McEliecePrivateKey implements PrivateKey {

  private static final long serialVersionUID = 1L;

  public final qy.d_2 params;

  public McEliecePrivateKey(qy.d_2 privParams) {
    this.params = privParams;
  }

  /**
   * Return the name of the algorithm.
   * <br/>
   * @return "McEliece".
   */
  public String getAlgorithm() {
    return "McEliece";
  }

  public boolean equals(Object other) {
    // instanceof is false for null, so null needs no separate check.
    if (!(other instanceof McEliecePrivateKey)) {
      return false;
    }

    McEliecePrivateKey otherKey = (McEliecePrivateKey) other;

    return this.params.d == otherKey.params.d
            && this.params.e == otherKey.params.e
            && this.params.f.equals(otherKey.params.f)
            && this.params.g.equals(otherKey.params.g)
            && this.params.h.equals(otherKey.params.h)
            && this.params.i.equals(otherKey.params.i)
            && this.params.j.equals(otherKey.params.j);

  }

  public int hashCode() {
    int hash = 37 * params.e
            + this.params.d;
    hash = 37 * hash
            + params.f.b;
    hash = 37 * hash
            + this.params.g.hashCode();
    hash = 37 * hash
            + this.params.i.hashCode();
    hash = 37 * hash
            + this.params.j.hashCode();
    hash = 37 * hash
            + this.params.h.hashCode();
    return hash;
  }

  /**
   * Return the encoded key.
   * <br/>
   * @return the PKCS#8 encoding of the key.
   */
  public byte[] getEncoded() {
    byte[] encKey = null;
    // Fields go in as d, e, f, g, i, j and then h, so h is passed after i and j.
    oy.c_2 rKey = new oy.c_2(this.params.d, this.params.e, this.params.f, this.params.g, this.params.i, this.params.j, this.params.h);
    try {
      kx.b_2 pki = new kx.b_2(
        new qx.a_2(oy.e_2.b), rKey, null, null);
      return pki.getEncoded();
    } catch (IOException e) {
    }
    // Reached only when encoding throws IOException, in which case null is returned.
    return encKey;
  }

  public String getFormat() {
    return "PKCS#8";
  }

}
