package com.gardazo.xpos.securitykeyboard;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.a94585.myapplication.R;

/**
 * Same wrapper as PayPassDialog, but getPayView casts to PayPassKeyboardView. Each setter acts on
 * whichever dialog was created last.
 */
public class PayPassDialogCopy {

    private AlertDialog dialog;
    private Window window;
    private Context context;
    private int theme; // style / themes
    private View contentView = null; // content view

    public PayPassDialogCopy(Context context) {
        this.context = context;
        theme= R.style.dialog_pay_theme;
        // get the entire contentView
        initView();

        // The dialog is shown before its window is configured. AlertDialog installs its own
        // content on first show, so contentView is set afterwards to replace it.
        dialog = new AlertDialog.Builder(context,theme).create();

        dialog.setCancelable(true);
        dialog.show();

        dialog.getWindow().setDimAmount(0.4f);

        window = dialog.getWindow();

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The inflated view replaces AlertDialog's layout. The window size comes from setLayout
        // above.
        window.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        // set open animation, anchored at the bottom
        window.setWindowAnimations(R.style.dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * get paypass View from layout
     */
    public PayPassKeyboardView getPayView(){
       // The pay_View element in the layout must be a PayPassKeyboardView, or this cast throws.
       return( PayPassKeyboardView) contentView.findViewById(R.id.pay_View);
    }




    /**
     * init content view
     */
    private void initView() {
        // The view is inflated without a parent, so its root layout params are not applied.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_paypass_dialog, null);
    }

    private void detachContentView() {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
    }

    /**
     * style and themes
     */
    public PayPassDialogCopy(Context context, int theme) {
        this.context = context;
        this.theme = theme;
        initView();
    }

    /**
     * show the dialog
     */
    public PayPassDialogCopy show() {
        // Every call dismisses any earlier dialog, then creates and shows another. The window field
        // keeps the previous window until a size setter runs.
        dismiss();
        detachContentView();
        dialog = new AlertDialog.Builder(context, theme).create();
        dialog.setCancelable(true);
        dialog.show();
        return this;
    }



    /**
     * set window size
     */
    public PayPassDialogCopy setWindowSize(int width, int height, float dim) {
        dialog.getWindow().setDimAmount(dim);
        window = dialog.getWindow();
        window.setLayout(width, height);
        window.setContentView(contentView);
        return this;
    }

    public PayPassDialogCopy setCancelable3(boolean flag) {
        // This also creates and shows a fresh dialog, with the given cancelable flag.
        dismiss();
        detachContentView();
        dialog = new AlertDialog.Builder(context, theme).create();
        dialog.setCancelable(flag);
        dialog.show();
        return this;
    }

    public PayPassDialogCopy setWindowSizeByMode(int width, int height, int mode, float dim) {
        // mode 2: the height wraps the content
        if (mode==2){
            dialog.getWindow().setDimAmount(dim);
            window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setContentView(contentView);
            return this;

        }else{
            dialog.getWindow().setDimAmount(dim);
            window = dialog.getWindow();
             window.setLayout(width, height);
            window.setContentView(contentView);
            return this;
        }


    }

    /**
     * set window Is it cancelable
     */
    public PayPassDialogCopy setCanceledOnTouchOutside(boolean flag) {
        if (!flag) {
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        return this;
    }


    /**
     * set animation and gravity
     */
    public PayPassDialogCopy setAnimationAndGravity(int animation, int gravity) {
        // The window is taken from the current dialog, so call show() first after dismiss().
        window = dialog.getWindow();
        window.setWindowAnimations(animation);
        window.setGravity(gravity);
        return this;
    }

    /**
     * dismiss dialog
     */
    public void dismiss() {
        // Nothing is cleared if the dialog is not showing. After clearing, show() is needed again.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog=null;
            window=null;
        }
    }

}
