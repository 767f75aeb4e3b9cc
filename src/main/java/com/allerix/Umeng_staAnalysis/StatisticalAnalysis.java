/*
 * Forwards session and custom-event reporting to Umeng's MobclickAgent, passing in each case the
 * activity given at construction. OnResume and OnPause mark the session. The three onEvent
 * overloads record an event by its ID alone, with a label, or with a map of attribute values.
 */
package com.allerix.Umeng_staAnalysis;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class StatisticalAnalysis {
	Activity mActivity = null;

	public StatisticalAnalysis(Activity activity) {
		mActivity = activity;
	}

	public void OnResume() {
		MobclickAgent.onResume(mActivity);
	}

	public void OnPause() {
		MobclickAgent.onPause(mActivity);
	}

	/**
	 * @param eventID
	 *            事件Id
	 * */
	public void onEvent(String eventID) {
		MobclickAgent.onEvent(mActivity, eventID);
	}

	/**
	 * @param eventID
	 *            事件Id
	 * @param label
	 *            事件的Label属性值
	 * */
	public void onEvent(String eventID, String label) {
		MobclickAgent.onEvent(mActivity, eventID, label);
	}

	/**
	 * 记录带属性的自定义事件。
	 * 
	 * @param eventID
	 *            事件Id
	 * @param map
	 *            事件的属性和取值
	 **/
	public void onEvent(String eventID, HashMap<String, String> map) {
		MobclickAgent.onEvent(mActivity, eventID, map);
	}

}
