/*
 * Checks how Letter splits a syllable into romanized consonant and vowel, the subtitles built from
 * those parts, and the sample syllables shown for lone jamo.
 */
package com.fenvatix.koreanlettersapp.domain;

import static org.junit.Assert.*;

import org.junit.Test;

public class LetterTest
{
	@Test
	public void aSyllableSplitsIntoConsonantAndVowel()
	{
		Letter cha = new Letter("차");
		assertEquals("ch", cha.getConsonant());
		assertEquals("a", cha.getVowel());

		// The split gives "er", while the subtitle for that part shows "eo". getSubtitle takes a
		// part string and returns the jamo with its romanization.
		Letter ger = new Letter("거");
		assertEquals("g", ger.getConsonant());
		assertEquals("er", ger.getVowel());
		assertEquals("ㄱ(g)", ger.getSubtitle(ger.getConsonant()));
		assertEquals("ㅓ(eo)", ger.getSubtitle(ger.getVowel()));
		assertEquals("거(geo)", ger.getSubtitle(ger.InEnglish()));
	}

	@Test
	public void everyLetterSplitWithSubtitlesHasAllThreeOfThem()
	{
		Book book = Book.Instance();
		book.Setup(false);
		for (Page page : book.Pages)
		{
			// Only pages that play a split and carry no picture are checked. A null playSplit
			// counts as false.
			if (!Boolean.TRUE.equals(page.playSplit) || page.pictureFilename != null)
				continue;
			for (Letter letter : page.letters)
			{
				// The Korean letter is the failure message, so a failure names the letter lacking
				// a subtitle.
				assertNotNull(letter.InKorean(), letter.getSubtitle(letter.getConsonant()));
				assertNotNull(letter.InKorean(), letter.getSubtitle(letter.getVowel()));
				assertNotNull(letter.InKorean(), letter.getSubtitle(letter.InEnglish()));
			}
		}
	}

	@Test
	public void onlyALoneConsonantOrVowelHasSampleSyllables()
	{
		// A lone consonant lists syllables built on it, and a lone vowel lists syllables using it.
		// A full syllable has no callout and returns null.
		assertEquals("가거고구", new Letter("ㄱ").getAlphabetCallout());
		assertEquals("가나다", new Letter("ㅏ").getAlphabetCallout());
		assertNull(new Letter("가").getAlphabetCallout());
		assertEquals("0ng", new Letter("ㅇ").InEnglish());
	}
}
