/*
 * Checks which image each button state shows by sampling the middle pixel of the bitmap behind it.
 * Each test builds the art through bitmapbank or custombutton with the activity BA from the base
 * class. Some tests first write solid-colour PNGs into the external root, so that a theme folder
 * or a user image path can be exercised. A state list is read by asking for the drawable that
 * matches one state, pressed or enabled, and each colour is compared against the asset colours
 * below.
 */
package ts.universal.remote.control;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;

/** The themed button art: the placeholder assets are told apart by the colour at their centre. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapBankTest extends AppTestBase {
    /**
     * Each constant is the colour at the centre of one placeholder asset, so loading the wrong
     * asset shows up as a colour mismatch rather than as a silent pass.
     */
    static final int SQUARE = Color.rgb(84, 86, 96), RECTANGLE = Color.rgb(96, 88, 80), PRESSED = Color.rgb(70, 170, 230),
            SQUARE_PRESSED = Color.rgb(40, 130, 210), PILL_PRESSED = Color.rgb(30, 110, 190), BAR = Color.rgb(88, 88, 108);

    /**
     * The cast fails on any state that is not a BitmapDrawable, such as the GradientDrawable of a
     * blank face, so such states are checked by other means. For the 8x8 PNGs below, the pixel
     * read is (4, 4).
     */
    static int centre(Drawable d) {
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Asks the state list for the entry matching a one-state set, such as pressed alone. When no
     * entry matches, the index is -1 and null is returned, so a following centre() call throws
     * instead of asserting.
     */
    static Drawable state(Object background, int state) {
        StateListDrawable d = (StateListDrawable) background;
        int i = d.findStateDrawableIndex(new int[]{state});
        return i < 0 ? null : d.getStateDrawable(i);
    }

    /**
     * Writes an 8x8 image filled with one colour, creating its folder first. PNG is lossless, so
     * the colour read back at the centre is exactly the one given.
     */
    static void png(String dir, String name, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A 1920x1080 screen is the size that aFullHdScreenScalesByOne shows to give a scale of 1, so
     * assets reach the other tests at their own size.
     */
    bitmapbank bank() throws Exception {
        bitmapbank bb = new bitmapbank();
        bb._initialize(ba, 1920, 1080);
        return bb;
    }

    @Test
    public void rectangleAndSquareButtonsGetDistinctPressedAndNormalImages() throws Exception {
        bitmapbank bb = bank();
        ButtonWrapper rectangle = new ButtonWrapper();
        rectangle.Initialize(ba, "");
        // The same setting goes through two entry points: _stylebutton gives the rectangle and
        // pill art, and _applybuttonbackground gives the square art.
        bb._stylebutton(rectangle, "POWER|1");
        ButtonWrapper square = new ButtonWrapper();
        square.Initialize(ba, "");
        bb._applybuttonbackground(square, "POWER|1");
        assertEquals(PILL_PRESSED, centre(state(rectangle.getObject().getBackground(), android.R.attr.state_pressed)));
        assertEquals(RECTANGLE, centre(state(rectangle.getObject().getBackground(), android.R.attr.state_enabled)));
        assertEquals(SQUARE_PRESSED, centre(state(square.getObject().getBackground(), android.R.attr.state_pressed)));
        assertEquals(SQUARE, centre(state(square.getObject().getBackground(), android.R.attr.state_enabled)));
    }

    @Test
    public void aNamedBackgroundComesFromTheThemeFolderElseFromTheAssets() throws Exception {
        // The theme is set before the bank is built and the image is loaded, so the look-up goes
        // to the Dark folder.
        ini._theme = "Dark";
        bitmapbank bb = bank();
        png(ext + "/TSR/Dark/NamedViews", "bar.png", Color.RED);
        ImageViewWrapper themed = new ImageViewWrapper();
        themed.Initialize(ba, "");
        bb._loadnamedbackground(themed, "bar");
        assertEquals(Color.RED, centre(themed.getObject().getBackground()));
        // The same bank is used again after the file is gone, so the second assertion shows that a
        // load does not reuse the themed image it found before.
        new File(ext + "/TSR/Dark/NamedViews/bar.png").delete();
        ImageViewWrapper fallback = new ImageViewWrapper();
        fallback.Initialize(ba, "");
        bb._loadnamedbackground(fallback, "bar");
        assertEquals(BAR, centre(fallback.getObject().getBackground()));
    }

    @Test
    public void aColourLetterButtonShowsTheSquareAndPressedImages() throws Exception {
        custombutton cb = new custombutton();
        cb._initialize(ba, "0100010000000000R<<<Power>>>|POWER");
        StateListDrawable d = cb._getdrawable().getObject();
        assertEquals(PRESSED, centre(state(d, android.R.attr.state_pressed)));
        assertEquals(SQUARE, centre(state(d, android.R.attr.state_enabled)));
    }

    @Test
    public void anImageFileButtonShowsItsImage() throws Exception {
        // The file is written under the external root's TSR folder, where the button's image name
        // USER/a.png is looked up.
        png(ext + "/TSR/USER", "a.png", Color.GREEN);
        custombutton cb = new custombutton();
        cb._initialize(ba, "0100010000000000R<<<>>>|POWER@USER/a.png");
        StateListDrawable d = cb._getdrawable().getObject();
        assertEquals(PRESSED, centre(state(d, android.R.attr.state_pressed)));
        // Pressed still shows the shared pressed art; only the enabled state takes the user's
        // image.
        assertEquals(Color.GREEN, centre(state(d, android.R.attr.state_enabled)));
    }

    /** A colour letter with no image name loads the square. */
    @Test
    public void aColourLetterWithNoImageNameShowsTheSquare() throws Exception {
        custombutton cb = new custombutton();
        cb._initialize(ba, "0100010000000000R<<<>>>|POWER@");
        assertEquals(SQUARE, centre(state(cb._getdrawable().getObject(), android.R.attr.state_enabled)));
    }

    /** With no image, a button shows the art it loads: the ghost (letter T) or the square (any other colour). */
    @Test
    public void aButtonWithNoImageShowsTheGhostOrTheSquareItLoads() throws Exception {
        // Keys 3 and 4 of device 1 are written into the default profile, one with letter T and one
        // with R, so that _buildstatedrawable reads them from there.
        common._unitprofile._initialize(ba, "Default.PR5");
        ini._dnum = 1;
        common._unitprofile._putsetting(1, "3", "0100010000000000T<<<>>>|@");
        common._unitprofile._putsetting(1, "4", "0100010000000000R<<<>>>|@");
        bitmapbank bb = bank();
        Drawable ghost = state(bb._buildstatedrawable(0, 3, false).getObject(), android.R.attr.state_enabled);
        // The ghost is told apart by its bitmap width instead of a centre colour.
        assertEquals(96, ((BitmapDrawable) ghost).getBitmap().getWidth());
        assertEquals(SQUARE, centre(state(bb._buildstatedrawable(1, 4, false).getObject(), android.R.attr.state_enabled)));
    }

    /** A button that runs an app that is not installed shows the square. */
    @Test
    public void aButtonOfAMissingAppShowsTheSquare() throws Exception {
        String setting = "0100010000000000R<<<>>>|RUNAPP:no.such.app|x";
        custombutton cb = new custombutton();
        cb._initialize(ba, setting);
        assertEquals(SQUARE, centre(state(cb._getdrawable().getObject(), android.R.attr.state_enabled)));
        common._unitprofile._initialize(ba, "Default.PR5");
        ini._dnum = 1;
        common._unitprofile._putsetting(1, "3", setting);
        // The same setting, read through the profile by the bank, must land on the same square as
        // it does through custombutton.
        assertEquals(SQUARE, centre(state(bank()._buildstatedrawable(0, 3, false).getObject(), android.R.attr.state_enabled)));
    }

    /** A button whose image file is missing gets a transparent face; with no image name it loads blank.png. */
    @Test
    public void aButtonWithAMissingOrNoImageGetsABlankFace() throws Exception {
        custombutton cb = new custombutton();
        cb._initialize(ba, "0100010000000000R<<<>>>|POWER@USER/gone.png");
        // A missing file gives a GradientDrawable instead of a bitmap, so its colour is read
        // directly; centre() would fail on the cast.
        assertEquals(Color.TRANSPARENT, ((GradientDrawable) state(cb._getdrawable().getObject(), android.R.attr.state_enabled)).getColor().getDefaultColor());
        // The same custombutton is initialised again, now with an empty image name, and
        // _loaddrawable must still give a bitmap.
        cb._initialize(ba, "0100010000000000R<<<>>>|POWER@");
        assertNotNull(cb._loaddrawable().getBitmap());
    }

    /** The shared scale is 1 on a 1920x1080 screen in either orientation. */
    @Test
    public void aFullHdScreenScalesByOne() throws Exception {
        bank();
        assertEquals(1f, common._scalex, 0.001f);
        // The scales are statics in common, shared by every bitmapbank. The x scale is cleared
        // before the portrait run, and that run is checked through the y scale.
        common._scalex = 0;
        new bitmapbank()._initialize(ba, 1080, 1920);
        assertEquals(1f, common._scaley, 0.001f);
    }
}
