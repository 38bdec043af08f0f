package com.ixlefen.base.image;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image loading listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class ImageLoadListener extends SimpleImageLoadingListener {
}
