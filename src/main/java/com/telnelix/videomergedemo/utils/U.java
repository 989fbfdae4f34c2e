package com.telnelix.videomergedemo.utils;

import android.os.Environment;

/**
 * Shared constants.
 */
public class U {

    /**
     * Where recordings, their edits and downloaded works are kept; ends with "/". Callers create
     * it before writing.
     */
    public static final String DATA_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/VideoMerge/Audio/";
}
