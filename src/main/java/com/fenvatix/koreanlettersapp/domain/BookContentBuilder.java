/*
 * Assembles the fixed page sequence of a Korean letter-reading book into a Book and then numbers
 * every page. Build resets the book's page list. BuildContent appends pages in reading order
 * through small factory methods, each of which returns a new Page of one PageType.
 * SetPagesAndTitles then walks the finished list once to assign chapter, in-chapter and absolute
 * numbers, fill empty titles and set ChapterCount. Numbering depends on list order and on which
 * pages are cover or chapter-end pages, so all content must be added before numbering runs. The
 * boolean flag decides whether the chapters after the fifth, the index pages and the closing run
 * of repeated picture pages are appended.
 */
package com.fenvatix.koreanlettersapp.domain;

import java.util.ArrayList;

/**
 * Has only static methods and no state of its own; every result is written into the Book passed to
 * Build.
 */
public class BookContentBuilder {

    /**
     * Fills the given book and returns that same object, not a copy. Pages is replaced with a
     * fresh list first, so calling Build again on a book discards its earlier pages instead of
     * appending a second set. Content has to be added before numbering, because SetPagesAndTitles
     * derives every number from a page's position in the finished list. A null book fails with a
     * NullPointerException on the first field assignment.
     */
    public static Book Build(Book myBook, boolean isLiteVersion)
    {
        myBook.Pages = new ArrayList<Page>();
        BuildContent(myBook, isLiteVersion);
        // Runs last so that the book end page and every cover and chapter-end page added by
        // BuildContent are already in place when the counters are computed.
        SetPagesAndTitles(myBook);

        return myBook;
    }

    /**
     * Assigns numbers in one pass over the list. A page receives the current chapter and counters
     * before the reset check, so a cover or chapter-end page belongs to the chapter it closes, and
     * the page after it starts at page 1 of the next chapter. Tracing the start: the cover gets
     * chapter 0, page 1, absolute 1; the counters then move to chapter 1, page 0, so the first
     * letter page gets chapter 1, page 1, absolute 2. An empty list leaves every counter at 0 and
     * sets ChapterCount to 0.
     */
    private static void SetPagesAndTitles(Book myBook)
    {
        // Boxed Integer counters; each += stores a new boxed value, and the page counts built here
        // stay far below int overflow.
        Integer currentChapter = 0;
        Integer currentPage = 0;
        // Never reset, so it counts every page, including the cover, chapter ends, alphabet, index
        // and book end pages.
        Integer absolutePage = 0;

        // Iterates in list order, so the numbers follow the order of the add calls in
        // BuildContent.
        for(Page page : myBook.Pages) {

            // Stored before the boundary check below, which is why a boundary page carries the
            // chapter it closes rather than the next one.
            page.chapterNumber = currentChapter;
            // Incremented before it is assigned, so numbering inside a chapter starts at 1, not 0.
            currentPage += 1;
            absolutePage += 1;
            page.pageNumber = currentPage;
            page.absolutePageNumber = absolutePage;

            // The generated label joins the chapter and page numbers just stored with a plus sign;
            // for the first letter page of chapter 1 that gives 1+1.
            if (page.title == "")
                page.title = page.chapterNumber + "+" + page.pageNumber;

            // Only these two types end a chapter. BookEndPage, AlphabetPage and IndexPage do not,
            // so an alphabet page stays in the chapter of the pages before it and the book end
            // page stays in the last chapter.
            if ((page.pageType == PageType.ChapterEndPage) || (page.pageType == PageType.CoverPage))
            {
                // Reset to 0 rather than 1 because the next iteration increments before assigning.
                currentPage = 0;
                currentChapter += 1;
            }
        }

        // After the loop the counter equals the number of cover and chapter-end pages seen, which
        // is also the chapter number of the final page. When isLiteVersion is true that is the
        // cover plus four chapter ends, giving 5; in the full build fourteen more chapter ends
        // follow, giving 19, and the book end page falls in chapter 19.
        myBook.ChapterCount = currentChapter;
    }

