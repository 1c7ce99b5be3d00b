/*
 * Handles a click on one line button in the episode dialog by recolouring the line buttons and
 * then refilling episodeGrid from this.line. The line string is split on '#' into entries and each
 * entry on '$' into a name and a play id. Entries with fewer than two parts, or whose trimmed play
 * id fails MainActivity.isVideoUrl, get no button. Each kept episode becomes a button whose click
 * goes to an ActionClickListener holding the activity, play id, dialog, video and episode name.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Button;

import kotlin.text.StringsKt;

/**
 * Rebuilds the episode grid from the chosen line's episodes when clicked, and marks lineButton as
 * the active choice.
 */
public final class EpisodeSelectListener implements android.view.View.OnClickListener {
    public final java.util.ArrayList lineButtons;
    public final Button lineButton;
    public final String line;
    public final android.widget.GridLayout episodeGrid;
    public final com.example.cmsplayer.MainActivity activity;
    public final android.app.AlertDialog dialog;
    public final com.example.cmsplayer.CmsVideo cmsVideo;

    public EpisodeSelectListener(java.util.ArrayList lineButtons, Button lineButton, String line, android.widget.GridLayout episodeGrid, com.example.cmsplayer.MainActivity activity, android.app.AlertDialog dialog, com.example.cmsplayer.CmsVideo cmsVideo) {
        this.lineButtons = lineButtons;
        this.lineButton = lineButton;
        this.line = line;
        this.episodeGrid = episodeGrid;
        this.activity = activity;
        this.dialog = dialog;
        this.cmsVideo = cmsVideo;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Grey out every button in lineButtons first so that only lineButton stays highlighted.
        java.util.Iterator it = lineButtons.iterator();
        while (it.hasNext()) {
            ((Button) it.next()).setBackgroundColor(android.graphics.Color.parseColor("#444444"));
        }
        lineButton.setBackgroundColor(android.graphics.Color.parseColor("#00B578"));
        // Clearing first means repeated clicks replace the grid instead of appending duplicate
        // buttons.
        episodeGrid.removeAllViews();
        // Episodes are separated by '#', each entry is "name$playId"
        java.util.Iterator episodeIt = StringsKt.split(this.line, new String[]{"#"}, false, 0).iterator();
        while (episodeIt.hasNext()) {
            java.util.List parts = StringsKt.split((String) episodeIt.next(), new String[]{"$"}, false, 0);
            // For example "EP1$ abc " gives name "EP1" and play id "abc" after trimming, while
            // "EP2" has no '$', yields one part and is dropped; any parts after the second are
            // ignored.
            if (parts.size() >= 2) {
                String episodeName = (String) parts.get(0);
                String episodePlayId = StringsKt.trim((String) parts.get(1)).toString();
                if (com.example.cmsplayer.MainActivity.isVideoUrl(episodePlayId)) {
                    com.example.cmsplayer.MainActivity activity = this.activity;
                    Button button = new Button(activity);
                    button.setText(episodeName);
                    button.setTextSize(12.0f);
                    button.setTextColor(android.graphics.Color.WHITE);
                    // An episode is highlighted when its play id equals the activity's
                    // preferredLine; all others get the grey background.
                    if (episodePlayId.equals(activity.preferredLine)) {
                        button.setBackgroundColor(android.graphics.Color.parseColor("#00B578"));
                    } else {
                        button.setBackgroundColor(android.graphics.Color.parseColor("#444444"));
                    }
                    // UNDEFINED lets buttons fill cells in order. Width 0 with column weight 1
                    // splits row width evenly.
                    android.widget.GridLayout.LayoutParams layoutParams = new android.widget.GridLayout.LayoutParams(android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED), android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED, 1.0f));
                    layoutParams.width = 0;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // setMargins takes pixels, so these gaps do not scale with screen density.
                    layoutParams.setMargins(8, 10, 8, 10);
                    button.setLayoutParams(layoutParams);
                    // Each listener captures this episode's own play id and name, so every button
                    // plays its own episode.
                    button.setOnClickListener(new ActionClickListener(activity, episodePlayId, this.dialog, this.cmsVideo, episodeName));
                    episodeGrid.addView(button);
                }
            }
        }
    }
}
