/*
 * Routes touches from every view it is attached to through one shared GestureDetector. onTouch
 * records the touched view only while the detector handles the event. The tap and fling callbacks
 * the detector fires during that call can therefore reach that view. Single taps go to the handler
 * in the view's SingleTapUpViewTagInfo tag, and mostly horizontal flings go to the public
 * FlingHandler field.
 */
package com.fenvatix.koreanlettersapp.touch;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenvatix.koreanlettersapp.FlingHandler;

public class TouchListenerService extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener
{
	static TouchListenerService _touchListenerService;
	private View _touchingView;
	private GestureDetector _gestureDetector;

	public FlingHandler FlingHandler;

	public static TouchListenerService Instance()
	{
		if (_touchListenerService == null)
		{
			_touchListenerService = new TouchListenerService();
		}

		return _touchListenerService;
	}

	public GestureDetector getGestureDetector()
	{
		if (_gestureDetector == null)
		{
			// Created on first use and then reused, so gesture tracking is shared by all attached
			// views.
			_gestureDetector = new GestureDetector(this);
		}

		return _gestureDetector;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		try
		{
			_touchingView = v;
			return getGestureDetector().onTouchEvent(event);
		}
		catch(NullPointerException n)
		{
			// A NullPointerException from the detector or a handler is logged and reports the
			// event as unhandled.
			Log.e("TouchListenerService", "Touch event failed", n);
			return false;
		}
		finally
		{
			// Cleared even when an exception occurs, so a stale view does not outlive the call.
			_touchingView = null;
		}
	}

	private TouchListenerService()
	{
	}


	@Override
	public boolean onDown(MotionEvent e)
	{
		// Returning true claims the gesture; otherwise the detector would not go on to report taps
		// or flings.
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		boolean singletapped = false;
		if(_touchingView != null && _touchingView.getTag() instanceof SingleTapUpViewTagInfo)
		{
			SingleTapUpViewTagInfo tagInfo = (SingleTapUpViewTagInfo)_touchingView.getTag();
			
			tagInfo.TapUpHandler.onSingleTapUp(_touchingView, tagInfo.ViewController);
			
			singletapped = true;
		}
		
		return singletapped;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		boolean flung = false;
		if (Math.abs(e1.getY() - e2.getY()) > 250)
		{
			return false;
		}

		// For example, x moving from 400 to 250 with velocityX -900 gives 150 > 120 and 900 > 200,
		// so onFlingRight is called.
		if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200)
		{
			if(FlingHandler != null)
			{
				FlingHandler.onFlingRight(_touchingView);
				flung = true;
			}
		}
		else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200)
		{
			if(FlingHandler != null)
			{
				FlingHandler.onFlingLeft(_touchingView);
				flung = true;
			}
		}
		
		return flung;
	}
}
