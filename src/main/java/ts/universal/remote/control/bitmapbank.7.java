package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

/**
 * Builds state drawables for button slots, reusing one BitmapDrawable per slot and sharing the
 * cached square and ghost bitmaps between slots.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public BitmapDrawable _bankdrawable13 = null;      // used for slot 0
    public BitmapDrawable _bankdrawable6 = null;       // used for slot 1
    public BitmapDrawable _bankslothotel = null;       // used for slot 2
    public BitmapDrawable _bankdrawable8 = null;       // used for slot 3
    public BitmapDrawable _bankdrawable9 = null;       // used for slot 4
    public BitmapDrawable _bankdrawable10 = null;      // used for slot 5
    public BitmapDrawable _bankslotdelta = null;       // used for slot 6
    public BitmapDrawable _bankdrawable12 = null;      // used for slot 7
    public BitmapDrawable _bankslotjuliet = null;      // used for slot 8
    public BitmapDrawable _bankslotcharlie = null;     // used for slot 9
    public BitmapDrawable _bankdrawable11 = null;      // used for slot 10
    public BitmapDrawable _bankslotecho = null;        // used for slot 11
    public BitmapDrawable _bankslotfoxtrot = null;     // used for slot 12
    public BitmapDrawable _bankslotpapa = null;        // used for slot 13
    public common _common = null;

    // Builds the pressed/enabled state drawable for one button slot.
    public StateListDrawable _buildstatedrawable(int _slot, int _buttonindex, boolean _showghost) throws Exception {
        // Load the button specification of the active unit.
        custombutton _button = new custombutton();
        // The button specification is read from the active unit's profile at the given index.
        _button._initialize(this.ba, common.unitProfile.spec(common.unitProfile.activeUnit(), _buttonindex));

        StateListDrawable _statelstdrwbl = new StateListDrawable();
        _statelstdrwbl.Initialize();
        // Pressed must be added before enabled because a state list uses the first state that
        // matches, and an enabled button that is pressed matches both; in the other order the
        // pressed image would never show.
        _statelstdrwbl.AddState(android.R.attr.state_pressed, _presseddrawable.getObject());
        CanvasWrapper.BitmapWrapper _activitydrawable = new CanvasWrapper.BitmapWrapper();

        // Each slot has its own drawable that receives the chosen image.
        BitmapDrawable _targetbitmapdrawable;
        // Slots 0 to 24 each have their own drawable, and any other value, negative ones included,
        // shares the default one. Calling again for the same slot reinitializes that same object.
        switch (_slot) {
            case 0:
                _targetbitmapdrawable = _bankdrawable13;
                break;
            case 1:
                _targetbitmapdrawable = _bankdrawable6;
                break;
            case 2:
                _targetbitmapdrawable = _bankslothotel;
                break;
            case 3:
                _targetbitmapdrawable = _bankdrawable8;
                break;
            case 4:
                _targetbitmapdrawable = _bankdrawable9;
                break;
            case 5:
                _targetbitmapdrawable = _bankdrawable10;
                break;
            case 6:
                _targetbitmapdrawable = _bankslotdelta;
                break;
            case 7:
                _targetbitmapdrawable = _bankdrawable12;
                break;
            case 8:
                _targetbitmapdrawable = _bankslotjuliet;
                break;
            case 9:
                _targetbitmapdrawable = _bankslotcharlie;
                break;
            case 10:
                _targetbitmapdrawable = _bankdrawable11;
                break;
            case 11:
                _targetbitmapdrawable = _bankslotecho;
                break;
            case 12:
                _targetbitmapdrawable = _bankslotfoxtrot;
                break;
            case 13:
                _targetbitmapdrawable = _bankslotpapa;
                break;
            case 14:
                _targetbitmapdrawable = _bankslot14;
                break;
            case 15:
                _targetbitmapdrawable = _bankslot15;
                break;
            case 16:
                _targetbitmapdrawable = _bankslot16;
                break;
            case 17:
                _targetbitmapdrawable = _bankslot17;
                break;
            case 18:
                _targetbitmapdrawable = _bankslot18;
                break;
            case 19:
                _targetbitmapdrawable = _bankslot19;
                break;
            case 20:
                _targetbitmapdrawable = _bankslot20;
                break;
            case 21:
                _targetbitmapdrawable = _bankslot21;
                break;
            case 22:
                _targetbitmapdrawable = _bankslot22;
                break;
            case 23:
                _targetbitmapdrawable = _bankslot23;
                break;
            case 24:
                _targetbitmapdrawable = _bankslot24;
                break;
            default:
                _targetbitmapdrawable = _bankslotdefault;
                break;
        }

        // True while no image has been loaded and the fallback drawable is to be used.
        boolean _drawimage = true;
        String _pathtoimage = _button.getImagePath();

        // A blank image is treated as no path at all, so it goes to the icon-name branch below.
        if (_pathtoimage.toLowerCase().contains("blank.png")) {
            _pathtoimage = "";
        }
        resolve: {
            if (_pathtoimage.toLowerCase().contains("default") || _pathtoimage.equals("Classic/NamedViews/Square.png")) {
                String _action = _button.getAction();
                // A single RUNAPP action shows the icon of the application it starts.
                if (_action.contains("RUNAPP:") && Common.Not(_action.contains("["))) {
                    try {
                        _statelstdrwbl.AddState(android.R.attr.state_enabled,
                                new PackageManagerWrapper()
                                .GetApplicationIcon(_action.substring(_action.indexOf(":") + 1, _action.lastIndexOf("|"))));
                        return _statelstdrwbl;
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.Log("BB|154: " + Common.LastException(this.ba).getMessage());
                        break resolve;
                    }
                }
                if (!_action.equals("")) {
                    // Square image from external storage, else from the assets.
                    if (Common.Not(_squarebitmap.IsInitialized())) {
                        try {
                            _squarebitmap.Initialize(File.getDirRootExternal() + "/TSR/Classic/NamedViews/", "Square.png");
                        } catch (Exception e) {
                            this.ba.setLastException(e);
                            _squarebitmap.Initialize(File.getDirAssets(), "square.png");
                        }
                    }
                    // A size without "|" is replaced with "60|60|60" and written back to the
                    // active unit's profile, so this call changes stored data.
                    if (Common.Not(_button.getSize().contains("|"))) {
                        _button.setSize("60|60|60");
                        common.unitProfile._setbuttonsize(common.unitProfile.activeUnit(), _buttonindex, _button.getIconSize());
                    }
                    _targetbitmapdrawable.Initialize(_squarebitmap.getObject());
                    _statelstdrwbl.AddState(android.R.attr.state_enabled, _targetbitmapdrawable.getObject());
                    return _statelstdrwbl;
                }
                // Without showghost, an unsupported unit gets the fallback; otherwise the ghost
                // image is used.
                if (!_showghost) {
                    if (!common.unitProfile._issupported(common.unitProfile.activeUnit())) {
                        break resolve;
                    }
                }
                if (Common.Not(_ghostbitmap.IsInitialized())) {
                    // Images are sampled to about 180 pixels scaled by the screen factors; for
                    // example, scaleX 1.5 gives a width of 270.
                    _ghostbitmap.InitializeSample(File.getDirAssets(), "but_ghost.png", (int) (180.0F * common.scaleX), (int) (180.0F * common.scaleY));
                }
                _targetbitmapdrawable.Initialize(_ghostbitmap.getObject());
                _statelstdrwbl.AddState(android.R.attr.state_enabled, _targetbitmapdrawable.getObject());
                return _statelstdrwbl;
            }
            if (!_pathtoimage.trim().equals("")) {
                _pathtoimage = common._trimpath(this.ba, _pathtoimage);
                // A path with a folder is first tried as is under TSR. If loading throws, only the
                // file name is kept so the bank folder search below can try it.
                if (_pathtoimage.contains("/")) {
                    // A path relative to the TSR folder.
                    try {
                        if (_pathtoimage.toLowerCase().endsWith("png")) {
                            _activitydrawable.InitializeSample(File.getDirRootExternal() + "/TSR/", _pathtoimage, (int) (180.0F * common.scaleX), (int) (180.0F * common.scaleY));
                            _targetbitmapdrawable.Initialize(_activitydrawable.getObject());
                            _drawimage = false;
                        } else {
                            // Files that are not PNG are never loaded, here or in the search, so
                            // they end with the fallback.
                            _drawimage = true;
                        }
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.Log("BB|190: " + Common.LastException(this.ba).getMessage());
                        _pathtoimage = _pathtoimage.substring(_pathtoimage.lastIndexOf("/") + 1);
                    }
                }
                if (_drawimage) {
                    // Look for the file in each bank folder under TSR.
                    int _last = _bankfolders.getSize() - 1;
                    // The first bank folder whose file loads wins. The loop goes on, but the check
                    // below stops any further loads. A failed load is only logged.
                    for (int _index = 0; _index <= _last; _index++) {
                        String _name = BA.ObjectToString(_bankfolders.Get(_index));
                        if (_drawimage) {
                            try {
                                if (_pathtoimage.toLowerCase().endsWith("png")) {
                                    _activitydrawable.InitializeSample(File.getDirRootExternal() + "/TSR/" + _name + "/", _pathtoimage, (int) (180.0F * common.scaleX), (int) (180.0F * common.scaleY));
                                    _pathtoimage = _name + "/" + _pathtoimage;
                                    _targetbitmapdrawable.Initialize(_activitydrawable.getObject());
                                    _drawimage = false;
                                }
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.Log("BB|205: " + Common.LastException(this.ba).getMessage() + " " + _pathtoimage);
                            }
                        }
                    }
                }
            } else {
                // No image path: use the button's icon name.
                switch (BA.switchObjectToInt(_button.getIconName().toLowerCase().trim().replace("\u0131", "i"), "but_ghost.png", "blank.png")) {
                    case 0:
                        if (Common.Not(_ghostbitmap.IsInitialized())) {
                            _ghostbitmap.InitializeSample(File.getDirAssets(), "but_ghost.png", (int) (180.0F * common.scaleX), (int) (180.0F * common.scaleY));
                        }
                        _targetbitmapdrawable.Initialize(_ghostbitmap.getObject());
                        break;
                    case 1:
                        _drawimage = true;
                        break;
                    default:
                        _activitydrawable.InitializeSample(File.getDirAssets(), "square.png", (int) (180.0F * common.scaleX), (int) (180.0F * common.scaleY));
                        _targetbitmapdrawable.Initialize(_activitydrawable.getObject());
                        break;
                }
            }
        }
        if (_drawimage) {
            _statelstdrwbl.AddState(android.R.attr.state_enabled, _fallbackdrawable.getObject());
        } else {
            _statelstdrwbl.AddState(android.R.attr.state_enabled, _targetbitmapdrawable.getObject());
        }
        return _statelstdrwbl;
    }
}
