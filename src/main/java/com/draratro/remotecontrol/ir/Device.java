package com.draratro.remotecontrol.ir;

import java.util.List;

/**
 * This interface represents the device to be controlled via the internal IrBlaster.
 */
public interface Device {
    /**
     * This sentinel instance ID is zero. Compare getInstanceId() against this constant rather than
     * a literal to detect a device without a valid ID.
     */
    public static final int INVALID_DEVICE_ID = 0x00000000;

    /**
     * Gets the device category.
     *
     * @return Device category.
     */
    DeviceCategory getCategory();

    /**
     * Gets the device manufacturer name.
     *
     * @return Device manufacturer name.
     */
    String getManufacturerName();

    /**
     * Gets the device name.
     *
     * @return Device name.
     */
    String getDeviceName();

    /**
     * Gets the list of keys to control the {@link Device}.
     *
     * @return A copy of the list of {@link Key} objects for the device.
     */
    List<Key> getKeyList();

    /**
     * Sends a command for specified {@link Key}.
     *
     * @param key The key that is used to send command.
     * @return {@code true} if the command was successfully sent; {@code false} otherwise.
     */
    boolean sendKey(Key key);

    /**
     * Repeats the command for specified key.
     * <p>
     * Call {@link #stopRepeatKey} to stop sending the command.
     * </p>
     *
     * @param key The {@link Key} to repeat the IR command key data
     * @return {@code true} if the command was successfully sent; {@code false} otherwise.
     */
    boolean startRepeatKey(Key key);

    /**
     * Stops repeating the command.
     */
    void stopRepeatKey();

    /**
     * Gets the instance ID of the device.
     *
     * @return Instance ID.
     */
    int getInstanceId();
}
