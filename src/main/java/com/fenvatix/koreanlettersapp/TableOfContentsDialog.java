/*
 * Shows buttons for chapters 1 up to one past the last finished, capped at the book's chapter
 * count. Each button's listener dismisses the dialog before calling onGoToChapter.
 */
package com.fenvatix.koreanlettersapp;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvatix.koreanlettersapp.domain.Book;

/**
 * Lists the unlocked chapters, the finished ones and the next, over three lines. Choosing one
 * closes the dialog and goes to that chapter.
 */
public class TableOfContentsDialog extends Dialog
{
	public TableOfContentsDialog(Context context, final PageChangeHandler pageChangeHandler)
	{
		super(context, R.style.PauseDialog);
		setContentView(R.layout.toc);

		int chapters = Math.min(BookViewer.ChaptersFinished + 1, Book.Instance().ChapterCount);
		// Rounded up so three lines always suffice: 17 chapters give 6 per line, as 1–6, 7–12 and
		// 13–17.
		int chaptersPerLine = (chapters + 2) / 3;
		int[] lines = { R.id.toc_line0, R.id.toc_line1, R.id.toc_line2 };

		for (int chapter = 1; chapter <= chapters; chapter++)
		{
			// A final copy for the listener, so each button keeps its own number.
			final int chosenChapter = chapter;
			Button entry = new Button(context);
			entry.setText(String.valueOf(chapter));
			entry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					pageChangeHandler.onGoToChapter(chosenChapter);
				}
			});
			((LinearLayout) findViewById(lines[(chapter - 1) / chaptersPerLine])).addView(entry);
		}
	}
}
