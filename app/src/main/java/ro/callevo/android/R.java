package ro.callevo.android;

public final class R {
    private R() {}
}
