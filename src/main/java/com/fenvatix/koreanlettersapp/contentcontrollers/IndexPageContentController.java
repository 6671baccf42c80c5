/*
 * Lays out the chapter index page: the page's letters are split in order over three rows of equal
 * length, each letter shown small and played whole when tapped. The row length is the letter count
 * divided by three and rounded up, and the last row is padded with one blank weighted view so
 * every row's letters are the same width. Each letter's SingleLetterController reports taps back
 * here, and onSingleTapUp plays that letter.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvatix.koreanlettersapp.R;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.domain.PageType;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpHandler;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewController;

public class IndexPageContentController 
	extends PageContentControllerBase
	implements LetterContentController, SingleTapUpHandler
{
	/**
	 * One controller per page letter, in the same order as _page.letters.
	 */
	SingleLetterController[] _controllers;

	@Override
	public boolean CanHandle(Page page) {
		return page.pageType == PageType.IndexPage;
	}

	@Override
	public void inflateLayout() {
		LayoutInflater linflater = (LayoutInflater) _context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		_layout.removeAllViews();
		linflater.inflate(R.layout.content_index, _layout, true);

		// Rounds up letters / 3; 8 letters give (8 + 2) / 3 = 3 per row, split 3, 3 and 2. An
		// empty list gives 0, but the loop below never runs, so nothing is divided by it.
		int lettersPerRow = (_page.letters.size() + 2) / 3;

		LinearLayout indexLines = (LinearLayout) _layout.findViewById(R.id.index_lines);
		// Gives the index block a horizontal weight equal to the row length, so its width in the
		// page grows with the letters per row.
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.MATCH_PARENT, lettersPerRow);
		indexLines.setLayoutParams(lparam);
		
		_controllers = new SingleLetterController[_page.letters.size()];
		Resources res = _context.getResources();
		for(int i = 0; i < _page.letters.size(); i ++) {
			View letter = linflater.inflate(R.layout.single_letter, null, false);
			SingleLetterController sController = new SingleLetterController(_context, this);
			sController.useSmallImage = true;
			sController.LoadLetter(letter, _page.letters.get(i), res, true);

			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			letter.setLayoutParams(lparams);

			LinearLayout lettersLayout = getLayoutToAddTheLetter(lettersPerRow, i);
			lettersLayout.addView(letter);
			_controllers[i] = sController;
		}
		
		addPaddingOnTheLastLineForAlignment(lettersPerRow);
	}

	/**
	 * Fills the last row's missing slots with one blank view of that weight; 8 letters in rows of
	 * 3 leave 3 * 3 - 8 = 1 slot.
	 */
	private void addPaddingOnTheLastLineForAlignment(int lettersPerRow) {
		int paddingCount = lettersPerRow * 3 - _page.letters.size();
		if(paddingCount > 0){
			LinearLayout lastLine = (LinearLayout) _layout.findViewById(R.id.index_line2);
			LinearLayout layout = new LinearLayout(_context);
			LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.MATCH_PARENT, paddingCount);
			layout.setLayoutParams(lparam);
			lastLine.addView(layout);
		}
	}

	/**
	 * Row is index / lettersPerRow: with 3 per row, indices 0 to 2 go to the first row, 3 to 5 to
	 * the second, and 6 and later to the third.
	 */
	private LinearLayout getLayoutToAddTheLetter(int lettersPerRow, int index) {
		LinearLayout lettersLayout;
		if(index / lettersPerRow == 0) {
			lettersLayout = (LinearLayout) _layout.findViewById(R.id.index_line0);
		}
		else if(index / lettersPerRow == 1) {
			lettersLayout = (LinearLayout) _layout.findViewById(R.id.index_line1);
		}
		else {
			lettersLayout = (LinearLayout) _layout.findViewById(R.id.index_line2);
		}
		return lettersLayout;
	}

	@Override
	public void PlayNext(View container, SingleTapUpViewController sender,
			long sessionKey) {}

	/**
	 * Every letter here is loaded with this controller as its handler, so the sender is always a
	 * SingleLetterController.
	 */
	@Override
	public void onSingleTapUp(View container, SingleTapUpViewController sender) {
		SingleLetterController controller = (SingleLetterController)sender;
		controller.PlayLetter(PlayStatus.Letter_Whole, 1);
	}
}
