package com.draratro.remotecontrol.ir;

/**
 * This enum expresses the function of a key.
 * <p>
 * An integer key id is assigned to each enum constant; the service names keys by these ids. Every
 * name is "IR_KEY_" followed by the function, with words joined by "_".
 * </p>
 */
public enum KeyType {
    // power
    IR_KEY_POWER_TOGGLE(1), IR_KEY_DISCREET_POWER_ON(2), IR_KEY_DISCREET_POWER_OFF(3),
    // digits
    IR_KEY_DIGIT_0(10), IR_KEY_DIGIT_1(11), IR_KEY_DIGIT_2(12), IR_KEY_DIGIT_3(13),
    IR_KEY_DIGIT_4(14), IR_KEY_DIGIT_5(15), IR_KEY_DIGIT_6(16), IR_KEY_DIGIT_7(17),
    IR_KEY_DIGIT_8(18), IR_KEY_DIGIT_9(19), IR_KEY_DELIMITER(20),
    // volume and channels
    IR_KEY_VOLUME_UP(30), IR_KEY_VOLUME_DOWN(31), IR_KEY_MUTE_TOGGLE(32), IR_KEY_SONY_LODNESS(33),
    IR_KEY_CHANNEL_UP(35), IR_KEY_CHANNEL_DOWN(36), IR_KEY_LAST_CHANNEL(37),
    IR_KEY_PRESET_UP(38), IR_KEY_PRESET_DOWN(39),
    // menus and cursor
    IR_KEY_MENU(50), IR_KEY_HOME(51), IR_KEY_OPTIONS(52), IR_KEY_GUIDE(53), IR_KEY_EXIT(54),
    IR_KEY_PROGRAM_INFROMATION(55), IR_KEY_CLEARORCANCEL(56), IR_KEY_CURSOR_UP(57),
    IR_KEY_CURSOR_DOWN(58), IR_KEY_CURSOR_LEFT(59), IR_KEY_CURSOR_RIGHT(60), IR_KEY_MENU_SELECT(61),
    IR_KEY_FORMAT_ASPECT(62), IR_KEY_WEBORINTERNET(63),
    IR_KEY_FUNCTION_RED(65), IR_KEY_FUNCTION_GREEN(66), IR_KEY_FUNCTION_YELLOW(67),
    IR_KEY_FUNCTION_BLUE(68),
    // transport
    IR_KEY_PLAY(80), IR_KEY_PAUSE(81), IR_KEY_STOP(82), IR_KEY_RECORD(83), IR_KEY_FAST_FORWARD(84),
    IR_KEY_REWIND(85), IR_KEY_NEXT_CHAPTER(86), IR_KEY_PREVIOUS_CHAPTER(87), IR_KEY_OPENORCLOSE(88),
    IR_KEY_RETURN_TO_LIVE(89), IR_KEY_INSTANT_REPLAY(90),
    // inputs and tuner bands
    IR_KEY_INPUT(100), IR_KEY_TUNER(101), IR_KEY_BAND(102), IR_KEY_BAND_FMORAM(103),
    IR_KEY_RADIO_TVORRADIO(104), IR_KEY_TVORDTV(105), IR_KEY_ANALOG_TERREST(106),
    IR_KEY_DIGITAL_TERREST(107), IR_KEY_HDMI1(110), IR_KEY_HDMI2(111), IR_KEY_HDMI3(112),
    IR_KEY_HDMI4(113), IR_KEY_COMPONENT1(114), IR_KEY_COMPONENT2(115), IR_KEY_AUX(116),
    IR_KEY_USB(117), IR_KEY_PC(118), IR_KEY_CD(119), IR_KEY_DVD(120), IR_KEY_DVD_LD(121),
    IR_KEY_BLU_RAY(122), IR_KEY_GAME(123), IR_KEY_IPOD(124), IR_KEY_SD(125), IR_KEY_TAPE_MD(126),
    IR_KEY_EXTERNAL(127), IR_KEY_PHONO_SAT(128), IR_KEY_DAT_CABLE(129), IR_KEY_VID1_VCR(130),
    IR_KEY_VID2_TV(131), IR_KEY_VID3_LD(132), IR_KEY_VID4_AUX(133),
    // keys the user defines and teaches; see isCustom
    IR_KEY_CUSTOM_1(1001), IR_KEY_CUSTOM_2(1002), IR_KEY_CUSTOM_3(1003), IR_KEY_CUSTOM_4(1004),
    IR_KEY_CUSTOM_5(1005), IR_KEY_CUSTOM_6(1006), IR_KEY_CUSTOM_7(1007), IR_KEY_CUSTOM_8(1008);

    /**
     * Key ids from this value up belong to custom keys.
     */
    private static final int FIRST_CUSTOM_ID = 1001;

    /**
     * values() builds a new array on every call, so it is cached once for the scans in
     * valueOf(int).
     */
    private static final KeyType[] TYPE_ARRAY = values();

    private final int mValue;

    private KeyType(int value) {
        mValue = value;
    }

    /**
     * Tells whether the key is a custom key, one the user defines and teaches.
     *
     * @param type Key type.
     * @return {@code true} for a custom key; {@code false} otherwise, also for {@code null}.
     */
    public static boolean isCustom(KeyType type) {
        return type != null && type.mValue >= FIRST_CUSTOM_ID;
    }

    /**
     * Casts from this enum constant to the key id.
     *
     * @return Key id of this enum constant.
     */
    public int value() {
        return mValue;
    }

    /**
     * Casts from the specified key id to the {@link KeyType} constant.
     *
     * @param value Key id.
     * @return Key type, or <code>null</code> if no key type has this id.
     */
    public static KeyType valueOf(int value) {
        // This overloads Enum.valueOf(String) by parameter type. Ids are unique, so the first match
        // is the only match.
        for (KeyType type : TYPE_ARRAY) {
            if (type.mValue == value) {
                return type;
            }
        }
        return null;
    }
}
