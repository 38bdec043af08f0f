package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the WeChat SDK's message: what a WeChat request carries.
 */
public class WXMediaMessage {

    public interface IMediaObject {
    }

    /**
     * This class has only mediaObject here; the SDK's message also has a title, a description and
     * a thumbnail.
     */
    public IMediaObject mediaObject;
}
