/*
 * Shows a full-screen, swipeable pager of the attachment URLs passed in the arguments as "images",
 * starting at "position". Each page loads its URL into a TouchImageView with Picasso. A URL ending
 * in .pdf shows a fixed preview image instead, and when such a page becomes current, openPdf
 * starts the Pdfview activity. setCurrentItem runs the counter label and the PDF check once for
 * the starting page; after that viewPagerPageChangeListener runs them on each page selection. The
 * adapter reads the images field directly, so onCreateView fills it before setting the adapter.
 */
package com.fentalin.krestioc.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalin.krestioc.R;
import com.fentalin.krestioc.utils.TouchImageView;
import com.fentalin.krestioc.view.activity.Pdfview;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SlideshowDialogFragment extends DialogFragment {
    private String TAG = SlideshowDialogFragment.class.getSimpleName();

    private MyViewPagerAdapter myViewPagerAdapter;
    private ViewPager viewPager;
    private TextView lblCount, lblTitle, lblDate;
    /**
     * The starting page index from the arguments; it is 0 when the "position" key is absent.
     */
    private int selectedPosition = 0;
    private ArrayList<String> images;

    /**
     * Returns an instance with no arguments. The caller has to set "images" and "position" before
     * showing it, because onCreateView reads both.
     */
    public static SlideshowDialogFragment newInstance() {
        SlideshowDialogFragment f = new SlideshowDialogFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        lblCount = (TextView) v.findViewById(R.id.lbl_count);
        lblTitle = (TextView) v.findViewById(R.id.title);
        lblDate = (TextView) v.findViewById(R.id.date);

        // Read back as a Serializable and cast, unchecked, to a list of strings.
        images = (ArrayList<String>) getArguments().getSerializable("images");
        selectedPosition = getArguments().getInt("position");

        Log.d("pos", "position: " + selectedPosition);
        Log.d("size", "images size: " + images);

        // With no images, the pager gets no adapter or listener and the dialog stays empty.
        if (images.size() > 0) {
            myViewPagerAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(myViewPagerAdapter);
            // Returning false lets touches still reach the pager, so swiping works.
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            setCurrentItem(selectedPosition);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        }
        return v;
    }

    private void setCurrentItem(int position) {
        // false makes the pager jump to the page without the scroll animation.
        viewPager.setCurrentItem(position, false);
        // The label is set and a PDF page opened directly: the page change listener is added only
        // after this first jump.
        displayMetaInfo(selectedPosition);
        openPdf(selectedPosition);
    }

    //	page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Runs for each page the user later swipes to, so every PDF page opens Pdfview when it
            // is reached.
            displayMetaInfo(position);
            openPdf(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private void displayMetaInfo(int position) {

        // The position is zero-based, so the first of three pages reads "1 of 3".
        lblCount.setText((position + 1) + " of " + images.size());
        Log.i(TAG, "displayMetaInfo: "+(position + 1) + " of " + images.size());

    }

    /**
     * Opens Pdfview with the trimmed URL when the page shown is a PDF.
     */
    private void openPdf(int position) {
        String url = images.get(position);
        // The extension is the text from the last dot, compared ignoring case, so "report.PDF"
        // counts as a PDF.
        if (url.substring(url.lastIndexOf(".")).equalsIgnoreCase(".pdf")) {
            Intent intent = new Intent(getActivity(), Pdfview.class);
            intent.putExtra("url", url.trim());
            getActivity().startActivity(intent);
        }
    }

    /**
     * 	View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inflated without a parent and then added to the container by hand.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_fullscreen_preview, null);

            TouchImageView imageViewPreview = (TouchImageView) view.findViewById(R.id.image_preview);
            String url = images.get(position);
            Log.i(TAG, "instantiateItem: "+ url);

            String extension = url.substring(url.lastIndexOf("."));
            Log.i(TAG, "instantiateItem: "+ extension);

            // A PDF page shows a fixed preview image. Pdfview opens only when the page is the one
            // shown (openPdf), not here: the pager also builds neighbouring pages ahead of time.
            if (extension.equalsIgnoreCase(".pdf")){
                Picasso.with(getActivity())
                        .load("http://demo.example/app/assets/images/pdf2.jpg")
                        .resize(200, 200)
                        .placeholder(R.color.colorBlack)
                        .into(imageViewPreview);
            }
            else {
                imageViewPreview.setVisibility(View.VISIBLE);

                Picasso.with(getActivity())
                        .load(url)
                        .placeholder(R.color.colorBlack)
                        .into(imageViewPreview);
            }


            // The page view itself is returned as the pager's key object; isViewFromObject and
            // destroyItem rely on that.
            container.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            Log.d("sizee", String.valueOf(images.size()));
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == ((View) obj);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager discards, which is the same object instantiateItem
            // returned.
            container.removeView((View) object);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a black, full-screen theme with no title bar. It is set in onCreate so it takes
        // effect before the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }


}
