/*
 * Pairs a controller with a tap handler. Stored as a view's tag, it routes that view's single taps
 * to the handler.
 */
package com.fenvatix.koreanlettersapp.touch;

public class SingleTapUpViewTagInfo
{
	public SingleTapUpViewController ViewController;
	public SingleTapUpHandler TapUpHandler;
	
	public SingleTapUpViewTagInfo(SingleTapUpViewController vController, SingleTapUpHandler tapHandler)
	{
		ViewController = vController;
		TapUpHandler = tapHandler;
	}
}
