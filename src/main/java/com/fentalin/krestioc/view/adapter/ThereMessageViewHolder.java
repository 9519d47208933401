/*
 * Holds the Butter Knife-bound views of one kind of message row and loads a message's first image
 * into a rounded image view with Glide. When the image is ready, a badge shows how many more
 * images the message has. The loading spinner is hidden on both success and failure.
 */
package com.fentalin.krestioc.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.CustomTextView;
import com.fentalin.krestioc.utils.Singleton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

class ThereMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.roundedImageThere)
    RoundedImageView roundedImageThere;
    @BindView(R.id.imageLoaderThere)
    AVLoadingIndicatorView imageLoaderThere;
    @BindView(R.id.imageNumberThere)
    TextView imageNumberThere;
    @BindView(R.id.imageLayoutThere)
    RelativeLayout imageLayoutThere;
    @BindView(R.id.message_body)
    CustomTextView messageBody;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.createdTime)
    TextView createdTime;
    @BindView(R.id.replyIcon)
    ImageView replyIcon;
    @BindView(R.id.previousMsg)
    CustomTextView previousMsg;

    public ThereMessageViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    /**
     * imageList must hold at least one entry, because index 0 is loaded; an empty list makes
     * get(0) throw.
     */
    public void setMessageImagesThere(Context context, final List<String> imageList) {

        String imageUrl=imageList.get(0);
        imageUrl = Singleton.getInstance().getImageUrlInCurrectFormat(imageUrl);

        Glide.with(context).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                imageLoaderThere.setVisibility(View.GONE);
                // Returning false tells Glide the failure was not handled here, so it goes on with
                // its own error handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // The loader is hidden once the image is ready, or in onException when it fails.
                imageLoaderThere.setVisibility(View.GONE);
                // With four images the badge reads "+3". With exactly one image the badge is
                // hidden, which also clears a badge left on a recycled row.
                if (imageList.size() > 1) {
                    int num=imageList.size()-1;
                    imageNumberThere.setVisibility(View.VISIBLE);
                    imageNumberThere.setText("+"+num);
                }
                else {
                    imageNumberThere.setVisibility(View.GONE);

                }


                // Returning false lets Glide set the loaded drawable on roundedImageThere itself.
                return false;
            }
        }).into(roundedImageThere);

    }
}
