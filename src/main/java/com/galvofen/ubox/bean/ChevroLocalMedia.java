/*
 * Wraps a picked media item or a bare type code, plus upload paths; each constructor sets only
 * localMedia or only type, leaving the other null or zero.
 */
package com.galvofen.ubox.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

public class ChevroLocalMedia  implements Serializable {


    public ChevroLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public ChevroLocalMedia(int type) {
        this.type = type;
    }

    public int type;

    public LocalMedia localMedia;

    public String uploadImagePath;

    public String uploadVideoPath;
}
