package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for androidx.recyclerview.widget.RecyclerView (androidx recyclerview, not served by
 * this workplace's registries). A small working list on the plain Android API: it keeps one bound
 * view holder per adapter item as its children, lets its {@link LayoutManager} stack them, scrolls
 * by dragging, and rebinds when the adapter notifies a change. Holders are reused by view type on
 * each rebind; there is no off-screen recycling and no item animation.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** The bound holders, one per adapter position, in the order of the children. */
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private boolean mBinding;
    private boolean mRebindPending;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastTouchY;
    private final int mTouchSlop;
    /** Height of the laid-out rows plus padding; the scroll range. */
    private int mContentHeight;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the adapter; the rows of the old one are dropped and the new one's are bound. */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mAttached.remove(this);
        }
        mAdapter = adapter;
        mHolders.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.mAttached.add(this);
        }
        rebindAll();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** Rows are shown only once both a layout manager and an adapter are set. */
    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        rebindAll();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    // region binding

    /** Binds every adapter position again, reusing holders of the same view type. */
    void rebindAll() {
        if (mBinding) {
            mRebindPending = true;
            return;
        }
        mBinding = true;
        try {
            do {
                mRebindPending = false;
                Map<Integer, ArrayDeque<ViewHolder>> spare = new HashMap<>();
                for (ViewHolder holder : mHolders) {
                    ArrayDeque<ViewHolder> queue = spare.get(holder.mItemViewType);
                    if (queue == null) {
                        queue = new ArrayDeque<>();
                        spare.put(holder.mItemViewType, queue);
                    }
                    queue.add(holder);
                }
                mHolders.clear();
                int count = mAdapter != null && mLayout != null ? mAdapter.getItemCount() : 0;
                for (int position = 0; position < count; position++) {
                    int type = mAdapter.getItemViewType(position);
                    ArrayDeque<ViewHolder> queue = spare.get(type);
                    ViewHolder holder = queue != null ? queue.poll() : null;
                    if (holder == null) {
                        holder = mAdapter.createViewHolder(this, type);
                    }
                    mHolders.add(holder);
                    bind(holder, position);
                }
                syncChildren();
            } while (mRebindPending);
        } finally {
            mBinding = false;
        }
        requestLayout();
        invalidate();
    }

    /** Binds the row at position again, or everything when its view type has changed. */
    void rebindItem(int position) {
        if (mBinding || position < 0 || position >= mHolders.size()
                || mAdapter.getItemViewType(position) != mHolders.get(position).mItemViewType) {
            rebindAll();
            return;
        }
        bind(mHolders.get(position), position);
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
        // An adapter may give its row another ViewGroup's params; they are converted here.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && !checkLayoutParams(lp)) {
            holder.itemView.setLayoutParams(generateLayoutParams(lp));
        }
    }

    /** Makes the children the holders' views, in position order. */
    private void syncChildren() {
        boolean same = getChildCount() == mHolders.size();
        for (int i = 0; same && i < mHolders.size(); i++) {
            same = getChildAt(i) == mHolders.get(i).itemView;
        }
        if (same) {
            return;
        }
        removeAllViewsInLayout();
        for (ViewHolder holder : mHolders) {
            View view = holder.itemView;
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            } else if (!checkLayoutParams(lp)) {
                lp = generateLayoutParams(lp);
            }
            addViewInLayout(view, -1, lp, true);
        }
    }

    // endregion

    // region measuring, layout and scrolling

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        mLayout.onMeasure(this, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mContentHeight = mLayout != null ? mLayout.layoutChildren(this) : 0;
        scrollTo(getScrollX(), getScrollY());
    }

    /** Keeps the scroll offset between the first row and the end of the last. */
    @Override
    public void scrollTo(int x, int y) {
        int max = Math.max(0, mContentHeight - getHeight());
        super.scrollTo(0, Math.max(0, Math.min(y, max)));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return handleDrag(e) && mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        handleDrag(e);
        return true;
    }

    /** Follows a vertical drag; returns false when the gesture has ended. */
    private boolean handleDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = mLastTouchY - e.getY();
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(dy) > mTouchSlop
                        && mLayout != null) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy(0, (int) dy);
                    mLastTouchY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return false;
            default:
                return true;
        }
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    // endregion

    /** A row's size and margins inside a RecyclerView. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Supplies the rows: creates a holder for a view type and binds an item into it. The notify
     * calls rebind the rows of every RecyclerView showing this adapter.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mAttached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(mAttached)) {
                view.rebindAll();
            }
        }

        public final void notifyItemChanged(int position, Object payload) {
            for (RecyclerView view : new ArrayList<>(mAttached)) {
                view.rebindItem(position);
            }
        }

        final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }
    }

    /** One row's view, with the position and view type it was last bound with. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** Measures and places the rows of a RecyclerView. */
    public abstract static class LayoutManager {
        /** Sets the RecyclerView's measured size from its rows'. */
        abstract void onMeasure(RecyclerView parent, int widthSpec, int heightSpec);

        /** Places the rows; returns the content height, padding included. */
        abstract int layoutChildren(RecyclerView parent);

        final void setMeasuredDimension(RecyclerView parent, int width, int height) {
            parent.setMeasuredDimension(width, height);
        }
    }

    /** Hears scrolling of a RecyclerView. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
