package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the WeChat SDK's message: what a WeChat request carries.
 */
public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;
}
