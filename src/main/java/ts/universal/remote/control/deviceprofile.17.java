package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;

    // Tells whether a command group applies to this profile: captured and serial
    // profiles qualify when they hold the matching key, others by their device type.
    public boolean checkCommand(String command) throws Exception{
		String _devicetype = "";
		_devicetype = getDeviceType();
		// Command codes are matched exactly and case-sensitively. A null command throws a
		// NullPointerException, because equals is called on it.
		if ((command).equals("T")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (keyMap.ContainsKey((Object)("CHANNEL UP")))) { 
				if (true) return __c.True;
			};
			// Listed TV-like types qualify on type alone, with no key check.
			if (true) return (_devicetype.equals("TV") || _devicetype.equals("TV/DVD Combo") || _devicetype.equals("TV/DVD/VCR Combo") || _devicetype.equals("TV/VCR Combo") || _devicetype.equals("Set Top Box") || _devicetype.equals("Cable") || _devicetype.equals("Satellite") || _devicetype.equals("DTV Converter") || _devicetype.equals("VCR") || _devicetype.equals("DVD/VCR Combo"));
		}else if ((command).equals("D")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (keyMap.ContainsKey((Object)("PLAY")))) { 
				if (true) return __c.True;
			};
			// Captured and Serial profiles are not in this list, so for them only PLAY counts. A
			// BRAVIA PLAY or PLAY PAUSE key alone does not qualify them.
			if (true) return ((_devicetype.equals("TV/DVD Combo") || _devicetype.equals("TV/DVD/VCR Combo") || _devicetype.equals("TV/VCR Combo") || _devicetype.equals("DVD") || _devicetype.equals("VCR") || _devicetype.equals("DVD/VCR Combo") || _devicetype.equals("Blu Ray") || _devicetype.equals("AV System") || _devicetype.equals("Home Theater System") || _devicetype.equals("Game") || _devicetype.equals("Receiver/Preamp") || _devicetype.equals("Media Manager")) && (keyMap.ContainsKey((Object)("PLAY")) || keyMap.ContainsKey((Object)("BRAVIA PLAY")) || keyMap.ContainsKey((Object)("PLAY PAUSE")) || keyMap.ContainsKey((Object)("PLAY PAUSE TOGGLE"))));
		}else if ((command).equals("R")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (keyMap.ContainsKey((Object)("Record")))) { 
				if (true) return __c.True;
			};
			// Here both the type and a RECORD key are required.
			if (true) return ((_devicetype.equals("TV/DVD Combo") || _devicetype.equals("TV/DVD/VCR Combo") || _devicetype.equals("TV/VCR Combo") || _devicetype.equals("DVD") || _devicetype.equals("VCR") || _devicetype.equals("DVD/VCR Combo") || _devicetype.equals("Blu Ray"))) && (keyMap.ContainsKey((Object)("RECORD")));
		}else if ((command).equals("A")) { 
			// Device type is ignored here: any profile, captured or serial included, qualifies if
			// it holds one of these tuner or band keys.
			if (true) return (keyMap.ContainsKey((Object)("FM/AM")) || keyMap.ContainsKey((Object)("TUNER BAND SCROLL")) || keyMap.ContainsKey((Object)("TUNER BAND TOGGLE")) || keyMap.ContainsKey((Object)("BAND NEXT")) || keyMap.ContainsKey((Object)("TUNER TOGGLE")) || keyMap.ContainsKey((Object)("BAND TOGGLE")) || keyMap.ContainsKey((Object)("SOURCE TUNER FM")) || keyMap.ContainsKey((Object)("FM MONO")) || keyMap.ContainsKey((Object)("INPUT FM")) || keyMap.ContainsKey((Object)("BAND FM")) || keyMap.ContainsKey((Object)("TUNER FM")) || keyMap.ContainsKey((Object)("TUNER BAND FM")) || keyMap.ContainsKey((Object)("HD RADIO FM")) || keyMap.ContainsKey((Object)("TUNER FM MONO")) || keyMap.ContainsKey((Object)("TUNER FM STEREO")) || keyMap.ContainsKey((Object)("TUNER FM MODE")) || keyMap.ContainsKey((Object)("FM MODE")) || keyMap.ContainsKey((Object)("FM")) || keyMap.ContainsKey((Object)("AM")) || keyMap.ContainsKey((Object)("XM"))) || keyMap.ContainsKey((Object)("INPUT TUNER")) || keyMap.ContainsKey((Object)("XM MODE")) || keyMap.ContainsKey((Object)("AM MODE")) || keyMap.ContainsKey((Object)("TUNER"));
		}else if ((command).equals("G") || (command).equals("M")) { 
			if ((_devicetype.equals("Captured") || _devicetype.equals("Serial")) && (keyMap.ContainsKey((Object)("PLAY")))) { 
				if (true) return __c.True;
			};
			if (true) return (_devicetype.equals("Game") || _devicetype.equals("Media Manager"));
		};
		// Any other command code is reported as not applicable.
		return false;
	}
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, but no sub is dispatched, so every call reports SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
