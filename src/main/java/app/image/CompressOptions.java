/*
 * Immutable bundle of bitmap compression settings: the maximum width and height, the output format
 * and quality, and the directory and file name for the output.
 */
package app.image;

import android.graphics.Bitmap;

public final class CompressOptions {
    public final Bitmap.CompressFormat format;
    public final String fileName;
    public final int maxHeight;
    public final int maxWidth;
    public final String outputDir;
    public final int quality;

    /**
     * Arguments map in order to maxWidth, maxHeight, format, quality, outputDir and fileName, so
     * swapping the first two ints transposes the size limits.
     */
    public CompressOptions(int n, int n2, Bitmap.CompressFormat compressFormat, int n3, String string2, String string3, IndexTriple indexTriple) {
        this.maxWidth = n;
        this.maxHeight = n2;
        this.format = compressFormat;
        this.quality = n3;
        this.outputDir = string2;
        this.fileName = string3;
    }
}
