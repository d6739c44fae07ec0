package ts.universal.remote.control;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public BitmapDrawable _iconpressedbitmap = null;
    public BitmapDrawable _pressedbitmap = null;
    public BitmapDrawable _enabledbitmap = null;
    public ColorDrawable _enabledcolor = null;
    public String _skinfolder = "";
    public common _common = null;

    /**
     * This always returns "". Styling errors are logged with a "BB|" tag and never thrown. The
     * shared bitmaps must be set before calling.
     */
    public String _stylebutton(ButtonWrapper button, String buttonData) throws Exception {
        // "RUNAPP:<package>|..." buttons show the icon of the installed application
        if (buttonData.contains("RUNAPP")) {
            // If anything fails here, such as the icon not being a BitmapDrawable, the error is
            // logged and the button falls through to the ordinary styling instead of returning.
            try {
                BitmapDrawable icon = new BitmapDrawable();
                // The package name is the text between the first ":" and the last "|", so
                // "RUNAPP:com.example.app|Label" gives "com.example.app". With no "|" the
                // substring throws, and the button is styled by the branches below.
                icon.setObject((android.graphics.drawable.BitmapDrawable) new PackageManagerWrapper()
                        .GetApplicationIcon(buttonData.substring(buttonData.indexOf(":") + 1, buttonData.lastIndexOf("|"))));
                icon.setGravity(0);
                CanvasWrapper.BitmapWrapper iconBitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        icon.getBitmap());
                int width = button.getWidth();
                int height = button.getHeight();
                icon.Initialize(_resizebitmap(iconBitmap, width, height, true).getObject());
                new Reflection().Target = button.getObject();
                button.setTypeface(common._buttontypeface.getObject());
                // Gravity.CENTER
                button.setGravity(17);
                StateListDrawable states = new StateListDrawable();
                states.Initialize();
                // A StateListDrawable uses the first state that matches. A pressed button is also
                // enabled, so the pressed state must be added before the enabled one. The same
                // order is kept in every state list below.
                states.AddState(android.R.attr.state_pressed, _iconpressedbitmap.getObject());
                states.AddState(android.R.attr.state_enabled, icon.getObject());
                button.setBackground(states.getObject());
                button.setTextColor(common._buttontextcolor);
                button.setVisible(true);
                // Return early so the styling below does not replace the icon background.
                return "";
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("BB|249: " + Common.LastException(ba).getMessage());
            }
        }
        if (buttonData.contains("|")) {
            try {
                Reflection reflection = new Reflection();
                reflection.Target = button.getObject();
                Object[] padding = new Object[4];
                padding[0] = Common.DipToCurrent(5);
                padding[1] = Common.DipToCurrent(1);
                padding[2] = Common.DipToCurrent(5);
                padding[3] = Common.DipToCurrent(1);
                // The padding is 5dip at the sides and 1dip at the top and bottom, converted to
                // pixels. At density 2 that is 10px and 2px.
                reflection.RunMethod4("setPadding", padding,
                        new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
                Object[] shadow = new Object[4];
                shadow[0] = 2;
                shadow[1] = 2;
                shadow[2] = 2;
                shadow[3] = Colors.ARGB(255, 0, 0, 0);
                // This adds an opaque black text shadow with radius 2, offset 2,2.
                reflection.RunMethod4("setShadowLayer", shadow,
                        new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
                button.setTypeface(common._buttontypeface.getObject());
                // Gravity.FILL
                button.setGravity(119);
                StateListDrawable states = new StateListDrawable();
                states.Initialize();
                states.AddState(android.R.attr.state_pressed, _pressedbitmap.getObject());
                states.AddState(android.R.attr.state_enabled, _enabledbitmap.getObject());
                button.setBackground(states.getObject());
                button.setTextColor(common._buttontextcolor);
                // Gravity.CENTER
                button.setGravity(17);
                button.setVisible(true);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("BB|305: " + Common.LastException(ba).getMessage());
            }
        } else {
            StateListDrawable states = new StateListDrawable();
            states.Initialize();
            states.AddState(android.R.attr.state_pressed, _pressedbitmap.getObject());
            BitmapDrawable image = new BitmapDrawable();
            String imageName = common._resolveimagename(ba, buttonData);
            // Names containing "/" are looked up only under "TSR" on external storage. There is no
            // assets fallback here, only the shared enabled bitmap.
            if (imageName.contains("/")) {
                try {
                    String dir = File.getDirRootExternal() + "/TSR/";
                    // toLowerCase uses the default locale. Under a Turkish locale "I" becomes a
                    // dotless "ı", so it is mapped back to "i" to match the file names.
                    String fileName = imageName.toLowerCase().replace("\u0131", "i");
                    // The decode size tracks the screen scale. For example, a scale of 1.5 gives
                    // 130 * 1.5 = 195 pixels.
                    int width = (int) (130.0F * common._scalex);
                    image.Initialize(Common.LoadBitmapSample(dir, fileName, width, (int) (130.0F * common._scaley))
                            .getObject());
                    states.AddState(android.R.attr.state_enabled, image.getObject());
                } catch (Exception e) {
                    ba.setLastException(e);
                    states.AddState(android.R.attr.state_enabled, _enabledbitmap.getObject());
                }
            } else {
                boolean loadFromAssets;
                try {
                    // Skin images are tried first. On failure, loadFromAssets sends the lookup to
                    // the bundled assets.
                    String dir = File.getDirRootExternal() + "/" + _skinfolder + "/RectangleButs/";
                    String fileName = imageName.toLowerCase().replace("\u0131", "i");
                    int width = (int) (130.0F * common._scalex);
                    image.Initialize(Common.LoadBitmapSample(dir, fileName, width, (int) (130.0F * common._scaley))
                            .getObject());
                    states.AddState(android.R.attr.state_enabled, image.getObject());
                    loadFromAssets = false;
                } catch (Exception e) {
                    ba.setLastException(e);
                    loadFromAssets = true;
                }
                // fall back to the bundled image when the external one could not be loaded
                if (loadFromAssets) {
                    try {
                        String dirAssets = File.getDirAssets();
                        String fileName = imageName.toLowerCase().replace("\u0131", "i");
                        int width = (int) (130.0F * common._scalex);
                        image.Initialize(Common.LoadBitmapSample(dirAssets, fileName, width,
                                (int) (130.0F * common._scaley)).getObject());
                        states.AddState(android.R.attr.state_enabled, image.getObject());
                    } catch (Exception e) {
                        ba.setLastException(e);
                        states.AddState(android.R.attr.state_enabled, _enabledbitmap.getObject());
                    }
                }
            }
            try {
                Reflection reflection = new Reflection();
                reflection.Target = button.getObject();
                Object[] padding = new Object[4];
                padding[0] = Common.DipToCurrent(5);
                padding[1] = Common.DipToCurrent(1);
                padding[2] = Common.DipToCurrent(5);
                padding[3] = Common.DipToCurrent(1);
                reflection.RunMethod4("setPadding", padding,
                        new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
                Object[] shadow = new Object[4];
                shadow[0] = 2;
                shadow[1] = 2;
                shadow[2] = 2;
                shadow[3] = Colors.ARGB(255, 0, 0, 0);
                reflection.RunMethod4("setShadowLayer", shadow,
                        new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
                button.setTypeface(common._buttontypeface.getObject());
                // Gravity.FILL
                button.setGravity(119);
                button.setBackground(states.getObject());
                button.setTextColor(common._buttontextcolor);
                // Gravity.CENTER
                button.setGravity(17);
                button.setVisible(true);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("BB|342: " + Common.LastException(ba).getMessage());
            }
        }
        return "";
    }

    /**
     * _pressedbitmap and _enabledcolor must be set first. Failures are logged and swallowed.
     */
    public String _stylecolorbutton(ButtonWrapper button) throws Exception {
        try {
            StateListDrawable states = new StateListDrawable();
            states.Initialize();
            states.AddState(android.R.attr.state_pressed, _pressedbitmap.getObject());
            states.AddState(android.R.attr.state_enabled, _enabledcolor.getObject());
            button.setBackground(states.getObject());
            button.setVisible(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("BB|352: " + Common.LastException(ba).getMessage());
        }
        return "";
    }

    // colorSpec is "red|green|blue"; a spec without "|" gives a transparent drawable
    public ColorDrawable _createcolordrawable(String colorSpec, int cornerSize) throws Exception {
        // Blue starts at 60, so any parse failure ends with opaque grey 60,60,60, whichever part
        // failed.
        int blue = 60;
        ColorDrawable drawable = new ColorDrawable();
        int red;
        int green;
        int alpha;
        if (colorSpec.contains("|")) {
            try {
                red = Bit.ParseInt(colorSpec.substring(0, colorSpec.indexOf("|")), 10);
                // Green is the text between the first and last "|". For example, "10|20|30" gives
                // 10, 20, 30. With a single "|" the range is empty and parsing fails, so the
                // colour is grey.
                green = Bit.ParseInt(colorSpec.substring(colorSpec.indexOf("|") + 1, colorSpec.lastIndexOf("|")), 10);
                blue = Bit.ParseInt(colorSpec.substring(colorSpec.lastIndexOf("|") + 1), 10);
            } catch (Exception e) {
                ba.setLastException(e);
                green = 60;
                red = 60;
            }
            alpha = 255;
        } else {
            blue = 0;
            green = 0;
            red = 0;
            alpha = 0;
        }
        // RUNAPP specs are always fully transparent, whatever colour was parsed.
        if (colorSpec.contains("RUNAPP")) {
            // The corner radius is half of cornerSize, truncated to an integer, so 15 gives 7.
            drawable.Initialize(Colors.ARGB(0, 0, 0, 0), (int) (cornerSize / 2.0));
        } else {
            drawable.Initialize(Colors.ARGB(alpha, red, green, blue), (int) (cornerSize / 2.0));
        }
        return drawable;
    }
}
