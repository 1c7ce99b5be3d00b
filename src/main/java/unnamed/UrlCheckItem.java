package unnamed;

/** A source the user saved; Gson stores and shares it with the fields name, url and intro. */
public final class UrlCheckItem {
    /**
     * Gson uses these field names as JSON keys, so renaming one stops sources already stored from
     * reading back.
     */
    public final String name;
    public final String url;
    public final String intro;

    public UrlCheckItem(String name, String url, String intro) {
        this.name = name;
        this.url = url;
        this.intro = intro;
    }
}
