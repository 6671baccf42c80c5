/*
 * Drives one letter tile. LoadLetter shows the still image, sets subtitle visibility and registers
 * tap handling. PlayLetter overlays an animated image, sets a subtitle, plays a sound and starts
 * the disappear animation. The tile registers as the animating view's EventHandler, and
 * onAnimationEnd returns control to the page controller's PlayNext with the play's session key.
 * useSmallImage and showSubtitle must be set before LoadLetter, and LoadLetter must run before
 * PlayLetter or setSubtitle, because they look up views under _view.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.koreanlettersapp.KoreanLettersActivity;
import com.fenvatix.koreanlettersapp.R;
import com.fenvatix.koreanlettersapp.ResourceLocator;
import com.fenvatix.koreanlettersapp.domain.Letter;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewController;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewTagInfo;
import com.fenvatix.koreanlettersapp.touch.TouchListenerService;
import com.fenvatix.koreanlettersapp.views.AnimatingImageView;
import com.fenvatix.koreanlettersapp.views.AnimatingImageViewEventListener;

public class SingleLetterController implements AnimatingImageViewEventListener, SingleTapUpViewController
{

    /**
     * Loaded once in the constructor and reset before every play, so the tile reuses one animation
     * object.
     */
    Animation disappear;
    /**
     * Read by LoadLetter and getAnimatedImage to choose the small variant of the still and outline
     * images.
     */
    public Boolean useSmallImage = false;
    public Boolean showSubtitle = false;
    Letter _letter;
    Context _context;
    public View _view;
    LetterContentController _pageController;
    /**
     * Key of the latest PlayLetter call, passed back on animation end so the page controller can
     * drop ends from an older session.
     */
    private long _sessionKey;

    public SingleLetterController(Context context, LetterContentController pageController)
    {
        _context = context;
        disappear = AnimationUtils.loadAnimation(_context, R.anim.disappear);
        _pageController = pageController;
    }

    public void LoadLetter(View singleLetterView, Letter letter, Resources res, Boolean enabled)
    {
        _letter = letter;
        _view = singleLetterView;

        int letterImage = ResourceLocator.getLetterImage(letter, res, useSmallImage);
        Drawable defaultImage = res.getDrawable(letterImage);

        ImageView defaultImageView = (ImageView) _view.findViewById(R.id.letter);
        defaultImageView.setImageDrawable(defaultImage);

        //handle subtitle
        TextView subtitleView = (TextView) _view.findViewById(R.id.subtitle);
        if (!showSubtitle)
            subtitleView.setVisibility(TextView.GONE);
        else
            subtitleView.setVisibility(TextView.VISIBLE);

        if (enabled)
        {
            View touchingArea = _view.findViewById(R.id.letter_touching_area);
            // The tag pairs this tile with the page controller for the shared touch listener.
            touchingArea.setTag(new SingleTapUpViewTagInfo(this, _pageController));
            touchingArea.setOnTouchListener(TouchListenerService.Instance());
        } else
            defaultImageView.setAlpha(20);

    }

    public void onAnimationEnd()
    {
        _pageController.PlayNext(_view, this, _sessionKey);
    }

    public void PlayLetter(PlayStatus mode, long sessionKey)
    {
        _sessionKey = sessionKey;
        // The animated overlay is a separate view from the still image set in LoadLetter.
        AnimatingImageView imageToAnimate = (AnimatingImageView) _view.findViewById(R.id.animating_letter);

        Drawable animatedImage = getAnimatedImage(mode);
        imageToAnimate.setImageDrawable(animatedImage);
        imageToAnimate.EventHandler = this;

        String subtitle = getSubtitle(mode);
        setSubtitle(subtitle);

        // Resetting and clearing first lets the animation restart from the beginning even while a
        // previous play is still running.
        disappear.reset();
        imageToAnimate.clearAnimation();

        int soundForLetter = getSound(mode);
        MediaPlayer mp = MediaPlayer.create(_context, soundForLetter);
        imageToAnimate.startAnimation(disappear);
        mp.start();

        // Each play creates its own player, which releases itself when the sound completes.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            public void onCompletion(MediaPlayer mp)
            {
                mp.release();
            }
        });

        // When isLiteVersion is true, every play sends a tracking event labelled with the letter's
        // Korean form.
        if (KoreanLettersActivity.isLiteVersion())
            KoreanLettersActivity.myTracker.sendEvent(
                    "ui_action",  // Category
                    "play_letter",  // Action
                    _letter.InKorean(),  // Label
                    0L);       // Value
    }

    private Drawable getAnimatedImage(PlayStatus mode)
    {
        Resources res = _context.getResources();

        Drawable animatedImage;
        // The first two split steps show the consonant or the vowel part; every other mode,
        // including Letter_Whole and Letter_Split_3_Whole, shows the outline image.
        if (mode == PlayStatus.Letter_Split_1_Consonant)
        {
            int imgResId = ResourceLocator.getLetterImageConsonant(_letter, res);
            animatedImage = res.getDrawable(imgResId);
        } else
            if (mode == PlayStatus.Letter_Split_2_Vowel)
            {
                int imgResId = ResourceLocator.getLetterImageVowel(_letter, res);
                animatedImage = res.getDrawable(imgResId);
            } else
            {
                int imgResId = ResourceLocator.getLetterImageOutline(_letter, res, useSmallImage);
                animatedImage = res.getDrawable(imgResId);
            }
        return animatedImage;
    }

    private int getSound(PlayStatus mode)
    {
        Resources res = _context.getResources();
        int sound;
        // Matches getAnimatedImage: part sounds for the first two split steps, and the
        // whole-letter sound otherwise.
        if (mode == PlayStatus.Letter_Split_1_Consonant)
            sound = ResourceLocator.getLetterSoundConsonant(_letter, res);
        else
            if (mode == PlayStatus.Letter_Split_2_Vowel)
                sound = ResourceLocator.getLetterSoundVowel(_letter, res);
            else
                sound = ResourceLocator.getLetterSound(_letter, res);
        return sound;
    }

    private String getSubtitle(PlayStatus status)
    {
        // Builds "consonant + vowel = whole" and wraps in a font color tag the part after what is
        // playing. The consonant step colors "+ vowel = whole", the vowel step colors "= whole",
        // and the whole step colors nothing. Non-split modes get an empty string, which clears the
        // subtitle.
        return status == PlayStatus.Letter_Split_1_Consonant ? (getConsonantSubtitle() + "<font color='#f1e577'> + " + getVowelSubtitle() + " = " + getWholeLetterSubtitle() + "</font>")
                : status == PlayStatus.Letter_Split_2_Vowel ? (getConsonantSubtitle() + " + " + getVowelSubtitle() + "<font color='#f1e577'> = " + getWholeLetterSubtitle() + "</font>")
                : status == PlayStatus.Letter_Split_3_Whole ? (getConsonantSubtitle() + " + " + getVowelSubtitle() + " = " + getWholeLetterSubtitle())
                : "";
    }

    private String getConsonantSubtitle()
    {
        return _letter.getSubtitle(_letter.getConsonant());
    }

    private String getVowelSubtitle()
    {
        return _letter.getSubtitle(_letter.getVowel());
    }

    private String getWholeLetterSubtitle()
    {
        return _letter.getSubtitle(_letter.InEnglish());
    }

    public void setSubtitle(String subtitle)
    {
        TextView subtitleView = (TextView) _view.findViewById(R.id.subtitle);
        // Empty text is set directly; any other text is parsed as HTML so the font tags from
        // getSubtitle take effect.
        if (subtitle == "")
            subtitleView.setText("");
        else
            subtitleView.setText(Html.fromHtml(subtitle));
    }
}
