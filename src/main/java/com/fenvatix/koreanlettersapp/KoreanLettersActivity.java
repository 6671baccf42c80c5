package com.fenvatix.koreanlettersapp;

import android.app.Activity;
import android.os.Bundle;

import com.fenvatix.koreanlettersapp.domain.Book;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

/**
 * Launcher of both apps. The running package tells the lite app from the full one.
 */
public class KoreanLettersActivity extends Activity
{
	/**
	 * Set once the cover's intro has run; later showings of the cover skip it.
	 */
	public static boolean CoverAnimationDisplayed = false;
	public static String packageName;
	public static String fullVersionPackageName = "com.fenvatix.koreanletters";
	public static Tracker myTracker;

	BookViewer _bookViewer;

	public static boolean isLiteVersion()
	{
		return !fullVersionPackageName.equals(packageName);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		packageName = getPackageName();
		myTracker = GoogleAnalytics.getInstance(this).getTracker(getString(R.string.ga_trackingId));

		Book.Instance().Setup(isLiteVersion());
		setContentView(R.layout.main);
		_bookViewer = new BookViewer(this);
	}
}
