/*
 * Holds the views of one message row and loads that message's image preview. ButterKnife fills the
 * fields in the constructor. setMessageImagesMy shows the first image of the list with Glide. Once
 * the load ends it hides the loading indicator, and on success it also shows a "+n" badge counting
 * the remaining images.
 */
package com.fentalin.krestioc.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

class MyMessageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.previousMsg) CustomTextView previousMsg;
    @BindView(R.id.roundedImageMy) RoundedImageView roundedImageMy;
    @BindView(R.id.imageLoaderMy) AVLoadingIndicatorView imageLoaderMy;
    @BindView(R.id.imageNumberMy) TextView imageNumberMy;
    @BindView(R.id.imageLayoutMy) RelativeLayout imageLayoutMy;
    @BindView(R.id.message_body) CustomTextView messageBody;
    @BindView(R.id.replyIcon) ImageView replyIcon;
    @BindView(R.id.messageBodyLayout) LinearLayout messageBodyLayout;
    @BindView(R.id.createdTime) TextView createdTime;

    public MyMessageViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this,itemView);

    }

    /**
     * imageList must hold at least one entry, because get(0) is read before any check; only the
     * first URL is loaded, and the rest only feed the count.
     */
    public void setMessageImagesMy(final Context context, final List<String> imageList) {

        String image = imageList.get(0);
        String replacedImage = Singleton.getInstance().getImageUrlInCurrectFormat(image);

        Glide.with(context).load(replacedImage)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's own error handling; the
                        // image-count badge is not touched on this path.
                        imageLoaderMy.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageLoaderMy.setVisibility(View.GONE);
                        // For example, a list of four images shows "+3": the first is displayed
                        // and three more are counted. A single image hides the badge.
                        if (imageList.size()>1){

                            int number = imageList.size()-1;

                            imageNumberMy.setVisibility(View.VISIBLE);
                            imageNumberMy.setText("+"+number);

                        }else {
                            imageNumberMy.setVisibility(View.GONE);
                        }
                        // false lets Glide go on to set the drawable on roundedImageMy.
                        return false;
                    }
                })
                .into(roundedImageMy);
    }
}
