/*
 * Adds helpers to a navigation drawer fragment: update replaces the adapter's items and redraws,
 * notifyMenuChanged redraws and logs the current section title, and open and close move the
 * drawer.
 */
package ru.rambler.news_framework.structure.menu;

import java.util.List;

import ru.rambler.news_framework.model.MenuElem;
import ru.rambler.news_framework.utils.flurry.FlurryExtra;

public class NavigationFragment extends NavigationDrawerFragment
{
	public void update(List<MenuElem> items)
	{
		mAdapter.clear();
		mAdapter.addAll(items);
		mAdapter.notifyDataSetChanged();
	}

	public void notifyMenuChanged() {
		mAdapter.notifyDataSetChanged();
		
		// Requires Navigation.position to index an existing entry, since getCurrentMenu does no
		// bounds check.
		MenuElem menu = Navigation.getCurrentMenu();
		FlurryExtra.logEvent(FlurryExtra.EventId.OPEN_SECTION, "section", menu.title);
	}
	
	public void open()
	{
		mDrawerLayout.openDrawer(mFragmentContainerView);
	}
	
	public void close()
	{
		mDrawerLayout.closeDrawer(mFragmentContainerView);
	}
	
	
}
