/*
 * Callback given a tapped view and the controller paired with it in that view's tag.
 */
package com.fenvatix.koreanlettersapp.touch;

import android.view.View;

public interface SingleTapUpHandler
{
	public void onSingleTapUp(View tappedView, SingleTapUpViewController controller);
}
