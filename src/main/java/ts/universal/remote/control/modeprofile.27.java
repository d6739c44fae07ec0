package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Fills the shared upload button map with key codes looked up per profile. Each method always
 * returns an empty string and only adds or replaces entries.
 */
public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
        /**
         * Must be assigned before any upload method runs, because every lookup goes through its
         * unitProfile.
         */
        public common commonModule = null;

    // Maps the channel buttons of a profile to the first known key names that have a key code
    public String _uploadbuttons_channels(int profileID) throws Exception{
		 List up = new List();
		 List down = new List();
		 List back = new List();
            int limit27;
            int limit28;
            int limit29;
            String txt = "";
		 up.Initialize();
		 down.Initialize();
		 back.Initialize();
		 up.AddAll(Common.ArrayToList(new String[]{"CHANNEL UP","CHANNEL +","CHANNEL LEVEL UP","CHAN LEVEL UP","CHAN LEVEL PLUS","CH+"}));
		 down.AddAll(Common.ArrayToList(new String[]{"CHANNEL DOWN","CHANNEL -","CHANNEL LEVEL DOWN","CHAN LEVEL DOWN","CHAN LEVEL MINUS","CH-"}));
		 back.AddAll(Common.ArrayToList(new String[]{"BACK","LAST","PREVIOUS","PREVIOUS CHANNEL"}));
		 limit27 = up.getSize()- 1;
		// Each match overwrites the previous Put for the same button, so the last name in the list
		// that has a code wins, not the first. Reordering these lists changes which code is kept.
		for (int step271 = 0; step271 <= limit27; step271 +=1) {
           txt = BA.ObjectToString(up.Get(step271));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           // An empty code means the profile has no key of that name. Skipping it leaves any
           // earlier entry for the button as it was.
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("CHANNEL UP", keyCode);}
		 }
		 limit28 = down.getSize()- 1;
		for (int step281 = 0; step281 <= limit28; step281 +=1) {
           txt = BA.ObjectToString(down.Get(step281));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("CHANNEL DOWN", keyCode);}
		 }
		 limit29 = back.getSize()- 1;
		for (int step29 = 0; step29 <= limit29; step29 +=1) {
           // "BACK" is also an exit name in the cursor method, so one code can end up stored under
           // both PREVIOUS and EXIT.
           txt = BA.ObjectToString(back.Get(step29));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("PREVIOUS", keyCode);}
		 }
		return "";
	}

    // Maps the cursor buttons of a profile to the first known key names that have a key code
    public String _uploadbuttons_cursor(int profileID) throws Exception{
		 List up = new List();
		 List down = new List();
		 List left = new List();
		 List right = new List();
		 List enter = new List();
		 List exit = new List();
            int limit128;
            int limit129;
            int limit130;
            int limit131;
            int limit132;
            int limit133;
            String txt = "";
		 up.Initialize();
		 down.Initialize();
		 left.Initialize();
		 right.Initialize();
		 enter.Initialize();
		 exit.Initialize();
		 down.AddAll(Common.ArrayToList(new String[]{"SETUP MENU DOWN","MENU DOWN","LEVEL DOWN","MOUSE DOWN","ARROW DOWN","DOWN","CURSOR DOWN"}));
		 left.AddAll(Common.ArrayToList(new String[]{"SETUP MENU LEFT","MENU LEFT","LEVEL LEFT","MOUSE LEFT","ARROW LEFT","LEFT","CURSOR LEFT"}));
		 right.AddAll(Common.ArrayToList(new String[]{"SETUP MENU RIGHT","MENU RIGHT","LEVEL RIGHT","MOUSE RIGHT","ARROW RIGHT","RIGHT","CURSOR RIGHT"}));
		 up.AddAll(Common.ArrayToList(new String[]{"SETUP MENU UP","MENU UP","LEVEL UP","MOUSE UP","ARROW UP","UP","CURSOR UP"}));
		 enter.AddAll(Common.ArrayToList(new String[]{"ENTER MODE","ENTER E PAUSE","X(CURSOR ENTER)","MENU ENTER","CURSOR ENTER(HOME POSITION)","CURSOR ENTER HOME","ENTER","OK","ENTER OK","CURSOR ENTER"}));
		 exit.AddAll(Common.ArrayToList(new String[]{"CIRCLE(BACK)","BACK","EXIT MENU","BACK EXIT","EXIT","CANCEL"}));
		 limit128 = up.getSize()- 1;
		for (int step128 = 0; step128 <= limit128; step128 +=1) {
           txt = BA.ObjectToString(up.Get(step128));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("UP", keyCode);}
		 }
		 limit129 = down.getSize()- 1;
		for (int step129 = 0; step129 <= limit129; step129 +=1) {
           txt = BA.ObjectToString(down.Get(step129));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("DOWN", keyCode);}
		 }
		 limit130 = left.getSize()- 1;
		for (int step130 = 0; step130 <= limit130; step130 +=1) {
           txt = BA.ObjectToString(left.Get(step130));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("LEFT", keyCode);}
		 }
		 limit131 = right.getSize()- 1;
		for (int step131 = 0; step131 <= limit131; step131 +=1) {
           txt = BA.ObjectToString(right.Get(step131));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("RIGHT", keyCode);}
		 }
		 limit132 = enter.getSize()- 1;
		// "CURSOR ENTER" comes last, so its code takes priority over "OK" or "ENTER" when the
		// profile has several of them.
		for (int step132 = 0; step132 <= limit132; step132 +=1) {
           txt = BA.ObjectToString(enter.Get(step132));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("OK", keyCode);}
		 }
		 limit133 = exit.getSize()- 1;
		for (int i133 = 0; i133 <= limit133; i133 +=1) {
           txt = BA.ObjectToString(exit.Get(i133));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put("EXIT", keyCode);}
		 }
		return "";
	}

    // Maps the digit and colour function buttons of a profile to their key codes
    public String _uploadbuttons_digits(int profileID) throws Exception{
		 List all; 
		 List num; 
		 int i1 = 0;
        all = new List();
            int limit114;
            int limit115;
            String txt = "";
		 num = new List();
		 all.Initialize();
		 num.Initialize();
		 all.AddAll(Common.ArrayToList(new String[]{"DIGIT 0","DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5","DIGIT 6","DIGIT 7","DIGIT 8","DIGIT 9"}));
		 limit114 = all.getSize()- 1;
		for (int step114 = 0; step114 <= limit114; step114 +=1) {
           txt = BA.ObjectToString(all.Get(step114));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, txt);
           if ((keyCode.equals(""))==false){
            // Unlike the channel and cursor keys, each digit is stored under its own lookup name.
            _uploadbuttonmap.Put(txt, keyCode);}
		 }
		 num.AddAll(Common.ArrayToList(new String[]{"0 (@-*#)","1 (./?)","2 (ABC)","3 (DEF)","4 (GHI)","5 (JKL)","6 (MNO)","7 (PQRS)","8 (TUV)","9 (WXYZ)"}));
		 // The bound comes from all, so num must hold at least as many names, and the two lists
		 // pair by position. For example, index 3 looks up "3 (DEF)" and stores the result as
		 // "DIGIT 3A".
		 limit115 = all.getSize()- 1;
		// Alternative digit key names are stored under the digit name with an "A" suffix
		for (; i1 <= limit115; i1 +=1) {
           txt = BA.ObjectToString(all.Get(i1));
           String textNum = BA.ObjectToString(num.Get(i1));
           String keyCode = commonModule.unitProfile._getkeycode(profileID, textNum);
            if ((keyCode.equals(""))==false){
            _uploadbuttonmap.Put(txt+"A", keyCode);}
		 }
		// Plain colour names map onto the FUNCTION keys, so one profile can fill a colour button
		// under either naming.
		String blue = commonModule.unitProfile._getkeycode(profileID,"BLUE");
		if ((blue.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION BLUE", blue);}
		// This lookup runs after the plain colour name, so a "FUNCTION BLUE" code replaces a
		// "BLUE" code. The other three colours follow the same order.
		String functionBlue = commonModule.unitProfile._getkeycode(profileID,"FUNCTION BLUE");
		if ((functionBlue.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION BLUE", functionBlue);}
		String yellow = commonModule.unitProfile._getkeycode(profileID,"YELLOW");
		if ((yellow.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION YELLOW", yellow);}
		String functionYellow = commonModule.unitProfile._getkeycode(profileID,"FUNCTION YELLOW");
		if ((functionYellow.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION YELLOW", functionYellow);}
		String green = commonModule.unitProfile._getkeycode(profileID,"GREEN");
		if ((green.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION GREEN", green);}
		String functionGreen = commonModule.unitProfile._getkeycode(profileID,"FUNCTION GREEN");
		if ((functionGreen.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION GREEN", functionGreen);}
		String red = commonModule.unitProfile._getkeycode(profileID,"RED");
		if ((red.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION RED", red);}
		String functionRed = commonModule.unitProfile._getkeycode(profileID,"FUNCTION RED");
		if ((functionRed.equals(""))==false){
            _uploadbuttonmap.Put("FUNCTION RED", functionRed);}
		
		return "";
	}
}
