package com.fenvatix.koreanlettersapp;

import static org.junit.Assert.*;

import android.view.View;

import com.fenvatix.koreanlettersapp.domain.Book;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiteAppStartTest
{
	@Test
	public void startsOnTheCoverAndRunsTheIntroOnTheFirstShowingOnly() throws Exception
	{
		AppDriver app = new AppDriver().start();

		assertEquals("com.fenvatix.koreanletters.lite", app.activity.getPackageName());
		assertTrue(KoreanLettersActivity.isLiteVersion());
		assertEquals(5, Book.Instance().ChapterCount);
		assertEquals(View.INVISIBLE, app.view(R.id.imageH).getVisibility());
		assertEquals(View.INVISIBLE, app.view(R.id.imagePlay).getVisibility());
		assertEquals(View.INVISIBLE, app.view(R.id.textPageNumber).getVisibility());

		// 300 ms after the focus: 한 first, then 글 with a click, then the buttons with a click
		app.awaitIntro();
		app.idle(10);
		assertEquals(View.VISIBLE, app.view(R.id.imageN).getVisibility());
		assertEquals(View.INVISIBLE, app.view(R.id.imageK).getVisibility());
		app.idle(500);
		assertEquals(View.VISIBLE, app.view(R.id.imageL).getVisibility());
		assertEquals(View.INVISIBLE, app.view(R.id.imagePlay).getVisibility());
		assertEquals(Arrays.asList("cover_page_animation"), app.sounds);
		app.idle(500);
		assertEquals(View.VISIBLE, app.view(R.id.imagePlay).getVisibility());
		assertEquals(View.GONE, app.view(R.id.imageTOC).getVisibility());
		assertEquals(Arrays.asList("cover_page_animation", "cover_page_animation"), app.sounds);
		// the Play button emerges for 600 ms; the window is saved once it stands whole
		app.idle(600);
		assertNull(app.view(R.id.imagePlay).getAnimation());
		app.saveScreen("lite");

		// a later showing has everything at once and no intro
		app.turnPages(1);
		app.turnPages(-1);
		assertEquals(View.VISIBLE, app.view(R.id.imageH).getVisibility());
		assertEquals(View.VISIBLE, app.view(R.id.imagePlay).getVisibility());
		assertEquals(View.GONE, app.view(R.id.imageTOC).getVisibility());
	}
}
