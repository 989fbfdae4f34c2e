// Stand-in for PictureSelector 2.x (not served here): the media kinds the picker lists.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** MIME type that querySpecifiedFormatSuffix(..) limits the list to. */
    public static String ofMP4() {
        return "video/mp4";
    }
}
