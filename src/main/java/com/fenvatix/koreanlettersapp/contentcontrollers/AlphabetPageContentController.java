/*
 * Builds the alphabet page: four rows of Korean letters, each row padded to seven equal slots,
 * where a tap either plays the letter or opens a callout bubble listing related letters already
 * learned at this page. inflateLayout must run first because it fills _layout, caches
 * calloutParent and registers this controller for page taps. Taps arrive in onSingleTapUp. A
 * letter with learned callout letters opens a bubble placed above or below it and kept within the
 * page width. A letter without them is played. A tap where the sender is this controller closes
 * the open bubble, and at most one bubble exists at a time.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvatix.koreanlettersapp.R;
import com.fenvatix.koreanlettersapp.domain.Book;
import com.fenvatix.koreanlettersapp.domain.Letter;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.domain.PageType;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewController;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewTagInfo;
import com.fenvatix.koreanlettersapp.touch.TouchListenerService;

public class AlphabetPageContentController 
	extends PageContentControllerBase
	implements LetterContentController, SingleTapUpViewController
{
	/**
	 * The open callout bubble, or null when none is showing; clearCallout resets it.
	 */
	LinearLayout calloutLayout;
	/**
	 * Container the callout is added to, cached in inflateLayout; margins set in ShowCallout are
	 * offsets inside it.
	 */
	RelativeLayout calloutParent;
	
	@Override
	public boolean CanHandle(Page page) {
		return page.pageType == PageType.AlphabetPage;
	}

	@Override
	public void inflateLayout() {
		LayoutInflater linflater = (LayoutInflater) _context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		_layout.removeAllViews();
		linflater.inflate(R.layout.content_alphabet, _layout, true);
		calloutParent = (RelativeLayout) _layout.findViewById(R.id.callout_layout);
		// Tagging the page layout with this controller and attaching the shared touch listener
		// lets taps on the page itself reach onSingleTapUp with sender == this, which closes the
		// callout.
		_layout.setTag(new SingleTapUpViewTagInfo(this, this));
		_layout.setOnTouchListener(TouchListenerService.Instance());

		// Rows hold seven, seven, five and five letters, so only the two vowel rows get a padding
		// slot, of weight 2.
		ShowAlphabet("ㄱㄴㄷㄹㅁㅂㅅ", R.id.consonant_line0);
		ShowAlphabet("ㅇㅈㅊㅋㅌㅍㅎ", R.id.consonant_line1);
		ShowAlphabet("ㅏㅑㅓㅕㅗ", R.id.vowel_line0);
		ShowAlphabet("ㅛㅜㅠㅡㅣ", R.id.vowel_line1);
	}

	/**
	 * Adds one weight-1 letter view per character of alphabets to the row with id xmlID, then pads
	 * the row so every row has seven slots.
	 */
	private void ShowAlphabet(String alphabets, int xmlID) {
		LayoutInflater linflater = (LayoutInflater) _context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		Resources res = _context.getResources();
		LinearLayout lettersLayout = (LinearLayout) _layout.findViewById(xmlID);
		for(int i = 0; i < alphabets.length(); i ++) {
			View letter = linflater.inflate(R.layout.single_letter, null, false);
			Letter alphabet = new Letter(alphabets.substring(i, i + 1));
			
			// Only letters with learned callout letters get this controller as their tap handler;
			// the rest get null and load with hasCallout false.
			Boolean hasCallout = getCalloutForLearnedLettersOnly(alphabet) != "";
			SingleLetterController sController = new SingleLetterController(_context, 
					hasCallout ? this : null);
			sController.useSmallImage = true;
			sController.LoadLetter(letter, alphabet, res, hasCallout);

			LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			letter.setLayoutParams(lparam);
			
			lettersLayout.addView(letter);
		}
		addPaddingForAlignment(lettersLayout, 7 - alphabets.length());
	}

	/**
	 * A single empty view of weight paddingCount fills the unused slots, e.g. 7 - 5 = 2 keeps a
	 * five-letter row's letters as wide as those in a seven-letter row; zero or negative adds
	 * nothing.
	 */
	private void addPaddingForAlignment(LinearLayout lettersLayout,
			int paddingCount) {
		if (paddingCount > 0){
			LinearLayout layout = new LinearLayout(_context);
			LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT, paddingCount);
			layout.setLayoutParams(lparam);
			lettersLayout.addView(layout);
		}
	}

	@Override
	public void PlayNext(View container, SingleTapUpViewController sender,
			long sessionKey) {}

	@Override
	public void onSingleTapUp(View container, SingleTapUpViewController sender) {
		if(sender == this){
			clearCallout();
		}
		else{
			// Any sender other than this is taken to be a SingleLetterController; the cast throws
			// for any other type.
			Letter alphabetLetter = ((SingleLetterController)sender)._letter;
			String calloutAll = getCalloutForLearnedLettersOnly(alphabetLetter);
			if(calloutAll == ""){
				SingleLetterController controller = (SingleLetterController)sender;
				controller.PlayLetter(PlayStatus.Letter_Whole, 1);
			}
			else{
				ShowCallout(calloutAll, container);
			}
		}
	}

	/**
	 * Returns "" when the letter has no alphabet callout; otherwise Book filters the full callout
	 * string against this page's absolute page number, and the result can itself be empty.
	 */
	private String getCalloutForLearnedLettersOnly(Letter alphabetLetter) {
		String calloutAll = alphabetLetter.getAlphabetCallout();
		if (calloutAll == null) {
			return "";
		}
		return Book.Instance().extractLearnedLetters(calloutAll, _page.absolutePageNumber);
	}

	/**
	 * Adds getLeft offsets up the parent chain until it reaches parent, giving myView's x within
	 * parent; parent must be an ancestor, or the walk reaches a non-View parent and the cast
	 * fails.
	 */
	private int getRelativeLeft(View myView, View parent) {
		if (myView.getParent() == parent)
			return myView.getLeft();
		else
			return myView.getLeft() + getRelativeLeft((View) myView.getParent(), parent);
	}

	private int getRelativeTop(View myView, View parent) {
		if (myView.getParent() == parent)
			return myView.getTop();
		else
			return myView.getTop() + getRelativeTop((View) myView.getParent(), parent);
	}

	/**
	 * Replaces any open bubble. A letter in the upper half of the page gets a bubble below it,
	 * otherwise above, since onTop and onBottom name where the bubble sits.
	 */
	private void ShowCallout(String letters, View container) {
		clearCallout();
		CalloutLocation loc;
		if(isOnUpperHalf(getRelativeTop(container, _layout), _layout.getHeight()))
			loc = CalloutLocation.onBottom;
		else
			loc = CalloutLocation.onTop;
		
    	calloutLayout = buildCalloutLayout(letters, container, loc);
    	RelativeLayout.LayoutParams  lparam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

		// Starts a quarter of the letter's width right of the letter; with a 700 px page, 100 px
		// letters and a 3-letter callout, maximumLeft is 700 - 200 = 500, so a letter at 600 (left
		// 625) is pulled back to 500.
		lparam.leftMargin = getRelativeLeft(container, _layout) + container.getWidth() / 4;

    	//sanity check it does not go beyond the window limit
		int maximumLeft = _layout.getWidth() - container.getWidth() * (letters.length() - 1);
		if(lparam.leftMargin > maximumLeft)
			lparam.leftMargin = maximumLeft;
		
		int topPadding = 0;
		// Below the letter the bubble starts three quarters down the letter's height; above it,
		// one full letter height above the letter's top.
		if(loc == CalloutLocation.onBottom)
			topPadding = container.getHeight() * 3 / 4;
		else
			topPadding = -container.getHeight();
		lparam.topMargin = getRelativeTop(container, _layout) + topPadding;

		calloutParent.addView(calloutLayout, lparam);
	}

	private enum CalloutLocation {
		onTop,
		onBottom
	}

	/**
	 * Strictly less than half, so a letter whose top is exactly at the middle counts as lower half
	 * and gets its bubble above.
	 */
	private boolean isOnUpperHalf(int top, int height) {
		return (top < height/2);
	}
	
	/**
	 * Does nothing to the view tree when no callout is showing, so it can be called before any
	 * bubble exists.
	 */
	private void clearCallout() {
		if(calloutLayout != null)
			calloutParent.removeView(calloutLayout);
		calloutLayout = null;
	}

	/**
	 * Picks the bubble layout matching loc and pads it by three sixteenths of the letter's width
	 * on every side, plus 15 px more on the top edge for a bubble below and on the bottom edge for
	 * a bubble above; a 100 px letter gives margin 6, padding 18 and 33.
	 */
	private LinearLayout buildCalloutLayout(String letters, View container, CalloutLocation loc) {
		LayoutInflater linflater = (LayoutInflater) _context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		final int margin = container.getWidth() / 16;
		LinearLayout calloutLayout;
		if(loc == CalloutLocation.onBottom){
			calloutLayout = (LinearLayout) linflater.inflate(
					R.layout.callout_on_bottom, null, false);
			calloutLayout.setPadding(margin * 3, margin * 3 + 15, margin * 3, margin * 3);
		}
		else{
			calloutLayout = (LinearLayout) linflater.inflate(
					R.layout.callout_on_top, null, false);
			calloutLayout.setPadding(margin * 3, margin * 3, margin * 3, margin * 3 + 15);
		}
		
		// Bubble letters get a fixed square size of 60% of the tapped letter's width, e.g. 100 px
		// gives 60 x 60, with weight 0 so they don't stretch.
		int calloutLetterSize = container.getWidth() * 6 / 10;
		Resources res = _context.getResources();
		for(int i = 0; i < letters.length(); i ++) {
			View letter = linflater.inflate(R.layout.single_letter, null, false);
			Letter alphabet = new Letter(letters.substring(i, i + 1));
			// Bubble letters report taps to this controller too, so tapping one goes through
			// onSingleTapUp like a row letter.
			SingleLetterController sController = new SingleLetterController(_context, this);
			sController.useSmallImage = false;
			sController.LoadLetter(letter, alphabet, res, true);

			LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
					calloutLetterSize, calloutLetterSize, 0);
			letter.setLayoutParams(lparam);
			
			calloutLayout.addView(letter);
		}

		return calloutLayout;
	}
}
