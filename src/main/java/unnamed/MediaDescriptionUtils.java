/*
 * Static pass-throughs that read a MediaDescription's media URI or set one on its Builder, without
 * added checks.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUtils {
    public static Uri getMediaUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
