package ro.callevo.android.compose;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.synerex.mobiledex.v1";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 61;
    public static final String VERSION_NAME = "3.7.4";
}
