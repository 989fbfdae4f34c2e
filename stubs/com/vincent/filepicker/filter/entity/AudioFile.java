// Stand-in for MultiTypeFilePicker (not served here): one audio file returned by AudioPickActivity.
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioFile implements Parcelable {

    private final String name;
    private final String path;

    public AudioFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    protected AudioFile(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    /** File name shown to the user. */
    public String getName() {
        return name;
    }

    /** Absolute path of the file. */
    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<AudioFile> CREATOR = new Creator<AudioFile>() {
        @Override
        public AudioFile createFromParcel(Parcel in) {
            return new AudioFile(in);
        }

        @Override
        public AudioFile[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}
