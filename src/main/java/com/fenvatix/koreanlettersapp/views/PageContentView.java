package com.fenvatix.koreanlettersapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The layout that page controllers fill. Window focus changes go to EventListener.
 */
public class PageContentView extends LinearLayout
{
	public PageContentViewEventListener EventListener;

	public PageContentView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);
		if (EventListener != null)
			EventListener.onWindowFocusChanged(hasWindowFocus);
	}
}
