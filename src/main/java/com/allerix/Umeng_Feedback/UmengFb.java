/*
 * Wraps a Umeng FeedbackAgent: construction syncs it at once, and StartFeedBack later opens the
 * feedback screen.
 */
package com.allerix.Umeng_Feedback;

import android.content.Context;

import com.umeng.fb.FeedbackAgent;

public class UmengFb {
	FeedbackAgent agent;
	Context context_;

	public UmengFb(Context context) {
		agent = new FeedbackAgent(context);
		CheckDevelopFb();
	}

	public void StartFeedBack() {
		agent.startFeedbackActivity();
	}

	public void CheckDevelopFb() {
		agent.sync();
	}

}
