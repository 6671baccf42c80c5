/*
 * Starts the full app and checks its identity, its 19 chapters and the cover both before and after
 * the intro.
 */
package com.fenvatix.koreanlettersapp;

import static org.junit.Assert.*;

import android.view.View;

import com.fenvatix.koreanlettersapp.domain.Book;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(FullAppRunner.class)
public class FullAppStartTest
{
	@Test
	public void startsOnTheCoverOfTheWholeBook() throws Exception
	{
		AppDriver app = new AppDriver().start();

		assertEquals("com.fenvatix.koreanletters", app.activity.getPackageName());
		assertFalse(KoreanLettersActivity.isLiteVersion());
		assertEquals(19, Book.Instance().ChapterCount);
		// Play stays hidden until the intro reveals it.
		assertEquals(View.INVISIBLE, app.view(R.id.imagePlay).getVisibility());

		app.playIntro();
		assertEquals(View.VISIBLE, app.view(R.id.imageL).getVisibility());
		assertEquals(View.VISIBLE, app.view(R.id.imagePlay).getVisibility());
		// No chapter is finished after start, so the contents button stays gone.
		assertEquals(View.GONE, app.view(R.id.imageTOC).getVisibility());
		assertNull(app.view(R.id.imagePlay).getAnimation());
		app.saveScreen("full");
	}
}
