package com.draratro.remotecontrol.ir;

/**
 * Factory of {@link IrManager} instances.
 */
public class IrManagerFactory {
    /**
     * Gets a new instance of {@link IrManager}.
     *
     * @return New instance of {@link IrManager}.
     */
    public static final IrManager getNewInstance() {
        // Each call creates a separate instance, and nothing is cached or shared between calls.
        return new IrManagerImpl();
    }
}