    /**
     * Appends every page in reading order; the order of the add calls is the book's page order and
     * drives all numbering. When isLiteVersion is true, content stops after the fifth chapter's
     * alphabet page and only the book end page follows, for 119 pages in all. Otherwise eleven
     * more chapters, two index pages and three chapters of repeated picture pages come before the
     * book end page. Each factory call creates a new Page, so a repeated string becomes a separate
     * page with its own numbers.
     */
    private static void BuildContent(Book myBook, boolean isLiteVersion)
    {
        // 1st Chapter ***************************************************
        myBook.Pages.add(BuildCoverPage());

        // The cover added just above closes chapter 0, so this page becomes chapter 1, page 1,
        // absolute page 2.
        myBook.Pages.add(BuildSplitLettersPage("바"));
        myBook.Pages.add(BuildSplitLettersPage("나"));
        myBook.Pages.add(BuildSplitLettersPage("바나"));
        // Split and picture settings combine here: the page gets the picture filename and
        // playSplit true, while its type is LettersWithPicturePage.
        myBook.Pages.add(BuildSplitLettersWithPicturePage("바나나", "banana"));

        myBook.Pages.add(BuildSplitLettersPage("나가"));
        myBook.Pages.add(BuildSplitLettersPage("가바"));
        myBook.Pages.add(BuildSplitLettersPage("나바"));
        myBook.Pages.add(BuildSplitLettersPage("나너"));
        myBook.Pages.add(BuildSplitLettersPage("너거"));
        myBook.Pages.add(BuildSplitLettersPage("거너"));
        myBook.Pages.add(BuildSplitLettersWithPicturePage("가가", "gaga"));
        // From here the pages are plain letter pages with playSplit false; each string is broken
        // into one Letter per character, so 가너 gives two letters.
        myBook.Pages.add(BuildLettersPage("가너"));
        myBook.Pages.add(BuildLettersPage("너가"));
        myBook.Pages.add(BuildLettersPage("너거"));
        myBook.Pages.add(BuildLettersPage("가나"));


        myBook.Pages.add(BuildLettersPage("거너"));
        myBook.Pages.add(BuildLettersPage("나가"));

        myBook.Pages.add(BuildLettersPage("가나나"));
        myBook.Pages.add(BuildLettersPage("거너너"));
        myBook.Pages.add(BuildLettersPage("가나거"));
        myBook.Pages.add(BuildLettersPage("너나가"));

        // Chapter 1 holds 21 content pages, so this chapter-end page is page 22 of chapter 1 and
        // absolute page 23. After it the counters move to chapter 2, page 0.
        myBook.Pages.add(BuildChapterEndPage());

        // 2nd Chapter ***************************************************

        myBook.Pages.add(BuildSplitLettersPage("고노"));
        // The split page added just before this one opens chapter 2 as page 1, absolute page 24.
        myBook.Pages.add(BuildSplitLettersPage("구누"));
        myBook.Pages.add(BuildSplitLettersPage("고구"));
        myBook.Pages.add(BuildSplitLettersPage("노누"));

        myBook.Pages.add(BuildLettersPage("고누"));
        myBook.Pages.add(BuildLettersPage("구노"));
        myBook.Pages.add(BuildLettersPage("가노"));
        myBook.Pages.add(BuildLettersPage("나구"));

        myBook.Pages.add(BuildLettersPage("누구"));
        myBook.Pages.add(BuildLettersPage("너구고"));
        myBook.Pages.add(BuildLettersPage("누구가"));
        myBook.Pages.add(BuildLettersPage("누고가"));

        // Like the picture page in chapter 1, this one is built through the split variant, so it
        // keeps playSplit true.
        myBook.Pages.add(BuildSplitLettersWithPicturePage("나노", "nano"));

        // An alphabet page is built without letters or a picture. Because it is not a chapter end,
        // it keeps the chapter's page count running: here it is page 14 of chapter 2, and the
        // chapter end after it is page 15, absolute page 38.
        myBook.Pages.add(BuildAlphabetPage());
        myBook.Pages.add(BuildChapterEndPage());


        // 3rd Chapter ***************************************************

        myBook.Pages.add(BuildSplitLettersPage("다더"));
        // Chapter 3 began on the page just added, at absolute page 39, and again starts with split
        // pages before any plain letter page.
        myBook.Pages.add(BuildSplitLettersPage("라러"));
        myBook.Pages.add(BuildSplitLettersPage("다라"));
        myBook.Pages.add(BuildSplitLettersPage("더러"));

        myBook.Pages.add(BuildLettersPage("도로"));
        myBook.Pages.add(BuildLettersPage("두루"));
        myBook.Pages.add(BuildLettersPage("가루"));
        myBook.Pages.add(BuildLettersPage("나두"));

        myBook.Pages.add(BuildLettersPage("라고"));
        // Picture pages built by BuildLettersWithPicturePage keep playSplit false, unlike the
        // split picture pages of chapters 1 and 2.
        myBook.Pages.add(BuildLettersWithPicturePage("라거", "lager"));
        myBook.Pages.add(BuildLettersPage("다누"));
        myBook.Pages.add(BuildLettersPage("도두"));

        myBook.Pages.add(BuildLettersPage("로루"));
        myBook.Pages.add(BuildLettersPage("구루"));
        myBook.Pages.add(BuildLettersPage("더너러"));
        myBook.Pages.add(BuildLettersPage("누로"));

        myBook.Pages.add(BuildLettersPage("거노라"));
        myBook.Pages.add(BuildLettersWithPicturePage("러너", "runner"));
        myBook.Pages.add(BuildLettersWithPicturePage("도라", "dora"));

        myBook.Pages.add(BuildAlphabetPage());
        // Closes chapter 3 as its page 21, absolute page 59.
        myBook.Pages.add(BuildChapterEndPage());

        // 4th Chapter ***************************************************

        myBook.Pages.add(BuildSplitLettersPage("마머"));
        // Chapter 4 began on the page just added, at absolute page 60, with five split pages in
        // total, more than the earlier chapters.
        myBook.Pages.add(BuildSplitLettersPage("바버"));
        myBook.Pages.add(BuildSplitLettersPage("사서"));
        myBook.Pages.add(BuildSplitLettersPage("마바사"));
        myBook.Pages.add(BuildSplitLettersPage("머버서"));

        myBook.Pages.add(BuildLettersPage("모보소"));
        myBook.Pages.add(BuildLettersPage("무부수"));
        myBook.Pages.add(BuildLettersPage("마모"));
        myBook.Pages.add(BuildLettersPage("서부"));
        myBook.Pages.add(BuildLettersPage("바수"));

        myBook.Pages.add(BuildLettersPage("머보"));
        myBook.Pages.add(BuildLettersPage("라부"));
        myBook.Pages.add(BuildLettersPage("버사"));
        myBook.Pages.add(BuildLettersPage("무모"));

        myBook.Pages.add(BuildLettersPage("도소"));
        myBook.Pages.add(BuildLettersPage("바버"));
        myBook.Pages.add(BuildLettersPage("사마"));
        myBook.Pages.add(BuildLettersWithPicturePage("나사", "nasa"));

        myBook.Pages.add(BuildLettersPage("서러"));
        myBook.Pages.add(BuildLettersPage("머수"));
        myBook.Pages.add(BuildLettersPage("보부"));
        myBook.Pages.add(BuildLettersPage("바보"));

        myBook.Pages.add(BuildLettersPage("소무"));
        myBook.Pages.add(BuildLettersWithPicturePage("소다", "soda"));
        myBook.Pages.add(BuildLettersPage("가로수"));

        myBook.Pages.add(BuildLettersPage("너두보"));
        myBook.Pages.add(BuildLettersPage("마너모"));
        myBook.Pages.add(BuildLettersPage("사라도"));
        myBook.Pages.add(BuildLettersWithPicturePage("루머", "rumor"));

        myBook.Pages.add(BuildAlphabetPage());
        // Closes chapter 4 as its page 31, absolute page 90. This is the last chapter-end page
        // that both builds contain.
        myBook.Pages.add(BuildChapterEndPage());

        // 5th Chapter ***************************************************

        myBook.Pages.add(BuildLettersPage("그느드르"));
        // Chapter 5 has no split pages; every page uses BuildLettersPage or
        // BuildLettersWithPicturePage. Some strings here hold four characters, such as the one
        // just above and this one, so each of those pages gets four Letter objects.
        myBook.Pages.add(BuildLettersPage("미비시이"));
        myBook.Pages.add(BuildLettersPage("느미"));
        myBook.Pages.add(BuildLettersPage("비그"));
        myBook.Pages.add(BuildLettersPage("시르"));
        myBook.Pages.add(BuildLettersPage("드이"));
        myBook.Pages.add(BuildLettersPage("소시"));
        myBook.Pages.add(BuildLettersWithPicturePage("스시", "sushi"));

        myBook.Pages.add(BuildLettersPage("서느"));
        myBook.Pages.add(BuildLettersPage("다리"));
        myBook.Pages.add(BuildLettersPage("시보"));
        myBook.Pages.add(BuildLettersPage("버비"));
        myBook.Pages.add(BuildLettersWithPicturePage("무비", "movie"));

        myBook.Pages.add(BuildLettersPage("비수"));
        myBook.Pages.add(BuildLettersPage("미르"));
        myBook.Pages.add(BuildLettersPage("가느"));
        myBook.Pages.add(BuildLettersPage("이드"));
        myBook.Pages.add(BuildLettersPage("모미"));

        myBook.Pages.add(BuildLettersWithPicturePage("더미", "dummy"));
        myBook.Pages.add(BuildLettersPage("사다리"));
        myBook.Pages.add(BuildLettersPage("구머니"));

        myBook.Pages.add(BuildLettersPage("오두브"));
        myBook.Pages.add(BuildLettersPage("너오구"));
        myBook.Pages.add(BuildLettersWithPicturePage("기모노", "kimono"));
        myBook.Pages.add(BuildLettersWithPicturePage("러시아", "russia"));
        myBook.Pages.add(BuildLettersWithPicturePage("시드니", "sidney"));

        myBook.Pages.add(BuildLettersWithPicturePage("마우스", "mouse"));

        // When isLiteVersion is true this alphabet page is the last content page, page 28 of
        // chapter 5 and absolute page 118. No chapter end follows it in that build, so the book
        // end page added at the end of the method becomes chapter 5, page 29, absolute page 119.
        myBook.Pages.add(BuildAlphabetPage());

        // End for the Lite Version

        if (!isLiteVersion) {

            // This chapter end sits inside the full-build branch, so chapter 5 gets a closing page
            // only when the later chapters follow. It moves the counters to chapter 6.
            myBook.Pages.add(BuildChapterEndPage());

            /// 6th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildSplitLettersPage("자저"));
            myBook.Pages.add(BuildSplitLettersPage("차처"));
            myBook.Pages.add(BuildSplitLettersPage("카커"));
            myBook.Pages.add(BuildSplitLettersPage("자차카"));
            myBook.Pages.add(BuildSplitLettersPage("저처커"));

            myBook.Pages.add(BuildLettersPage("조초코"));
            myBook.Pages.add(BuildLettersPage("주추쿠"));
            myBook.Pages.add(BuildLettersPage("즈츠크"));
            myBook.Pages.add(BuildLettersPage("지치키"));

            myBook.Pages.add(BuildLettersPage("저조"));
            myBook.Pages.add(BuildLettersPage("추카"));
            myBook.Pages.add(BuildLettersPage("츠지"));
            myBook.Pages.add(BuildLettersPage("쿠크"));
            myBook.Pages.add(BuildLettersPage("초키"));

            myBook.Pages.add(BuildLettersWithPicturePage("쿠키", "cookies"));

            myBook.Pages.add(BuildLettersPage("코커"));
            myBook.Pages.add(BuildLettersPage("처자"));
            myBook.Pages.add(BuildLettersPage("치차"));
            myBook.Pages.add(BuildLettersPage("츠즈"));

            myBook.Pages.add(BuildLettersWithPicturePage("치즈", "cheese"));

            myBook.Pages.add(BuildLettersPage("키기"));
            myBook.Pages.add(BuildLettersPage("코고"));
            myBook.Pages.add(BuildLettersWithPicturePage("코코아", "cocoa"));

            myBook.Pages.add(BuildLettersPage("차코"));
            myBook.Pages.add(BuildLettersPage("카쿠"));
            myBook.Pages.add(BuildLettersPage("커조"));

            myBook.Pages.add(BuildLettersWithPicturePage("조커", "joker"));
            myBook.Pages.add(BuildLettersPage("초크"));
            myBook.Pages.add(BuildLettersPage("치처"));
            myBook.Pages.add(BuildLettersPage("지저"));
            myBook.Pages.add(BuildLettersPage("추자"));
            myBook.Pages.add(BuildLettersPage("초코바"));

            // A five-character string, so this picture page gets five Letter objects.
            myBook.Pages.add(BuildLettersWithPicturePage("크리스마스", "christmas"));

            myBook.Pages.add(BuildAlphabetPage());
            myBook.Pages.add(BuildChapterEndPage());

            /// 7th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildSplitLettersPage("타터"));
            myBook.Pages.add(BuildSplitLettersPage("파퍼"));
            myBook.Pages.add(BuildSplitLettersPage("하허"));
            myBook.Pages.add(BuildSplitLettersPage("타파하"));
            myBook.Pages.add(BuildSplitLettersPage("터퍼허"));

            myBook.Pages.add(BuildLettersPage("토포호"));
            myBook.Pages.add(BuildLettersPage("투푸후"));
            myBook.Pages.add(BuildLettersPage("트프흐"));
            myBook.Pages.add(BuildLettersPage("티피히"));
            myBook.Pages.add(BuildLettersPage("트티"));

            myBook.Pages.add(BuildLettersWithPicturePage("디저트", "desserts"));

            myBook.Pages.add(BuildLettersPage("퍼파"));
            myBook.Pages.add(BuildLettersPage("도토"));
            myBook.Pages.add(BuildLettersPage("이히"));
            myBook.Pages.add(BuildLettersPage("투타"));

            myBook.Pages.add(BuildLettersWithPicturePage("타투", "tattoo"));

            myBook.Pages.add(BuildLettersPage("흐터"));
            myBook.Pages.add(BuildLettersPage("호포"));
            myBook.Pages.add(BuildLettersPage("흐피"));

            myBook.Pages.add(BuildLettersWithPicturePage("피자", "pizza"));

            myBook.Pages.add(BuildLettersPage("후프"));
            myBook.Pages.add(BuildLettersPage("푸하"));
            myBook.Pages.add(BuildLettersPage("허터"));

            myBook.Pages.add(BuildLettersPage("타터티"));
            myBook.Pages.add(BuildLettersPage("포푸프"));
            myBook.Pages.add(BuildLettersPage("하허히"));
            myBook.Pages.add(BuildLettersPage("초추츠"));
            myBook.Pages.add(BuildLettersWithPicturePage("파자마", "pajamas"));

            myBook.Pages.add(BuildLettersWithPicturePage("피아노", "piano"));
            myBook.Pages.add(BuildLettersWithPicturePage("기타", "guitar"));

            myBook.Pages.add(BuildAlphabetPage());
            myBook.Pages.add(BuildChapterEndPage());

            /// 8th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("가까"));
            myBook.Pages.add(BuildLettersPage("다따"));
            myBook.Pages.add(BuildLettersPage("바빠"));
            myBook.Pages.add(BuildLettersPage("사싸"));
            myBook.Pages.add(BuildLettersPage("자짜"));
            myBook.Pages.add(BuildLettersPage("까빠"));

            myBook.Pages.add(BuildLettersWithPicturePage("빠리", "paris"));
            myBook.Pages.add(BuildLettersPage("싸짜"));
            myBook.Pages.add(BuildLettersPage("따빠"));
            myBook.Pages.add(BuildLettersPage("짜까"));
            myBook.Pages.add(BuildLettersPage("따싸"));
            myBook.Pages.add(BuildLettersPage("가짜"));

            myBook.Pages.add(BuildLettersWithPicturePage("구찌", "gucci"));
            myBook.Pages.add(BuildLettersPage("까치"));
            myBook.Pages.add(BuildLettersPage("따라"));
            myBook.Pages.add(BuildLettersPage("파싸"));

            myBook.Pages.add(BuildLettersWithPicturePage("씨리얼", "cereal"));
            myBook.Pages.add(BuildLettersPage("쁘띠"));
            myBook.Pages.add(BuildLettersPage("가카까"));

            myBook.Pages.add(BuildLettersPage("다타따"));
            myBook.Pages.add(BuildLettersPage("바파빠"));
            myBook.Pages.add(BuildLettersPage("자차짜"));

            myBook.Pages.add(BuildLettersPage("조초쪼"));

            myBook.Pages.add(BuildLettersWithPicturePage("부리또", "burrito"));

            myBook.Pages.add(BuildChapterEndPage());

            /// 9th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("아야"));
            myBook.Pages.add(BuildLettersPage("어여"));
            myBook.Pages.add(BuildLettersPage("야여"));
            myBook.Pages.add(BuildLettersPage("오요"));
            myBook.Pages.add(BuildLettersPage("우유"));
            myBook.Pages.add(BuildLettersPage("요유"));
            myBook.Pages.add(BuildLettersPage("아여"));
            myBook.Pages.add(BuildLettersPage("요우"));
            myBook.Pages.add(BuildLettersPage("으이"));
            myBook.Pages.add(BuildLettersPage("야따"));

            myBook.Pages.add(BuildLettersWithPicturePage("야후", "yahoo"));

            myBook.Pages.add(BuildLettersPage("여까"));

            myBook.Pages.add(BuildLettersWithPicturePage("도꾜", "tokyo"));

            myBook.Pages.add(BuildLettersPage("요리"));

            myBook.Pages.add(BuildLettersWithPicturePage("요거트", "yogurt"));

            myBook.Pages.add(BuildLettersPage("유투"));
            myBook.Pages.add(BuildLettersPage("아짜"));
            myBook.Pages.add(BuildLettersPage("으쯔"));
            myBook.Pages.add(BuildLettersPage("요아"));
            myBook.Pages.add(BuildLettersPage("유오"));

            myBook.Pages.add(BuildLettersWithPicturePage("뉴스", "news"));

            myBook.Pages.add(BuildLettersPage("이야"));
            myBook.Pages.add(BuildLettersPage("으여"));
            myBook.Pages.add(BuildLettersPage("우아"));
            myBook.Pages.add(BuildLettersPage("오이"));

            myBook.Pages.add(BuildLettersWithPicturePage("요요", "yoyo"));

            myBook.Pages.add(BuildAlphabetPage());
            myBook.Pages.add(BuildChapterEndPage());


            /// 10th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("갸겨"));
            myBook.Pages.add(BuildLettersPage("교규"));
            myBook.Pages.add(BuildLettersPage("냐녀"));
            myBook.Pages.add(BuildLettersPage("뇨뉴"));
            myBook.Pages.add(BuildLettersPage("댜뎌"));
            myBook.Pages.add(BuildLettersPage("됴듀"));
            myBook.Pages.add(BuildLettersWithPicturePage("듀오", "duo"));
            // This string also appears in chapter 4 as a split page; here it is a new plain letter
            // page with its own numbers within chapter 10.
            myBook.Pages.add(BuildLettersPage("마머"));
            myBook.Pages.add(BuildLettersPage("모무"));
            myBook.Pages.add(BuildLettersWithPicturePage("뮤즈", "muse"));
            myBook.Pages.add(BuildLettersPage("사서"));
            myBook.Pages.add(BuildLettersPage("소수"));
            myBook.Pages.add(BuildLettersPage("자처"));
            myBook.Pages.add(BuildLettersPage("코투"));
            myBook.Pages.add(BuildLettersPage("프히"));
            myBook.Pages.add(BuildLettersPage("구규"));
            myBook.Pages.add(BuildLettersPage("소교"));
            myBook.Pages.add(BuildLettersPage("뎌겨"));

            myBook.Pages.add(BuildLettersWithPicturePage("셔터", "shutter"));

            myBook.Pages.add(BuildLettersPage("프듀"));
            myBook.Pages.add(BuildLettersPage("됴뇨"));
            myBook.Pages.add(BuildLettersPage("냐갸"));
            myBook.Pages.add(BuildLettersPage("뎌녀"));
            myBook.Pages.add(BuildLettersPage("댜냐"));
            myBook.Pages.add(BuildLettersWithPicturePage("쥬스", "juice"));
            myBook.Pages.add(BuildLettersWithPicturePage("스튜디오", "studio"));

            myBook.Pages.add(BuildChapterEndPage());

            /// 11th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("가각"));
            myBook.Pages.add(BuildLettersPage("나난"));
            myBook.Pages.add(BuildLettersPage("각낙"));
            myBook.Pages.add(BuildLettersPage("간난"));
            myBook.Pages.add(BuildLettersPage("사각"));

            myBook.Pages.add(BuildLettersWithPicturePage("박스", "box"));

            myBook.Pages.add(BuildLettersPage("가난"));
            myBook.Pages.add(BuildLettersPage("간각"));

            myBook.Pages.add(BuildLettersWithPicturePage("뉴욕", "newyork"));

            myBook.Pages.add(BuildLettersPage("난낙"));
            myBook.Pages.add(BuildLettersPage("각난"));
            myBook.Pages.add(BuildLettersWithPicturePage("리무진", "limosine"));

            myBook.Pages.add(BuildLettersPage("간낙"));
            myBook.Pages.add(BuildLettersPage("교각"));
            myBook.Pages.add(BuildLettersPage("요낙"));
            myBook.Pages.add(BuildLettersPage("유난"));
            myBook.Pages.add(BuildLettersPage("각여"));
            myBook.Pages.add(BuildLettersPage("야간"));

            myBook.Pages.add(BuildLettersWithPicturePage("런던", "london"));
            myBook.Pages.add(BuildLettersWithPicturePage("머신", "machine"));

            myBook.Pages.add(BuildChapterEndPage());

            /// 12th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("악각"));
            myBook.Pages.add(BuildLettersPage("안간"));
            myBook.Pages.add(BuildLettersPage("앋갇"));
            myBook.Pages.add(BuildLettersPage("알갈"));
            // Four-character strings give four Letter objects on one page.
            myBook.Pages.add(BuildLettersPage("악안앋알"));
            myBook.Pages.add(BuildLettersPage("각간갇갈"));

            myBook.Pages.add(BuildLettersWithPicturePage("퍼즐", "puzzle"));

            myBook.Pages.add(BuildLettersPage("갈안"));
            myBook.Pages.add(BuildLettersPage("알각"));
            myBook.Pages.add(BuildLettersWithPicturePage("트럭", "truck"));

            myBook.Pages.add(BuildLettersPage("간앋"));
            myBook.Pages.add(BuildLettersPage("갇악"));
            myBook.Pages.add(BuildLettersPage("알간"));
            myBook.Pages.add(BuildLettersPage("안갈"));
            myBook.Pages.add(BuildLettersPage("각갇"));
            myBook.Pages.add(BuildLettersPage("고갈"));
            myBook.Pages.add(BuildLettersPage("짜갈"));
            myBook.Pages.add(BuildLettersPage("야간"));

            myBook.Pages.add(BuildLettersWithPicturePage("골드", "gold"));
            myBook.Pages.add(BuildLettersWithPicturePage("드릴", "drill"));
            myBook.Pages.add(BuildLettersWithPicturePage("갈비", "galbi"));
            myBook.Pages.add(BuildLettersWithPicturePage("불고기", "bulgogi"));

            myBook.Pages.add(BuildChapterEndPage());

            ///  13th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("암남"));
            myBook.Pages.add(BuildLettersPage("압납"));
            myBook.Pages.add(BuildLettersPage("앗납"));
            myBook.Pages.add(BuildLettersPage("암압앗"));
            myBook.Pages.add(BuildLettersPage("남납낫"));
            myBook.Pages.add(BuildLettersPage("담답닷"));
            myBook.Pages.add(BuildLettersPage("담암"));
            myBook.Pages.add(BuildLettersPage("낫닷"));
            myBook.Pages.add(BuildLettersPage("답납"));
            myBook.Pages.add(BuildLettersPage("남암"));

            myBook.Pages.add(BuildLettersWithPicturePage("비빔밥", "bibimbap"));

            myBook.Pages.add(BuildLettersPage("담앗"));
            myBook.Pages.add(BuildLettersPage("암닷"));

            myBook.Pages.add(BuildLettersWithPicturePage("컴퓨터", "computer"));

            myBook.Pages.add(BuildLettersPage("납담"));
            myBook.Pages.add(BuildLettersPage("압낫"));
            myBook.Pages.add(BuildLettersPage("남답"));

            myBook.Pages.add(BuildLettersWithPicturePage("김치", "kimchi"));

            myBook.Pages.add(BuildLettersPage("암담남"));
            myBook.Pages.add(BuildLettersPage("납답압"));

            myBook.Pages.add(BuildLettersWithPicturePage("컵", "cup"));

            myBook.Pages.add(BuildLettersPage("닷앗낫"));

            myBook.Pages.add(BuildLettersWithPicturePage("도넛", "donuts"));

            myBook.Pages.add(BuildLettersPage("납담앗"));
            myBook.Pages.add(BuildLettersPage("답남압"));
            myBook.Pages.add(BuildLettersPage("암닷낫"));

            myBook.Pages.add(BuildLettersWithPicturePage("드럼", "drum"));

            myBook.Pages.add(BuildChapterEndPage());

            /// 14th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("앙강"));
            myBook.Pages.add(BuildLettersPage("엉겅"));
            myBook.Pages.add(BuildLettersWithPicturePage("망고", "mango"));

            myBook.Pages.add(BuildLettersPage("옹농"));
            myBook.Pages.add(BuildLettersPage("웅눙"));
            myBook.Pages.add(BuildLettersPage("양쟝"));

            myBook.Pages.add(BuildLettersWithPicturePage("샹송", "chanson"));

            myBook.Pages.add(BuildLettersPage("영졍"));
            myBook.Pages.add(BuildLettersPage("용춍"));
            myBook.Pages.add(BuildLettersPage("융츙"));
            myBook.Pages.add(BuildLettersPage("양앙"));
            myBook.Pages.add(BuildLettersPage("잉엉"));

            myBook.Pages.add(BuildLettersWithPicturePage("싱가폴", "singapore"));

            myBook.Pages.add(BuildLettersPage("쟝졍"));
            myBook.Pages.add(BuildLettersPage("옹용"));
            myBook.Pages.add(BuildLettersPage("웅츙"));
            myBook.Pages.add(BuildLettersPage("졍겅"));
            myBook.Pages.add(BuildLettersPage("일잉"));

            myBook.Pages.add(BuildLettersWithPicturePage("빌딩", "building"));

            myBook.Pages.add(BuildLettersPage("춍총"));
            myBook.Pages.add(BuildLettersPage("농눙"));
            myBook.Pages.add(BuildLettersPage("농강"));
            myBook.Pages.add(BuildLettersPage("엉눙"));
            myBook.Pages.add(BuildLettersPage("영양"));

            myBook.Pages.add(BuildLettersPage("압앙"));
            myBook.Pages.add(BuildLettersPage("남눙"));
            myBook.Pages.add(BuildLettersPage("낫농"));

            myBook.Pages.add(BuildLettersWithPicturePage("앙상블", "ensemble"));

            myBook.Pages.add(BuildChapterEndPage());

            /// 15th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("아애"));
            myBook.Pages.add(BuildLettersPage("애얘"));
            myBook.Pages.add(BuildLettersPage("아애얘"));

            myBook.Pages.add(BuildLettersWithPicturePage("파인애플", "pineapple"));

            myBook.Pages.add(BuildLettersPage("어에"));
            myBook.Pages.add(BuildLettersPage("에예"));
            myBook.Pages.add(BuildLettersPage("어에예"));
            myBook.Pages.add(BuildLettersPage("애에"));
            myBook.Pages.add(BuildLettersPage("얘예"));

            myBook.Pages.add(BuildLettersWithPicturePage("테이블", "table"));

            // The same string opened this chapter; the repeat is a separate Page object with its
            // own page number.
            myBook.Pages.add(BuildLettersPage("아애"));
            myBook.Pages.add(BuildLettersPage("야얘"));
            myBook.Pages.add(BuildLettersPage("여예"));
            myBook.Pages.add(BuildLettersPage("어에"));

            myBook.Pages.add(BuildLettersWithPicturePage("발렌타인", "valentine"));
            myBook.Pages.add(BuildLettersWithPicturePage("멕시코", "mexico"));

            myBook.Pages.add(BuildLettersPage("애예"));

            myBook.Pages.add(BuildLettersWithPicturePage("캥거루", "kangaroo"));

            myBook.Pages.add(BuildLettersPage("에아"));
            myBook.Pages.add(BuildLettersPage("얘어"));
            myBook.Pages.add(BuildLettersPage("얘애"));
            myBook.Pages.add(BuildLettersPage("에애"));
            myBook.Pages.add(BuildLettersPage("얘에"));

            myBook.Pages.add(BuildLettersWithPicturePage("카펫", "carpet"));

            myBook.Pages.add(BuildLettersPage("에얘"));
            myBook.Pages.add(BuildLettersPage("예애"));
            myBook.Pages.add(BuildLettersPage("예얘"));
            myBook.Pages.add(BuildLettersPage("예에"));

            myBook.Pages.add(BuildLettersWithPicturePage("갤러리", "gallery"));
            myBook.Pages.add(BuildLettersWithPicturePage("벤치", "bench"));

            myBook.Pages.add(BuildChapterEndPage());

            /// 16th Chapter -------------------------------------------------------------------------------------------------------//
            myBook.Pages.add(BuildLettersPage("오아와"));
            myBook.Pages.add(BuildLettersPage("으이의"));
            myBook.Pages.add(BuildLettersPage("우어워"));
            myBook.Pages.add(BuildLettersPage("오이외"));
            myBook.Pages.add(BuildLettersPage("오애왜"));
            myBook.Pages.add(BuildLettersPage("우에웨"));
            myBook.Pages.add(BuildLettersPage("우이위"));
            myBook.Pages.add(BuildLettersPage("와의워"));
            myBook.Pages.add(BuildLettersPage("외왜웨"));
            myBook.Pages.add(BuildLettersPage("위와의"));
            myBook.Pages.add(BuildLettersPage("와위워"));

            myBook.Pages.add(BuildLettersWithPicturePage("태권도", "taekwondo"));

            myBook.Pages.add(BuildLettersPage("의와"));

            myBook.Pages.add(BuildLettersWithPicturePage("타이완", "taiwan"));

            myBook.Pages.add(BuildLettersPage("의워"));
            myBook.Pages.add(BuildLettersPage("워의"));
            myBook.Pages.add(BuildLettersPage("워와위"));

            myBook.Pages.add(BuildLettersWithPicturePage("키위", "kiwi"));

            myBook.Pages.add(BuildLettersPage("의웨"));
            myBook.Pages.add(BuildLettersPage("왜의"));

            myBook.Pages.add(BuildLettersWithPicturePage("펭귄", "penguin"));

            myBook.Pages.add(BuildLettersPage("웨왜"));
            myBook.Pages.add(BuildLettersPage("외웨"));
            myBook.Pages.add(BuildLettersPage("왜외"));
            myBook.Pages.add(BuildLettersPage("의외"));
            myBook.Pages.add(BuildLettersPage("예외"));
            myBook.Pages.add(BuildLettersPage("와예"));

            myBook.Pages.add(BuildLettersWithPicturePage("와인", "wine"));

            myBook.Pages.add(BuildChapterEndPage());

            // Index pages followed by a review of all picture pages
            myBook.Pages.add(BuildIndexPage("가나다라마바사아자차카타파하"));

            // Index pages are letter pages whose type is changed to IndexPage. The first one,
            // added just above, splits its fourteen-character string into fourteen Letter objects,
            // and this one splits into ten. Neither is a chapter end, so both sit at the start of
            // chapter 17.
            myBook.Pages.add(BuildIndexPage("아야어여오요우유으이"));

            // Picture pages from earlier chapters are added again with the same strings and
            // filenames, split into three chapters by the end pages below. All of them are plain
            // picture pages with playSplit false, even where the first occurrence was a split
            // page, as with 바나나, 가가 and 나노.
            myBook.Pages.add(BuildLettersWithPicturePage("바나나", "banana"));
            myBook.Pages.add(BuildLettersWithPicturePage("가가", "gaga"));
            myBook.Pages.add(BuildLettersWithPicturePage("나노", "nano"));
            myBook.Pages.add(BuildLettersWithPicturePage("라거", "lager"));
            myBook.Pages.add(BuildLettersWithPicturePage("러너", "runner"));
            myBook.Pages.add(BuildLettersWithPicturePage("도라", "dora"));
            myBook.Pages.add(BuildLettersWithPicturePage("나사", "nasa"));
            myBook.Pages.add(BuildLettersWithPicturePage("소다", "soda"));
            myBook.Pages.add(BuildLettersWithPicturePage("루머", "rumor"));
            myBook.Pages.add(BuildLettersWithPicturePage("스시", "sushi"));
            myBook.Pages.add(BuildLettersWithPicturePage("무비", "movie"));
            myBook.Pages.add(BuildLettersWithPicturePage("더미", "dummy"));
            myBook.Pages.add(BuildLettersWithPicturePage("기모노", "kimono"));
            myBook.Pages.add(BuildLettersWithPicturePage("러시아", "russia"));
            myBook.Pages.add(BuildLettersWithPicturePage("시드니", "sidney"));
            myBook.Pages.add(BuildLettersWithPicturePage("마우스", "mouse"));

            myBook.Pages.add(BuildLettersWithPicturePage("쿠키", "cookies"));
            myBook.Pages.add(BuildLettersWithPicturePage("치즈", "cheese"));
            myBook.Pages.add(BuildLettersWithPicturePage("코코아", "cocoa"));
            myBook.Pages.add(BuildLettersWithPicturePage("조커", "joker"));
            myBook.Pages.add(BuildLettersWithPicturePage("크리스마스", "christmas"));

            myBook.Pages.add(BuildLettersWithPicturePage("디저트", "desserts"));
            myBook.Pages.add(BuildLettersWithPicturePage("타투", "tattoo"));

            // Closes chapter 17; the next batch of repeated picture pages becomes chapter 18.
            myBook.Pages.add(BuildChapterEndPage());

            myBook.Pages.add(BuildLettersWithPicturePage("피자", "pizza"));
            myBook.Pages.add(BuildLettersWithPicturePage("파자마", "pajamas"));
            myBook.Pages.add(BuildLettersWithPicturePage("피아노", "piano"));
            myBook.Pages.add(BuildLettersWithPicturePage("기타", "guitar"));
            myBook.Pages.add(BuildLettersWithPicturePage("빠리", "paris"));
            myBook.Pages.add(BuildLettersWithPicturePage("구찌", "gucci"));
            myBook.Pages.add(BuildLettersWithPicturePage("씨리얼", "cereal"));
            myBook.Pages.add(BuildLettersWithPicturePage("부리또", "burrito"));
            myBook.Pages.add(BuildLettersWithPicturePage("야후", "yahoo"));
            myBook.Pages.add(BuildLettersWithPicturePage("도꾜", "tokyo"));
            myBook.Pages.add(BuildLettersWithPicturePage("요거트", "yogurt"));
            myBook.Pages.add(BuildLettersWithPicturePage("뉴스", "news"));
            myBook.Pages.add(BuildLettersWithPicturePage("요요", "yoyo"));

            myBook.Pages.add(BuildLettersWithPicturePage("듀오", "duo"));
            myBook.Pages.add(BuildLettersWithPicturePage("뮤즈", "muse"));
            myBook.Pages.add(BuildLettersWithPicturePage("쥬스", "juice"));
            myBook.Pages.add(BuildLettersWithPicturePage("셔터", "shutter"));
            myBook.Pages.add(BuildLettersWithPicturePage("스튜디오", "studio"));
            myBook.Pages.add(BuildLettersWithPicturePage("박스", "box"));
            myBook.Pages.add(BuildLettersWithPicturePage("뉴욕", "newyork"));
            myBook.Pages.add(BuildLettersWithPicturePage("리무진", "limosine"));
            myBook.Pages.add(BuildLettersWithPicturePage("런던", "london"));
            myBook.Pages.add(BuildLettersWithPicturePage("머신", "machine"));

            // Closes chapter 18; the remaining picture pages, the final alphabet page and the book
            // end page all fall in chapter 19.
            myBook.Pages.add(BuildChapterEndPage());

            myBook.Pages.add(BuildLettersWithPicturePage("퍼즐", "puzzle"));
            myBook.Pages.add(BuildLettersWithPicturePage("트럭", "truck"));
            myBook.Pages.add(BuildLettersWithPicturePage("골드", "gold"));
            myBook.Pages.add(BuildLettersWithPicturePage("드릴", "drill"));
            myBook.Pages.add(BuildLettersWithPicturePage("갈비", "galbi"));
            myBook.Pages.add(BuildLettersWithPicturePage("불고기", "bulgogi"));
            myBook.Pages.add(BuildLettersWithPicturePage("비빔밥", "bibimbap"));
            myBook.Pages.add(BuildLettersWithPicturePage("컴퓨터", "computer"));
            myBook.Pages.add(BuildLettersWithPicturePage("김치", "kimchi"));
            myBook.Pages.add(BuildLettersWithPicturePage("컵", "cup"));
            myBook.Pages.add(BuildLettersWithPicturePage("도넛", "donuts"));
            myBook.Pages.add(BuildLettersWithPicturePage("드럼", "drum"));
            myBook.Pages.add(BuildLettersWithPicturePage("망고", "mango"));
            myBook.Pages.add(BuildLettersWithPicturePage("샹송", "chanson"));
            myBook.Pages.add(BuildLettersWithPicturePage("싱가폴", "singapore"));
            myBook.Pages.add(BuildLettersWithPicturePage("빌딩", "building"));
            myBook.Pages.add(BuildLettersWithPicturePage("앙상블", "ensemble"));
            myBook.Pages.add(BuildLettersWithPicturePage("파인애플", "pineapple"));
            myBook.Pages.add(BuildLettersWithPicturePage("테이블", "table"));
            myBook.Pages.add(BuildLettersWithPicturePage("발렌타인", "valentine"));
            myBook.Pages.add(BuildLettersWithPicturePage("멕시코", "mexico"));
            myBook.Pages.add(BuildLettersWithPicturePage("캥거루", "kangaroo"));
            myBook.Pages.add(BuildLettersWithPicturePage("카펫", "carpet"));
            myBook.Pages.add(BuildLettersWithPicturePage("갤러리", "gallery"));
            myBook.Pages.add(BuildLettersWithPicturePage("벤치", "bench"));
            myBook.Pages.add(BuildLettersWithPicturePage("태권도", "taekwondo"));
            myBook.Pages.add(BuildLettersWithPicturePage("타이완", "taiwan"));
            myBook.Pages.add(BuildLettersWithPicturePage("키위", "kiwi"));
            myBook.Pages.add(BuildLettersWithPicturePage("펭귄", "penguin"));
            myBook.Pages.add(BuildLettersWithPicturePage("와인", "wine"));

            // Last content page of the full build. It is not a chapter end, so the book end page
            // follows in the same chapter.
            myBook.Pages.add(BuildAlphabetPage());

        }// End for the Full Version

        // Added after the branch, so both builds finish with exactly one BookEndPage. Its type is
        // not ChapterEndPage, so it does not advance the chapter counter, and ChapterCount equals
        // this page's chapter number.
        myBook.Pages.add(BuildBookEndPage());


    }

