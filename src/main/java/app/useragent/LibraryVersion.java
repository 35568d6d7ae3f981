package app.useragent;

/** One library's name and version, as a user agent names it: "name/version". */
public final class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final String toString() {
        return name + "/" + version;
    }
}
