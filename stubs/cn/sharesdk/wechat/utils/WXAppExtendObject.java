package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the WeChat SDK's app-extend payload.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    /**
     * This class has only extInfo here; the SDK's object also carries a file path and file data.
     */
    public String extInfo;
}
