/*
 * Checks the Book page model: page numbering within the book and within each chapter, the lite
 * book as a prefix of the full one, where chapters begin, and which letters count as learned. The
 * helper book(lite) takes Book.Instance() and runs Setup with the flag before any page is read.
 */
package com.fenvatix.koreanlettersapp.domain;

import static org.junit.Assert.*;

import org.junit.Test;

public class BookTest
{
	static Book book(boolean lite)
	{
		Book book = Book.Instance();
		book.Setup(lite);
		return book;
	}

	@Test
	public void pagesAreNumberedInTheBookAndInTheirChapter()
	{
		Book book = book(true);
		// Index 0 is the cover, in chapter 0. Absolute numbers run one above the index: index 23
		// has absolute number 24.
		Page cover = book.getPageData(0);
		assertEquals(Integer.valueOf(0), cover.chapterNumber);
		assertEquals(Integer.valueOf(1), cover.absolutePageNumber);
		assertFalse(cover.showPageNumber);

		// a chapter end belongs to the chapter that it closes
		Page chapterEnd = book.getPageData(22);
		assertEquals(PageType.ChapterEndPage, chapterEnd.pageType);
		assertEquals(Integer.valueOf(1), chapterEnd.chapterNumber);
		// The cover takes index 0 and chapter 1 starts at index 1, so index 22 is chapter page 22.
		assertEquals(Integer.valueOf(22), chapterEnd.pageNumber);

		Page next = book.getPageData(23);
		assertEquals(Integer.valueOf(2), next.chapterNumber);
		assertEquals(Integer.valueOf(1), next.pageNumber);
		assertEquals(Integer.valueOf(24), next.absolutePageNumber);
		assertTrue(next.showPageNumber);
	}

	@Test
	public void theLiteBookIsTheFirstFiveChaptersOfTheFullOne()
	{
		Book lite = book(true);
		assertEquals(5, lite.ChapterCount);
		assertEquals(19, lite.FullVersionChapterCount);
		int litePages = lite.GetPageCount();
		// The lite book's last page is a book end that closes chapter 5.
		Page liteEnd = lite.getPageData(litePages - 1);
		assertEquals(PageType.BookEndPage, liteEnd.pageType);
		assertEquals(Integer.valueOf(5), liteEnd.chapterNumber);
		String[] liteLetters = new String[litePages];
		for (int i = 0; i < litePages; i++)
			liteLetters[i] = lite.getPageData(i).lettersInKorean;

		Book full = book(false);
		assertEquals(19, full.ChapterCount);
		assertEquals(19, full.FullVersionChapterCount);
		// Every lite page but the last holds the same letters as the full book at that index.
		// There the full book has an ordinary chapter end instead.
		for (int i = 0; i < litePages - 1; i++)
			assertEquals(liteLetters[i], full.getPageData(i).lettersInKorean);
		assertEquals(PageType.ChapterEndPage, full.getPageData(litePages - 1).pageType);
		assertEquals(PageType.BookEndPage, full.getPageData(full.GetPageCount() - 1).pageType);
		// In the full book, chapter 17 begins with an index page.
		assertEquals(PageType.IndexPage, full.getPageData(full.getPageNumberOfChapterBegin(17)).pageType);
	}

	@Test
	public void aChapterBeginsAtItsFirstPage()
	{
		Book book = book(true);
		// Chapter 2 begins at index 23, right after chapter 1's end at 22. Chapter 6 lies past the
		// lite book's five and yields 0.
		assertEquals(0, book.getPageNumberOfChapterBegin(0));
		assertEquals(1, book.getPageNumberOfChapterBegin(1));
		assertEquals(23, book.getPageNumberOfChapterBegin(2));
		assertEquals(2, book.GetChapterNumber(37));
		assertEquals(0, book.getPageNumberOfChapterBegin(6));
	}

	@Test
	public void onlyLettersOnPagesUpToTheGivenOneAreLearned()
	{
		Book book = book(true);
		// page 3 holds 바나; 가 comes on page 5
		assertEquals("나", book.extractLearnedLetters("가나다", 3));
		assertEquals("나가", book.extractLearnedLetters("나가다", 5));
		assertEquals("", book.extractLearnedLetters("가", 0));
	}
}
