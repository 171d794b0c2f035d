package app.config;

public final class BuildConfig {
    private static String packageName = "com.zenrebex.pos.library";
    private static String appPackage = "com.zenrebex.pos.library";
    private static boolean debugEnabled = false;
    private static String buildType = "release";
    private static int versionCode = 1;
    private static String versionName = "1.0";
    private static String buildTime = "202111151603";
    private static String suffix = "";
}
