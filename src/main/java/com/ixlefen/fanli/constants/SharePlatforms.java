/*
 * Defines share-platform names and integer codes for product business type, jump mode, sort order,
 * sale status, jump target and image size. The first five platform names are taken from the
 * ShareSDK platform classes' NAME fields, so they follow whatever those classes define. The rest
 * are plain literals.
 */
package com.ixlefen.fanli.constants;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class SharePlatforms {
    /** 微博 */
    public static final String SHARE_PLAT_WEIBO = SinaWeibo.NAME;
    /** 微信好友 */
    public static final String SHARE_PLAT_WEIXIN = Wechat.NAME;
    /** 朋友圈 */
    public static final String SHARE_PLAT_WEIXIN_CIRCLE = WechatMoments.NAME;
    /** QQ */
    public static final String SHARE_PLAT_QQ = QQ.NAME;
    /** QQ空间 */
    public static final String SHARE_PLAT_QZON = QZone.NAME;
    /**
     * Literal platform strings, unlike the SDK-derived names above.
     */
    public static final String PLAT_QQ = "qq";
    public static final String PLAT_WEIBO = "sina";
    /** 淘宝分享 */
    public static final String PLAT_TAOBAO = "taobao";
    /** 复制 */
    public static final String SHARE_PLAT_COPY = "copy";

    /** 普通产品 */
    public static final int TYPE_PROD_BIZ_NOMAL = 1;
    /** 超返产品 */
    public static final int TYPE_PROD_BIZ_CHAOFAN = 0;
    /** 一元购产品 */
    public static final int TYPE_PROD_BIZ_1YUANGOU = 2;

    /** 详情方式跳转 */
    public static final int TYPE_PROD_JUMP_DETAIL = 0;
    /** 品牌方式 */
    public static final int TYPE_PROD_JUMP_BRAND = 0x01;

    /** 默认排序 */
    public static final int TYPE_PROD_SORT_DEF = 0;
    /** 销量排序 */
    public static final int TYPE_PROD_SORT_SELL_COUNT = 1;
    /** 升序 */
    public static final int TYPE_PROD_SORT_PRICE_ASC =2;
    /** 降序 */
    public static final int TYPE_PROD_SORT_PRICE_DESC = 3;
    /**
     * A fifth sort code, FANLI descending, follows the codes 0 to 3 above.
     */
    public static final int TYPE_PROD_SORT_FANLI_DESC = 4;

    /** 商品上架 */
    public static final int TYPE_PROD_STATU_ONSELL = 0;
    /** 即将 */
    public static final int TYPE_PROD_STATU_FUTURE = 1;
    /** 销售断货 */
    public static final int TYPE_PROD_STATU_SELLOUT = 2;

    /** 综合首页 */
    public static final int TYPE_JUMP_FROM_PROD = 1;
    /** 专题 */
    public static final int TYPE_JUMP_TOPIC = 2;
    /** 商城 */
    public static final int TYPE_JUMP_FROM_MALL = 2;
    /** 搜索 */
    public static final int TYPE_JUMP_FROM_SEARCH = 4;
    /** 品牌列表 */
    public static final int TYPE_JUMP_BRAND_LIST = 4;
    /** 品牌 */
    public static final int TYPE_JUMP_BRAND = 5;
    /** 商品 */
    public static final int TYPE_JUMP_PRODUCT = 3;

    /**
     * TYPE_JUMP_WEBVIEW has the value 1, the same as TYPE_JUMP_FROM_PROD, so a jump value is told
     * apart only by the context that reads it.
     */
    public static final int TYPE_JUMP_WEBVIEW = 1;
    public static final int TYPE_JUMP_NEW = 6;
    public static final int TYPE_JUMP_FUTURE = 7;
	public static final int TYPE_JUMP_TAOSHIHUI = 8;


	/**
	 * 0x06 equals 0x02 | 0x04, so a bit test for 0x02 is also true for TYPE_IMAGE_SIZE_16_7, while
	 * 0x01 and 0x02 share no bits.
	 */
	public static final int TYPE_IMAGE_SIZE_1_1 = 0x01;
    public static final int TYPE_IMAGE_SIZE_15_11 = 0x02;
    public static final int TYPE_IMAGE_SIZE_16_7 = 0x06;
}
