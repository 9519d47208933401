/*
 * Callback asking the implementer to remove the image at a given index.
 */
package com.fentalin.krestioc.interfaces;

public interface ImageCrossListener {
    public void removeImage(int pos);
}
