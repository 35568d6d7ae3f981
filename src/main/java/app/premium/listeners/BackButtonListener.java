/*
 * Turns a click on the premium screen's back control into a back-press on the Premium activity it
 * was built with.
 */
package app.premium.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.talvovan.Speed.ui.premium.Premium;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonListener implements View.OnClickListener {

   public final Premium premium;

   public BackButtonListener(Premium premium) {
      this.premium = premium;
   }

   @Override
   public final void onClick(View view) {
      ComponentActivity premium = this.premium;
      int i = Premium.INIT_MARKER;
      // A null activity stored at construction fails this check and throws before any back
      // handling runs.
      Intrinsics.checkNotNullParameter(premium, "this$0");
      premium.onBackPressed();
   }
}
