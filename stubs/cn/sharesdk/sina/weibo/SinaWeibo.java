/*
 * Unlike the SDK's SinaWeibo, this class does not extend Platform.
 */
package cn.sharesdk.sina.weibo;

/**
 * Stand-in for the sharing SDK's Weibo platform: the app only names it (it builds no share for it).
 */
public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
