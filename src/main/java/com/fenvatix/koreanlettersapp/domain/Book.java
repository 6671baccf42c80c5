/*
 * Holds the single shared book as a list of pages and answers page and chapter lookups over it.
 * Setup must run before the other methods, because Pages is filled only by the builder call it
 * makes. In the lite case it also builds a throwaway full book just to record the full version's
 * chapter count. Page numbers here are zero-based positions in Pages.
 */
package com.fenvatix.koreanlettersapp.domain;

import java.util.ArrayList;

public class Book {
    public ArrayList<Page> Pages;
    public boolean IsLiteVersion;
    public int ChapterCount;
    public int FullVersionChapterCount;

    /**
     * Created eagerly and handed out by Instance(); the private constructor stops code outside
     * this class from making more.
     */
    static private Book _instance = new Book();

    public void Setup(boolean isLiteVersion) {
        IsLiteVersion = isLiteVersion;
        BookContentBuilder.Build(this, isLiteVersion);

        // build the full version as well to find out its chapter count
        if (isLiteVersion) {
            Book fullVersionBook = new Book();
            BookContentBuilder.Build(fullVersionBook, false);

            FullVersionChapterCount = fullVersionBook.ChapterCount;
        }
        else
        {
            FullVersionChapterCount = ChapterCount;
        }
    }

    static public Book Instance() {
        return _instance;
    }

    private Book() {
    }

    public int GetPageCount() {
        return Pages.size();
    }

    /**
     * Returns the index of the first page in that chapter, or 0 when no page has it, which looks
     * the same as a chapter starting on the first page.
     */
    public int getPageNumberOfChapterBegin(int chapter) {
        int i = 0;

        for(Page page : this.Pages) {
            if (page.chapterNumber == chapter)
                return i;

            i++;
        }

        return 0;
    }

    public Page getPageData(Integer page) {
        return Pages.get(page);
    }

    public int GetChapterNumber(int pageNumber) {
        Page page = Pages.get(pageNumber);

        return page.chapterNumber;
    }

    /**
     * Keeps, in input order, each character that appears on some page from 0 through page
     * inclusive; with page 2, a character first taught on page 3 is dropped. Repeated characters
     * are kept each time, and page must be below GetPageCount().
     */
    public String extractLearnedLetters(String lettersInKorean, Integer page) {
        String result = "";

        for (int l = 0; l < lettersInKorean.length(); l++) {
            Letter letter = new Letter(lettersInKorean.substring(l, l + 1));

            for (int i = 0; i <= page; i++) {
                if (Pages.get(i).LetterContains(letter)) {
                    result += letter.InKorean();
                    break;
                }
            }
        }

        return result;
    }
}
