// Stand-in for PictureSelector's fork of uCrop (model.CutInfo): published only on jitpack, not on Maven Central.
// One cropped picture: the source path and the path of the cropped copy.
package com.yalantis.ucrop.model;

import java.io.Serializable;

/**
 * The library's CutInfo has more fields.
 */
public class CutInfo implements Serializable {
    private String path;
    private String cutPath;

    public CutInfo(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
