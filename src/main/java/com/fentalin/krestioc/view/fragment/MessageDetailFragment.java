package com.fentalin.krestioc.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.CustomTextView;
import com.fentalin.krestioc.view.base.BaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

// Skeleton so the tree compiles; its issue fills it in.
public class MessageDetailFragment extends BaseFragment {
    RecyclerView recyclerView;
    ImageView noInternetImage;
    TextView noDataText;
    LinearLayout retryBtn;
    LinearLayout noIntenetConnectedLayout;
    CustomTextView messageBodyMy;
    TextView createdTimeMy;
    RelativeLayout myMessageLayout;
    TextView name;
    CustomTextView messageBodyThere;
    TextView createdTimeThere;
    LinearLayout thereMessageLayout;
    ImageView replyIconMy;
    LinearLayout messageBodyLayoutMy;
    ImageView replyIconThere;
    LinearLayout messagebodylayoutThere;
    LinearLayout mainLinearLayout;
    NestedScrollView scrollView;
    RoundedImageView roundedImageMy;
    AVLoadingIndicatorView imageLoaderMy;
    RelativeLayout imageLayoutMy;
    RoundedImageView roundedImageThere;
    AVLoadingIndicatorView imageLoaderThere;
    RelativeLayout imageLayoutThere;
    TextView imageNumberThere;
    TextView imageNumberMy;
}
