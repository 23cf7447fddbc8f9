/*
 * Pages a fixed list of fragments in a ViewPager by batching fragment operations into one
 * transaction per update pass. instantiateItem and destroyItem lazily begin the shared transaction
 * and add, attach or detach fragments. finishUpdate commits it synchronously and clears it, and
 * setPrimaryItem moves menu visibility and the user-visible hint to the current page. Fragments
 * are tagged by container id and position, so ones the FragmentManager already holds are
 * reattached instead of being added twice.
 */
package app.frame.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public final class TabFragmentAdapter extends PagerAdapter {
    /**
     * Set during the commit in finishUpdate so that a reentrant finishUpdate does not commit a
     * second time.
     */
    public boolean transactionRunning;
    /**
     * Pending batch, null between update passes; it is created on first use and shared by all item
     * calls until finishUpdate.
     */
    public FragmentTransaction transaction = null;
    public Fragment currentFragment = null;
    public final FragmentManager fragmentManager;
    public final List fragments;

    public TabFragmentAdapter(FragmentManager fragmentManager, ArrayList fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object fragment) {
        Fragment fragment2 = (Fragment) fragment;
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        FragmentTransaction fragments = this.transaction;
        fragments.getClass();
        // Detach rather than remove keeps the fragment and its state in the manager, so
        // instantiateItem can reattach it by tag.
        fragments.detach(fragment2);
        if (fragment2.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction fragments = this.transaction;
        if (fragments != null) {
            if (!this.transactionRunning) {
                try {
                    this.transactionRunning = true;
                    fragments.commitNowAllowingStateLoss();
                } finally {
                    this.transactionRunning = false;
                }
            }
            // Cleared even when the commit was skipped, so the next pass starts a fresh
            // transaction.
            this.transaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        // A container id of 7 and position 2 give the tag android:switcher:7:2; the id must be
        // stable, which startUpdate checks.
        String format = "android:switcher:" + container.getId() + ":" + ((long) position);
        Fragment fragment = this.fragmentManager.findFragmentByTag(format);
        if (fragment != null) {
            FragmentTransaction fragments = this.transaction;
            fragments.getClass();
            fragments.attach(fragment);
        } else {
            fragment = (Fragment) this.fragments.get(position);
            this.transaction.add(container.getId(), fragment, format);
        }
        // Pages that are not current start hidden, and setPrimaryItem later makes the current one
        // visible.
        if (fragment != this.currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object fragment) {
        Fragment fragment2 = (Fragment) fragment;
        Fragment fragment3 = this.currentFragment;
        if (fragment2 != fragment3) {
            if (fragment3 != null) {
                fragment3.setMenuVisibility(false);
                fragment3.setUserVisibleHint(false);
            }
            fragment2.setMenuVisibility(true);
            fragment2.setUserVisibleHint(true);
            this.currentFragment = fragment2;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
