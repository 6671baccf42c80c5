package com.fenvatix.koreanlettersapp;

/**
 * Page controllers ask the viewer for another page through this.
 */
public interface PageChangeHandler
{
	void onGoNextPage();

	void onRepeatChapter();

	void onGoToChapter(int chapter);

	void onLaunchTOC();
}
