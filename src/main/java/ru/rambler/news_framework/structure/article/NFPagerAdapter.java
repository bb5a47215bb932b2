/*
 * Pager adapter whose page count comes from a ListDataSource and whose fragments come from
 * subclasses. Live fragments are tracked by position in a SparseArray, added in instantiateItem
 * and removed in destroyItem. notifyUpdateItems tells each live page whether it is the one shown,
 * and getRegisteredFragment returns a live page or null.
 */
package ru.rambler.news_framework.structure.article;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.news_framework.model.ListDataSource;
import ru.rambler.news_framework.structure.NFFragment;

public abstract class NFPagerAdapter<T> extends FragmentStatePagerAdapter {
    private static final String TAG = NFPagerAdapter.class.getName();

    private final ListDataSource<T> dataSource;
    private final ViewPager viewPager;
    private final SparseArray<NFFragment> items = new SparseArray<>();

    public NFPagerAdapter(FragmentManager fm, ListDataSource<T> dataSource, ViewPager viewPager) {
        super(fm);
        this.dataSource = dataSource;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return dataSource.getCount();
    }

    @Override
    public abstract NFFragment getItem(int position);

    /**
     * Only pages the pager currently keeps alive are notified; each learns whether its position
     * equals the pager's current item.
     */
    public void notifyUpdateItems() {
        int current = viewPager.getCurrentItem();
        Log.d(TAG, String.format("notifyUpdateItems() : %s, %s", current, items.size()));

        for (int i = 0; i < items.size(); i++) {
            int position = items.keyAt(i);
            NFFragment item = items.get(position);
            if (item != null) {
                item.notifyUpdate(position == current);
            }
        }
    }

    /**
     * @return all registered {@link android.support.v4.app.Fragment}'s
     */
    @Deprecated
    private List<NFFragment> getItems() {
        List<NFFragment> ret = new ArrayList<NFFragment>();

        for (int i = 0; i < items.size(); i++) {
            int key = items.keyAt(i);
            NFFragment el = items.get(key);
            ret.add(el);
        }

        return ret;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // hold instances of pages to be able to notify them about updates
        NFFragment item = (NFFragment) super.instantiateItem(container, position);
        items.put(position, item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the fragment is destroyed, so later notifications never
        // reach it.
        items.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for positions that are not instantiated at the moment.
     */
    public NFFragment getRegisteredFragment(int position) {
        return items.get(position);
    }
}
