/*
 * Common base for page controllers. The four-argument inflateLayout stores the context, page,
 * container and change handler, then calls the subclass's inflateLayout. CanHandle tells which
 * pages a subclass builds.
 */
package com.fenvatix.koreanlettersapp.contentcontrollers;

import android.content.Context;

import com.fenvatix.koreanlettersapp.PageChangeHandler;
import com.fenvatix.koreanlettersapp.domain.Page;
import com.fenvatix.koreanlettersapp.views.PageContentView;

public abstract class PageContentControllerBase
{

    PageChangeHandler _pageChangeHandler;
    Context _context;
    Page _page;
    PageContentView _layout;

    public abstract boolean CanHandle(Page page);

    public abstract void inflateLayout();

    public void onPageLoading()
    {
    }

    public void onPageLoaded()
    {
    }

    public void inflateLayout(Context context, Page page, PageContentView layout, PageChangeHandler pageChangeHandler)
    {
        _page = page;
        _context = context;
        _layout = layout;
        _pageChangeHandler = pageChangeHandler;
        // Runs last because subclasses read the fields stored above.
        inflateLayout();
    }

}
