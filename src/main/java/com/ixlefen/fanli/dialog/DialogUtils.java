/*
 * Builds and shows the app's dialogs: a product price notice, a fanli rules notice with a list of
 * rules, and a share picker grid. Each show method returns null when the activity is missing or
 * finishing. Otherwise it creates the dialog through newCompatDialog, inflates and fills a layout,
 * calls show(), and then sizes and positions the window through its attributes. The share picker
 * turns platform keys into ShareItemBean entries and passes that same list to both the grid
 * adapter and the item click listener, so a grid position maps straight to a list entry.
 */
package com.ixlefen.fanli.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlefen.base.adapter.BaseListAdapter;
import com.ixlefen.base.image.ImageLoaderHelper;
import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.FanliBaseActivity;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.constants.SharePlatforms;
import com.ixlefen.fanli.entity.JumpBean;
import com.ixlefen.fanli.entity.ProdPriceNoticeBean;
import com.ixlefen.fanli.entity.ShareItemBean;
import com.ixlefen.lib.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * UI界面的创建工具类
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * 显示商品提醒的dialog
     */
    public static Dialog showProdNoticeDialog(FanliBaseActivity context, JumpBean jumpBean) {
        // A dialog cannot be shown on a missing or finishing activity, so this returns null;
        // jumpBean must be non-null here.
        if (context == null || context.isFinishing())
            return null;

        Dialog dialog = newCompatDialog(context);
        View contentView = View.inflate(context, R.layout.layout_dialog_commodity_reminder, null);
        TextView tvPlat = (TextView) contentView.findViewById(R.id.tv_vendor_name);// 平台名称
        ImageView ivImage = (ImageView) contentView.findViewById(R.id.iv_vendor_image);// 平台头像
        /** 重新计算高和宽 */
        int currentWidth = DensityUtils.getWindowWidth(context) / 4;
        // The icon box is a quarter of the window width, and its height ratio depends on fromType.
        // On a 1080 px window the width is 270, giving 270*5/11 = 122 px when fromType is 2 and
        // 270*7/17 = 111 px otherwise, because integer division truncates.
        int iconHeight = 2 == jumpBean.getFromType() ? currentWidth * 5 / 11
                : currentWidth * 7 / 17;
        ivImage.getLayoutParams().width = currentWidth;
        ivImage.getLayoutParams().height = iconHeight;
        TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);// 某某某降价啦

        tvPlat.setText(jumpBean.getPlat_title());
        tvMsg.setText(jumpBean.getTip_msg());
        // The platform title is set first so it can serve as the fallback: MallIconLoadListener
        // hides it and shows the icon once the mall icon loads, and does the reverse if loading
        // fails.
        ImageLoaderHelper.displayImage(ivImage, jumpBean.getMall_icon(), new MallIconLoadListener(tvPlat, ivImage));

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // The window attributes are changed after show(). The notice spans the full width, wraps
        // its content height, sits centred, and uses the dialog_notice_style window animations.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_notice_style);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        return dialog;
    }

    /**
     * 显示返利规则提醒
     * 
     * @param jumpBean
     *            商品内容提供者
     * @param simpleNotice
     *            是否简单显示(右上角提示)
     */
    public static Dialog showFanliNoticeDialog(FanliBaseActivity context, JumpBean jumpBean, boolean simpleNotice) {
        // A null jumpBean also returns null here, because both branches and the rule list read
        // from it.
        if (context == null || context.isFinishing() || jumpBean == null)
            return null;

        Dialog dialog = newCompatDialog(context);
        View contentView = View.inflate(context, R.layout.layout_dialog_fanli_reminder, null);
        View closeView = contentView.findViewById(R.id.fra_dialog_close);
        // 设置关闭按钮
        closeView.setOnClickListener(new DialogDismissListener(dialog));
        // 列表
        ListView listView = (ListView) contentView.findViewById(R.id.fra_dialog_list_view);

        // In simple mode the list header is a single centred TextView showing the tip message. It
        // is built in code with ListView.LayoutParams, the type a ListView header needs, and has
        // 10 px side padding and 45 px top and bottom padding. Otherwise the header is the
        // inflated product row with the price and fanli figures.
        if (simpleNotice) { // 右上角提示, 仅仅显示一个标题提示
            TextView tvTitle = new TextView(context);
            tvTitle.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                    ListView.LayoutParams.WRAP_CONTENT));
            Resources res = context.getResources();
            // The size is passed in raw pixels because getDimensionPixelSize has already converted
            // the dimension.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.textsize_xxl));
            tvTitle.setPadding(10, 45, 10, 45);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setText(jumpBean.getTip_msg());
            listView.addHeaderView(tvTitle);
        } else {
            View headView = View.inflate(context, R.layout.item_prod_item1, null);
            TextView tvPrice = (TextView) headView.findViewById(R.id.tv_price);
            TextView fanliLabel = (TextView) headView.findViewById(R.id.tv_fanlibi);// 返利比例或者（1元购返利/普通返利）
            TextView fanliValue = (TextView) headView.findViewById(R.id.tv_fanli_orignal);// 返利
            TextView fanliUnit = (TextView) headView.findViewById(R.id.tv_fanli);

            tvPrice.setText("￥" + jumpBean.getPrice_real()); // 现价
            // The combined text is used only when biz_type is 2 and fanli_one is non-empty; with
            // an empty fanli_one the product takes the normal branch. For example, fanli_one "1.5"
            // and fanli "3" show "1.5/3".
            if (2 == jumpBean.getBiz_type() && !TextUtils.isEmpty(jumpBean.getFanli_one())) {
                // 1元购商品: 同时显示1元购返利和普通返利
                fanliValue.setText(jumpBean.getFanli_one() + "/" + jumpBean.getFanli());
                fanliLabel.setText("1元购返利/普通返利");
            } else {
                // When the fanli text is the bare label 有返利 rather than an amount, the unit view
                // is hidden so no unit follows the label.
                if ("有返利".equals(jumpBean.getFanli())) {
                    fanliUnit.setVisibility(View.GONE);
                }
                // 返利比例
                fanliLabel.setText(TextUtils.isEmpty(jumpBean.getFanlibi()) ? "购买后最高返利36%" : "返利"
                        + jumpBean.getFanlibi());
                // 返利信息
                fanliValue.setText(jumpBean.getFanli());
            }
            listView.addHeaderView(headView);
        }

        // Each tip rule becomes one row through PriceNoticeAdapter, below the header. The header
        // is added before setAdapter, which ListView required before Android 4.4.
        List<ProdPriceNoticeBean> tipRules = jumpBean.getTip_rules();
        BaseListAdapter<ProdPriceNoticeBean> adapter = new PriceNoticeAdapter();
        adapter.setData(tipRules);
        listView.setAdapter(adapter);

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // 横纵向进行适配
        Resources res = context.getResources();
        // The size is recomputed from the current window so it fits in either orientation. The
        // width is the screen width minus dialog_padding_horizontal on each side, and the height
        // is four fifths of the screen height. For example, 1080 x 1920 with 40 px padding gives
        // 1000 x 1536.
        int width = DensityUtils.getWindowWidth(context);
        int height = DensityUtils.getWindowHeight(context);
        int padding = res.getDimensionPixelSize(R.dimen.dialog_padding_horizontal);
        layoutParams.width = width - (padding * 2);
        layoutParams.height = height * 4 / 5;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * 显示默认的分享弹框
     */
    public static Dialog showShareDialog(FanliBaseActivity context, ShareCallback shareCallback) {
        // SHARE_PLAT_WEIBO is the one key getShareItemData recognises that this default set leaves
        // out; the order of the keys here is the order of the grid.
        return showShareDialog(context, shareCallback, SharePlatforms.SHARE_PLAT_WEIXIN,
                SharePlatforms.SHARE_PLAT_WEIXIN_CIRCLE, SharePlatforms.SHARE_PLAT_QQ, SharePlatforms.SHARE_PLAT_QZON,
                "copy");
    }

    public static Dialog showShareDialog(FanliBaseActivity context, ShareCallback shareCallback, String... itemArray) {
        if (context == null || context.isFinishing())
            return null;

        /** 构建一个ShareItemBean的list */
        List<ShareItemBean> list = getShareItemData(itemArray);
        /** 初始化弹出框对象 */
        Dialog dialog = newCompatDialog(context);
        View contentView = View.inflate(context, R.layout.layout_dialog_share_item, null);
        dialog.setContentView(contentView);
        /** 初始化gridview */
        GridView gridView = (GridView) contentView.findViewById(R.id.dit_gv_share_item);
        /** 构建一个适配器 */
        BaseListAdapter<ShareItemBean> adapter = new ShareItemAdapter();
        adapter.setData(list);
        gridView.setAdapter(adapter);
        // Without a callback the grid still shows, but taps on it do nothing, and the dialog
        // closes only by an outside touch or Back.
        if (shareCallback != null) { // item 点击
            gridView.setOnItemClickListener(new ShareItemClickListener(shareCallback, list, dialog));
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_share_item_style);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The picker spans the full width, is centred horizontally and pinned to the bottom of the
        // screen, and uses the dialog_share_item_style window animations.
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        return dialog;
    }

    private static List<ShareItemBean> getShareItemData(String... itemArray) {
        // Maps each key to a label and an icon in the order given. Unknown keys are logged and
        // skipped, a repeated key gives a repeated entry, and a null array gives an empty list.
        // For example, ("copy", "x", "copy") yields two copy-link items.
        List<ShareItemBean> list = new ArrayList<ShareItemBean>();
        if (itemArray != null) {
            for (String item : itemArray) {
                if (SharePlatforms.SHARE_PLAT_WEIXIN.equals(item)) {
                    list.add(new ShareItemBean(item, "微信好友", R.drawable.f1_share_ico_65));
                }
                else if (SharePlatforms.SHARE_PLAT_WEIXIN_CIRCLE.equals(item)) {
                    list.add(new ShareItemBean(item, "微信朋友圈", R.drawable.f1_share_ico_66));
                }
                else if (SharePlatforms.SHARE_PLAT_WEIBO.equals(item)) {
                    list.add(new ShareItemBean(item, "新浪微博", R.drawable.f1_share_ico_64));
                }
                else if (SharePlatforms.SHARE_PLAT_QQ.equals(item)) {
                    list.add(new ShareItemBean(item, "QQ", R.drawable.f1_share_ico_43));
                }
                else if (SharePlatforms.SHARE_PLAT_QZON.equals(item)) {
                    list.add(new ShareItemBean(item, "QQ空间", R.drawable.f1_share_ico_45));
                }
                else if ("copy".equals(item)) {
                    list.add(new ShareItemBean(item, "复制链接", R.drawable.f1_share_ico_37));
                }
                else {
                    Logger.debug("Unkown plat : " + item);
                }
            }
        }

        return list;
    }

    public static Dialog newCompatDialog(Context context) {
        // Shared factory for the dialogs above: the dialog_full_screen style plus a transparent
        // window background means the window draws no background of its own behind the inflated
        // layout.
        Dialog dialog = new Dialog(context, R.style.dialog_full_screen);
        Window window = dialog.getWindow();
        // 设置背景主题, 这里去掉背景
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    public static void releaseDialog(Dialog dialog) {
        // Null-tolerant: it dismisses only a dialog that is currently showing, so calling it twice
        // or on a dialog that was never shown does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
