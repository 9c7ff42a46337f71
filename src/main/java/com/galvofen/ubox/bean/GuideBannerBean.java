/*
 * Holds one final image id, set by the constructor.
 */
package com.galvofen.ubox.bean;

public class GuideBannerBean {
    private final int image;

    public GuideBannerBean(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
