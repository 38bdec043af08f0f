/*
 * Counts down the time left in an activity and shows it in the days, hours, minutes and seconds
 * views of ActiveTopicActivity. When the timer finishes, it swaps those views for the ended title.
 * The constructor splits the total into the four fields once and shows them. Each onTick then
 * steps those fields back by one second, so the display comes from the fields rather than from
 * millisUntilFinished.
 */
package com.ixlefen.fanli.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ixlefen.fanli.R;

class ActiveTopicCountDownTimer extends CountDownTimer {

	final ActiveTopicActivity activity;
	private int days;
	private int hours;
	private int minutes;
	private int seconds;

	/**
	 * @param millisInFuture
	 *            总时长
	 * @param countDownInterval
	 *            时间间隔
	 */
	public ActiveTopicCountDownTimer(ActiveTopicActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		// The total is in whole seconds, and any leftover milliseconds are dropped. For example,
		// 90061000 ms gives total 90061, which splits into 1 day, 1 hour, 1 minute and 1 second.
		int total = (int) (millisInFuture / 1000);
		days = total / (24 * 3600);
		hours = (total - days * 24 * 3600) / 3600;
		minutes = total % 3600 / 60;
		seconds = total % 60;
		setTimeText(activity.daysView, days);
		setTimeText(activity.hoursView, hours);
		setTimeText(activity.minutesView, minutes);
		setTimeText(activity.secondsView, seconds);
	}

	/**
	 * millisUntilFinished is not read. A unit at zero borrows from the next larger one, so 1d
	 * 00:00:00 becomes 0d 23:59:59. Once all four fields are zero, ticks change nothing.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		if (seconds > 0) {
			seconds--;
			setTimeText(activity.secondsView, seconds);
		} else if (minutes > 0) {
			minutes--;
			seconds = 59;
			setTimeText(activity.minutesView, minutes);
			setTimeText(activity.secondsView, seconds);
		} else if (hours > 0) {
			hours--;
			minutes = 59;
			seconds = 59;
			setTimeText(activity.hoursView, hours);
			setTimeText(activity.minutesView, minutes);
			setTimeText(activity.secondsView, seconds);
		} else if (days > 0) {
			days--;
			hours = 23;
			minutes = 59;
			seconds = 59;
			setTimeText(activity.daysView, days);
			setTimeText(activity.hoursView, hours);
			setTimeText(activity.minutesView, minutes);
			setTimeText(activity.secondsView, seconds);
		}
	}

	/**
	 * Pads a one-digit value to two digits, so 5 shows as "05". Values with more digits, such as
	 * 123 days, show unchanged.
	 */
	private void setTimeText(TextView tv, int value) {
		String timeText = String.valueOf(value);
		if (1 == timeText.length()) {
			timeText = "0" + timeText;
		}
		tv.setText(timeText);
	}

	/**
	 * Shows the same ended state as the ended branch of ActiveTopicProductListCallback.
	 */
	@Override
	public void onFinish() {
		activity.infoLayout.setVisibility(View.GONE);
		activity.titleView.setVisibility(View.VISIBLE);
		activity.titleView.setText("活动已结束");
		activity.titleView.setTextColor(activity.getResources().getColor(R.color.ftTime));
	}
}
