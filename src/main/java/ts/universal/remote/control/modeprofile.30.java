package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Must be assigned before _uploadbuttons_menus runs, since every lookup goes through it.
	 */
	public common commonModule=null;

    
    
    /**
     * Stores the menu, display, record, setup, program and mode labels found for the given button code
     * under their profile keys; later matches overwrite earlier ones.
     */
    public String _uploadbuttons_menus(int btncode) throws Exception{
        String label;
        
        // Each lookup must return a non-null string; an empty one means no label and leaves the
        // stored value untouched. Keys never matched here are neither added nor cleared.
        label = commonModule.unitProfile.getLabel(btncode, "MENU ON");
        if (!(label.equals("")))
        	profileMap.Put("MENU", label);
        // Order sets precedence: if both "MENU ON" and "MENU MAIN" have labels, MENU ends up
        // holding the "MENU MAIN" one.
        label = commonModule.unitProfile.getLabel(btncode, "MENU");
        if (!(label.equals("")))
        	profileMap.Put("MENU", label);
        label = commonModule.unitProfile.getLabel(btncode, "MENU TOGGLE");
        if (!(label.equals("")))
        	profileMap.Put("MENU", label);
        label = commonModule.unitProfile.getLabel(btncode, "MENU HOME");
        if (!(label.equals("")))
        	profileMap.Put("MENU", label);
        label = commonModule.unitProfile.getLabel(btncode, "MENU MAIN");
        if (!(label.equals("")))
        	profileMap.Put("MENU", label);
        label = commonModule.unitProfile.getLabel(btncode, "MENU TOP");
        if (!(label.equals("")))
        	profileMap.Put("TOP", label);
        label = commonModule.unitProfile.getLabel(btncode, "TOP MENU");
        if (!(label.equals("")))
        	profileMap.Put("TOP", label);
        label = commonModule.unitProfile.getLabel(btncode, "DISPLAY");
        if (!(label.equals("")))
        	profileMap.Put("DISPLAY", label);
        label = commonModule.unitProfile.getLabel(btncode, "DISPLAY TOGGLE");
        if (!(label.equals("")))
        	profileMap.Put("DISPLAY", label);
        label = commonModule.unitProfile.getLabel(btncode, "TITLES");
        if (!(label.equals("")))
        	profileMap.Put("TITLES", label);
        // The singular name is stored under the plural key "SUBTITLES".
        label = commonModule.unitProfile.getLabel(btncode, "SUBTITLE");
        if (!(label.equals("")))
        	profileMap.Put("SUBTITLES", label);
        label = commonModule.unitProfile.getLabel(btncode, "RECORD");
        if (!(label.equals("")))
        	profileMap.Put("RECORD", label);
		// Both case variants are queried; the mixed-case one wins when both exist.
		label = commonModule.unitProfile.getLabel(btncode, "Record");
		if (!(label.equals("")))
		    profileMap.Put("RECORD", label);
        label = commonModule.unitProfile.getLabel(btncode, "MENU SETUP");
        if (!(label.equals("")))
        	profileMap.Put("SETUP", label);
		label = commonModule.unitProfile.getLabel(btncode, "SETUP MENU");
		if (!(label.equals("")))
		    profileMap.Put("SETUP", label);
        // The plain name comes last so it overrides both menu variants.
        label = commonModule.unitProfile.getLabel(btncode, "SETUP");
        if (!(label.equals("")))
        	profileMap.Put("SETUP", label);
        label = commonModule.unitProfile.getLabel(btncode, "PROGRAM MODE");
        if (!(label.equals("")))
            profileMap.Put("PROGRAM", label);
        label = commonModule.unitProfile.getLabel(btncode, "PROGRAM(FUNCTION GREEN)");
        if (!(label.equals("")))
            profileMap.Put("PROGRAM", label);
        label = commonModule.unitProfile.getLabel(btncode, "PROGRAM");
        if (!(label.equals("")))
            profileMap.Put("PROGRAM", label);
        // Stored under MODE, not RECORD.
        label = commonModule.unitProfile.getLabel(btncode, "RECORD MODE");
        if (!(label.equals("")))
            profileMap.Put("MODE", label);
        label = commonModule.unitProfile.getLabel(btncode, "MODE NEXT");
        if (!(label.equals("")))
            profileMap.Put("MODE", label);
        label = commonModule.unitProfile.getLabel(btncode, "MODE");
        if (!(label.equals("")))
            profileMap.Put("MODE", label);
        
        
		// Always returns an empty string; results live only in profileMap.
		return "";
	}


}
