/*
 * Static, process-wide menu entries and the selected index. getCurrentMenu reads the stored index
 * directly, so it throws unless isValid would accept that index.
 */
package ru.rambler.news_framework.structure.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.rambler.news_framework.model.MenuElem;

public final class Navigation
{
	public static final List<MenuElem> menu = new ArrayList<MenuElem>();
	public static final AtomicInteger position = new AtomicInteger(0);

	public static boolean isValid(int position) {
		return (position >= 0 && position < menu.size());
	}
	
	public static MenuElem getCurrentMenu() {
		int position = Navigation.position.get();
		return menu.get(position);
	}
}
