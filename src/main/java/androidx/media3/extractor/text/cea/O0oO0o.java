/*
 * Orders Cea708Decoder.Cea708CueInfo objects by delegating to Cea708CueInfo.O0oO0o, and it keeps
 * no state.
 */
package androidx.media3.extractor.text.cea;

import java.util.Comparator;

public final class O0oO0o implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Cea708Decoder.Cea708CueInfo.O0oO0o((Cea708Decoder.Cea708CueInfo) obj, (Cea708Decoder.Cea708CueInfo) obj2);
    }
}
