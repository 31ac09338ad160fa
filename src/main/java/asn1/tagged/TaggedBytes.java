/*
 * Holds a byte array and an integer and, through e(), packs them into a two-slot h_2 that is
 * returned wrapped in a p1_2.
 */
package asn1.tagged;

import ww.a0_2;
import ww.h_2;
import ww.m1_2;
import ww.p1_2;
import ww.q_2;
import ww.t_2;

public final class TaggedBytes
extends t_2 {
    public final byte[] data;
    public final int tagNumber;

    public TaggedBytes(int tagNumber, byte[] data) {
        this.data = mz.a_2.a(data);
        this.tagNumber = tagNumber;
    }

    @Override
    public final a0_2 e() {
        h_2 tmp = new h_2(2);
        // The data always goes in first, so the number, when present, is the second entry.
        tmp.a(new m1_2(this.data));
        // the number is only written when it is not 12
        if (tagNumber != 12) {
            tmp.a(new q_2(this.tagNumber));
        }
        return new p1_2(tmp);
    }
}
