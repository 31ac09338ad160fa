package androidx.camera.core.impl;

/**
 * Allows the configuration of the image format of ImageInput.
 */
public interface j0_2 extends b1_2 {
    /**
     * Config option key under which the input format is stored as an Integer.
     */
    androidx.camera.core.impl.b_2
            a = b0_2.a_2.a(Integer.TYPE, "camerax.core.imageInput.inputFormat");

    /**
     * get an image input format
     */
    int j();


}
