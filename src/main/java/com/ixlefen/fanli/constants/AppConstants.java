/*
 * Holds app-wide constants: a sentinel id, the id for the all-category entry, a cache interval in
 * seconds, the first page number and one shared image option set for icons.
 */
package com.ixlefen.fanli.constants;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class AppConstants {
    /** undefined id */
    public static final int ID_UNDEFINED = Integer.MIN_VALUE;

    /** id for "All" category */
    public static final int ID_CATEGORY_ALL = 0;
    /** time for category cache invalidation */
    public static final int TIME_CATEGORY_CHACHE_INVALID = 5 * 60;
    public static final int PAGE_NO_INIT = 1;

    /**
     * Caches icons in memory and on disk, decodes them as ARGB_8888 and downsamples by powers of
     * two; the options are built once when the class loads.
     */
    public final static DisplayImageOptions IMG_ICON_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .build();


    private AppConstants() {
    }
}
