/*
 * Builds resource names from a letter's romanized form and looks them up with getIdentifier in the
 * package saved by KoreanLettersActivity, so that field must be set before any call. Images are
 * drawables and sounds are raw resources; a name with no resource yields 0.
 */
package com.fenvatix.koreanlettersapp;

import android.content.res.Resources;

import com.fenvatix.koreanlettersapp.domain.Letter;

/**
 * Finds a letter's images and sounds by their resource names, in the running package.
 */
public class ResourceLocator
{
	public static int getLetterImage(Letter letter, Resources res, Boolean useSmallImage)
	{
		return getDrawable(getLetterImageName(letter, useSmallImage), res);
	}

	public static int getLetterImageOutline(Letter letter, Resources res, Boolean useSmallImage)
	{
		return getDrawable(getLetterImageName(letter, useSmallImage) + "_outline", res);
	}

	public static int getLetterImageConsonant(Letter letter, Resources res)
	{
		// For ba with consonant b this gives letter_ba_b_outline.
		return getDrawable("letter_" + letter.InEnglish() + "_" + letter.getConsonant() + "_outline", res);
	}

	public static int getLetterImageVowel(Letter letter, Resources res)
	{
		return getDrawable("letter_" + letter.InEnglish() + "_" + letter.getVowel() + "_outline", res);
	}

	public static int getLetterSound(Letter letter, Resources res)
	{
		return getRaw(letter.InEnglish(), res);
	}

	public static int getLetterSoundConsonant(Letter letter, Resources res)
	{
		// Depends on the consonant alone, so every letter with consonant b plays split_b.
		return getRaw("split_" + letter.getConsonant(), res);
	}

	public static int getLetterSoundVowel(Letter letter, Resources res)
	{
		return getRaw("split_" + letter.getVowel(), res);
	}

	public static int getWordSound(String pictureFilename, Resources res)
	{
		return getRaw(pictureFilename, res);
	}

	private static String getLetterImageName(Letter letter, Boolean useSmallImage)
	{
		// Small ha becomes letter_small_ha; the outline lookup then adds _outline.
		return (useSmallImage ? "letter_small_" : "letter_") + letter.InEnglish();
	}

	private static int getDrawable(String name, Resources res)
	{
		return res.getIdentifier(name, "drawable", KoreanLettersActivity.packageName);
	}

	private static int getRaw(String name, Resources res)
	{
		return res.getIdentifier(name, "raw", KoreanLettersActivity.packageName);
	}
}
