package anywheresoftware.b4a.keywords.constants;

/**
 * Stand-in for the B4A runtime's DialogResponse: Msgbox2's answers are Android's button ids
 * (POSITIVE -1, NEGATIVE -2, CANCEL -3).
 */
public class DialogResponse {
    public static int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
    public static int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
}
