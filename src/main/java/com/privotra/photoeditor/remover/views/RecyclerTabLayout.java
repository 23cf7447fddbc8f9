package com.privotra.photoeditor.remover.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import base.BaseActionDialog;

/**
 * A horizontal strip of tabs for a ViewPager, drawn by a BaseActionDialog adapter (which keeps the
 * selected tab in step with the pager). While the pager is dragged, the strip follows: past
 * positionThreshold of the way to the next page, the next tab is scrolled into view.
 */
public class RecyclerTabLayout extends RecyclerView {
    public float positionThreshold = 0.6f;
    public BaseActionDialog tabAdapter;
    private int shownPosition = -1;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setPositionThreshold(float positionThreshold) {
        this.positionThreshold = positionThreshold;
    }

    public void setUpWithAdapter(BaseActionDialog adapter) {
        this.tabAdapter = adapter;
        setAdapter(adapter);
        ViewPager pager = adapter.pager;
        if (pager == null) {
            return;
        }
        scrollToPosition(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int target = positionOffset > RecyclerTabLayout.this.positionThreshold ? position + 1 : position;
                if (target != RecyclerTabLayout.this.shownPosition && target < adapter.getItemCount()) {
                    RecyclerTabLayout.this.shownPosition = target;
                    smoothScrollToPosition(target);
                }
            }
        });
    }
}
