package app.map

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether this context holds the given permission. */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
