/*
 * Click handler that casts item according to kind. Kind 0 reads a URL from a Pair's second value
 * and opens it, kinds 1 and 2 pass the item to MainActivity's copy helpers, and any other kind
 * clicks the View held in item.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.cmsplayer.ApiUrlItem;
import com.example.cmsplayer.MainActivity;

import kotlin.Pair;

/**
 * kind 0 opens an ad's link (item is an image, link Pair), 1 copies a cloud source's code, 2 a saved
 * source's code, 3 collapses the category panel (item is the expand button).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Object item;
    public final int kind;

    public ItemClickListener(MainActivity activity, Object item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String url = (String) ((Pair) this.item).getSecond();
                // A null or empty link means the ad has no target, so the tap does nothing.
                if (url == null || url.length() == 0) {
                    return;
                }
                try {
                    // ACTION_VIEW throws when no app can handle the link; the catch turns that, or
                    // any other failure, into a toast.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(this.activity, "无法打开链接", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                MainActivity.copyEncryptedApi(this.activity, (ApiUrlItem) this.item);
                return;
            case 2:
                MainActivity.copyApiItem(this.activity, (UrlCheckItem) this.item);
                return;
            default:
                ((View) this.item).performClick();
        }
    }
}
