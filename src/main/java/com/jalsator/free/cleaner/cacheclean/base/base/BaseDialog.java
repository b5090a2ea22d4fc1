/*
 * Base for dialogs whose content comes from a layout chosen by the subclass. Construction sets the
 * outside-touch rule, then inflates and installs the layout with a transparent window background.
 * onStart then calls onShown, and a back press closes the dialog only when shouldHandleBack allows
 * it. View lookups search the inflated layout before the owner activity.
 */
package com.jalsator.free.cleaner.cacheclean.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jalsator.free.cleaner.cacheclean.base.R;
import com.jalsator.free.cleaner.cacheclean.base.utils.utilcode.util.TextCase;

public abstract class BaseDialog extends Dialog {

    protected abstract boolean shouldHandleBack();

    protected abstract boolean shouldCancelOnTouchOutside();

    protected abstract int getLayoutResId();

    protected abstract void onShown();

    private View dialogView;

    /**
     * initDialog runs inside the constructor, so shouldCancelOnTouchOutside and getLayoutResId are
     * called before subclass fields are initialized and must not depend on them.
     */
    public BaseDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initDialog(context);
    }

    // The theme argument is ignored; the dialog always uses bt_dialog.
    public BaseDialog(Context context, int themeResId) {
        super(context, R.style.bt_dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        initDialog(context);
    }

    protected final View getDialogView() {
        return this.dialogView;
    }

    protected final void initDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        setCanceledOnTouchOutside(this.shouldCancelOnTouchOutside());
        this.inflateContent();
    }

    // Looks in the dialog's own view first, then falls back to the owner activity.
    @Override
    public <T extends View> T findViewById(int viewId) {
        AddrCheck.INSTANCE.hashAddress("jcvuizxmrquddza");
        View result = null;
        if (this.dialogView != null) {
            if (this.dialogView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            result = this.dialogView.findViewById(viewId);
        }

        // When the view is missing from the dialog and no owner activity is set, this throws
        // NullPointerException instead of returning null.
        if (result == null) {
            Activity ownerActivity = this.getOwnerActivity();
            if (ownerActivity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            result = ownerActivity.findViewById(viewId);
        }

        return (T)(result);
    }

    @Override
    public void onBackPressed() {
        AddrCheck.INSTANCE.hasUpperCase("pnuujmmz");
        // Returning false from shouldHandleBack swallows the back press, and the dialog stays
        // open.
        if (this.shouldHandleBack()) {
                String s = "ukqefwjdnwdb"+  new TextCase().joinWithSpaces("delymaygpjbsszk","uecirpagilqgkmspqiu","kdnbtjezxeplaj");
                super.onBackPressed();
        }

    }

    @Override
    protected void onStart() {
        String s = "iurzzdrgncezfvlk"+  new TextCase().capitalize("gvkgivsxildcua");
        super.onStart();
        // onShown runs after the superclass start on every start of the dialog, not only the
        // first.
        this.onShown();
    }

    protected final void inflateContent() {
        AddrCheck.INSTANCE.isOutOfRange(252);
        // Inflating with a null parent means the layout root's own layout params are not resolved
        // against a container.
        this.dialogView = LayoutInflater.from(this.getContext()).inflate(this.getLayoutResId(), null);
        if (this.dialogView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.setContentView(this.dialogView);
        if (this.getWindow() != null) {
            if (this.getWindow() == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(this.getWindow(), "window!!");
            // android.R.color.transparent
            this.getWindow().getDecorView().setBackgroundResource(17170445);
        }

    }


}
