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
 * Wraps an AlertDialog whose content is replaced by an inflated layout. Every setter works on the
 * current dialog, so a new dialog from show() or setCancelable2() needs its size set again.
 */
public class PayPassDialog {

    private AlertDialog dialog;
    private Window window;
    private Context context;
    private int theme; // style / themes
    private View contentView = null; // content view

    public PayPassDialog(Context context) {
        this.context = context;
        theme= R.style.dialog_pay_theme;
        // get the entire contentView
        initView();

        // The dialog is shown before its window is set up. AlertDialog builds its own content when
        // first shown, so setting contentView earlier would be overwritten.
        dialog = new AlertDialog.Builder(context,theme).create();

        dialog.setCancelable(true);
        dialog.show();

        dialog.getWindow().setDimAmount(0.4f);

        window = dialog.getWindow();

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This replaces AlertDialog's default layout with the inflated view. The width and height
        // come from setLayout above, not from the layout's root.
        window.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        // set open animation, anchored at the bottom
        window.setWindowAnimations(R.style.dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * get paypass View from layout
     */
    public PayPassView getPayView(){
       // This works before any dialog exists, because contentView is inflated in the constructor.
       return( PayPassView) contentView.findViewById(R.id.pay_View);
    }




    /**
     * init content view
     */
    private void initView() {
        // With a null parent, the root's own layout params are dropped, so the size depends on the
        // window setters.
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
    public PayPassDialog(Context context, int theme) {
        this.context = context;
        this.theme = theme;
        initView();
    }

    /**
     * show the dialog
     */
    public PayPassDialog show() {
        // Each call dismisses a showing dialog and builds a new one. The window field is not
        // updated until a size setter runs.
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
    public PayPassDialog setWindowSize(int width, int height,float dim) {
        dialog.getWindow().setDimAmount(dim);
        window = dialog.getWindow();
        window.setLayout(width, height);
        // The content must be set after show(), for the same reason as in the constructor.
        window.setContentView(contentView);
        return this;
    }

    public PayPassDialog setCancelable2(boolean flag) {
        // Like show(), this creates and shows a new dialog with the given cancelable flag.
        dismiss();
        detachContentView();
        dialog = new AlertDialog.Builder(context, theme).create();
        dialog.setCancelable(flag);
        dialog.show();
        return this;
    }

    public PayPassDialog setWindowSizeByMode(int width, int height,int mode,float dim) {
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
    public PayPassDialog setCanceledOnTouchOutside(boolean flag) {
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
    public PayPassDialog setAnimationAndGravity(int animation, int gravity) {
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
        // The fields are cleared only when the dialog is showing. After this, call show() before
        // any setter.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog=null;
            window=null;
        }
    }

}
