/*
 * Builds a letters page, with or without a picture, and plays a tap-driven sequence across its
 * letter tiles. inflateLayout creates one SingleLetterController per letter and sets up touch
 * handling. A tap reaches onSingleTapUp, which starts a new session and calls PlayNext. Each
 * letter's animation end calls PlayNext again with the key it started with, so the shared
 * _playStatus moves one step per call until it reaches None.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenvatix.koreanlettersapp.KoreanLettersActivity;
import com.fenvatix.koreanlettersapp.R;
import com.fenvatix.koreanlettersapp.ResourceLocator;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.domain.PageType;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpHandler;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewController;
import com.fenvatix.koreanlettersapp.touch.SingleTapUpViewTagInfo;
import com.fenvatix.koreanlettersapp.touch.TouchListenerService;

public class LettersPageContentController extends PageContentControllerBase implements SingleTapUpHandler, LetterContentController, SingleTapUpViewController
{

    /**
     * Incremented on every tap; PlayNext acts only when its key equals this, so an older sequence
     * stops advancing.
     */
    long _currentSessionKey = 0;
    ImageView _pictureImageView;
    PlayStatus _playStatus;
    /**
     * One controller per letter, in the order of _page.letters; the picture sequence relies on
     * that order to find the next letter.
     */
    SingleLetterController[] _controllers;

    @Override
    public boolean CanHandle(Page page)
    {
        return page.pageType == PageType.LettersPage || page.pageType == PageType.LettersWithPicturePage;
    }

    public void inflateLayout()
    {
        LayoutInflater layoutInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); // create a layout for the specified rs layout page

        int layoutId;
        // Clears earlier content so a repeated call does not stack a second copy of the page.
        _layout.removeAllViews();

        if (_page.pageType == PageType.LettersPage)
            layoutId = R.layout.content_letters;
        else
            layoutId = R.layout.content_letters_with_picture;

        layoutInflater.inflate(layoutId, _layout, true);

        LinearLayout lettersLayout = (LinearLayout) _layout.findViewById(R.id.letters);
        Resources res = _context.getResources();

        _controllers = new SingleLetterController[_page.letters.size()];

        for (int i = 0; i < _page.letters.size(); i++)
        {
            View letter = layoutInflater.inflate(R.layout.single_letter, null, false);
            _controllers[i] = new SingleLetterController(_context, this);
            // Subtitles appear only on split-playing pages without a picture; this must be set
            // before LoadLetter, which reads it.
            _controllers[i].showSubtitle = _page.playSplit && _page.pictureFilename == null;
            _controllers[i].LoadLetter(letter, _page.letters.get(i), res, true);

            // Zero width with weight 1 gives every letter an equal share of the row.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            letter.setLayoutParams(p);

            lettersLayout.addView(letter);
        }

        if (_page.pictureFilename != null)
        {
            LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams) lettersLayout.getLayoutParams();
            // The row's weight equals the letter count, for example 3 for three letters, so its
            // share next to the picture grows with the letters.
            pl.weight = _page.letters.size();
            int identifier = res.getIdentifier(_page.pictureFilename, "drawable", KoreanLettersActivity.packageName);
            Drawable drawable_picture = res.getDrawable(identifier);
            _pictureImageView = (ImageView) _layout.findViewById(R.id.page_picture);
            _pictureImageView.setImageDrawable(drawable_picture);
            // The tag names this controller as both controller and handler, so a picture tap
            // arrives here with viewController equal to this.
            _pictureImageView.setTag(new SingleTapUpViewTagInfo(this, this));
            _pictureImageView.setOnTouchListener(TouchListenerService.Instance());
        }
    }

    @Override
    public void onSingleTapUp(View view, SingleTapUpViewController viewController)
    {
        _currentSessionKey++;

        // A picture tap plays every letter and then the word; a letter tap plays that letter split
        // or whole, depending on playSplit.
        if (view == _pictureImageView)
            _playStatus = PlayStatus.Picture_Start;
        else
            if (_page.playSplit)
                _playStatus = PlayStatus.Letter_Split_Start;
            else
                _playStatus = PlayStatus.Letter_Start;

        // Removes subtitle text left over from an earlier sequence.
        for (int i = 0; i < _page.letters.size(); i++)
        {
            _controllers[i].setSubtitle("");
        }

        PlayNext(view, viewController, _currentSessionKey);
    }

    public void PlayNext(View view, SingleTapUpViewController viewController, long sessionKey)
    {
        if (_currentSessionKey == sessionKey)
        {
            SingleLetterController letterController = null;
            int controllerIndex = -1;

            // A letter tile reports its own controller; any other caller is accepted only for the
            // picture, and letterController then stays null.
            if (viewController instanceof SingleLetterController)
            {
                letterController = (SingleLetterController) viewController;
                controllerIndex = findSingleLetterControllerIndex(letterController);
            } else
                if (view != _pictureImageView)
                    return;

            switch (_playStatus)
            {
                case None:
                    break;

                // Split order: the consonant, then the vowel, then the whole letter; the end of
                // the whole step sets None.
                case Letter_Split_1_Consonant:
                    _playStatus = PlayStatus.Letter_Split_2_Vowel;
                    letterController.PlayLetter(_playStatus, sessionKey);
                    break;

                case Letter_Split_2_Vowel:
                    _playStatus = PlayStatus.Letter_Split_3_Whole;
                    letterController.PlayLetter(_playStatus, sessionKey);
                    break;

                case Letter_Split_3_Whole:
                    _playStatus = PlayStatus.None;
                    break;

                case Letter_Split_Start:
                    _playStatus = PlayStatus.Letter_Split_1_Consonant;
                    letterController.PlayLetter(_playStatus, sessionKey);
                    break;

                case Letter_Start:
                    _playStatus = PlayStatus.Letter_Whole;
                    letterController.PlayLetter(_playStatus, sessionKey);
                    break;

                case Letter_Whole:
                    _playStatus = PlayStatus.None;
                    break;

                // controllerIndex is the letter that just finished, and incrementing it names the
                // next one. With three letters, the end of letter 2 gives 3, which is not below 3,
                // so the word plays.
                case Picture_2_Each_Letter:
                    if (_page.letters.size() > ++controllerIndex)
                        _controllers[controllerIndex].PlayLetter(PlayStatus.Letter_Whole, sessionKey);
                    else
                    {
                        _playStatus = PlayStatus.Picture_3_Word;
                        PlayWord();
                    }
                    break;

                case Picture_3_Word:
                    _playStatus = PlayStatus.None;
                    break;

                // The picture sequence starts with the first letter; each later step runs when the
                // previous letter's animation ends.
                case Picture_Start:
                    _playStatus = PlayStatus.Picture_2_Each_Letter;
                    _controllers[0].PlayLetter(PlayStatus.Letter_Whole, sessionKey);
                    break;

            }
        }
    }

    /**
     * Scales the picture and plays the word sound looked up from the picture's file name; the
     * player releases itself when the sound finishes.
     */
    private void PlayWord()
    {
        Animation scale = AnimationUtils.loadAnimation(_context, R.anim.scale);
        scale.reset();
        _pictureImageView.clearAnimation();

        Resources res = _context.getResources();
        int soundForWord = ResourceLocator.getWordSound(_page.pictureFilename, res);
        MediaPlayer mp = MediaPlayer.create(_context, soundForWord);
        _pictureImageView.startAnimation(scale);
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
     * Compares by reference against _controllers and returns -1 when nothing matches.
     */
    private int findSingleLetterControllerIndex(Object controller)
    {
        for (int i = 0; i < _page.letters.size(); i++)
        {
            if (_controllers[i] == controller)
                return i;
        }
        return -1;
    }

}
