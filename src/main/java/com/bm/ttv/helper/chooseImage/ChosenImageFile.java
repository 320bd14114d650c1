package com.bm.ttv.helper.chooseImage;

import java.io.File;

/**
 * One cell of the image-picking grid: a chosen picture (a local file, or an image URL when
 * fromSet) or, with chosen false, the empty cell that adds a picture.
 */
public class ChosenImageFile {
    public boolean chosen;
    public boolean fromSet;
    public String imageUrl;
    public File image;

    public ChosenImageFile(File image) {
        this.image = image;
        this.chosen = true;
    }

    private ChosenImageFile() {
    }

    public static ChosenImageFile emptyInstance() {
        return new ChosenImageFile();
    }

    /**
     * The local file's path, or the URL of a picture that came from a set.
     */
    public String getPath() {
        return fromSet ? imageUrl : image.getAbsolutePath();
    }
}
