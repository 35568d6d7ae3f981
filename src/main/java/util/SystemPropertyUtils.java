package util;

import java.util.List;

import messenger.UiHelper;

/**
 * The system-property helpers that SpeedFragment uses; messenger.UiHelper holds both.
 */
public final class SystemPropertyUtils {
    private SystemPropertyUtils() {
    }

    public static String getSystemProperty(String key) {
        return UiHelper.getSystemProperty(key);
    }

    public static List<String> splitComma(String value) {
        return UiHelper.splitComma(value);
    }
}
