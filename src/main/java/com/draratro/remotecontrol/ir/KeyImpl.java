/*
 * Represents one key of a device, with a fixed type and a cached label, learnt flag and assigned
 * key id. While the key is not removed and is marked dirty, each of these getters first refreshes
 * the owning device. It then copies the values from the device's key of the same type. Removed
 * keys keep returning their last values. Every getter except getType first calls the device's
 * checkActive.
 */
package com.draratro.remotecontrol.ir;

import java.util.ArrayList;

class KeyImpl implements Key {
    private final DeviceImpl mDevice;

    private KeyType mType;

    private boolean mDirty;

    private boolean mRemoved;

    private int mAssignedKeyId;

    private String mLabel;

    private boolean mIsLearnt;

    /**
     * Delegates with the assigned id equal to keyId and a null label; the next constructor adds a
     * learnt flag of false.
     */
    KeyImpl(DeviceImpl d, int keyId) {
        this(d, keyId, keyId, null);
        logState("KeyImpl()");
    }

    KeyImpl(DeviceImpl d, int keyId, int assignedKeyId, String label) {
        this(d, keyId, assignedKeyId, label, false);
        logState("KeyImpl()");
    }

    KeyImpl(DeviceImpl d, int keyId, int assignedKeyId, String label, boolean isLearnt) {
        logState("KeyImpl()");
        mDirty = false;
        mRemoved = false;
        mDevice = d;
        mType = KeyType.valueOf(keyId);
        mAssignedKeyId = assignedKeyId;
        mLabel = label;
        mIsLearnt = isLearnt;
    }

    @Override
    public KeyType getType() {
        logState("getType()");
        return mType;
    }

    @Override
    public String getUserLabel() {
        logState("getUserLabel()");
        mDevice.checkActive();
        String label;
        if (mRemoved) {
            label = mLabel;
        } else {
            updateIfDirty();
            label = mLabel;
        }
        return label;
    }

    @Override
    public boolean isLearnt() {
        logState("isLearnt()");
        mDevice.checkActive();
        boolean learnt;
        if (mRemoved) {
            learnt = mIsLearnt;
        } else {
            updateIfDirty();
            learnt = mIsLearnt;
        }
        return learnt;
    }

    int getAssignedKeyId() {
        logState("getAssignedKeyId()");
        mDevice.checkActive();
        int kid;
        if (mRemoved) {
            kid = mAssignedKeyId;
        } else {
            updateIfDirty();
            kid = mAssignedKeyId;
        }
        return kid;
    }

    void setDirty(boolean dirty) {
        logState("setDirty()");
        mDirty = dirty;
    }

    void setRemoved(boolean removed) {
        logState("setRemoved()");
        mRemoved = removed;
    }

    boolean isCustom() {
        logState("isCustom()");
        return KeyType.isCustom(mType);
    }

    /**
     * If the device no longer has a key of this type, the old values stay. The dirty flag is still
     * cleared, so no refresh repeats until it is set again.
     */
    private void updateIfDirty() {
        logState("updateIfDirty()");
        if (!mDirty) {
            return;
        }
        mDevice.updateIfDirty();
        ArrayList<Key> keys = mDevice.getAllKeys();
        for (Key k : keys) {
            if (k.getType() == getType()) {
                mIsLearnt = k.isLearnt();
                mLabel = k.getUserLabel();
                mAssignedKeyId = ((KeyImpl) k).mAssignedKeyId;
                break;
            }
        }
        mDirty = false;
    }

    private void logState(String name) {
        IrManagerImpl.Log.d(getClass().getName(), name);
    }
}
