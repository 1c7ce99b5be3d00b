/*
 * Click handler for a saved source's row; both kinds dismiss the dialog first. Kind 0 removes
 * every saved entry with the same URL, stores the list, and reopens the list dialog so it shows
 * the change. Kind 1 saves the URL as the main source, sets apiUrlValue, and reloads the
 * categories and the first page.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.example.cmsplayer.MainActivity;

import java.util.List;

/** A saved source's row in the API list: kind 0 deletes it, kind 1 switches to it. */
public final class CustomApiClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final UrlCheckItem api;
    public final AlertDialog dialog;
    public final int kind;

    public CustomApiClickListener(MainActivity activity, UrlCheckItem api, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.api = api;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        this.dialog.dismiss();
        if (this.kind == 0) {
            List<UrlCheckItem> saved = activity.getSavedCustomApis();
            // Walks backward so removing index i does not shift entries not yet checked; every
            // duplicate of the URL is removed.
            for (int i = saved.size() - 1; i >= 0; i--) {
                if (saved.get(i).url.equals(this.api.url)) {
                    saved.remove(i);
                }
            }
            activity.saveCustomApiList(saved);
            Toast.makeText(activity, "已删除: " + this.api.name, Toast.LENGTH_SHORT).show();
            activity.showApiListDialog();
        } else {
            activity.saveMainApiUrl(this.api.url);
            activity.apiUrlValue = this.api.url;
            Toast.makeText(activity, "已切换至: " + this.api.name, Toast.LENGTH_SHORT).show();
            activity.loadList();
            // Loads page 1 of category 0, the All entry, replacing the grid rather than appending.
            activity.loadPage(0, 1, false);
        }
    }
}
