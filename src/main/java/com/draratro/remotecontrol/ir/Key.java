package com.draratro.remotecontrol.ir;

/**
 * This interface represents a key of a {@link Device}.
 */
public interface Key {
    /**
     * Gets the key type, which names the function of the key.
     *
     * @return Key type.
     */
    KeyType getType();

    /**
     * Gets the label the user gave the key.
     *
     * @return User label, or {@code null} if none was given.
     */
    String getUserLabel();

    /**
     * Tells whether the key's IR command was learnt from another remote.
     *
     * @return {@code true} if the key was learnt; {@code false} otherwise.
     */
    boolean isLearnt();
}
