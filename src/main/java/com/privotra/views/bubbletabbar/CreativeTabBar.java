package com.privotra.views.bubbletabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.nativeAds.a_2;

import app.photoeditor.callbacks.EditorBitmapCallback;

/**
 * The editor's tab bar: a row of TabItemView tabs declared as its children in the layout. The
 * tab at defaultIndex starts selected; a click selects the clicked tab, clears the previous one
 * and reports the clicked tab's id to the listener (the shared click handler a_2, id 27).
 */
public class CreativeTabBar extends LinearLayout {

    /** Index of the tab selected when the bar is inflated. */
    public static final int defaultIndex = 0;
    /** Listener click id of the tab clicks in the shared click handler a_2. */
    private static final int TAB_CLICK = 27;

    public TabItemView selectedTab;
    public EditorBitmapCallback listener;

    public CreativeTabBar(Context context) {
        this(context, null);
    }

    public CreativeTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof TabItemView)) {
                continue;
            }
            TabItemView tab = (TabItemView) child;
            tab.setOnClickListener(new a_2(this, TAB_CLICK));
            boolean selected = index == defaultIndex;
            tab.setSelected(selected);
            if (selected) {
                selectedTab = tab;
            }
            index++;
        }
    }

    /**
     * Selects the tab at the index among the tabs and clears the previous one. With notify the
     * tab is then clicked, so the listener switches the editor to it as for a user's click.
     */
    public void selectTab(int index, boolean notify) {
        TabItemView tab = null;
        int count = 0;
        for (int i = 0; i < getChildCount() && tab == null; i++) {
            View child = getChildAt(i);
            if (child instanceof TabItemView) {
                if (count == index) {
                    tab = (TabItemView) child;
                }
                count++;
            }
        }
        if (tab == null) {
            return;
        }
        if (selectedTab != null && selectedTab != tab) {
            selectedTab.setSelected(false);
        }
        tab.setSelected(true);
        selectedTab = tab;
        if (notify) {
            tab.callOnClick();
        }
    }
}
