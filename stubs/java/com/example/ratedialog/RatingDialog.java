// Stand-in for the rating dialog library, which no registry serves: a small working replacement
// built in code.
package com.example.ratedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.RatingBar;

/**
 * Asks for a 1 to 5 star rating and reports it through RatingDialogInterFace.
 */
public class RatingDialog {

    private final Context context;
    private RatingDialogInterFace listener;

    public RatingDialog(Context context) {
        this.context = context;
    }

    public void setRatingDialogListener(RatingDialogInterFace listener) {
        this.listener = listener;
    }

    /**
     * Submit reports the bar's rating; any way of closing the dialog reports onDismiss.
     */
    public void showDialog() {
        final RatingBar bar = new RatingBar(context);
        bar.setNumStars(5);
        bar.setStepSize(1);
        bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (listener != null) listener.onRatingChanged(rating);
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(bar)
                .setPositiveButton("Submit", (d, which) -> {
                    if (listener != null) listener.onSubmit(bar.getRating());
                })
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
        dialog.show();
    }

    public interface RatingDialogInterFace {
        void onDismiss();

        void onRatingChanged(float rating);

        void onSubmit(float rating);
    }
}
