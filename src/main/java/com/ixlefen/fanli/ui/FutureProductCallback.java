/*
 * Handles one page of upcoming products for FutureProductLoader. On page 1 it ends the
 * pull-to-refresh and re-enables it. FanliUtils.handleProductListResult passes the list to the
 * page callback and reports whether data arrived. With no products at all, the fragment shows an
 * empty state and the tip is hidden; otherwise it sets counts, the trace code and the start-time
 * tip.
 */
package com.ixlefen.fanli.ui;

import android.view.View;

import com.ixlefen.base.http.ApiCallback;
import com.ixlefen.base.util.CollectionUtils;
import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.LoadCallback;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.dialog.FanliUtils;
import com.ixlefen.fanli.entity.ProductListEntity;
import com.ixlefen.lib.log.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class FutureProductCallback implements ApiCallback<ProductListEntity> {
    final FutureProductLoader loader;
    final int pageNo;
    final LoadCallback callback;

    FutureProductCallback(FutureProductLoader loader, int pageNo, LoadCallback callback) {
        this.loader = loader;
        this.pageNo = pageNo;
        this.callback = callback;
    }

    @Override
    public void onApiResult(ApiEntity<ProductListEntity> apiListEntity) {
        if (1 == pageNo) {
            loader.activity.refreshLayout.refreshComplete();
            loader.activity.refreshLayout.setEnabled(true);
        }
        boolean loaded = FanliUtils.handleProductListResult(apiListEntity, callback);
        if (loaded) {
            ProductListEntity listEntity = apiListEntity.getData();
            // The empty state appears only when this page and the list so far are both empty, so
            // an empty later page keeps the existing items.
            if (CollectionUtils.isEmpty(listEntity.getList_product()) && loader.activity.listFragment.getItemCount() == 0) {
                loader.activity.listFragment.showError(R.drawable.icon_product_empty, "每天16:00更新预告商品", false);
                loader.activity.tipView.setVisibility(View.GONE);
            } else {
                loader.activity.listFragment.setExtraCount(listEntity.getTotal_prod_num());
                loader.activity.listFragment.setTraceCode(listEntity.getTrace_code());
                // The server value is in seconds; it is multiplied to milliseconds before being
                // compared with the clock.
                long startTime = listEntity.getStart_time() * 1000L;
                // A start time already in the past is replaced with 09:00:00.000 tomorrow, local
                // time. The lenient Calendar carries day-of-year 365 or 366 plus one into the next
                // year.
                if (startTime < System.currentTimeMillis()) {
                    Calendar cal = Calendar.getInstance(Locale.getDefault());
                    cal.set(Calendar.HOUR_OF_DAY, 9);
                    cal.set(Calendar.MILLISECOND, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
                    startTime = cal.getTimeInMillis();
                }
                Logger.debug("startTime : " + startTime);
                loader.activity.tipView.setText("开抢时间：" + loader.activity.dateFormat.format(new Date(startTime)));
            }
        }
    }
}
