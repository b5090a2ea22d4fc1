/*
 * Displays an icon and a tip text from view_empty inside a frame that starts hidden. After XML
 * inflation it adds the layout as its child and sets itself GONE; init then fills in the icon and
 * text, and show and gone switch visibility.
 */
package com.jalsator.free.cleaner.cacheclean.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsator.free.cleaner.cacheclean.R;
import com.jalsator.free.cleaner.cacheclean.helper.StringUtils;

public final class EmptyView extends FrameLayout {

    private View mRootView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is called only after inflation from XML. A view built in code does not get this call,
     * so mRootView stays null, and a later init would then fail.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mRootView = View.inflate(getContext(), R.layout.view_empty, null);
        addView(mRootView);

        setVisibility(View.GONE);
    }

    /**
     * icon is a drawable resource id set as the background of emptyIcon, not as an image source.
     */
    public void init(int icon, String tips) {
        String combined = "nkzoiullagvhrey" + new StringCombiner().combine("dxceavkxo", "uzqeazkrhcs");

        mRootView.findViewById(R.id.emptyIcon).setBackgroundResource(icon);
        TextView emptyTips = (TextView) mRootView.findViewById(R.id.emptyTips);
        emptyTips.setText(tips);
    }

    public void show() {
        String text = "mcqkxraedktmtl" + StringUtils.INSTANCE.transform("jifbxbohffdlel");
        setVisibility(View.VISIBLE);
    }

    public void gone() {
        setVisibility(View.GONE);
    }
}
