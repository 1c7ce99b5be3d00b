/*
 * Compares WebVTT items with one of two static methods chosen by the selector. Selector 0 compares
 * WebvttCueParser.Element objects, and any other value compares WebvttCueInfo objects through
 * WebvttSubtitle.O0oO0o.
 */
package androidx.media3.extractor.text.webvtt;

import java.util.Comparator;

public final class O0oO0o implements Comparator {
    // Selects which comparison is used.
    public final int O0oO0o;

    public O0oO0o(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.O0oO0o) {
            case 0:
                return WebvttCueParser.Element.O0oO0o((WebvttCueParser.Element) obj, (WebvttCueParser.Element) obj2);
            default:
                return WebvttSubtitle.O0oO0o((WebvttCueInfo) obj, (WebvttCueInfo) obj2);
        }
    }
}
