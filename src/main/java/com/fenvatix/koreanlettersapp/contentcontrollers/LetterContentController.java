/*
 * Lets a letter tile, when its animation ends, ask the page controller to play the next step.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.view.View;

import com.fenvatix.koreanlettersapp.touch.SingleTapUpHandler;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewController;

public interface LetterContentController extends SingleTapUpHandler
{

    /**
     * sessionKey is the key of the play that just ended, so the controller can ignore an older
     * sequence.
     */
    void PlayNext(View view, SingleTapUpViewController viewController, long sessionKey);

}
