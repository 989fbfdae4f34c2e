// Stand-in for PictureSelector 2.x (not served here): the image loader the picker's preview draws with.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Supplied by the app through PictureSelectionModel.imageEngine(..); the preview screen loads each
 * picture (a local path or a URL) into its ImageView with it.
 */
public interface ImageEngine {

    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
