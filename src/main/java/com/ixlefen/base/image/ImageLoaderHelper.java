package com.ixlefen.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixlefen.base.AppConfig;
import com.ixlefen.lib.log.Logger;

import java.io.File;

/**
 * 基于ImageLoader的图片加载类
 */
public final class ImageLoaderHelper {

	/**
	 * Null until initialize() runs. The displayImage overloads without options pass this value as
	 * it stands.
	 */
	public static DisplayImageOptions mDefaultOptions;
	/**
	 * Used for large images. They are kept only in the disk cache, not in memory, and decoded at 2
	 * bytes per pixel (ARGB_4444) instead of 4.
	 */
	public static DisplayImageOptions mBigImageOptions;
	
	/**
	 * 初始化图片加载组件
	 * 
	 * @param context Application context
	 * @param defaultImageRes 图片未加载出来前显示的默认图片
	 * @param errorImageRes 图片加载失败时显示的替换图片
	 */
	public static void initialize(Context context, int defaultImageRes,
			int errorImageRes) {
		// The loader is configured before either options object is assigned, so
		// defaultDisplayImageOptions takes whatever mDefaultOptions holds at this moment. Pool
		// size is twice the core count; for example, 4 cores give 8 download threads.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(Runtime.getRuntime().availableProcessors() * 2)
				.diskCache(new UnlimitedDiscCache(new File(AppConfig.PATH_IMAGE_CACHE)))
				.defaultDisplayImageOptions(mDefaultOptions)
				.memoryCacheSizePercentage(getMemoryCacheSizePercent())
				.build();

		// ImageLoader must be initialised before any displayImage call reaches it, so initialize()
		// has to run first, normally from Application startup.
		ImageLoader.getInstance().init(config);

		// Default options cache in both memory and disk. isBigRAM chooses between power-of-2 and
		// integer subsampling when decoding.
		mDefaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultImageRes)
				.showImageForEmptyUri(errorImageRes)
				.showImageOnFail(errorImageRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new SimpleBitmapDisplayer())
				.bitmapConfig(AppConfig.isBigRAM ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_8888)
				.imageScaleType(AppConfig.isBigRAM ? ImageScaleType.IN_SAMPLE_POWER_OF_2 : ImageScaleType.IN_SAMPLE_INT)
				.build();

		// Large images skip the memory cache so they do not evict many small thumbnails.
		mBigImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultImageRes)
				.showImageForEmptyUri(errorImageRes)
				.showImageOnFail(errorImageRes)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_4444)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();

	}

	/**
	 * 获取内存缓存百分比
	 */
	private static int getMemoryCacheSizePercent() {
		// Heap limit in MB. Smaller heaps get a larger share: for example, 48 MB gives 70%, 96 MB
		// gives 65%, 200 MB gives 58%, and 512 MB gives 50%.
		long memorySize = Runtime.getRuntime().maxMemory() / (1024 * 1024);
		int percent = 50;
		if (memorySize < 64) {
			percent = 70;
		} else if (memorySize < 128) {
			percent = 65;
		} else if (memorySize < 256) {
			percent = 58;
		}
		Logger.error("ImageLoader memorySize : " + (memorySize * percent) / 100);
		return percent;
	}

	/**
	 * 显示网络图片
	 * 
	 * @param imageView 图标ImageView
	 * @param url 图片文件URL
	 */
	public static void displayImage(ImageView imageView, String url) {
		displayImage(imageView, url, mDefaultOptions);
	}

	/**
	 * 显示网络图片
	 * 
	 * @param imageView 图标ImageView
	 * @param url 图片文件URL
	 * @param options 显示设置
	 */
	public static void displayImage(ImageView imageView, String url,
			DisplayImageOptions options) {
		displayImage(imageView, url, options, null);
	}

	/**
	 * 显示网络图片
	 * 
	 * @param imageView 图标ImageView
	 * @param url 图片文件URL
	 * @param listener 监听
	 */
	public static void displayImage(ImageView imageView, String url,
			ImageLoadingListener listener) {
		displayImage(imageView, url, mDefaultOptions, listener);
	}

	/**
	 * 显示网络图片
	 * 
	 * @param imageView 图标ImageView
	 * @param url 图片文件URL
	 * @param options 显示设置
	 * @param listener 监听
	 */
	public static void displayImage(ImageView imageView, String url,
			DisplayImageOptions options, ImageLoadingListener listener) {
		displayImage(imageView, url, options, listener, null);
	}

	/**
	 * 显示网络图片
	 * 
	 * @param imageView 图标ImageView
	 * @param url 图片文件URL
	 * @param options 显示设置
	 * @param listener 监听
	 * @param progressListener 进度监听
	 */
	public static void displayImage(ImageView imageView, String url,
			DisplayImageOptions options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		// A null ImageView is ignored silently, so no callbacks fire.
		if (imageView != null) {
			ImageLoader.getInstance().displayImage(url, imageView, options,
					listener, progressListener);
		}
	}

	/**
	 * 设置Scrolling加载模式
	 * 
	 * @param absListView AbsListView
	 * @param pauseScrolling 滚动时暂停加载
	 * @param pauseFling Fling时暂停加载
	 */
	public static void setAbsListViewScrollingImageLoadMode(
			AbsListView absListView, boolean pauseScrolling, boolean pauseFling) {
		// This replaces any OnScrollListener already set on the list, because AbsListView holds
		// only one.
		absListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), pauseScrolling, pauseFling));
	}

	/**
	 * 截取包装assets/之后的文件url路径
	 * 
	 * <pre>
	 * 适用于图片路径放assets/文件夹里面
	 * </pre>
	 * 
	 * @param assetsPath assets/之后的文件路径
	 * @return assets/之后的文件url路径
	 */
	public static String getAssetsUri(String assetsPath) {
		return Scheme.ASSETS.wrap(assetsPath);
	}

	/**
	 * 截取包装sdcard/之后的文件url路径
	 * 
	 * <pre>
	 * 适用于从SDcard路径读取图片
	 * </pre>
	 * 
	 * @param filePath sdcard/之后的文件路径
	 * @return sdcard/之后的文件路径
	 */
	public static String getSdcardUrl(String filePath) {
		return Scheme.FILE.wrap(filePath);
	}

	/**
	 * 获取应用程序默认图片保存Sdcard路径
	 * 
	 * @param fileName 图片文件名
	 * @return 返回应用程序默认Sdcard路径
	 */
	public static String getSdcardDefaultImgUrl(String fileName) {
		return getSdcardUrl(AppConfig.PATH_IMAGE_CACHE + File.separator + fileName);
	}

	/**
	 * 用于读取res/drawable图片时
	 * 
	 * @param drawableId drawable资源ID
	 * @return drawable图片uri
	 */
	public static String getDrawableUri(int drawableId) {
		return Scheme.DRAWABLE.wrap(String.valueOf(drawableId));
	}

}
