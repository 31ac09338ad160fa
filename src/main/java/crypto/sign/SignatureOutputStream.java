/*
 * Feeds every byte written to it into a Signature's update, so stream-based writers can drive
 * signing or verifying without buffering the data. The three write overloads map one-to-one onto
 * the matching update calls, and a SignatureException is rethrown as an IOException that carries
 * only its message.
 */
package crypto.sign;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Filtering stream for Signatures.
 */
public final class SignatureOutputStream extends OutputStream {

  public final Signature signature;

  public SignatureOutputStream(Signature sig) {
    signature = sig;
  }

  @Override
  public final void write(int b) throws IOException {
    try {
      // The int is narrowed to its low 8 bits, as OutputStream.write(int) requires.
      signature.update((byte) b);
    } catch (SignatureException e) {
      throw new IOException(e.getMessage());
    }
  }

  @Override
  public final void write(byte[] data) throws IOException {
    try {
      signature.update(data);
    } catch (SignatureException e) {
      throw new IOException(e.getMessage());
    }
  }

  @Override
  public final void write(byte[] data, int off, int len) throws IOException {
    try {
      signature.update(data, off, len);
    } catch (SignatureException e) {
      throw new IOException(e.getMessage());
    }
  }
}
