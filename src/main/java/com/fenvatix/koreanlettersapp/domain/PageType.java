/*
 * Kinds of book page, each carrying a short text code returned by Code(), such as "ch_end" for
 * ChapterEndPage.
 */
package com.fenvatix.koreanlettersapp.domain;

public enum PageType
{
    CoverPage("cover"),
    ChapterEndPage("ch_end"),
    LettersPage("letters"),
    LettersWithPicturePage("picture"),
    AlphabetPage("alphabet"),
    BookEndPage("bk_end"),
    IndexPage("index");


    private final String code;

    PageType(String code)
    {
        this.code = code;
    }

    public String Code()
    {
        return code;
    }
}