    /**
     * Starts from a chapter-end page and then replaces its type, so the result keeps whatever else
     * BuildChapterEndPage sets. Because the type changes, SetPagesAndTitles treats it as an
     * ordinary page and does not reset the counters after it.
     */
    private static Page BuildBookEndPage()
    {
        Page newPage = BuildChapterEndPage();
        newPage.pageType = PageType.BookEndPage;

        return newPage;
    }


    /**
     * Sets only the type; no letters, title or picture are assigned, so those keep whatever a new
     * Page holds.
     */
    private static Page BuildAlphabetPage()
    {
        Page newPage = new Page();
        newPage.pageType = PageType.AlphabetPage;

        return newPage;
    }

    /**
     * The cover is numbered like any other page and gets chapter 0, page 1, absolute page 1, even
     * though showPageNumber is turned off for it. Its CoverPage type makes SetPagesAndTitles start
     * chapter 1 on the next page.
     */
    private static Page BuildCoverPage()
    {
        Page newPage = new Page();
        newPage.pageType = PageType.CoverPage;
        newPage.showPageNumber = false;

        return newPage;
    }

    /**
     * Marks the boundary SetPagesAndTitles uses: the page keeps the number of the chapter it
     * closes, and the next page starts a new chapter at page 1. BuildBookEndPage also starts from
     * this result.
     */
    private static Page BuildChapterEndPage()
    {
        Page newPage = new Page();
        newPage.pageType = PageType.ChapterEndPage;

        return newPage;
    }

