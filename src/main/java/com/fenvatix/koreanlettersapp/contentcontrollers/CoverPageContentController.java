/*
 * Shows the cover page with two three-letter title groups and the play and table-of-contents
 * buttons. On its first display in the app those views start hidden. When the window first gains
 * focus, a timed chain of animations reveals them: the first group, then the second with a click
 * sound, then the buttons with another click. The static
 * KoreanLettersActivity.CoverAnimationDisplayed flag makes later visits show everything at once.
 * The contents button appears only once at least one chapter is finished.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.fenvatix.koreanlettersapp.BookViewer;
import com.fenvatix.koreanlettersapp.KoreanLettersActivity;
import com.fenvatix.koreanlettersapp.R;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.domain.PageType;
import com.fenvatix.koreanlettersapp.views.PageContentViewEventListener;

import java.util.Timer;
import java.util.TimerTask;

public class CoverPageContentController 
	extends PageContentControllerBase
{

	@Override
	public boolean CanHandle(Page page) {
		return page.pageType == PageType.CoverPage;
	}

	@Override
	public void inflateLayout() {
		LayoutInflater linflater = (LayoutInflater) _context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		
		_layout.removeAllViews();
		linflater.inflate(R.layout.content_cover, _layout, true);
		
		// Hidden views are shown only after the first cover animation; once the flag is set the
		// cover is built fully visible.
		final int visibility = KoreanLettersActivity.CoverAnimationDisplayed ? 
				View.VISIBLE : View.INVISIBLE;
		setVisibilityOnHan(visibility);
		setVisibilityOnKul(visibility);
		setVisibilityOnButtons(visibility);

        // Starting on window focus rather than in inflateLayout means the animation begins once
        // the page is on screen; the flag is set on every focus gain so it runs at most once.
        _layout.EventListener = new PageContentViewEventListener() {
			
			@Override
			public void onWindowFocusChanged(boolean hasFocus) {
				if(hasFocus){
					if(!KoreanLettersActivity.CoverAnimationDisplayed)
					{
						startAnimation();
					}
				KoreanLettersActivity.CoverAnimationDisplayed = true;
				}
			}
		};
		
		ImageButton imagePlay = (ImageButton) _layout.findViewById(R.id.imagePlay);
		imagePlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				_pageChangeHandler.onGoNextPage();
			}
		});
	}

	private void setVisibilityOnHan(int visibility) {
        setVisibility(R.id.imageH, visibility);
        setVisibility(R.id.imageA, visibility);
        setVisibility(R.id.imageN, visibility);
	}

	private void setVisibilityOnKul(int visibility) {
        setVisibility(R.id.imageK, visibility);
        setVisibility(R.id.imageU, visibility);
        setVisibility(R.id.imageL, visibility);
	}

	private void setVisibilityOnButtons(int visibility) {
		setVisibility(R.id.imagePlay, visibility);
		
		ImageButton imageTOC = (ImageButton) _layout.findViewById(R.id.imageTOC);
		// With no chapters finished the contents button is removed with GONE whatever visibility
		// is asked for; otherwise it gets that visibility and a tap listener.
		if (BookViewer.ChaptersFinished == 0) {
			imageTOC.setVisibility(View.GONE);
		}
		else{
			setVisibility(R.id.imageTOC, visibility);
			imageTOC.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					_pageChangeHandler.onLaunchTOC();
				}
			});
		}
	}
	
	private void setVisibility(int xmlID, int visibility) {
		View view = _layout.findViewById(xmlID);
		view.setVisibility(visibility);		
	}
	
	private void startAnimation(){
        // The Handler is created on the thread calling startAnimation, and the Timer fires 300 ms
        // later on its own thread; posting to the Handler moves the view work back to the calling
        // thread.
        final Handler handler = new Handler();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    	startHanAnimation();
                    }
                });
            }
        }, 300);
	}

	private void startHanAnimation() {
		setVisibilityOnHan(View.VISIBLE);
		startOneAnimation(R.id.imageH, R.anim.cover_h, null);    			
		startOneAnimation(R.id.imageA, R.anim.cover_a, null);    			
		// Only the last animation of the group carries a listener, and its end starts the next
		// group, so each stage waits for that animation rather than for a timer.
		startOneAnimation(R.id.imageN, R.anim.cover_n, 
				new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						startKulAnimation();
					}
				});    			
		
	}
	
	/**
	 * Loads a fresh Animation for each call so one view's listener and state never affect another;
	 * a null listener means nothing follows this animation.
	 */
	private void startOneAnimation(int xmlID, int animationID, AnimationListener listener) {
		Animation animation = AnimationUtils.loadAnimation(_context, animationID);
		animation.setAnimationListener(listener);
        animation.reset();
		View view = _layout.findViewById(xmlID);
        view.clearAnimation();
        view.startAnimation(animation);
	}
	
	private void startKulAnimation() {
        playClick();
		setVisibilityOnKul(View.VISIBLE);
		startOneAnimation(R.id.imageK, R.anim.cover_k, null);    			
		startOneAnimation(R.id.imageU, R.anim.cover_u, null);    			
		startOneAnimation(R.id.imageL, R.anim.cover_l, 
			new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					startButtonsAnimation();
				}
			});
	}
	
	/**
	 * setVisibilityOnButtons keeps the contents button GONE when no chapter is finished, matching
	 * the check below that skips animating it.
	 */
	private void startButtonsAnimation() {
        playClick();
		setVisibilityOnButtons(View.VISIBLE);
		startOneAnimation(R.id.imagePlay, R.anim.emerge, null);
		if(BookViewer.ChaptersFinished > 0){
			startOneAnimation(R.id.imageTOC, R.anim.emerge, null);
		}
	}

	/**
	 * Each click gets its own MediaPlayer, which is released when that sound completes.
	 */
	private void playClick() {
        MediaPlayer mp = MediaPlayer.create(_context, R.raw.cover_page_animation);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				mp.release();
			}
		});
	}

}
