package com.draratro.remotecontrol.ir;

import android.content.Context;

import java.util.List;

/**
 * This interface controls the internal IrBlaster.
 * <p>
 * Use it after the function is activated by {@link #activate}, and release it by
 * {@link #inactivate} when done.
 * </p>
 */
public interface IrManager {
    /**
     * This listener is notified when the functions are activated, an error occurs, or the list of
     * control devices changes.
     */
    public interface Listener {
        /**
         * Called if the function is properly activated.
         */
        public abstract void onActivated(IrManager mgr);

        /**
         * Called if an error occurred.
         */
        public abstract void onError(Status error);

        /**
         * Called if a device is newly registered.
         */
        public abstract void onDeviceRegistered(Device dev);

        /**
         * Called if a device is unregistered.
         */
        public abstract void onDeviceUnregistered(Device dev);

        /**
         * Called if a device attribute is changed.
         */
        public abstract void onDeviceAttributeChanged(Device dev);

    }

    /**
     * Activates the IrBlaster.
     *
     * @param context The context to use.
     * @param listener The listener to be notified.
     */
    void activate(Context context, Listener listener);

    /**
     * Inactivates the IrBlaster.
     */
    void inactivate();

    /**
     * Gets the list of registered devices.
     *
     * @return List of registered devices.
     */
    List<Device> getRegisteredDevices();
}
