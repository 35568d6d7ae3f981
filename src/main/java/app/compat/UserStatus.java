package app.compat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

/**
 * Whether the user's storage is unlocked, from androidx.core.
 */
public final class UserStatus {
    private UserStatus() {
    }

    public static boolean isUnlocked(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
