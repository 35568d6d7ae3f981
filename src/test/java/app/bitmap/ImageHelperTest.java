/*
 * Saves a 3x2 all-green bitmap through ImageHelper.saveBitmap and checks where the file goes, its
 * name and its content. The file must sit in the app's "imageDir", start with the PNG signature
 * and decode back to the same color. Native graphics mode makes Robolectric really encode and
 * decode the pixels.
 */
package app.bitmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHelperTest {

    @Test
    public void saveBitmapWritesPngInImageDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // Opaque green, 0xFF00FF00 in ARGB.
        bitmap.eraseColor(0xFF00FF00);
        File file = new File(ImageHelper.saveBitmap(context, bitmap));
        assertEquals(context.getDir("imageDir", 0), file.getParentFile());
        // The expected name is "IMG_", eight hex digits, a dash, exactly one hex digit, then
        // ".png".
        assertTrue(file.getName().matches("IMG_[0-9a-f]{8}-[0-9a-f]\\.png"));
        byte[] png = Files.readAllBytes(file.toPath());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Bitmap read = BitmapFactory.decodeByteArray(png, 0, png.length);
        // (2, 1) is the bottom-right pixel of the 3x2 bitmap.
        assertEquals(0xFF00FF00, read.getPixel(2, 1));
    }
}
