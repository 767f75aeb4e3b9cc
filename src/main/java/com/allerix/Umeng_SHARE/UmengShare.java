/*
 * Shares a picture through the Umeng social service, together with a fixed promotional text that
 * the constructor sets once. Each setShareMedia call replaces the image and then opens the share
 * panel on the stored activity.
 */
package com.allerix.Umeng_SHARE;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

public class UmengShare {
	UMSocialService mController = null;
	Activity mActivity = null;

	public UmengShare(Activity activity) {
		mActivity = activity;
		// Every share from this class uses this one controller, obtained under this descriptor.
		mController = UMServiceFactory.getUMSocialService(
				"com.umeng.share", RequestType.SOCIAL);
		mController
				.setShareContent("示例工作室的《狗狗饿了》太好玩了 ，快来和你的小伙伴们一起来较量下吧！");
	}

	public void setShareMediaByfilePath(String filePath) {
		mController.setShareMedia(new UMImage(mActivity, BitmapFactory
			    .decodeFile(filePath)));
		openShare();
	}

	public void setShareMediaByHTTP(String url) {
		mController.setShareMedia(new UMImage(mActivity, url));
		openShare();
	}

	public void openShare() {
		mController.openShare(mActivity, false);
	}
}
