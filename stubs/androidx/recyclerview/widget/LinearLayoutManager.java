/*
 * Measures and places every child that is not gone in one column, with unbounded height. The
 * androidx LinearLayoutManager instead lays out only the rows that fit the visible area and also
 * supports horizontal and reversed layouts.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for androidx.recyclerview.widget.LinearLayoutManager (androidx recyclerview, not
 * served by this workplace's registries): stacks the rows of a {@link RecyclerView} top to
 * bottom, each as wide as the list less its margins and as tall as it asks.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    @Override
    void onMeasure(RecyclerView parent, int widthSpec, int heightSpec) {
        int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    horizontalPadding + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(unbounded, 0, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth = Math.max(contentWidth,
                    child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            contentHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = View.resolveSize(Math.max(contentWidth + horizontalPadding,
                parent.getMinimumWidth()), widthSpec);
        int height = View.resolveSize(Math.max(contentHeight + parent.getPaddingTop()
                + parent.getPaddingBottom(), parent.getMinimumHeight()), heightSpec);
        setMeasuredDimension(parent, width, height);
    }

    @Override
    int layoutChildren(RecyclerView parent) {
        int y = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            y = top + child.getMeasuredHeight() + lp.bottomMargin;
        }
        return y + parent.getPaddingBottom();
    }
}
