/*
 * Asks the user a yes or no question in a dialog and reports the answer to an
 * OnClickOptionListener. Both buttons go through onViewClicked, which calls the matching listener
 * method if one is set and then dismisses the dialog, so either choice closes it. The listener is
 * read only at click time, so it may be set before or after the dialog is shown.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallarex.addons.seedmcpe.mapandmod.R;

public class DialogRewared extends Dialog {
    @BindView(R.id.relativeYes)
    RelativeLayout relativeYes;
    @BindView(R.id.relativeNo)
    RelativeLayout relativeNo;
    public void setOnClickOptionListener(OnClickOptionListener onClickOptionListener) {
        this.onClickOptionListener = onClickOptionListener;
    }

    OnClickOptionListener onClickOptionListener;
    public DialogRewared(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_rewred);
        // Binding after setContentView lets ButterKnife find both buttons and attach the shared
        // click handler.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.relativeYes, R.id.relativeNo})
    public void onViewClicked(View view) {
        // An id other than the two buttons matches no case and leaves the dialog open.
        switch (view.getId()) {
            case R.id.relativeYes:
                if (onClickOptionListener!=null){
                    onClickOptionListener.clickYes();
                }
                // Dismissal runs even when no listener is set.
                dismiss();
                break;
            case R.id.relativeNo:
                if (onClickOptionListener!=null){
                    onClickOptionListener.clickNo();
                }
                dismiss();
                break;
        }
    }
    public interface OnClickOptionListener{
        void clickNo();
        void clickYes();
    }

}
