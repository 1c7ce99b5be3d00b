/*
 * Counts down once a second, showing the remaining seconds with a skip label, then hides the cover
 * through hideBotuAd.
 */
package unnamed;

import android.os.CountDownTimer;

import com.example.cmsplayer.MainActivity;

/** Counts the pre-roll cover down in countdownText, then hides the cover. */
public final class AdCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    public AdCountdownTimer(MainActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Adding 1 rounds up: 4500 ms left shows 5s, and 800 ms shows 1s.
        this.activity.countdownText.setText((millisUntilFinished / 1000 + 1) + "s 跳过");
    }

    @Override
    public final void onFinish() {
        this.activity.hideBotuAd();
    }
}
