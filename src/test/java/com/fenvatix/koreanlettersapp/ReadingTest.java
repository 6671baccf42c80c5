/*
 * Drives the app through AppDriver, with the intro already played, and checks page turns, swipe
 * limits, the chapter-end and book-end screens and the table-of-contents dialog. It does this by
 * reading view visibility, texts, animations and the page-number label. Each test starts fresh in
 * start(). pageNumber() reports a hidden label as the empty string, so "" marks a page that shows
 * no number, such as the cover.
 */
package com.fenvatix.koreanlettersapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading the lite book: turning pages, chapter and book ends, the table of contents.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest
{
	/**
	 * Turning 22 pages from the cover reaches the first chapter end, labelled "23". The last lite
	 * page is labelled "119". From chapter 5's first page, LAST_PAGE - 90 = 28 turns reach it.
	 */
	static final int FIRST_CHAPTER_END = 22, LAST_PAGE = 118;

	AppDriver app;

	@Before
	public void start() throws Exception
	{
		app = new AppDriver().start();
		app.playIntro();
	}

	String pageNumber()
	{
		TextView number = app.view(R.id.textPageNumber);
		// A hidden label yields "" rather than its stale text, so tests can assert that a page
		// shows no number.
		return number.getVisibility() == View.VISIBLE ? number.getText().toString() : "";
	}

	static void assertStoreOpened(Intent intent)
	{
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Both review buttons must open the store listing of the full app's id, not the lite one.
		assertEquals("market://details?id=com.fenvatix.koreanletters", intent.getDataString());
	}

	static List<String> chapters(Dialog toc)
	{
		List<String> chapters = new ArrayList<String>();
		// Entry texts come back in the order AppDriver lists them, which the tests compare with an
		// ordered list.
		for (TextView entry : AppDriver.entries(toc))
			chapters.add(entry.getText().toString());
		return chapters;
	}

	@Test
	public void playAndFlingsTurnThePages()
	{
		// Turning back from the cover keeps the cover, where imageH stays visible.
		app.turnPages(-1);
		assertEquals(View.VISIBLE, app.view(R.id.imageH).getVisibility());

		// Play on the cover moves to the page labelled "2". A later turn back returns to the
		// cover, whose number is hidden.
		app.tap(app.view(R.id.imagePlay));
		assertEquals("2", pageNumber());
		app.turnPages(1);
		assertEquals("3", pageNumber());
		app.turnPages(-1);
		assertEquals("2", pageNumber());
		app.turnPages(-1);
		assertEquals("", pageNumber());
		assertEquals(View.VISIBLE, app.view(R.id.imageH).getVisibility());
	}

	@Test
	public void shortSlowOrSteepSwipesTurnNoPage()
	{
		View page = app.view(R.id.pageContent);
		// These three swipes are short, slow and steep in turn, and none of them leaves the cover.
		app.fling(page, -100, 0, 100);
		app.fling(page, -200, 0, 1500);
		app.fling(page, -200, 300, 100);
		assertEquals("", pageNumber());

		// This swipe differs from the first only in distance, 130 against 100, so the distance
		// limit lies between those two values.
		app.fling(page, -130, 0, 100);
		assertEquals("2", pageNumber());
	}

	@Test
	public void theChapterEndAwardsAStarAndOffersTheWayOn()
	{
		app.turnPages(FIRST_CHAPTER_END);
		assertEquals("23", pageNumber());
		// Reaching the chapter end raises ChaptersFinished from 0 to 1 and starts the lock
		// animation.
		assertEquals(1, BookViewer.ChaptersFinished);
		ImageView lock = app.view(R.id.imageBigLock);
		assertNotNull(lock.getDrawable());
		assertTrue(lock.getAnimation().hasStarted());

		// chapter 1 of the full book's 19: the new star, then a spacer for the other 18
		ViewGroup stars = app.view(R.id.linearLayoutStars);
		assertEquals(2, stars.getChildCount());
		assertTrue(stars.getChildAt(0).getAnimation().hasStarted());
		assertEquals(18f, AppDriver.weight(stars.getChildAt(1)), 0f);
		assertTrue(app.view(R.id.imageBigStar).getAnimation().hasStarted());
		// The congratulation stays hidden at a chapter end and appears only at the book end.
		assertEquals(View.INVISIBLE, app.view(R.id.congratulation).getVisibility());

		// Repeat restarts chapter 1 at its first page.
		app.tap(app.view(R.id.imageRepeat));
		assertEquals("2", pageNumber());

		// Reaching the same chapter end again (21 turns from label 2) shows no lock and leaves the
		// count at 1, so a repeated chapter earns nothing.
		app.turnPages(FIRST_CHAPTER_END - 1);
		assertNull(((ImageView) app.view(R.id.imageBigLock)).getDrawable());
		assertEquals(1, BookViewer.ChaptersFinished);

		app.tap(app.view(R.id.imageReview));
		assertStoreOpened(shadowOf(app.activity).getNextStartedActivity());

		// Play at a chapter end opens the next chapter's first page.
		app.tap(app.view(R.id.imagePlay));
		assertEquals("24", pageNumber());

		app.turnPages(-1);
		app.tap(app.view(R.id.imageHome));
		assertEquals("", pageNumber());
		// The contents button shows on the cover once a chapter is finished. The first test of the
		// contents checks that it is hidden before that.
		assertEquals(View.VISIBLE, app.view(R.id.imageTOC).getVisibility());
	}

	@Test
	public void theBookEndCongratulatesWithTheLiteCaptions()
	{
		app.comeBackHavingFinished(4);
		app.chooseChapter(5);
		app.turnPages(LAST_PAGE - 90);
		assertEquals("119", pageNumber());
		// The book end has no play button. Its congratulation waits for idle time.
		assertEquals(View.GONE, app.view(R.id.imagePlay).getVisibility());
		assertEquals(View.INVISIBLE, app.view(R.id.congratulation).getVisibility());
		// The star row has 6 children here, against 2 after the first chapter.
		assertEquals(6, ((ViewGroup) app.view(R.id.linearLayoutStars)).getChildCount());

		// After one second the congratulation shows, with applause as the last sound played.
		app.idle(1000);
		assertEquals(View.VISIBLE, app.view(R.id.congratulation).getVisibility());
		assertEquals("applause", app.sounds.get(app.sounds.size() - 1));
		assertEquals("You finished all chapters in LITE version!", ((TextView) app.view(R.id.firstLine)).getText().toString());
		assertEquals("Would you like to buy full version and continue?", ((TextView) app.view(R.id.secondLine)).getText().toString());

		app.tap(app.view(R.id.imageReview));
		assertStoreOpened(shadowOf(app.activity).getNextStartedActivity());

		// there is no page past the last
		app.turnPages(1);
		assertEquals("119", pageNumber());
	}

	@Test
	public void theTableOfContentsOpensAnUnlockedChapter()
	{
		assertEquals(View.GONE, app.view(R.id.imageTOC).getVisibility());
		app.turnPages(FIRST_CHAPTER_END);
		app.tap(app.view(R.id.imageHome));

		Dialog toc = app.openContents();
		assertTrue(toc.isShowing());
		// With one chapter finished, the contents list chapters 1 and 2, the finished one and the
		// next.
		assertEquals(Arrays.asList("1", "2"), chapters(toc));

		// Choosing an entry closes the dialog and opens that chapter's first page, which for
		// chapter 2 is labelled "24".
		app.choose(toc, 2);
		assertFalse(toc.isShowing());
		assertEquals("24", pageNumber());
	}

	@Test
	public void theTableOfContentsOffersNoChapterPastTheBook()
	{
		app.comeBackHavingFinished(5);
		Dialog toc = app.openContents();

		// Five finished chapters would unlock a sixth, but the lite book has only five, so the
		// list stops there.
		assertEquals(Arrays.asList("1", "2", "3", "4", "5"), chapters(toc));
		// Entries sit two to a row: 2 + 2 + 1 = 5, so row 0 holds two and row 2 holds one.
		assertEquals(2, ((ViewGroup) toc.findViewById(R.id.toc_line0)).getChildCount());
		assertEquals(1, ((ViewGroup) toc.findViewById(R.id.toc_line2)).getChildCount());
	}
}
