/*
 * Caches one device's category, maker, name and keys, and sends key commands through
 * IrManagerImpl. Each public getter first requires the manager to be active. Unless the device is
 * marked removed, the getter then refreshes through updateIfDirty, which queries the manager only
 * while the dirty flag is set. The package-private setters replace cached values, and setDirty and
 * setRemoved copy their flag to every key.
 */
package com.draratro.remotecontrol.ir;

import static com.draratro.remotecontrol.ir.internal.IStatusCodeConstants.STATUS_INVALID_DEVICE_ID;
import static com.draratro.remotecontrol.ir.internal.IStatusCodeConstants.STATUS_OK;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to provide the function to access to IR blaster by specifying IR device.
 */
class DeviceImpl implements Device {
    private final IrManagerImpl mMgr;

    private int mId;
    private DeviceCategory mCategory;
    private String mMaker;
    private String mName;
    private final ArrayList<Key> mKeys = new ArrayList<Key>();

    private boolean mDirty;
    private boolean mRemoved;

    /**
     * Starts with category NONE, maker "UNKNOWN" and a null name. The delegated constructor also
     * logs, so this path logs twice.
     */
    DeviceImpl(IrManagerImpl mgr, int id) {
        this(mgr, id, DeviceCategory.NONE, "UNKNOWN");
        logState("DeviceImpl()");
    }

    DeviceImpl(IrManagerImpl mgr, int id, DeviceCategory category, String maker) {
        super();
        logState("DeviceImpl()");
        mMgr = mgr;
        mId = id;
        mCategory = category;
        mMaker = maker;
        mName = null;
        mDirty = false;
        mRemoved = false;
        mKeys.clear();
    }

    @Override
    public int getInstanceId() {
        logState("getInstanceId()");
        return mId;
    }

    @Override
    public DeviceCategory getCategory() {
        logState("getCategory()");
        checkActive();
        // Once removed, the device answers from what was last cached instead of querying the
        // manager.
        if (mRemoved) {
            // Don't update the data because of being removed now.
            return mCategory;
        }
        updateIfDirty();
        return mCategory;
    }

    @Override
    public String getManufacturerName() {
        logState("getManufacturerName()");
        checkActive();
        if (mRemoved) {
            // Don't update the data because of being removed now.
            return mMaker;
        }
        updateIfDirty();
        return mMaker;
    }

    @Override
    public String getDeviceName() {
        logState("getDeviceName()");
        checkActive();
        if (mRemoved) {
            // Don't update the data because of being removed now.
            return mName;
        }
        updateIfDirty();
        return mName;
    }

    @Override
    public List<Key> getKeyList() {
        logState("getKeyList()");
        checkActive();
        if (!mRemoved) {
            updateIfDirty();
        }
        // Shallow copy: callers may change the returned list without touching mKeys, but the Key
        // objects are shared.
        return (List<Key>) mKeys.clone();
    }

    @Override
    public boolean sendKey(Key key) {
        logState("sendKey()");
        checkActive();
        // Unlike the getters, this refreshes even when the device is marked removed.
        updateIfDirty();
        if (!mMgr.sendIRCommand(IrManagerImpl.CMD_SEND_KEY, this, key)) {
            return false;
        }

        return true;
    }

    @Override
    public boolean startRepeatKey(Key key) {
        logState("startRepeatKey()");
        checkActive();
        updateIfDirty();
        if (!mMgr.sendIRCommand(IrManagerImpl.CMD_REPEAT_KEY, this, key)) {
            return false;
        }

        return true;
    }

    @Override
    public void stopRepeatKey() {
        logState("stopRepeatKey()");
        checkActive();
        updateIfDirty();
        // The manager's result is discarded, and no key is passed.
        mMgr.sendIRCommand(IrManagerImpl.CMD_STOP_KEY, this, null);
    }

    void setCategory(DeviceCategory category) {
        logState("setCategory()");
        mCategory = category;
    }

    void setMaker(String maker) {
        logState("setMaker()");
        mMaker = maker;
    }

    void setDeviceName(String name) {
        logState("setDeviceName()");
        mName = name;
    }

    /**
     * Copies the entries, so later changes to the caller's list don't reach mKeys. Passing mKeys
     * itself would empty it, because it is cleared before the copy.
     */
    void setKeys(ArrayList<Key> keys) {
        logState("setKeys()");
        mKeys.clear();
        mKeys.addAll(keys);
    }

    /**
     * STATUS_OK clears the flag. STATUS_INVALID_DEVICE_ID leaves it set, so the next access asks
     * again. Any other status throws IllegalStateException out of the calling getter or send
     * method.
     */
    void updateIfDirty() {
        logState("updateIfDirty()");
        if( mDirty ) {
            // 100: attributes updated; 302: keep the current attributes; anything else fails
            switch( mMgr.updateDevAttrs(this) ) {
                case STATUS_OK:
                    mDirty = false;
                    break;
                case STATUS_INVALID_DEVICE_ID:
                    break;
                default:
                    throw new IllegalStateException("could not get attributes of the device.");
            }
        }
    }

    /**
     * Every key must be a KeyImpl, or the cast throws ClassCastException. Keys installed later by
     * setKeys don't get the flag until it is set again.
     */
    void setDirty( boolean dirty ) {
        logState("setDirty()");
        mDirty = dirty;
        for (Key k : mKeys) {
            ((KeyImpl) k).setDirty(dirty);
        }
    }

    void setRemoved( boolean removed ) {
        logState("setRemoved()");
        mRemoved = removed;
        for (Key k : mKeys) {
            ((KeyImpl) k).setRemoved(removed);
        }
    }

    /**
     * Runs before any cached value is read, so even a removed device's getters throw once the
     * manager is inactive.
     */
    void checkActive() {
        logState("checkActive()");
        if( !mMgr.isActive() ) {
            throw new IllegalStateException("IrManager is not activated.");
        }
    }

    /**
     * Unlike getKeyList, this skips the activity check and refresh.
     */
    ArrayList<Key> getAllKeys() {
        logState("getAllKeys()");
        return new ArrayList<Key>(mKeys);
    }

    private void logState(String s) {
        IrManagerImpl.Log.d(getClass().getName(), s);
    }
}
