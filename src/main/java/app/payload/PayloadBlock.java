/*
 * Reads and writes a block made of a version, a header, a parameter id and a fixed number of
 * equal-size byte blocks. `parse` accepts an already-built block, a DataInputStream, a byte array
 * or an InputStream, and sends the last two back through the DataInputStream path. `getEncoded`
 * writes the same fields in the same order that `parse` reads them.
 */
package app.payload;


import common.ByteComposer;
import encoding.Encodable;
import streams.StreamReaders;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class PayloadBlock implements Encodable {
    public final int version;
    public final PayloadHeader header;
    public final CipherParams params;
    public final byte[][] blocks;

    public PayloadBlock(int version, PayloadHeader header, CipherParams params, byte[][] blocks) {
        this.version = version;
        this.header = header;
        this.params = params;
        this.blocks = blocks;
    }

    /**
     * The layout is: an int version, then the header, then an int id that must match a
     * `CipherParams.keyLength`, then `rounds` blocks of `blockSize` bytes each.
     */
    public static PayloadBlock parse(Object data) throws IOException {
        if (data instanceof PayloadBlock payload) {
            return payload;
        }

        // This branch is checked before the generic InputStream branch, so a DataInputStream is
        // read directly rather than converted.
        if (data instanceof DataInputStream in) {
            var version = in.readInt();
            // The header is read from the same stream, so it consumes the bytes that follow the
            // version and come before the parameter id.
            var header = PayloadHeader.parse(data);

            var paramsId = in.readInt();
            var params = CipherParams.BY_KEY_LENGTH.get(paramsId);

            // The block count comes from the looked-up parameters; id 6 gives 10 blocks of 32
            // bytes, or 320 bytes after the id.
            var blocks = new byte[params.rounds][];

            for(var i = 0; i < blocks.length; i++) {
                blocks[i] = new byte[params.blockSize];
                // `readFully` fills each block completely or throws, so a short stream never
                // produces a partly filled block.
                in.readFully(blocks[i]);
            }

            return new PayloadBlock(version, header, params, blocks);
        }

        if (data instanceof byte[] bytes) {
            var in = (DataInputStream) null;

            try {
                in = new DataInputStream(new ByteArrayInputStream(bytes));
                // The byte array is parsed through the DataInputStream branch, and the stream is
                // closed whether parsing succeeds or throws.
                return parse(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }

        if (data instanceof InputStream) {
            return parse(StreamReaders.toDataInput((InputStream) data));
        }

        throw new IllegalArgumentException("cannot parse " + data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class is compared rather than using `instanceof`.
        if (o == null || o.getClass() != PayloadBlock.class) {
            return false;
        }

        var other = (PayloadBlock) o;
        if (version != other.version) {
            return false;
        }
        if (header != null ? !header.equals(other.header) : other.header != null) {
            return false;
        }
        // `CipherParams` does not override `equals`, so the parameters are compared by reference;
        // this still matches after `parse`, which returns the shared constants.
        if (params != null ? !params.equals(other.params) : other.params != null) {
            return false;
        }
        // The blocks are compared by content, not by array reference.
        return Arrays.deepEquals(blocks, other.blocks);
    }

    @Override
    public byte[] getEncoded() throws IOException {
        var out = ByteComposer.create();

        out.writeInt(version);
        out.writeBytes(header.getEncoded());
        // The key length is written as the parameter id, which is the same key that `parse` uses
        // to look up the parameters.
        out.writeInt(params.keyLength);

        try {
            // The blocks are written back to back with no lengths, so a reader relies on the
            // parameters' `rounds` and `blockSize` to split them.
            for (var block : blocks) {
                ((ByteArrayOutputStream) out.out).write(block);
            }
        } catch (Exception e) {
            // Write failures are rethrown unchecked with the same message and cause.
            throw new RuntimeException(e.getMessage(), e);
        }

        return out.build();
    }

    @Override
    public int hashCode() {
        var result = version * 31;
        result = (result + (header != null ? header.hashCode() : 0)) * 31;
        result = (result + (params != null ? params.hashCode() : 0)) * 31;
        // The combination follows the same fields as `equals`, with null fields counting as 0.
        return Arrays.deepHashCode(blocks) + result;
    }
}
