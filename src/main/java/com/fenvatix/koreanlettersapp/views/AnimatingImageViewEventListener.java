/*
 * A single callback, onAnimationEnd, tells listeners when an animation has ended.
 */
package com.fenvatix.koreanlettersapp.views;

public interface AnimatingImageViewEventListener
{
	void onAnimationEnd();
}
