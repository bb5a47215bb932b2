/*
 * Shows the menu sections as a list in a drawer. onCreate builds the adapter, onCreateView binds
 * it to the inflated list, and a tapped row closes the drawer and then reports its position to the
 * host activity. The host must call setUp once its layout and toolbar exist; this links the drawer
 * layout and toolbar through an ActionBarDrawerToggle. Before setUp the drawer layout field is
 * null, so drawer work is skipped. The callback reference is held only between attach and detach.
 */
package ru.rambler.news_framework.structure.menu;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ru.rambler.news_framework.R;

/**
 * The drawer with the menu sections. The activity must implement NavigationDrawerCallbacks; a
 * tapped row is passed to it and the drawer closes.
 */
public class NavigationDrawerFragment extends Fragment
{
	public interface NavigationDrawerCallbacks
	{
		void onNavigationDrawerItemSelected(int position);
	}

	protected MenuAdapter mAdapter;
	protected DrawerLayout mDrawerLayout;
	protected View mFragmentContainerView;

	private NavigationDrawerCallbacks mCallbacks;
	private ActionBarDrawerToggle mDrawerToggle;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host does not implement the interface, so a
		// wrong host fails at attach time rather than on the first tap.
		mCallbacks = (NavigationDrawerCallbacks) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so a tap after detach reaches no activity; selectItem checks for null.
		mCallbacks = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, before onCreateView binds it to the list.
		mAdapter = new MenuAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		return listView;
	}

	/**
	 * Call after the activity's toolbar is set up: the drawer toggle takes over its navigation
	 * button.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// This is the view the drawer slides; isDrawerOpen and selectItem pass it to the drawer
		// layout.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;

		// The toolbar with this id must already be in the activity's layout for the toggle to
		// drive its navigation button.
		Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.nf_material_toolbar);
		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				// isAdded covers a drawer that finishes moving after the fragment has left its
				// activity, when getActivity would be null.
				if (isAdded()) {
					// Rebuilding the options menu lets the activity adjust its items to the
					// drawer's new state.
					getActivity().supportInvalidateOptionsMenu();
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				if (isAdded()) {
					getActivity().supportInvalidateOptionsMenu();
				}
			}
		};
		mDrawerLayout.addDrawerListener(mDrawerToggle);
		// Brings the toggle's icon in line with whether the drawer is open right now.
		mDrawerToggle.syncState();
	}

	public boolean isDrawerOpen() {
		// Returns false before setUp has supplied the layout.
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mDrawerToggle != null) {
			// Passed on so the toggle can refresh itself for the new configuration; skipped before
			// setUp.
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	private void selectItem(int position) {
		if (mDrawerLayout != null) {
			// Closing comes first, so the drawer is already closing when the activity reacts to
			// the choice.
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
		if (mCallbacks != null) {
			mCallbacks.onNavigationDrawerItemSelected(position);
		}
	}
}
