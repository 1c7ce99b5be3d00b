/*
 * One class, switched by an int kind, acts as a media3 Bundleable.Creator, a ListenerSet.Event and
 * a two-argument callback. fromBundle maps each kind to one media3 type's bundle restorer. apply
 * returns its first argument or null depending on kind, and invoke ignores kind. Each static
 * helper builds an exception and throws it, so none returns normally.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

// A factory for Bundleable instances.
public final class BundleableCreator implements Bundleable.Creator, ListenerSet.Event, ListenerInvoker {
    /**
     * Fixed at construction; it picks the branch in fromBundle and apply but is not read by
     * invoke.
     */
    public final int kind;

    public BundleableCreator(int i) {
        this.kind = i;
    }

    // Helpers that build and throw exceptions with concatenated messages.
    public static void throwIllegalArgumentWith(Object first, Object second, String prefix) {
        // The message is the prefix followed by both values, so the prefix "x=" with 1 and 2 gives
        // "x=12".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwJsonSyntax(String prefix, Object value) {
        throw new JsonSyntaxException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // String concatenation writes a null argument as "null" instead of failing.
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    /**
     * IOException is checked, so it is caught and passed through sneakyThrow to leave the method
     * undeclared while callers still receive the IOException itself.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWith(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateWithCode(int code, String prefix) {
        // The code is appended in decimal, so the prefix "code " with 7 gives "code 7".
        String message = new StringBuilder(prefix).append(code).toString();
        throw new IllegalStateException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    // Two-argument callback; the result depends on kind.
    @Override
    public Object apply(Object obj, Object obj2) {
        // Kind 16 returns obj unchanged. Kind 17 returns null and calls
        // StateChecks.reportUnexpected when obj is non-null. Every other kind returns obj cast to
        // ContextState, so a non-null obj of another type throws ClassCastException. A null obj2
        // passes each cast.
        switch (this.kind) {
            case 16: {
                ContextElement element = (ContextElement) obj2;
                return obj;
            }
            case 17:
                if (obj == null) {
                    ContextElement element = (ContextElement) obj2;
                } else {
                    StateChecks.reportUnexpected();
                }
                return null;
            default: {
                ContextState state = (ContextState) obj;
                ContextElement element = (ContextElement) obj2;
                return state;
            }
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds without a case, including 16 and 17, fall through to Tracks.Group. Kind 3 calls
        // the PlaybackException constructor rather than a static fromBundle.
        switch (this.kind) {
            case 2:
                return PercentageRating.fromBundle(bundle);
            case 3:
                return new PlaybackException(bundle);
            case 4:
                return PlaybackParameters.fromBundle(bundle);
            case 5:
                return Player.Commands.fromBundle(bundle);
            case 6:
                return Player.PositionInfo.fromBundle(bundle);
            case 7:
                return Rating.fromBundle(bundle);
            case 15:
                return StarRating.fromBundle(bundle);
            case 19:
                return ThumbRating.fromBundle(bundle);
            case 20:
                return Timeline.fromBundle(bundle);
            case 21:
                return Timeline.Period.fromBundle(bundle);
            case 22:
                return Timeline.Window.fromBundle(bundle);
            case 23:
                return TrackGroup.fromBundle(bundle);
            case 24:
                return TrackGroupArray.fromBundle(bundle);
            case 25:
                return TrackSelectionOverride.fromBundle(bundle);
            case 26:
                return TrackSelectionParameters.fromBundle(bundle);
            case 27:
                return Tracks.fromBundle(bundle);
            default:
                return Tracks.Group.fromBundle(bundle);
        }
    }

    /**
     * Every instance fires onRenderedFirstFrame whatever its kind; obj must be a Player.Listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts throwing any Throwable unchecked. The
        // RuntimeException return type lets callers write throw around the call.
        throw (T) thrown;
    }
}
