// Stand-in for com.yalantis.ucrop.UCropActivity (Yalantis uCrop, not served here).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without a screen: reads the image at "com.yalantis.ucrop.InputUri", cuts the largest centred rectangle of the
 * aspect ratio asked for ("AspectRatioX" : "AspectRatioY"; the whole image when either is not positive), scales it
 * down to fit "MaxSizeX" x "MaxSizeY" when both are positive, and writes it to "com.yalantis.ucrop.OutputUri" in the
 * format and quality asked for (JPEG 90 by default). The result is RESULT_OK with the output uri and the crop's size
 * and offsets, or {@link #RESULT_ERROR} with the error, under the library's extra names.
 */
public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri input = intent.getParcelableExtra(EXTRA_PREFIX + ".InputUri");
            Uri output = intent.getParcelableExtra(EXTRA_PREFIX + ".OutputUri");
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap source;
            try (InputStream in = open(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode the image at " + input);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            float ratioX = intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioX", 0f);
            float ratioY = intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioY", 0f);
            int cropWidth = width;
            int cropHeight = height;
            if (ratioX > 0 && ratioY > 0) {
                float ratio = ratioX / ratioY;
                if (width / (float) height > ratio) {
                    cropWidth = Math.max(1, Math.round(height * ratio));
                } else {
                    cropHeight = Math.max(1, Math.round(width / ratio));
                }
            }
            int offsetX = (width - cropWidth) / 2;
            int offsetY = (height - cropHeight) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, cropWidth, cropHeight);

            int maxX = intent.getIntExtra(EXTRA_PREFIX + ".MaxSizeX", 0);
            int maxY = intent.getIntExtra(EXTRA_PREFIX + ".MaxSizeY", 0);
            if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
                float scale = Math.min(maxX / (float) cropWidth, maxY / (float) cropHeight);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                        Math.max(1, Math.round(cropHeight * scale)), true);
            }

            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            String formatName = intent.getStringExtra(EXTRA_PREFIX + ".CompressionFormatName");
            if (formatName != null) {
                format = Bitmap.CompressFormat.valueOf(formatName);
            }
            int quality = intent.getIntExtra(EXTRA_PREFIX + ".CompressionQuality", 90);
            try (OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(format, quality, out)) {
                    throw new IOException("Cannot write the cropped image to " + output);
                }
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_PREFIX + ".OutputUri", output)
                    .putExtra(EXTRA_PREFIX + ".CropAspectRatio", cropWidth / (float) cropHeight)
                    .putExtra(EXTRA_PREFIX + ".ImageWidth", cropped.getWidth())
                    .putExtra(EXTRA_PREFIX + ".ImageHeight", cropped.getHeight())
                    .putExtra(EXTRA_PREFIX + ".OffsetX", offsetX)
                    .putExtra(EXTRA_PREFIX + ".OffsetY", offsetY));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_PREFIX + ".Error", e));
        }
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
    }
}
