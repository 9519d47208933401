package com.fentalin.krestioc.customwidgets.RoundedImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment rows' rounded image: the library's RoundedImageView under this name, so a view of
 * this class is also a com.makeramen.roundedimageview.RoundedImageView.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
