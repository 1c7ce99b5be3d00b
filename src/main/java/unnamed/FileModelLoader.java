/*
 * Model loader whose kind decides what it accepts: kind 0 accepts any model and pairs a key with
 * fetcher kind 1, kind 1 expects a File and uses fetcher kind 0, and any other kind rejects every
 * model and builds nothing.
 */
package unnamed;

import java.io.File;

public final class FileModelLoader implements ModelSourceLoader {
    public static final FileModelLoader DEFAULT_INSTANCE = new FileModelLoader(0);
    public final int kind;

    public FileModelLoader(int i) {
        this.kind = i;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                {
                    // Because of the cast, a non-File model throws ClassCastException here rather
                    // than returning false.
                    File file = (File) obj;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final LoadEntry buildLoadData(Object obj, int i, int i2, LoaderOptions options) {
        switch (this.kind) {
            case 0:
                return new LoadEntry(new ModelKey(obj), new ModelDataFetcher(1, obj));
            case 1:
                File file = (File) obj;
                return new LoadEntry(new ModelKey(file), new ModelDataFetcher(0, file));
            default:
                return null;
        }
    }
}
