/*
 * Stand-in for the Bilibili Boxing picker (com.bilibili.boxing), which no registry serves: where
 * a cropped picture would go. Nothing is cropped here; the picture picked comes back as it is.
 */
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {

    public BoxingCropOption(Uri destination) {
    }
}
