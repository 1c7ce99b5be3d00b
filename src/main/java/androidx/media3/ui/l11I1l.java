/*
 * Orders SpannedToHtmlConverter.SpanInfo objects with one of two SpanInfo comparison methods,
 * chosen by the selector. Both arguments are cast to SpanInfo before the switch.
 */
package androidx.media3.ui;

import java.util.Comparator;

public final class l11I1l implements Comparator {
    // Selects which comparison is used.
    public final int O0oO0o;

    public l11I1l(int i) {
        this.O0oO0o = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SpannedToHtmlConverter.SpanInfo spanInfo = (SpannedToHtmlConverter.SpanInfo) obj;
        SpannedToHtmlConverter.SpanInfo spanInfo2 = (SpannedToHtmlConverter.SpanInfo) obj2;
        // Selector 0 uses o0O0o0, and any other value uses O0oO0o.
        switch (this.O0oO0o) {
            case 0:
                return SpannedToHtmlConverter.SpanInfo.o0O0o0(spanInfo, spanInfo2);
            default:
                return SpannedToHtmlConverter.SpanInfo.O0oO0o(spanInfo, spanInfo2);
        }
    }
}
