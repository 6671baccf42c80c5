/*
 * Drives page display for the book: showPage checks the number against the book's page count,
 * picks the first controller that accepts the page, lets it fill the hidden flipper child, sets
 * the page number label and then flips to that child. Flings move one page either way. Controllers
 * ask for the next page, a chapter restart or a chosen chapter through the PageChangeHandler
 * methods, and each of these ends in showPage. _currentPage is the only navigation state, and
 * every move is computed from it.
 */
package com.fenvatix.koreanlettersapp;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenvatix.koreanlettersapp.contentcontrollers.AlphabetPageContentController;
import com.fenvatix.koreanlettersapp.contentcontrollers.ChapterEndPageContentController;
import com.fenvatix.koreanlettersapp.contentcontrollers.CoverPageContentController;
import com.fenvatix.koreanlettersapp.contentcontrollers.IndexPageContentController;
import com.fenvatix.koreanlettersapp.contentcontrollers.LettersPageContentController;
import com.fenvatix.koreanlettersapp.contentcontrollers.PageContentControllerBase;
import com.fenvatix.koreanlettersapp.domain.Book;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.touch.TouchListenerService;
import com.fenvatix.koreanlettersapp.views.PageContentView;

/**
 * Shows the book's pages in the main layout's flipper. Its two children take turns: the next page
 * is filled into the hidden one, which is then shown.
 */
public class BookViewer implements PageChangeHandler, FlingHandler
{
	/**
	 * The highest chapter whose end page has been shown.
	 */
	public static int ChaptersFinished = 0;

	Activity _activity;
	ViewFlipper _flipper;
	/**
	 * Stays -1 until the first page is shown; showPage reads that to fill the displayed child
	 * instead of the hidden one.
	 */
	int _currentPage = -1;

	public BookViewer(Activity activity)
	{
		_activity = activity;
		_flipper = (ViewFlipper) activity.findViewById(R.id.flipper);

		// This is a plain assignment on the shared service, so the latest viewer built is the one
		// that receives flings.
		TouchListenerService.Instance().FlingHandler = this;
		// Both children get the listener, so a fling works whichever of them is on show.
		for (int i = 0; i < _flipper.getChildCount(); i++)
			getPageContentView(i).setOnTouchListener(TouchListenerService.Instance());

		showPage(0);
	}

	private PageContentView getPageContentView(int child)
	{
		return (PageContentView) _flipper.getChildAt(child).findViewById(R.id.pageContent);
	}

	private PageContentControllerBase getController(Page page)
	{
		// The order decides which controller wins when more than one accepts a page; a new set is
		// built on every call.
		PageContentControllerBase[] controllers = {
				new CoverPageContentController(),
				new LettersPageContentController(),
				new AlphabetPageContentController(),
				new IndexPageContentController(),
				new ChapterEndPageContentController() };

		for (PageContentControllerBase controller : controllers)
		{
			if (controller.CanHandle(page))
				return controller;
		}
		return null;
	}

	private void showPage(int pageNumber)
	{
		Book book = Book.Instance();
		// Out-of-range numbers are dropped, so a fling back on page 0 or forward on the last page
		// leaves the view as it is.
		if (pageNumber < 0 || pageNumber >= book.GetPageCount())
			return;

		Page page = book.getPageData(pageNumber);
		// The first page fills the shown child; every later one fills the hidden child.
		int child = _currentPage < 0 ? _flipper.getDisplayedChild() : 1 - _flipper.getDisplayedChild();
		PageContentView layout = getPageContentView(child);
		// What the previous page in this child left behind must not reach this one.
		layout.EventListener = null;
		layout.setTag(null);

		PageContentControllerBase controller = getController(page);
		controller.inflateLayout(_activity, page, layout, this);

		TextView textPageNumber = (TextView) _flipper.getChildAt(child).findViewById(R.id.textPageNumber);
		textPageNumber.setText(String.valueOf(page.absolutePageNumber));
		textPageNumber.setVisibility(page.showPageNumber ? View.VISIBLE : View.INVISIBLE);

		controller.onPageLoading();
		_flipper.setDisplayedChild(child);
		// Set before onPageLoaded, so any handler call made from it counts from the new page.
		_currentPage = pageNumber;
		controller.onPageLoaded();
	}

	@Override
	public void onGoNextPage()
	{
		showPage(_currentPage + 1);
	}

	@Override
	public void onRepeatChapter()
	{
		Book book = Book.Instance();
		// Maps the current page to its chapter, then to that chapter's first page.
		showPage(book.getPageNumberOfChapterBegin(book.GetChapterNumber(_currentPage)));
	}

	@Override
	public void onGoToChapter(int chapter)
	{
		showPage(Book.Instance().getPageNumberOfChapterBegin(chapter));
	}

	@Override
	public void onLaunchTOC()
	{
		new TableOfContentsDialog(_activity, this).show();
	}

	@Override
	public void onFlingRight(View view)
	{
		showPage(_currentPage + 1);
	}

	@Override
	public void onFlingLeft(View view)
	{
		showPage(_currentPage - 1);
	}
}
