// Stand-in for Umeng social share's service: its servers and share panel can't be had, so openShare prints the share.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.media.UMImage;

public class UMSocialService {
	String content;
	UMImage media;

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareMedia(UMImage media) {
		this.media = media;
	}

	public void openShare(Activity activity, boolean forceLogin) {
		System.out.println("UMSocialService openShare: " + content + " picture " + media);
	}
}
