/*
 * Holds one picture reference (a drawable id, a path and an address) and can be written into and
 * rebuilt from a Parcel.
 */
package com.fenredor.junmeigongyuan.ui.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the viewers: a drawable, a local path or an address, the first that is set.
 */
public class ImageInfo implements Parcelable {

    private int drawId;
    private String path;
    private String url;

    public ImageInfo() {
    }

    /**
     * Reads in the order writeToParcel writes: drawId, path, url. Changing one order without the
     * other mixes up the fields.
     */
    protected ImageInfo(Parcel in) {
        drawId = in.readInt();
        path = in.readString();
        url = in.readString();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public int getDrawId() {
        return drawId;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the result is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings come back as null, since writeString and readString carry null.
        dest.writeInt(drawId);
        dest.writeString(path);
        dest.writeString(url);
    }
}
