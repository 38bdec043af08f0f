package com.ixlefen.base.widget;

/**
 * Both arguments come from the same entry of the current image list at tap time.
 */
public interface ImageClickListener {
    /**
     * 图像的点击事件
     * 
     * @param position Viewpager的索引
     * @param url 图片URL
     */
    void onImageClick(int position, String url);
}
