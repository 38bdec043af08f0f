/*
 * Handles push broadcasts by the integer action code in their extras. One code carries a byte
 * payload that is logged and appended to a shared buffer. Another carries a client id that is
 * saved through UserPrefs. Every other code is ignored.
 */
package com.ixlefen.fanli.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlefen.fanli.storage.UserPrefs;
import com.ixlefen.lib.log.Logger;

public class FanliPushReceiver extends BroadcastReceiver {

	/**
	 * Static, so it is shared by every receiver instance and lasts across broadcasts. Each payload
	 * is followed by a newline, and nothing here clears the buffer.
	 */
	public static StringBuilder payloadData = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Logger.debug("onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {

		case 10001:
			// 获取消息内容
			byte[] payload = bundle.getByteArray("payload");

			bundle.getString("taskid");
			bundle.getString("messageid");

			// A missing payload adds nothing to the buffer, not even the newline.
			if (payload != null) {
				String data = new String(payload);
				Logger.debug("receiver payload : " + data);
				payloadData.append(data);
				payloadData.append("\n");
			}
			break;

		case 10002:

			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			UserPrefs.getInstance().setPushId(cid);
			break;

		default:
			break;
		}
	}
	
	
	
	 
}
