/*
 * Reads the full book from the start of its last chapter to the final page and checks the closing
 * congratulation.
 */
package com.fenvatix.koreanlettersapp;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The end of the full book.
 */
@RunWith(FullAppRunner.class)
public class FullAppReadingTest
{
	@Test
	public void theBookEndCongratulatesWithTheFullCaptions() throws Exception
	{
		AppDriver app = new AppDriver().start();
		app.playIntro();
		// Finishing 18 chapters unlocks chapter 19; 31 flings from its start reach the last page,
		// numbered 509.
		app.comeBackHavingFinished(18);
		app.chooseChapter(19);
		app.turnPages(31);

		assertEquals("509", ((TextView) app.view(R.id.textPageNumber)).getText().toString());
		assertEquals(View.GONE, app.view(R.id.imagePlay).getVisibility());
		ViewGroup stars = app.view(R.id.linearLayoutStars);
		assertEquals(20, stars.getChildCount());
		// The congratulation and the applause come only after time passes on the last page.
		app.idle(1000);
		assertEquals(View.VISIBLE, app.view(R.id.congratulation).getVisibility());
		assertEquals("applause", app.sounds.get(app.sounds.size() - 1));
		assertEquals("Now you mastered how to read Korean Letters!", ((TextView) app.view(R.id.firstLine)).getText().toString());
		assertEquals("Would you like to review the app?", ((TextView) app.view(R.id.secondLine)).getText().toString());
		// Reaching the end records the last chapter as finished.
		assertEquals(19, BookViewer.ChaptersFinished);
	}
}
