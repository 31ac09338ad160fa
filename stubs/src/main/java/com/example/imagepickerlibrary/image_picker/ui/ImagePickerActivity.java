// Stand-in for com.example.imagepickerlibrary.image_picker.ui.ImagePickerActivity (the local image picker library
// module, not in this repository). Its model class Picker is in the app's sources, so it is looked up by name here.
package com.example.imagepickerlibrary.image_picker.ui;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through Android's own screens: the camera (MediaStore.ACTION_IMAGE_CAPTURE), the content chooser
 * (ACTION_GET_CONTENT for the "extra.mime_types"), or, for BOTH, the chooser with the camera offered beside it, per
 * "extra.image_provider". Each chosen image is copied into the app's cache (with "extra._is_to_compress", scaled
 * down to fit "extra.max_width" x "extra.max_height" and saved as JPEG), cropped first with uCrop when "extra.crop"
 * is on, and returned as RESULT_OK with an ArrayList of Picker under "extra.selected_images". Backing out of the
 * system screen returns RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final int REQUEST_PICK = 4201;
    private static final int REQUEST_CROP = 69;
    private static final String PICKER_CLASS = "com.example.imagepickerlibrary.image_picker.model.Picker";

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getResources().getIdentifier("Theme.AppCompat.Light.NoActionBar", "style", getPackageName());
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            return;
        }
        Object provider = getIntent().getSerializableExtra("extra.image_provider");
        String source = provider == null ? "BOTH" : provider.toString();
        Intent intent;
        if (source.equals("CAMERA")) {
            intent = cameraIntent();
        } else if (source.equals("GALLERY")) {
            intent = Intent.createChooser(galleryIntent(), null);
        } else {
            intent = Intent.createChooser(galleryIntent(), null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent()});
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        String[] mimeTypes = getIntent().getStringArrayExtra("extra.mime_types");
        if (mimeTypes != null && mimeTypes.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra("extra.multi_selection", false));
        return intent;
    }

    /** The photo goes to a new MediaStore image, or, where no media provider answers, to a file in the cache. */
    private Intent cameraIntent() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = null;
        try {
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException ignored) {
        }
        if (uri == null) {
            uri = Uri.fromFile(new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg"));
        }
        cameraUri = uri;
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            if (requestCode == REQUEST_PICK) {
                List<Uri> chosen = new ArrayList<>();
                ClipData clip = data != null ? data.getClipData() : null;
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        chosen.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    chosen.add(data.getData());
                } else if (cameraUri != null) {
                    chosen.add(cameraUri);
                }
                if (chosen.isEmpty()) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else if (chosen.size() == 1 && getIntent().getBooleanExtra("extra.crop", false)) {
                    startCrop(chosen.get(0));
                } else {
                    finishWith(chosen);
                }
            } else if (requestCode == REQUEST_CROP) {
                List<Uri> cropped = new ArrayList<>();
                cropped.add(data.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
                finishWith(cropped);
            }
        } catch (IOException | ReflectiveOperationException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void startCrop(Uri source) {
        Intent intent = getIntent();
        Uri destination = Uri.fromFile(new File(getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg"));
        Intent crop = new Intent(this, com.yalantis.ucrop.UCropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", source)
                .putExtra("com.yalantis.ucrop.OutputUri", destination)
                .putExtra("com.yalantis.ucrop.CircleDimmedLayer", intent.getBooleanExtra("extra.crop_oval", false));
        float x = intent.getFloatExtra("extra.crop_x", 0f);
        float y = intent.getFloatExtra("extra.crop_y", 0f);
        if (x > 0 && y > 0) {
            crop.putExtra("com.yalantis.ucrop.AspectRatioX", x).putExtra("com.yalantis.ucrop.AspectRatioY", y);
        }
        int maxWidth = intent.getIntExtra("extra.max_width", 0);
        int maxHeight = intent.getIntExtra("extra.max_height", 0);
        if (maxWidth > 0 && maxHeight > 0) {
            crop.putExtra("com.yalantis.ucrop.MaxSizeX", maxWidth).putExtra("com.yalantis.ucrop.MaxSizeY", maxHeight);
        }
        startActivityForResult(crop, REQUEST_CROP);
    }

    private void finishWith(List<Uri> uris) throws IOException, ReflectiveOperationException {
        Constructor<?> picker = Class.forName(PICKER_CLASS).getConstructor(String.class, Uri.class, File.class);
        ArrayList<Parcelable> images = new ArrayList<>();
        for (Uri uri : uris) {
            File file = copy(uri);
            images.add((Parcelable) picker.newInstance(file.getName(), Uri.fromFile(file), file));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra.selected_images", images));
        finish();
    }

    /** Copies the image into the cache, compressed to the maximum size when asked. */
    private File copy(Uri uri) throws IOException {
        boolean compress = getIntent().getBooleanExtra("extra._is_to_compress", false);
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            if (compress) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + uri);
                }
                int maxWidth = getIntent().getIntExtra("extra.max_width", 0);
                int maxHeight = getIntent().getIntExtra("extra.max_height", 0);
                if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
                    float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }
}
