/*
 * Base for the app's dialogs: construction inflates the subclass's layout as the dialog content
 * and makes the window background transparent, and every start of the dialog calls the subclass
 * hook onShown. Subclasses supply the layout, whether touches outside cancel, and whether back may
 * close the dialog. View lookups search the inflated content before falling back to the owner
 * activity.
 */
package com.jalsator.free.cleaner.cacheclean.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog extends Dialog {

    private View contentView;

    /**
     * init runs while the subclass is still inside its super constructor call, so
     * cancelOnTouchOutside and getLayoutId are called before the subclass's own field initializers
     * run; their results must not depend on subclass instance fields.
     */
    protected BaseDialog(Context context) {
        super(context);
        init(context);
    }

    protected final View getContentView() {
        return contentView;
    }

    protected final void init(Context context) {
        setCanceledOnTouchOutside(cancelOnTouchOutside());
        inflateContent();
    }

    protected final void inflateContent() {
        // Inflating with a null parent means layout params on the layout's root tag are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        contentView = view;
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // A transparent decor lets the layout's own background and shape show instead of the
            // default window background.
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so onShown fires each time the dialog is shown again, not just
        // the first time.
        onShown();
    }

    // Looks in the dialog's content first, then in the owner activity.
    @Override
    public <T extends View> T findViewById(int id) {
        View view = null;
        if (contentView != null) {
            view = contentView.findViewById(id);
        }

        if (view == null) {
            Activity ownerActivity = getOwnerActivity();
            if (ownerActivity != null) {
                view = ownerActivity.findViewById(id);
            }
        }
        // The result is null when neither the content nor the owner activity has the id; the cast
        // is unchecked, so a wrong T fails at the caller.
        return (T) view;
    }

    @Override
    public void onBackPressed() {
        // When canGoBack returns false, the back key is swallowed and the dialog stays open.
        if (canGoBack()) {
            super.onBackPressed();
        }
    }

    protected abstract boolean canGoBack();

    protected abstract boolean cancelOnTouchOutside();

    protected abstract int getLayoutId();

    protected abstract void onShown();
}
