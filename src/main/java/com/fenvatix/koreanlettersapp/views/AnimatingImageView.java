/*
 * Passes the view's end-of-animation callback, after the base handling, to EventHandler when one
 * is set; with none set, the end goes unreported.
 */
package com.fenvatix.koreanlettersapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that tells EventHandler when its animation ends.
 */
public class AnimatingImageView extends ImageView
{
	public AnimatingImageViewEventListener EventHandler;

	public AnimatingImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onAnimationEnd()
	{
		super.onAnimationEnd();
		if (EventHandler != null)
			EventHandler.onAnimationEnd();
	}
}
