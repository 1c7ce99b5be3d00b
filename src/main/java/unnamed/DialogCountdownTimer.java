/*
 * Turns a dialog's button into a three-second countdown and then into a working close button.
 * onTick rewrites the label on each tick. onFinish enables the button, gives it a dark grey tint
 * and attaches a DialogCloseListener for the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;

import com.google.android.material.button.MaterialButton;

public final class DialogCountdownTimer extends CountDownTimer {
    public final MaterialButton button;
    public final AlertDialog dialog;

    public DialogCountdownTimer(MaterialButton materialButton, AlertDialog alertDialog) {
        // The timer runs 3000 ms in total and ticks every 1000 ms, so the label shows 3s, 2s and
        // 1s before onFinish runs.
        super(3000L, 1000L);
        this.button = materialButton;
        this.dialog = alertDialog;
    }

    @Override
    public final void onFinish() {
        MaterialButton materialButton = this.button;
        materialButton.setText("关闭");
        materialButton.setEnabled(true);
        materialButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#444444")));
        materialButton.setOnClickListener(new DialogCloseListener(this.dialog, 4));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The remaining time rounds down, so +1 makes the label count 3, 2, 1. For example, 2998 ms
        // shows 3s.
        this.button.setText("关闭 (" + ((millisUntilFinished / 1000) + 1) + "s)");
    }
}
