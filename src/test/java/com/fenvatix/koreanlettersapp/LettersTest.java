/*
 * Drives the lite app through AppDriver from the cover, fresh for each test and past the intro. It
 * checks what letter taps do on plain, split, picture and alphabet pages: images, sound order,
 * subtitle highlighting, alphabet callouts and their placement, usage logging, and a new tap
 * cutting off the one before. Timing is read in STEP units, each long enough for one stage of a
 * letter's playback to finish.
 */
package com.fenvatix.koreanlettersapp;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Letters in the lite app, tapped on the pages as a reader reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class LettersTest
{
	/**
	 * Page indices are counted from the cover at 0, so turnTo(n) lands on page n after n forward
	 * flings.
	 */
	static final int SPLIT_PAGE = 1, SPLIT_PAGE_OF_TWO = 3, PICTURE_PAGE = 4, PLAIN_PAGE = 12, ALPHABET_PAGE = 36,
			ALPHABET_PAGE_OF_CHAPTER_4 = 88;
	/**
	 * 900 ms per stage; AppDriver makes every sound last 500 ms.
	 */
	static final long STEP = 900;

	AppDriver app;

	@Before
	public void start() throws Exception
	{
		app = new AppDriver().start();
		app.playIntro();
	}

	void turnTo(int page)
	{
		app.turnPages(page);
		// Drops the sounds made while reaching the page, so only the test's taps are counted.
		app.sounds.clear();
	}

	View cell(int row, int letter)
	{
		return ((ViewGroup) app.view(row)).getChildAt(letter);
	}

	void tap(View cell)
	{
		app.tap(cell.findViewById(R.id.letter_touching_area));
	}

	static String highlighted(TextView view)
	{
		Spanned text = (Spanned) view.getText();
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		// Returns the text under the first colour span, or an empty string when the text has none.
		return spans.length == 0 ? "" : text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
	}

	@Test
	public void aTapPlaysTheLetter()
	{
		turnTo(PLAIN_PAGE);
		View letter = cell(R.id.letters, 1);
		tap(letter);

		assertEquals("letter_ner_outline", app.imageName(letter, R.id.animating_letter));
		assertTrue(letter.findViewById(R.id.animating_letter).getAnimation().hasStarted());
		assertEquals(Arrays.asList("ner"), app.sounds);
		assertEquals(View.GONE, letter.findViewById(R.id.subtitle).getVisibility());
		app.idle(STEP);
		assertTrue(letter.findViewById(R.id.animating_letter).getAnimation().hasEnded());

		tap(letter);
		assertEquals(Arrays.asList("ner", "ner"), app.sounds);
		// Two more stages of time bring no third sound, so each tap plays once.
		app.idle(2 * STEP);
		assertEquals(2, app.sounds.size());
	}

	@Test
	public void aTapOnASplitPageSplitsTheLetterStepByStep()
	{
		turnTo(SPLIT_PAGE);
		View letter = cell(R.id.letters, 0);
		TextView subtitle = (TextView) letter.findViewById(R.id.subtitle);
		assertEquals(View.VISIBLE, subtitle.getVisibility());

		tap(letter);
		// Stage one shows the consonant outline, with the rest of the subtitle under the span.
		assertEquals("letter_ba_b_outline", app.imageName(letter, R.id.animating_letter));
		assertEquals("ㅂ(b) + ㅏ(a) = 바(ba)", subtitle.getText().toString());
		assertEquals(" + ㅏ(a) = 바(ba)", highlighted(subtitle));

		app.idle(STEP);
		assertEquals("letter_ba_a_outline", app.imageName(letter, R.id.animating_letter));
		assertEquals(" = 바(ba)", highlighted(subtitle));

		app.idle(STEP);
		// Stage three shows the whole syllable, and the highlight is gone.
		assertEquals("letter_ba_outline", app.imageName(letter, R.id.animating_letter));
		assertEquals("ㅂ(b) + ㅏ(a) = 바(ba)", subtitle.getText().toString());
		assertEquals("", highlighted(subtitle));

		app.idle(STEP);
		assertEquals(Arrays.asList("split_b", "split_a", "ba"), app.sounds);
	}

	@Test
	public void aTapOnThePictureReadsTheWord()
	{
		turnTo(PICTURE_PAGE);
		View picture = app.view(R.id.page_picture);
		assertEquals(View.GONE, cell(R.id.letters, 0).findViewById(R.id.subtitle).getVisibility());

		// Banana is read as ba, na, na over two cells, then the picture scales as the word plays.
		app.tap(picture);
		assertEquals("letter_ba_outline", app.imageName(cell(R.id.letters, 0), R.id.animating_letter));
		app.idle(STEP);
		assertEquals("letter_na_outline", app.imageName(cell(R.id.letters, 1), R.id.animating_letter));
		app.idle(STEP);
		assertEquals(Arrays.asList("ba", "na", "na"), app.sounds);
		// The picture is still before the word's stage.
		assertNull(picture.getAnimation());
		app.idle(STEP);
		assertTrue(picture.getAnimation() instanceof ScaleAnimation);
		assertEquals(Arrays.asList("ba", "na", "na", "banana"), app.sounds);
		app.idle(STEP);
		assertEquals(4, app.sounds.size());
	}

	@Test
	public void theAlphabetOffersTheLearnedSyllablesOfALetter()
	{
		turnTo(ALPHABET_PAGE);
		RelativeLayout callouts = app.view(R.id.callout_layout);
		View g = cell(R.id.consonant_line0, 0);
		View d = cell(R.id.consonant_line0, 2);
		View a = cell(R.id.vowel_line0, 0);
		assertEquals(7, ((ViewGroup) app.view(R.id.consonant_line1)).getChildCount());
		// ㄷ is dimmed to alpha 20 and opens no callout when tapped.
		assertEquals(20, ((ImageView) d.findViewById(R.id.letter)).getImageAlpha());

		tap(d);
		assertEquals(0, callouts.getChildCount());

		// ㄱ lies in the upper half: its callout opens below it
		tap(g);
		ViewGroup callout = (ViewGroup) callouts.getChildAt(0);
		// Four children, the second showing letter_ger; the top margin passes half the cell's
		// height, which puts the callout below ㄱ.
		assertEquals(4, callout.getChildCount());
		assertEquals("letter_ger", app.imageName(callout.getChildAt(1), R.id.letter));
		assertTrue(((RelativeLayout.LayoutParams) callout.getLayoutParams()).topMargin > g.getHeight() / 2);

		tap(callout.getChildAt(1));
		assertEquals(Arrays.asList("ger"), app.sounds);

		// a tap on the page closes it
		tap(d);
		assertEquals(0, callouts.getChildCount());

		// ㅏ lies in the lower half: its callout opens above it, with 가 and 나 but not 다
		tap(a);
		callout = (ViewGroup) callouts.getChildAt(0);
		// Only two children here, the second showing letter_na, since 다 is not offered.
		assertEquals(2, callout.getChildCount());
		assertEquals("letter_na", app.imageName(callout.getChildAt(1), R.id.letter));
		int[] cellAt = new int[2];
		a.getLocationInWindow(cellAt);
		int[] calloutAt = new int[2];
		callouts.getLocationInWindow(calloutAt);
		// The cell's top relative to the callout layout, less one cell height, so the callout sits
		// one cell above ㅏ.
		assertEquals(cellAt[1] - calloutAt[1] - a.getHeight(), ((RelativeLayout.LayoutParams) callout.getLayoutParams()).topMargin);
	}

	@Test
	public void aCalloutNearTheRightEdgeStaysOnThePage()
	{
		// chapter 4's alphabet page, where ㅅ, the last consonant of the first row, has four syllables
		app.comeBackHavingFinished(3);
		app.chooseChapter(4);
		// Turns from chapter 4's first page, taken as page 59, to page 88.
		app.turnPages(ALPHABET_PAGE_OF_CHAPTER_4 - 59);
		View s = cell(R.id.consonant_line0, 6);
		tap(s);

		ViewGroup callout = (ViewGroup) ((ViewGroup) app.view(R.id.callout_layout)).getChildAt(0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) callout.getLayoutParams();
		assertEquals(4, callout.getChildCount());
		// Shifted left so its left edge lies three cell widths inside the page's right edge.
		assertEquals(app.view(R.id.pageContent).getWidth() - 3 * s.getWidth(), params.leftMargin);
		// Three quarters of a cell down, so, as for ㄱ, it opens below the upper row.
		assertEquals(s.getHeight() * 3 / 4, params.topMargin);
	}

	@Test
	public void eachLetterPlayedIsAUsageEvent()
	{
		ShadowLog.clear();
		turnTo(PLAIN_PAGE);
		tap(cell(R.id.letters, 0));

		assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
		// The event names the tapped letter, 가, the first on the plain page.
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.endsWith("ui_action/play_letter/가/0"));
	}

	@Test
	public void aNewTapDropsTheCallbacksOfTheOneBefore()
	{
		turnTo(SPLIT_PAGE_OF_TWO);
		tap(cell(R.id.letters, 0));
		// Half a step leaves 바 inside its first stage when 나 is tapped.
		app.idle(STEP / 2);
		tap(cell(R.id.letters, 1));
		app.idle(4 * STEP);

		// 바 stops after its consonant; 나 plays on to the end
		assertEquals("letter_ba_b_outline", app.imageName(cell(R.id.letters, 0), R.id.animating_letter));
		assertEquals("letter_na_outline", app.imageName(cell(R.id.letters, 1), R.id.animating_letter));
		assertEquals(Arrays.asList("split_b", "split_n", "split_a", "na"), app.sounds);
	}
}
