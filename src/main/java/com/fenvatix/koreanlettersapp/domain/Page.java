/*
 * Plain data for one page of the book, plus a check of whether the page teaches a given letter,
 * which Book uses to work out which letters the reader has met so far.
 */
package com.fenvatix.koreanlettersapp.domain;

import java.util.ArrayList;

public class Page {
    public Integer absolutePageNumber;
    public Integer pageNumber;
    public Integer chapterNumber;
    public PageType pageType;
    public ArrayList<Letter> letters = new ArrayList<Letter>();
    public String lettersInKorean;
    public String title;
    public String pictureFilename;
    public boolean showPageNumber = true;
    public Boolean playSplit;

    /**
     * Scans the page's letters in order, comparing InEnglish values with ==, and returns false
     * when the page has no letters.
     */
    public boolean LetterContains(Letter letter) {
        for (int i = 0; i < letters.size(); i++) {
            if (letters.get(i).InEnglish() == letter.InEnglish()) {
                return true;
            }
        }

        return false;
    }
}
