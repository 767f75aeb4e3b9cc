/*
 * Robolectric tests launch the DogYuanChuan activity from its launcher intent and check what
 * reaches Umeng analytics, sharing and feedback. Before each test, System.out is captured into a
 * buffer, MobclickAgent's static methods are mocked, and then the activity is launched. The
 * feedback and share stubs print their calls, so tests read the captured text only after draining
 * the main looper. After each test, the console is restored and the captured output is replayed.
 */
package cn.allerix.hungrydoggies.yuanchuan;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import com.allerix.Umeng_SHARE.UmengShare;
import com.allerix.Umeng_staAnalysis.StatisticalAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.io.*;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DogYuanChuanTest {
	/**
	 * The share text the activity sets, followed by the " picture " separator that the stub
	 * prints; tests append the bitmap's widthxheight or the share address.
	 */
	static final String SHARE = "一起来较量下吧！ picture ";
	PrintStream console = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	MockedStatic<MobclickAgent> agent;
	Intent launch;
	ActivityController<DogYuanChuan> game;
	DogYuanChuan activity;

	/** Umeng analytics keeps its session for the whole process, so only startsFromLauncher lets it run. */
	@Before
	public void start() {
		// Autoflush writes each println straight to the buffer, and UTF-8 lets the Chinese share
		// text round-trip.
		System.setOut(new PrintStream(out, true, UTF_8));
		agent = mockStatic(MobclickAgent.class);
		launch();
	}

	void launch() {
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.allerix.hungrydoggies.yuanchuan");
		// setup() drives the activity through create, start and resume, so onResume has already
		// reached the mocked agent when a test begins.
		game = Robolectric.buildActivity(DogYuanChuan.class, launch).setup();
		activity = game.get();
	}

	@After
	public void stop() {
		// closeOnDemand tolerates the mock that startsFromLauncher has already closed.
		agent.closeOnDemand();
		System.setOut(console);
		System.out.print(out.toString(UTF_8));
	}

	String printed() {
		// Runs tasks posted to the main looper so their prints land before the buffer is read.
		shadowOf(Looper.getMainLooper()).idle();
		return out.toString(UTF_8);
	}

	@Test
	public void startsFromLauncher() throws InterruptedException {
		// Closing the mock lets the real MobclickAgent run; reset drops the output of the first
		// launch, so the sync line must come from this relaunch.
		agent.close();
		out.reset();
		launch();
		assertEquals(DogYuanChuan.class.getName(), launch.getComponent().getClassName());
		Object view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(view instanceof Cocos2dxGLSurfaceView);
		Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		assertTrue(printed().contains("FeedbackAgent sync"));
		SharedPreferences umeng = activity.getSharedPreferences("umeng_general_config", 0);
		// Polls up to 50 times at 100 ms, about 5 seconds, because the session key may be written
		// after launch returns.
		for (int i = 0; i < 50 && !umeng.contains("session_start_time"); i++) {
			Thread.sleep(100);
		}
		assertTrue(umeng.getLong("session_start_time", 0) > 0);
	}

	@Test
	public void visitsReachAnalytics() {
		agent.verify(() -> MobclickAgent.onResume(activity));
		game.pause();
		agent.verify(() -> MobclickAgent.onPause(activity));
	}

	@Test
	public void gameSharesPictureFile() throws Exception {
		File picture = File.createTempFile("shot", ".png");
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
		// Code 2 shares the picture at this path, and the stub image reports the 3x2 PNG as "3x2".
		DogYuanChuan.GameCall(2, 0, picture.getPath());
		assertTrue(printed().contains(SHARE + "3x2"));
	}

	@Test
	public void sharesByAddressEachWithTheText() {
		UmengShare share = new UmengShare(activity);
		share.setShareMediaByHTTP("http://localhost/a.png");
		share.setShareMediaByHTTP("http://localhost/b.png");
		assertTrue(printed().contains(SHARE + "http://localhost/a.png"));
		assertTrue(printed().contains(SHARE + "http://localhost/b.png"));
	}

	@Test
	public void gameOpensFeedback() {
		DogYuanChuan.GameCall(6, 0, "");
		assertTrue(printed().contains("FeedbackAgent startFeedbackActivity"));
	}

	@Test
	public void otherGameCallDoesNothing() {
		DogYuanChuan.GameCall(3, 0, "");
		// Code 3 prints nothing before the end marker, so the output ends with that marker.
		assertTrue(printed().endsWith("GameCall() end" + System.lineSeparator()));
	}

	@Test
	public void gameEventReachesAnalytics() {
		DogYuanChuan.callUmengEvent("level", "5");
		DogYuanChuan.callUmengEvent("coin", "9");
		printed();
		agent.verify(() -> MobclickAgent.onEvent(activity, "level", "5"));
		agent.verify(() -> MobclickAgent.onEvent(activity, "coin", "9"));
	}

	@Test
	public void gameEventNeedsEventOrLabel() {
		// Drops the onResume call recorded during setup, so verifyNoInteractions judges only the
		// null, null call.
		agent.clearInvocations();
		DogYuanChuan.callUmengEvent(null, null);
		assertTrue(printed().contains("Error callUmengEvent"));
		agent.verifyNoInteractions();
		DogYuanChuan.callUmengEvent("level", null);
		printed();
		// A null label alone is still forwarded; the error appears only when both the event and
		// the label are null.
		agent.verify(() -> MobclickAgent.onEvent(activity, "level", (String) null));
	}

	@Test
	public void eventWithoutLabelReachesAnalytics() {
		new StatisticalAnalysis(activity).onEvent("start");
		agent.verify(() -> MobclickAgent.onEvent(activity, "start"));
	}

	@Test
	public void eventWithAttributesKeepsItsId() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("level", "3");
		new StatisticalAnalysis(activity).onEvent("level_clear", map);
		agent.verify(() -> MobclickAgent.onEvent(activity, "level_clear", map));
	}

	@Test
	public void givesPackageName() {
		assertEquals(activity.getPackageName(), DogYuanChuan.GetPackage_Name());
	}
}
