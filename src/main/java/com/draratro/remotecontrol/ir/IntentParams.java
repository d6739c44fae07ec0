package com.draratro.remotecontrol.ir;

/**
 * This class contains the intent actions and extras used with the control panel.
 */
public class IntentParams {

    /**
     * Action to show the control panel of a device.
     */
    public static final String ACTION_SHOW_CONTROL_PANEL =
            "com.draratro.remotecontrol.action.SHOW_CONTROL_PANEL";

    /**
     * Action to register a device.
     */
    public static final String ACTION_REGISTER_DEVICE =
            "com.draratro.remotecontrol.action.REGISTER_DEVICE";

    /**
     * This extra contains the device id to be passed to the intent with the action
     * {@link #ACTION_SHOW_CONTROL_PANEL} or {@link #ACTION_REGISTER_DEVICE}.
     */
    public static final String EXTRA_DEVICE_ID = "com.draratro.remotecontrol.extra.DEVICE_ID";

    /**
     * This class provides only static string constants and is not intended to be instantiated.
     */
    private IntentParams() {
    }
}
