// Stand-in for Matisse (not served here): where a photo taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /** Whether the photo goes to public storage rather than the app's own. */
    public final boolean isPublic;
    /** Authority of the app's FileProvider. */
    public final String authority;
    /** Sub-directory the photo is written to. */
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
