/*
 * Runs the intro guide: a ViewPager of guide pages with a circle page indicator, and a
 * ColorAnimationView that blends the background color as the pages move. guideImageUris and
 * imageOptions are package-visible so that the pager adapter built with this activity can read
 * them. The page-change and done-click listeners are separate classes that also receive the
 * activity. While UserPrefs reports a first login, the Back key is swallowed, so the guide cannot
 * be left that way.
 */
package com.ixlefen.fanli.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.widget.ColorAnimationView;
import com.viewpagerindicator.CirclePageIndicator;

public class AppIntroduceActivity extends FanliBaseActivity {

    TextView skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_introduce);

        setTransparentSystemBars();
        initViews();
    }

    /**
     * Four opaque colors, one per guide image; bindViewPager receives them together with the image
     * count.
     */
    final private int[] pageColors = new int[]{0xFFF5D345, 0xFFEA6084, 0xFF42BCCE, 0xFF7CC9C4};

    private CirclePageIndicator pageIndicator;

    private void initViews() {
        ColorAnimationView animationView = (ColorAnimationView) findViewById(R.id.appIntroduceBgAnim);
        ViewPager contentPager = (ViewPager) findViewById(R.id.appIntroduceViewpager);
        contentPager.setAdapter(new AppIntroducePagerAdapter(this));

        pageIndicator = (CirclePageIndicator) findViewById(R.id.appIntroducePageIndicator);
        pageIndicator.setViewPager(contentPager);

        // The page count comes from guideImageUris, so each added image needs a matching entry in
        // pageColors.
        animationView.bindViewPager(contentPager, guideImageUris.length, pageColors);
        animationView.setOnPageChangeListener(pageChangeListener);

        skipButton = (TextView) findViewById(R.id.appIntroduceSkipButton);
        // The skip button starts hidden; a click on it goes to AppIntroduceDoneClickListener.
        skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(new AppIntroduceDoneClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so on a first login the activity stays open.
            if (UserPrefs.getInstance().isFirstLogin()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A field initializer runs before onCreate, so the listener already exists when initViews
     * registers it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new AppIntroducePageChangeListener(this);

    final String[] guideImageUris = new String[]{
            ImageLoaderHelper.getDrawableUri(R.drawable.img_start_page1),
            ImageLoaderHelper.getDrawableUri(R.drawable.img_start_page2),
            ImageLoaderHelper.getDrawableUri(R.drawable.img_start_page3),
            ImageLoaderHelper.getDrawableUri(R.drawable.img_start_page4)
    };

    /**
     * Guide images are cached in memory only, and ARGB_4444 uses half the bytes per pixel of
     * ARGB_8888. IN_SAMPLE_INT downsamples by whole-number factors.
     */
    final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(false)
            .bitmapConfig(Bitmap.Config.ARGB_4444)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .build();

}