    /**
     * Base factory that the split, index and picture builders all call before adjusting the
     * result. It sets playSplit false and type LettersPage, empties the letters list, adds one
     * Letter per char of the input, and keeps the whole input string as well. For 너나가 the loop
     * runs three times, with substrings 너, 나 and 가. An empty string leaves letters empty; a null
     * string fails with a NullPointerException at length().
     */
    private static Page BuildLettersPage(String lettersInKorean)
    {
        Page newPage = new Page();
        newPage.playSplit = false;
        newPage.pageType = PageType.LettersPage;
        // Clearing first means the list ends up holding only this page's characters, whatever a
        // new Page starts with.
        newPage.letters.clear();

        // Indexes are UTF-16 char positions. Each precomposed Hangul syllable lies in the Basic
        // Multilingual Plane and takes one char, so every syllable here becomes its own Letter.
        for (int i = 0; i < lettersInKorean.length(); i++)
        {
            Letter oneLetter = new Letter(lettersInKorean.substring(i, i + 1));
            newPage.letters.add(oneLetter);
        }


        // The full input string is kept alongside the per-character letters, so the page carries
        // both forms.
        newPage.lettersInKorean = lettersInKorean;

        return newPage;
    }

    /**
     * playSplit is set after BuildLettersPage returns, because that call sets it to false; the
     * type stays LettersPage.
     */
    private static Page BuildSplitLettersPage(String lettersInKorean)
    {
        Page newPage = BuildLettersPage(lettersInKorean);
        newPage.playSplit = true;

        return newPage;
    }

    /**
     * Keeps the per-character letters built by BuildLettersPage and only swaps the type, so an
     * index page has one Letter per char of its string.
     */
    private static Page BuildIndexPage(String lettersInKorean)
    {
        Page newPage = BuildLettersPage(lettersInKorean);
        newPage.pageType = PageType.IndexPage;

        return newPage;
    }


    /**
     * Adds the type and filename on top of a letters page; playSplit stays false as set by
     * BuildLettersPage.
     */
    private static Page BuildLettersWithPicturePage(String lettersInKorean, String pictureFilename)
    {
        Page newPage = BuildLettersPage(lettersInKorean);
        newPage.pageType = PageType.LettersWithPicturePage;
        newPage.pictureFilename = pictureFilename;

        return newPage;
    }

    /**
     * Builds the picture page first and sets playSplit last; reversing the order would lose the
     * flag, since the inner call resets it to false.
     */
    private static Page BuildSplitLettersWithPicturePage(String lettersInKorean, String pictureFilename)
    {
        Page newPage = BuildLettersWithPicturePage(lettersInKorean, pictureFilename);
        newPage.playSplit = true;

        return newPage;
    }
}
