package app.image;

import android.content.Context;

import app.context3.ContextHolder;
import coil.Coil;
import coil.ImageLoader;
import dagger.internal.Preconditions;

/** Provides the app's one Coil image loader to the screens that list images. */
public final class ImageLoaderFactory {

    private ImageLoaderFactory() {
    }

    public static ImageLoader provideImageLoader(ContextHolder contextHolder) {
        Context context = contextHolder.context;
        Preconditions.checkNotNullFromProvides(context);
        return Coil.imageLoader(context);
    }
}
