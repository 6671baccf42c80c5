/*
 * Runs the full app's lettered pages under FullAppRunner, with each test starting a fresh app past
 * the cover intro. It checks the index pages' three-row layout and that taps in the full app leave
 * no Tracker log. It also checks that every image and sound name the book's pages and the alphabet
 * can ask ResourceLocator for exists in the full resources.
 */
package com.fenvatix.koreanlettersapp;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatix.koreanlettersapp.domain.Book;
import com.fenvatix.koreanlettersapp.domain.Letter;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.domain.PageType;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/**
 * Letters in the full app.
 */
@RunWith(FullAppRunner.class)
public class FullAppLettersTest
{
	AppDriver app;

	@Before
	public void start() throws Exception
	{
		app = new AppDriver().start();
		app.playIntro();
	}

	@Test
	public void theIndexPageLaysItsLettersOverThreeRowsAndPlaysThem()
	{
		// Finishing 16 chapters unlocks chapter 17 in the contents.
		app.comeBackHavingFinished(16);
		app.chooseChapter(17);

		// 14 letters: 5, 5 and 4, then a spacer of one letter
		ViewGroup lastRow = app.view(R.id.index_line2);
		// The lines' weight equals letters per row, 14 over 3 rounded up, so it reads 5.
		assertEquals(5f, AppDriver.weight(app.view(R.id.index_lines)), 0f);
		assertEquals(5, ((ViewGroup) app.view(R.id.index_line0)).getChildCount());
		assertEquals(5, ((ViewGroup) app.view(R.id.index_line1)).getChildCount());
		// Four letters plus the spacer.
		assertEquals(5, lastRow.getChildCount());
		assertEquals(1f, AppDriver.weight(lastRow.getChildAt(4)), 0f);

		View letter = lastRow.getChildAt(3);
		app.sounds.clear();
		app.tap(letter.findViewById(R.id.letter_touching_area));
		// Index pages use the small images.
		assertEquals("letter_small_ha_outline", app.imageName(letter, R.id.animating_letter));
		assertEquals(Arrays.asList("ha"), app.sounds);

		// 10 vowels: 4, 4 and 2, then a spacer of two letters
		app.turnPages(1);
		lastRow = app.view(R.id.index_line2);
		assertEquals(4f, AppDriver.weight(app.view(R.id.index_lines)), 0f);
		// Three children: the two vowels and the spacer.
		assertEquals(3, lastRow.getChildCount());
		assertEquals(2f, AppDriver.weight(lastRow.getChildAt(2)), 0f);
	}

	@Test
	public void theFullAppSendsNoUsageEvent()
	{
		ShadowLog.clear();
		app.turnPages(1);
		ViewGroup letters = app.view(R.id.letters);
		app.sounds.clear();
		app.tap(letters.getChildAt(0).findViewById(R.id.letter_touching_area));

		// The first letter on page 1 is split, so its first sound is the consonant's.
		assertEquals(Arrays.asList("split_b"), app.sounds);
		// This differs from the lite app, where a letter tap logs one Tracker line.
		assertTrue(ShadowLog.getLogsForTag("Tracker").isEmpty());
	}

	@Test
	public void everyImageAndSoundThatTheBookAsksForResolves()
	{
		Resources res = app.activity.getResources();
		Book book = Book.Instance();
		for (int i = 0; i < book.GetPageCount(); i++)
		{
			Page page = book.getPageData(i);
			for (Letter letter : page.letters)
				assertLetterResolves(res, letter, page.pageType == PageType.IndexPage, page.playSplit);
			// Only pages that have a picture name a word to check.
			if (page.pictureFilename != null)
			{
				assertNotEquals(0, res.getIdentifier(page.pictureFilename, "drawable", KoreanLettersActivity.packageName));
				assertNotEquals(0, ResourceLocator.getWordSound(page.pictureFilename, res));
			}
		}
		// split("") yields one string per jamo: the 14 consonants and the 10 vowels.
		for (String jamo : "ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅋㅌㅍㅎㅏㅑㅓㅕㅗㅛㅜㅠㅡㅣ".split(""))
		{
			Letter letter = new Letter(jamo);
			assertNotEquals(jamo, 0, ResourceLocator.getLetterImage(letter, res, true));
			// Each syllable in the letter's alphabet callout must resolve at full size, without
			// split parts.
			for (String syllable : letter.getAlphabetCallout().split(""))
				assertLetterResolves(res, new Letter(syllable), false, false);
		}
	}

	private static void assertLetterResolves(Resources res, Letter letter, boolean small, boolean split)
	{
		// The Korean text labels each assertion, so a failure names the letter.
		String name = letter.InKorean();
		assertNotEquals(name, 0, ResourceLocator.getLetterImage(letter, res, small));
		assertNotEquals(name, 0, ResourceLocator.getLetterImageOutline(letter, res, small));
		assertNotEquals(name, 0, ResourceLocator.getLetterSound(letter, res));
		if (split)
		{
			assertNotEquals(name, 0, ResourceLocator.getLetterImageConsonant(letter, res));
			assertNotEquals(name, 0, ResourceLocator.getLetterImageVowel(letter, res));
			assertNotEquals(name, 0, ResourceLocator.getLetterSoundConsonant(letter, res));
			assertNotEquals(name, 0, ResourceLocator.getLetterSoundVowel(letter, res));
		}
	}
}
