package app.frame.list;

import android.view.View;
import android.view.ViewGroup;

import fragment.ColorPickerTouchHost;
import fragment.PendingTransaction;
import fragment.SimpleTypeFactory;
import fragment.TransactionOp;

import java.util.ArrayList;
import java.util.List;

import pager.SectionAdapter;

public final class TabFragmentAdapter extends SectionAdapter {
    public boolean transactionRunning;
    public PendingTransaction transaction = null;
    public SimpleTypeFactory currentFragment = null;
    public final ColorPickerTouchHost fragmentManager;
    public final List fragments;

    public TabFragmentAdapter(ColorPickerTouchHost fragmentManager, ArrayList fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public final void destroyItem(ViewGroup container, Object fragment) {
        SimpleTypeFactory fragment2 = (SimpleTypeFactory) fragment;
        if (this.transaction == null) {
            this.transaction = new PendingTransaction(this.fragmentManager);
        }
        PendingTransaction fragments = this.transaction;
        fragments.getClass();
        ColorPickerTouchHost fragmentManager = fragment2.fragmentManager;
        // A fragment with no manager yet passes; one owned by another manager throws before any op
        // is queued.
        if (fragmentManager != null && fragmentManager != fragments.manager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment2.toString() + " is already attached to a FragmentManager.");
        }
        fragments.addOp(new TransactionOp(6, fragment2));
        // Clearing this lets setPrimaryItem treat the next primary page as a change and show it.
        if (fragment2.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    @Override
    public final void finishUpdate() {
        // Queued ops from instantiateItem and destroyItem are committed here as one batch.
        PendingTransaction fragments = this.transaction;
        if (fragments != null) {
            if (!this.transactionRunning) {
                try {
                    this.transactionRunning = true;
                    if (fragments.addedToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // The finally block resets the flag even when the commit throws, so a later
                    // update is not blocked.
                    fragments.manager.runTransaction(fragments, true);
                } finally {
                    this.transactionRunning = false;
                }
            }
            // The next startUpdate cycle then begins with a fresh transaction.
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
            this.transaction = new PendingTransaction(this.fragmentManager);
        }
        // The tag depends on container id and position, e.g. id 5 and position 2 give
        // "android:switcher:5:2", so a fragment surviving recreation is found again instead of
        // added twice.
        String format = "android:switcher:" + container.getId() + ":" + ((long) position);
        SimpleTypeFactory fragment = this.fragmentManager.findByTag(format);
        if (fragment != null) {
            PendingTransaction fragments = this.transaction;
            fragments.getClass();
            fragments.addOp(new TransactionOp(7, fragment));
        } else {
            fragment = (SimpleTypeFactory) this.fragments.get(position);
            this.transaction.addFragment(container.getId(), fragment, format, 1);
        }
        // Every page except the current primary one starts hidden; setPrimaryItem shows the chosen
        // page.
        if (fragment != this.currentFragment) {
            if (fragment.pageVisible) {
                fragment.pageVisible = false;
            }
            fragment.setPageVisible(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page matches its fragment only by identity of the fragment's rootView.
        return ((SimpleTypeFactory) obj).rootView == view;
    }

    @Override
    public final void setPrimaryItem(Object fragment) {
        SimpleTypeFactory fragment2 = (SimpleTypeFactory) fragment;
        SimpleTypeFactory fragment3 = this.currentFragment;
        // Nothing happens when the same fragment is set again; otherwise the old page is hidden
        // before the new one is shown.
        if (fragment2 != fragment3) {
            if (fragment3 != null) {
                if (fragment3.pageVisible) {
                    fragment3.pageVisible = false;
                }
                fragment3.setPageVisible(false);
            }
            if (!fragment2.pageVisible) {
                fragment2.pageVisible = true;
            }
            fragment2.setPageVisible(true);
            this.currentFragment = fragment2;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // Fragment tags are built from the container id, so a container without one (View.NO_ID,
        // -1) is rejected.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
