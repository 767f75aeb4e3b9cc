// Stand-in for Umeng's feedback agent: its server and screen can't be had, so each call prints itself.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	public void sync() {
		System.out.println("FeedbackAgent sync");
	}

	public void startFeedbackActivity() {
		System.out.println("FeedbackAgent startFeedbackActivity");
	}
}
