/*
 * Hosts the Cocos2d-x game and passes its requests on to Umeng services. The native library loads
 * when the class is initialised. onCreate stores the instance in activity_ and builds the share,
 * analytics and feedback helpers. The static entry points GameCall and callUmengEvent wrap their
 * arguments in Messages and post them to two Handlers, which run on the thread that created the
 * activity. onResume and onPause forward to the analytics session, so every path here needs
 * onCreate to have run first.
 */
package cn.allerix.hungrydoggies.yuanchuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.allerix.Umeng_Feedback.UmengFb;
import com.allerix.Umeng_SHARE.UmengShare;
import com.allerix.Umeng_staAnalysis.StatisticalAnalysis;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class DogYuanChuan extends Cocos2dxActivity {

	/**
	 * callUmengEvent sets these and the handler clears them after sending, but the handler reads
	 * the event from the message itself.
	 */
	static String recordEvent = null;
	static String recordLabel = null;
	static DogYuanChuan activity_;

	static {
		System.loadLibrary("cocos2dcpp");
	}

	// Umeng_feedback
	UmengFb Umengfeedback = null;
	// Umeng_SHARE
	private UmengShare mUmengShare = null;

	StatisticalAnalysis statisticalanalysis = null;

	/**
	 * This Handler is built without a Looper argument, so it binds to the Looper of the thread
	 * constructing the activity. Messages from GameCall therefore run there, not on the caller's
	 * thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 2:
					System.out
							.println("zhi xing handleMessage(Message msg)MSG_UEMNG_ begin");
					System.out.println("photo path:" + msg.obj);
					mUmengShare.setShareMediaByfilePath((String) msg.obj);
					System.out
							.println("zhi xing handleMessage(Message msg)MSG_UEMNG_end");
					break;
				case 6:
					System.out
							.println("zhi xing handleMessage(Message msg)Umengfeedback.StartFeedBack()");
					Umengfeedback.StartFeedBack();
					break;
				default:
					break;
				}
			}
			// Case 2 takes the path sent with its message, so a later GameCall can't replace it.
			super.handleMessage(msg);
		}
	};

	private Handler UmengCallHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				// Type 1 is the only code that callUmengEvent sends.
				case 1:
					System.out
							.println("statisticalanalysis.onEvent 自定义事件");
					// Event and label travel with the message, so each call is recorded with its own.
					String[] record = (String[]) msg.obj;
					statisticalanalysis.onEvent(record[0], record[1]);
					recordEvent = null;
					recordLabel = null;
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	static String photoStr_ = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the helpers and before any static call, since GameCall and
		// callUmengEvent dereference activity_.
		activity_ = this;
		mUmengShare = new UmengShare(activity_);
		statisticalanalysis = new StatisticalAnalysis(activity_);
		Umengfeedback = new UmengFb(activity_);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(
				this);

		// Requests 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		getIntent();
		return glSurfaceView;
	}

	public static String GetPackage_Name() {
		return DogYuanChuan.class.getPackage().getName();
	}

	public void onResume() {
		super.onResume();
		statisticalanalysis.OnResume();
	}

	public void onPause() {
		super.onPause();
		statisticalanalysis.OnPause();

	}

	// Passes a game request to the UI thread: type 2 shares the image at path, type 6 opens feedback
	public static void GameCall(int type,int pro,String path) {
		System.out.println("zhi xing GameCall() begin");
		Message msg = new Message();
		msg.what = type;
		photoStr_ = path;
		msg.obj = path;
		activity_.handler.sendMessage(msg);
		System.out.println("zhi xing GameCall() end");
	}

	public static void callUmengEvent(String Event, String label) {
		// A call is rejected only when both values are null. A null event with a label, or the
		// reverse, still reaches onEvent.
		if (Event == null && label == null) {
			System.out.println("Error callUmengEvent Event is null");
		} else {
			System.out.println("callUmengEvent Begin");
			Message msg = new Message();
			msg.what = 1;
			recordEvent = Event;
			recordLabel = label;
			msg.obj = new String[] { Event, label };
			activity_.UmengCallHandler.sendMessage(msg);
			System.out.println("callUmengEvent end");
		}
	}

}
