package com.fenvatix.koreanlettersapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as Android does and drives it as a user would: taps, flings, time passing.
 * Sounds that the app plays are recorded by name.
 */
public class AppDriver
{
	public final List<String> sounds = new ArrayList<String>();
	public Activity activity;

	/**
	 * A new process: the launcher activity of the running package's manifest, shown and focused.
	 */
	public AppDriver start() throws Exception
	{
		KoreanLettersActivity.CoverAnimationDisplayed = false;
		BookViewer.ChaptersFinished = 0;
		// The device's part: each sound is half a second long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(soundName(source));
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});

		Application application = RuntimeEnvironment.getApplication();
		Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		activity = Robolectric.buildActivity(launcher, launch).setup().windowFocusChanged(true).get();
		// From now on frames come as the clock runs, not all at once.
		ShadowChoreographer.setPaused(true);
		return this;
	}

	private String soundName(DataSource source)
	{
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		for (Field field : R.raw.class.getFields())
		{
			try
			{
				if (DataSource.toDataSource("android.resource://" + packageName + "/" + field.getInt(null)).equals(source))
					return field.getName();
			}
			catch (IllegalAccessException e)
			{
				throw new AssertionError(e);
			}
		}
		return null;
	}

	/**
	 * Lets the clock run frame by frame: animations, sounds and posted work that is due.
	 */
	public void idle(long millis)
	{
		for (long passed = 0; passed < millis; passed += FRAME)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME, millis - passed)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static final long FRAME = 16;

	/**
	 * The cover's intro waits 300 ms on a real timer, which then posts its start to the main
	 * thread.
	 */
	public void awaitIntro() throws InterruptedException
	{
		for (int waited = 0; waited < 10000 && shadowOf(Looper.getMainLooper()).isIdle(); waited += 20)
			Thread.sleep(20);
	}

	public void playIntro() throws InterruptedException
	{
		awaitIntro();
		idle(1500);
	}

	/**
	 * A view of the page on show.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T view(int id)
	{
		ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.flipper);
		return (T) flipper.getCurrentView().findViewById(id);
	}

	/**
	 * A finger down and up on the middle of the view, sent to the window as the screen would.
	 */
	public void tap(View view)
	{
		int[] at = center(view);
		long down = SystemClock.uptimeMillis();
		touch(down, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
		touch(down, down + 50, MotionEvent.ACTION_UP, at[0], at[1]);
		idle(3 * FRAME);
	}

	/**
	 * Flings page after page, forwards or, for a negative count, backwards.
	 */
	public void turnPages(int count)
	{
		for (int i = 0; i < Math.abs(count); i++)
			fling(view(R.id.pageContent), count > 0 ? -200 : 200);
	}

	/**
	 * A swipe of 100 ms from the middle of the view; a negative distance moves the finger left.
	 */
	public void fling(View view, int distance)
	{
		fling(view, distance, 0, 100);
	}

	public void fling(View view, int dx, int dy, long millis)
	{
		int[] at = center(view);
		long down = SystemClock.uptimeMillis();
		touch(down, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
		for (int i = 1; i <= 4; i++)
			touch(down, down + millis * i / 5, MotionEvent.ACTION_MOVE, at[0] + dx * i / 5, at[1] + dy * i / 5);
		touch(down, down + millis, MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy);
		idle(3 * FRAME);
	}

	private int[] center(View view)
	{
		int[] at = new int[2];
		view.getLocationInWindow(at);
		at[0] += view.getWidth() / 2;
		at[1] += view.getHeight() / 2;
		return at;
	}

	private void touch(long down, long time, int action, float x, float y)
	{
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * A reader who has finished the given chapters comes back to the cover, which then offers the
	 * table of contents.
	 */
	public void comeBackHavingFinished(int chapters)
	{
		BookViewer.ChaptersFinished = chapters;
		turnPages(1);
		turnPages(-1);
	}

	/**
	 * Opens the table of contents from the cover and clicks the chapter's entry.
	 */
	public void chooseChapter(int chapter)
	{
		choose(openContents(), chapter);
	}

	public Dialog openContents()
	{
		tap(view(R.id.imageTOC));
		return ShadowDialog.getLatestDialog();
	}

	public void choose(Dialog toc, int chapter)
	{
		for (TextView entry : entries(toc))
		{
			if (entry.getText().toString().equals(String.valueOf(chapter)))
				entry.performClick();
		}
		idle(3 * FRAME);
	}

	public static List<TextView> entries(Dialog toc)
	{
		List<TextView> entries = new ArrayList<TextView>();
		for (int line : new int[] { R.id.toc_line0, R.id.toc_line1, R.id.toc_line2 })
		{
			ViewGroup group = (ViewGroup) toc.findViewById(line);
			for (int i = 0; i < group.getChildCount(); i++)
				entries.add((TextView) group.getChildAt(i));
		}
		return entries;
	}

	/**
	 * The name of the drawable that an image view of the cell was given.
	 */
	public String imageName(View cell, int id)
	{
		ImageView image = (ImageView) cell.findViewById(id);
		return activity.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	public static float weight(View view)
	{
		return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
	}

	/**
	 * Saves what the window shows as a PNG.
	 */
	public File saveScreen(String name) throws Exception
	{
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
