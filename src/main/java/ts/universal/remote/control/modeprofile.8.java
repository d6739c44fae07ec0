package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public common _commonmodule = null;
	public ini _iniconfig = null;

	// Modes 9 to 15 reuse the handlers of modes 1 to 7; mode 0 uses the handler of mode 2.
	public boolean _ismodeavailable(int mode) throws Exception {
		boolean result;
		switch (mode) {
			case 0:
			case 10:
				result = _modehandler2._isavailable();
				break;
			case 1:
				result = _modehandler1._isavailable();
				break;
			case 2:
				result = _modehandler2._isavailable();
				break;
			case 3:
				result = _modehandler3._isavailable();
				break;
			case 4:
				result = _modehandler4._isavailable();
				break;
			case 5:
				result = _modehandler5._isavailable();
				break;
			case 6:
				result = _modehandler6._isavailable();
				break;
			case 7:
				result = _modehandler7._isavailable();
				break;
			case 8:
				result = _modehandler8._isavailable();
				break;
			case 9:
				result = _modehandler1._isavailable();
				break;
			case 11:
				result = _modehandler3._isavailable();
				break;
			case 12:
				result = _modehandler4._isavailable();
				break;
			case 13:
				result = _modehandler5._isavailable();
				break;
			case 14:
				result = _modehandler6._isavailable();
				break;
			case 15:
				result = _modehandler7._isavailable();
				break;
			default:
				// Modes outside 0 to 15 are never available.
				result = false;
				break;
		}
		return result;
	}

	public String _getname() throws Exception {
		return _name;
	}

	public Map _getsettings() throws Exception {
		return _settings;
	}

	public boolean _hassetting(String key) throws Exception {
		boolean result;
		// An uninitialized settings map reports no key rather than being queried.
		if (_settings.IsInitialized()) {
			result = _settings.ContainsKey(key);
		} else {
			result = false;
		}
		return result;
	}

	public int _getmode() throws Exception {
		return _mode;
	}

	public Map _getbuttons() throws Exception {
		return _buttons;
	}

	// Button codes are stored under their index, formatted with three digits.
	public String _getbuttoncode(int index) throws Exception {
		// Index 7 becomes key "007".
		String key = Common.NumberFormat2(index, 3, 0, 0, false);
		if (ini._logenabled) {
			common._logger._log(key
					+ ": "
					+ BA.ObjectToString(_buttons.ContainsKey(key)));
		}
		// A missing code returns "", which the page check counts as no code.
		return _buttons.ContainsKey(key)
				? BA.ObjectToString(_buttons.Get(key))
				: "";
	}

	// Page names are stored under "P" and the two-digit page index; unnamed pages get their number.
	public String _getpagename(int index) throws Exception {
		String key = "P" + Common.NumberFormat2(index, 2, 0, 0, false);
		// Index is zero-based, so page 0 looks up "P00" and falls back to "1".
		return _buttons.ContainsKey(key)
				? BA.ObjectToString(_buttons.Get(key))
				: BA.NumberToString(index + 1);
	}

	public int _getpagecount() throws Exception {
		return _pagecount;
	}

	// A page holds 24 buttons plus the extra ones; it is empty when none of them has a code.
	public boolean _ispageempty(int page) throws Exception {
		boolean empty = true;
		int last = ini._extrabuttons + 23;
		// No early exit, so with logging on every slot of the page is logged.
		for (int slot = 0; slot <= last; slot++) {
			// Buttons are numbered from 1 across all pages, so page p covers indices
			// (extra+24)*p+1 to (extra+24)*(p+1); with 0 extra buttons, page 1 is 25 to 48.
			if (!_getbuttoncode((ini._extrabuttons
					+ 24) * page + (slot + 1)).equals("")) {
				empty = false;
			}
		}
		return empty;
	}
}
