/*
 * Forwards a window focus change, passing true when focus is gained.
 */
package com.fenvatix.koreanlettersapp.views;

public interface PageContentViewEventListener
{
	void onWindowFocusChanged(boolean hasFocus);
}
