package com.fenvatix.koreanlettersapp;

import android.view.View;

/**
 * Called by TouchListenerService with the view the fling started on.
 */
public interface FlingHandler
{
	void onFlingRight(View view);

	void onFlingLeft(View view);
}
