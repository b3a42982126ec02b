/*
 * Shows a five-page, portrait-locked onboarding pager with dot indicators and a skip link. Each
 * page change moves the selected dot and hides the dots and skip link on the last page, where a
 * start button appears instead. Skip and start share one listener: it records that the guide was
 * shown, hides the pager and opens MainActivity with the incoming intent's data and extras, then
 * finishes. startLoadingPopup and stopLoadingPopup use a swipe-refresh layout, with pulling turned
 * off, purely as a spinner.
 */
package com.garredex.tv.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garredex.commonlib.util.LoggingUtil;
import com.garredex.tv.R;
import com.garredex.tv.common.baseActivity.BaseActivity;
import com.garredex.tv.common.util.SharedPreferencesManager;
import com.garredex.tv.common.util.Util;
import com.garredex.tv.databinding.ActivityGuideBinding;
import com.garredex.tv.databinding.ViewIntroBinding;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding mBinding;
    private ArrayList<ImageView> dotViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setUiResourse();
    }

    private void setUiResourse() {
        mBinding.layoutRoot.setVisibility(View.VISIBLE);

        // The list order must match page indexes, because setDotsSelected selects by index.
        dotViews = new ArrayList<>();
        dotViews.add(mBinding.dot1);
        dotViews.add(mBinding.dot2);
        dotViews.add(mBinding.dot3);
        dotViews.add(mBinding.dot4);
        dotViews.add(mBinding.dot5);

        // The first dot is marked here because the listener below does not fire for the page that
        // is shown at first.
        setDotsSelected(0);

        ViewPagerAdapter adapter = new ViewPagerAdapter();
        mBinding.vpGuide.setAdapter(adapter);
        mBinding.vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 4 is the last index of the five-page adapter, so this test must change if the
                // number of pages changes.
                if(position == 4) {
                    mBinding.layoutDots.setVisibility(View.GONE);
                    mBinding.tvSkip.setVisibility(View.GONE);
                } else {
                    mBinding.layoutDots.setVisibility(View.VISIBLE);
                    mBinding.tvSkip.setVisibility(View.VISIBLE);
                }
                setDotsSelected(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        setProgress();
    }

    private void setProgress() {
        // The spinner sits at half the device height minus a dimension: for a 1920 px screen and a
        // 100 px dimension, top is 860. Start and end offsets are equal, so the spinner does not
        // move.
        float top = Util.getDeviceHeight(this)/2 - getResources().getDimension(R.dimen.main_bottom_menu_height4);
        mBinding.layoutRefresh.setProgressViewOffset(false, (int) top, (int) top);
        // Turning the layout off stops a user's pull from starting a refresh, so the spinner shows
        // only through startLoadingPopup.
        mBinding.layoutRefresh.setEnabled(false);
    }

    public void startLoadingPopup() {
        if(mBinding.layoutRefresh == null)
            return;
        // Posting to the UI thread lets callers on background threads show the spinner.
        runOnUiThread(new Runnable() {
            public void run() {
                mBinding.layoutRefresh.setRefreshing(true);
            }
        });
    }

    public void stopLoadingPopup() {
        if(mBinding.layoutRefresh == null)
            return;

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread. The spinner stays up for another
        // 1000 ms.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.layoutRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    // 점들을 선택해주는 함수
    public void setDotsSelected(int position) {
        // Exactly one dot is selected for a position from 0 to 4; any other position leaves every
        // dot unselected.
        for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(i).setSelected(i == position);
        }
    }

    /**
     * The four arrays run in parallel and are indexed by page position. getCount uses
     * images.length, so each array must hold the same number of entries.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        // 화면에 보여질 이미지 배열
        private final int[] images = {R.drawable.screen_img_01, R.drawable.screen_img_02, R.drawable.screen_img_03, R.drawable.screen_img_04, R.drawable.screen_img_05};
        // 화면에 보여질 문구 배열
        private final int[] sections = {R.string.guide_01_section, R.string.guide_02_section, R.string.guide_03_section, R.string.guide_04_section, R.string.guide_05_section};
        private final int[] titles = {R.string.guide_01_title, R.string.guide_02_title, R.string.guide_03_title, R.string.guide_04_title, R.string.guide_05_title};
        private final int[] contents = {R.string.guide_01_contents, R.string.guide_02_contents, R.string.guide_03_contents, R.string.guide_04_contents, R.string.guide_05_contents};

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewIntroBinding viewIntroBinding = DataBindingUtil.inflate(LayoutInflater.from(GuideActivity.this), R.layout.view_intro, container, false);
            viewIntroBinding.ivGuide.setImageResource(images[position]);
            viewIntroBinding.tvGuideSection.setText(getApplicationContext().getString(sections[position]));
            viewIntroBinding.tvGuideTitle.setText(getApplicationContext().getString(titles[position]));
            viewIntroBinding.tvGuideContents.setText(getApplicationContext().getString(contents[position]));

            // Runs on every page creation, but it always sets the same listener, so repeating it
            // changes nothing.
            mBinding.tvSkip.setOnClickListener(goMainListener);

            // Only the last page gets a visible start button and its listener; other pages hide
            // the button.
            if (position == images.length - 1) {
                viewIntroBinding.btnStart.setVisibility(View.VISIBLE);
                viewIntroBinding.btnStart.setOnClickListener(goMainListener);
            } else {
                viewIntroBinding.btnStart.setVisibility(View.GONE);
            }
            // The inflated root is both added to the container and returned as the page key, which
            // is why isViewFromObject compares identity and destroyItem removes that same view.
            container.addView(viewIntroBinding.getRoot());

            return viewIntroBinding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        View.OnClickListener goMainListener = (View view) -> {
            LoggingUtil.INSTANCE.info();
            new SharedPreferencesManager(GuideActivity.this).setIsShowMainGuide(true);
            mBinding.vpGuide.setVisibility(View.GONE);
            mBinding.layoutDots.setVisibility(View.GONE);
            mBinding.tvSkip.setVisibility(View.GONE);

            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            // Passing the launching intent's data and extras on lets MainActivity receive whatever
            // started the guide.
            intent.setData(getIntent().getData());
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);

            // Finishing takes the guide off the back stack, so Back from MainActivity does not
            // return to it.
            finish();
        };
    }
}
