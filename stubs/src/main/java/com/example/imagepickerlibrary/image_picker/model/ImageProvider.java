// Stand-in for the ImageProvider enum of com.example.imagepickerlibrary (the local image picker library module, not in
// this repository): the image source the app passes to ImagePickerActivity under "extra.image_provider".
package com.example.imagepickerlibrary.image_picker.model;

/**
 * Where ImagePickerActivity takes the image from: CAMERA opens the camera, GALLERY the content chooser; BOTH and
 * BOTH_WITH_CUSTOM offer the camera beside the chooser (the app's ImagePicker shows its own camera/gallery dialog for
 * BOTH before starting the activity, and passes BOTH_WITH_CUSTOM straight on).
 */
public enum ImageProvider {
    BOTH,
    CAMERA,
    GALLERY,
    BOTH_WITH_CUSTOM
}
