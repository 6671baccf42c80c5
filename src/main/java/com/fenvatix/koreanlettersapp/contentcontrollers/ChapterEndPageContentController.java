/*
 * Shows the end screen of a chapter or of the whole book: a row of gold stars for chapters done, a
 * big star and lock, and buttons for next chapter, repeat, home and the store page. inflateLayout
 * builds the views, records the chapter as finished in BookViewer.ChaptersFinished and caches the
 * animated views in fields. onPageLoaded then plays the animations, so it depends on inflateLayout
 * having run first. On the book end page the end of the emerge animation also reveals the
 * congratulation banner with an applause sound.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatix.koreanlettersapp.BookViewer;
import com.fenvatix.koreanlettersapp.KoreanLettersActivity;
import com.fenvatix.koreanlettersapp.R;
import com.fenvatix.koreanlettersapp.domain.Book;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.domain.PageType;

public class ChapterEndPageContentController extends PageContentControllerBase {

	@Override
	public boolean CanHandle(Page page) {
		return page.pageType == PageType.ChapterEndPage
				|| page.pageType == PageType.BookEndPage;
	}

	@Override
	public void inflateLayout() {
		LayoutInflater linflater = (LayoutInflater) _context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		_layout.removeAllViews();
		linflater.inflate(R.layout.content_chapter_end, _layout, true);
		
		SetBookEndCaption();
		
		// Star count is measured against the full version's chapter total, so the lite version's
		// row ends in empty space.
		DrawStars(_page.chapterNumber, Book.Instance().FullVersionChapterCount);
		
        emerge = AnimationUtils.loadAnimation(_context, R.anim.emerge);
        disappear = AnimationUtils.loadAnimation(_context, R.anim.disappear);
        
        bigStar = (ImageView) _layout.findViewById(R.id.imageBigStar);
        // Big star and congratulation start hidden; startAnimation reveals them only on the page
        // types that use them.
        bigStar.setAlpha(0);
        
        congratulation = (LinearLayout) _layout.findViewById(R.id.congratulation);
        congratulation.setVisibility(View.INVISIBLE);
        
        bigLock = (ImageView) _layout.findViewById(R.id.imageBigLock);
        // Raising the finished-chapter count only when this chapter is beyond it keeps the highest
        // value when an earlier chapter is repeated; only then is the lock image swapped in, to be
        // faded out by startAnimation.
        if(_page.chapterNumber > BookViewer.ChaptersFinished){
			BookViewer.ChaptersFinished = _page.chapterNumber;
            Resources res = _context.getResources();
            Drawable lockImage = res.getDrawable(R.drawable.lock);
            bigLock.setImageDrawable(lockImage);
        }
        
		ImageButton imagePlay = (ImageButton) _layout.findViewById(R.id.imagePlay);
		// Only a chapter end has a next chapter, so the book end removes the play button with GONE
		// rather than hiding it.
		if(_page.pageType == PageType.ChapterEndPage){
			imagePlay.setVisibility(View.VISIBLE );
			imagePlay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					_pageChangeHandler.onGoNextPage();
				}
			});
		}
		else{
			imagePlay.setVisibility(View.GONE);
		}

		ImageButton imageRepeat = (ImageButton) _layout.findViewById(R.id.imageRepeat);
		imageRepeat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				_pageChangeHandler.onRepeatChapter();
			}
		});

		ImageButton imageHome = (ImageButton) _layout.findViewById(R.id.imageHome);
		imageHome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Chapter 0 is passed as the home target.
				_pageChangeHandler.onGoToChapter(0);
			}
		});

		ImageButton imageReview = (ImageButton) _layout.findViewById(R.id.imageReview);
		imageReview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the store listing for the full-version package through a market URI.
				Uri uri = Uri.parse("market://details?id=" + KoreanLettersActivity.fullVersionPackageName);
				_context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});
	}
	
	private void SetBookEndCaption() {
        TextView line1 = (TextView) _layout.findViewById(R.id.firstLine);
        TextView line2 = (TextView) _layout.findViewById(R.id.secondLine);	
        // Caption text depends only on the lite flag, not on the page type.
        if(Book.Instance().IsLiteVersion)
        {
            line1.setText("You finished all chapters in LITE version!");
            line2.setText("Would you like to buy full version and continue?");
        }
        else {
            line1.setText("Now you mastered how to read Korean Letters!");
            line2.setText("Would you like to review the app?");		
        }
	}

	/**
	 * Set in inflateLayout and DrawStars and read by startAnimation, so they must be filled before
	 * onPageLoaded.
	 */
	ImageView progressStar;
	ImageView bigStar;
	LinearLayout congratulation;
	Animation emerge;
	Animation disappear;
	ImageView bigLock;

	@Override
	public void onPageLoaded() {
		startAnimation();
	}
	
	private void startAnimation(){
        emerge.reset();
        disappear.reset();
        // The emerge listener goes on before the animation starts; at its end only the book end
        // page shows the congratulation.
        emerge.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(_page.pageType == PageType.BookEndPage)
					showCongratulation();
			}
		});
        
        progressStar.clearAnimation();
        // The progress star was drawn with alpha 0 in DrawStars; it is made opaque just as the
        // emerge animation starts so it fades in instead of flashing.
        progressStar.setAlpha(255);
        progressStar.startAnimation(emerge);
        bigLock.clearAnimation();
        bigLock.startAnimation(disappear);
        
        if(_page.pageType == PageType.ChapterEndPage){
        	bigStar.clearAnimation();
        	bigStar.setAlpha(255);
        	bigStar.startAnimation(emerge);
        }
	}
	
	/**
	 * Each call creates its own MediaPlayer and releases it when playback completes.
	 */
	private void showCongratulation() {
		congratulation.setVisibility(View.VISIBLE);
        MediaPlayer mp = MediaPlayer.create(_context, R.raw.applause);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
			}
		});
	}
	
    /**
     * Draws currentChapter + 1 star slots of weight 1. The slot before last is this chapter's
     * star, kept transparent for the animation. The last is a transparent spacer whose weight is
     * the count of chapters left. Chapter 3 of 10 gives four slots: two visible stars, the
     * progress star at index 2, and a spacer of weight 7.
     */
    private void DrawStars(Integer currentChapter, int finalChapter) {
    	LinearLayout starLayout = (LinearLayout) _layout.findViewById(R.id.linearLayoutStars);
        float emptySpaceWeight = finalChapter - currentChapter;
    	for(int i = 0; i < currentChapter + 1; i ++){
    		ImageView star = new ImageView(_context);
            star.setImageResource(R.drawable.star_gold_small);
            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
    					0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

            if(i == currentChapter - 1){
        		star.setAlpha(0);
    			progressStar = star;
    		}
    		else if(i == currentChapter){
        		star.setAlpha(0);
                lparam.weight = emptySpaceWeight;
    		}

            star.setLayoutParams(lparam);

            starLayout.addView(star);
    	}
    }
}
