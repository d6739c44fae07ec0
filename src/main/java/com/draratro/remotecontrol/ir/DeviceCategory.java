package com.draratro.remotecontrol.ir;

/**
 * This enum expresses a category of the device.
 * <p>
 * An integer value is assigned to each enum constant to express the category.
 * </p>
 */
public enum DeviceCategory {
    /**
     * Indicates that device category is not specified.
     */
    NONE(0),
    /**
     * Indicates that device category is TV.
     */
    TV(1),
    /**
     * Indicates that device category is cable.
     */
    CABLE(2),
    /**
     * Indicates that device category is satelite.
     */
    SATELITE(4),
    /**
     * Indicates that device category is Video Cassette Recoder.
     */
    VCR(6),
    /**
     * Indicates that device category is Personal Video Recorder.
     */
    PVR(7),
    /**
     * Indicates that device category is Digital Video Disc player.
     */
    DVD_PLAYER(8),
    /**
     * Indicates that device category is combination device of DVD and VCR.
     */
    DVD_VCR_COMBO(9),
    /**
     * Indicates that device category is combination device of DVD and PVR.
     */
    DVD_PVR_COMBO(10),
    /**
     * Indicates that device category is Blu-ray Disc player.
     */
    BLU_RAY_PLAYER(11),
    /**
     * Indicates that device category is Home theater system with DVD.
     */
    HOME_THEATER_DVD(12),
    /**
     * Indicates that device category is Home theater system with Blu-ray.
     */
    HOME_THEATER_BLU_RAY(13),
    /**
     * Indicates that device category is Home theater speaker.
     */
    HOME_THEATER_SPEAKER(14),
    /**
     * Indicates that device category is Compact Disc player.
     */
    CD_PLAYER(15),
    /**
     * Indicates that device category is miniature Hi-Fi system.
     */
    MINI_MICRO_SYSTEM(16),
    /**
     * Indicates that device category is HDD Audio System.
     */
    HDD_AUDIO_SYSTEM(17),
    /**
     * Indicates that device category is AV receiver.
     */
    AV_RECEIVER(18),
    /**
     * Indicates that device category is audio amplifier.
     */
    AUDIO_AMP(19),
    /**
     * Indicates that device category is network speaker.
     */
    NETWORK_SPEAKER(20),
    /**
     * Indicates that device category is iPod docking station.
     */
    IPOD_DOCK(21),
    /**
     * Indicates that device category is multimedia server using network iPod docking station.
     */
    NETWORK_IPOD_DOCK_SERVER(22),
    /**
     * Indicates that device category is network audio player.
     */
    NETWORK_AUDIO_PLAYER(24),
    /**
     * Indicates that device category is network video player.
     */
    NETWORK_VIDEO_PLAYER(25),
    /**
     * Indicates that device category is IPTV.
     */
    IPTV(26),
    /**
     * Indicates that device category is PC media center.
     */
    PC_MEDIA_CENTER(27),
    /**
     * Indicates that device category is video projector.
     */
    PROJECTOR(28),
    /**
     * Indicates that device category is DVD recorder.
     */
    DVD_RECORDER(30),
    /**
     * Indicates that device category is Blu-ray Disc recorder.
     */
    BLU_RAY_RECORDER(31),
    /**
     * Indicates that device category is STB (Set top box).
     */
    STB(32),
    /**
     * Indicates that device category is Walkman docking station.
     */
    WALKMAN_DOCK(33),
    /**
     * Indicates that device category is other category.
     */
    OTHER(34);

    /**
     * values() builds a new array on every call, so it is cached once for the scans in
     * valueOf(int).
     */
    private static final DeviceCategory[] CATEGORY_ARRAY = values();
    /**
     * Codes are not contiguous (3, 5, 23 and 29 are unused). Neither ordinal() nor an array index
     * can stand in for this value.
     */
    private final int mValue;

    private DeviceCategory(int value) {
        mValue = value;
    }

    /**
     * Casts from the specified integer to the {@link DeviceCategory} constant.
     *
     * @param value Device category.
     * @return Cast device category, or <code>null</code> if no device category corresponds to the
     *         specified integer.
     */
    public static DeviceCategory valueOf(int value) {
        // This overloads Enum.valueOf(String) by parameter type. An unused code such as 3 yields
        // null, so callers must check for null. Codes are unique, so the first match is the only
        // match.
        DeviceCategory ret = null;
        for (DeviceCategory category : CATEGORY_ARRAY) {
            if (category.mValue == value) {
                ret = category;
                break;
            }
        }
        return ret;
    }

    /**
     * Casts from this enum constant to the integer value.
     *
     * @return Value of this enum constant.
     */
    public int value() {
        // This is the stable numeric code, for example TV gives 1 and OTHER gives 34. Use it
        // rather than ordinal() when the category is stored or passed on.
        return mValue;
    }
}
