/*
 * Manages a client session with a remote infrared control service through a state machine held in
 * mCurState. activate binds the service. On connection the client registers its callback stub and
 * asks for the registered devices. When that answer arrives, it reads each device's category,
 * maker, name and keys, moves to Active and calls onActivated. Service callbacks arrive on binder
 * threads and are reposted to a main-looper handler tagged with the session number, so messages
 * queued before a reset are dropped. The _Dash states mark a running device-update listener
 * callback: inactivate and activate called from it only record the request, which
 * doNotifyDeviceUpdated carries out afterwards.
 */
package com.draratro.remotecontrol.ir;

import static com.draratro.remotecontrol.ir.internal.IStatusCodeConstants.STATUS_ERROR;
import static com.draratro.remotecontrol.ir.internal.IStatusCodeConstants.STATUS_OK;
import static com.draratro.remotecontrol.ir.internal.IStatusCodeConstants.STATUS_UNEXPECTED_ERROR;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl;
import com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback;
import com.draratro.remotecontrol.ir.rawinterface.KeyInfo;
import com.draratro.remotecontrol.ir.rawinterface.StatusCode;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Serves as its own ServiceConnection, so both bindService and unbindService are passed this.
 */
class IrManagerImpl implements IrManager, ServiceConnection {
    /**
     * Callback binder handed to the service in register; one instance serves every session of this
     * object.
     */
    private final IPublicRemoteControlCB mStub;

    private Context mContext;

    private Listener mListener;

    /**
     * Service proxy set in register from the connected binder; reset does not clear it.
     */
    private IPublicRemoteControl mIRc;

    /**
     * Id returned by the service's register call; reset sets it to -1, and it stays so unless
     * registration reports STATUS_OK.
     */
    private int mClientId;

    /**
     * Holds one of the state constants below; every public call and connection callback branches
     * on it.
     */
    private int mCurState;

    private static final int Inactive = 0;

    private static final int Connecting = 1;

    private static final int ConnectingButCanceled = 2;

    private static final int CollectingDevices = 3;

    private static final int Active = 10;

    /**
     * Each _Dash value is its base state plus 100 and means a device-update listener callback is
     * in progress; logState prints no name for them.
     */
    private static final int Active_Dash = Active + 100;

    /**
     * Terminal state set by jp_error; activate, inactivate and both connection callbacks ignore
     * it, so the object cannot be started again.
     */
    private static final int End = 1000;

    private static final int Inactive_Dash = Inactive + 100;

    private static final int Connecting_Dash = Connecting + 100;

    private static final int ConnectingButCanceled_Dash = ConnectingButCanceled + 100;

    /**
     * Raised by every reset; each posted callback message carries the value current at posting
     * time in arg2.
     */
    private int m_session = 0;

    /**
     * Command codes shared by sendIRCommand and doOnIRCommandKey.
     */
    final static int CMD_SEND_KEY = 1;

    final static int CMD_REPEAT_KEY = 2;

    final static int CMD_STOP_KEY = 3;

    private final CallbackHandler mHandler;

    private final AbstractList<Device> mDevs;

    /**
     * Devices whose key command the service accepted, oldest first; each command result removes
     * one entry.
     */
    private final DeviceQueue mKeyCmdRequesters;

    /**
     * Explicit intent naming the service package and class, built once in the constructor.
     */
    private final Intent mServiceIntent;

    /**
     * Thin FIFO over a LinkedList; poll returns null when it is empty.
     */
    private static class DeviceQueue {
        DeviceQueue() {
            mQueue = new LinkedList<Device>();
        }

        void add(Device d) {
            mQueue.add(d);
        }

        Device poll() {
            return mQueue.poll();
        }

        void clear() {
            mQueue.clear();
        }

        private final Queue<Device> mQueue;
    }

    /**
     * Runs on binder threads, so each method only packs its arguments into a message for mHandler:
     * arg1 holds the device id or status value, arg2 the session read when posting, obj a Bundle
     * for array results.
     */
    private class IPublicRemoteControlCB extends IPublicRemoteControlCallback.Stub {
        @Override
        public void notifyDeviceAttributeChanged(int did) throws RemoteException {
            mHandler.obtainMessage(CallbackHandler.EVENT_NOTIFY_DEVICE_ATTRIBUTE_CHANGED, did,
                    m_session, null).sendToTarget();
        }

        @Override
        public void notifyDeviceRegistered(int did) throws RemoteException {
            mHandler.obtainMessage(CallbackHandler.EVENT_NOTIFY_DEVICE_REGISTERED, did,
                    m_session, null).sendToTarget();
        }

        @Override
        public void notifyDeviceUnregistered(int did) throws RemoteException {
            mHandler.obtainMessage(CallbackHandler.EVENT_NOTIFY_DEVICE_UNREGISTERED, did,
                    m_session, null).sendToTarget();
        }

        @Override
        public void notifyFatalError(StatusCode errorCode) throws RemoteException {
            mHandler.obtainMessage(CallbackHandler.EVENT_NOTIFY_FATAL_ERROR, errorCode.intValue(),
                    m_session, null).sendToTarget();
        }

        @Override
        public void onQueryMakers(StatusCode result, String[] makers) throws RemoteException {
            Bundle b = new Bundle();
            b.putStringArray(CallbackHandler.KEY_MAKERS, makers);
            mHandler.obtainMessage(CallbackHandler.EVENT_ON_QUERY_MAKERS, result.intValue(),
                    m_session, b).sendToTarget();
        }

        @Override
        public void onQueryRegisteredDevices(StatusCode result, int[] dids) throws RemoteException {
            Bundle b = new Bundle();
            b.putIntArray(CallbackHandler.KEY_DEVICES, dids);
            mHandler.obtainMessage(CallbackHandler.EVENT_ON_QUERY_REGISTERED_DEVICES,
                    result.intValue(), m_session, b).sendToTarget();
        }

        @Override
        public void onRepeatKey(StatusCode result) throws RemoteException {
            mHandler.obtainMessage(CallbackHandler.EVENT_ON_REPEAT_KEY, result.intValue(),
                    m_session, null).sendToTarget();
        }

        @Override
        public void onSendKey(StatusCode result) throws RemoteException {
            mHandler.obtainMessage(CallbackHandler.EVENT_ON_SEND_KEY, result.intValue(),
                    m_session, null).sendToTarget();
        }

        @Override
        public void onStopKey(StatusCode result) throws RemoteException {
            mHandler.obtainMessage(CallbackHandler.EVENT_ON_STOP_KEY, result.intValue(), m_session,
                    null).sendToTarget();
        }

    }

    /**
     * Bound to the main looper in the constructor, so every do* method it dispatches runs on the
     * main thread one message at a time.
     */
    private class CallbackHandler extends Handler {

        private CallbackHandler(Looper l) {
            super(l);
        }

        private static final String KEY_DEVICES = "KEY_DEVICES";

        private static final String KEY_MAKERS = "KEY_MAKERS";

        private static final int EVENT_NOTIFY_DEVICE_ATTRIBUTE_CHANGED = 1;

        private static final int EVENT_NOTIFY_DEVICE_REGISTERED = 2;

        private static final int EVENT_NOTIFY_DEVICE_UNREGISTERED = 3;

        private static final int EVENT_NOTIFY_FATAL_ERROR = 4;

        private static final int EVENT_ON_QUERY_MAKERS = 5;

        private static final int EVENT_ON_QUERY_REGISTERED_DEVICES = 6;

        private static final int EVENT_ON_REPEAT_KEY = 7;

        private static final int EVENT_ON_SEND_KEY = 8;

        private static final int EVENT_ON_STOP_KEY = 9;

        @Override
        public void handleMessage(Message msg) {
            logState("handleMessage");
            // Drops any message posted before the latest reset: a callback posted with session 3
            // is ignored once reset has raised m_session to 4.
            if (m_session == msg.arg2) {
                switch (msg.what) {
                    case EVENT_NOTIFY_DEVICE_ATTRIBUTE_CHANGED:
                    case EVENT_NOTIFY_DEVICE_REGISTERED:
                    case EVENT_NOTIFY_DEVICE_UNREGISTERED:
                        logState("doNotifyDeviceChanged did=" + msg.arg1);
                        // The three device events share one method, which receives the event code
                        // to tell them apart.
                        doNotifyDeviceUpdated(msg.what, msg.arg1);
                        break;
                    case EVENT_NOTIFY_FATAL_ERROR:
                        doNotifyFatalError(msg.arg1);
                        break;
                    case EVENT_ON_QUERY_MAKERS:
                        doOnQueryMakers(msg.arg1, ((Bundle) msg.obj).getStringArray(KEY_MAKERS));
                        break;
                    case EVENT_ON_QUERY_REGISTERED_DEVICES:
                        doOnQueryRegisteredDevices(msg.arg1,
                                ((Bundle) msg.obj).getIntArray(KEY_DEVICES));
                        break;
                    case EVENT_ON_REPEAT_KEY:
                        doOnIRCommandKey(CMD_REPEAT_KEY, msg.arg1);
                        break;
                    case EVENT_ON_SEND_KEY:
                        doOnIRCommandKey(CMD_SEND_KEY, msg.arg1);
                        break;
                    case EVENT_ON_STOP_KEY:
                        doOnIRCommandKey(CMD_STOP_KEY, msg.arg1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The device list and requester queue are created before reset() because reset clears them;
     * reset also raises m_session from 0 to 1.
     */
    IrManagerImpl() {
        mStub = new IPublicRemoteControlCB();
        logState("IrManagerImpl");
        mHandler = new CallbackHandler(Looper.getMainLooper());
        mDevs = new ArrayList<Device>();
        mKeyCmdRequesters = new DeviceQueue();
        mCurState = Inactive;
        reset();
        mServiceIntent = new Intent();
        mServiceIntent
                .setComponent(new ComponentName(
                        "com.draratro.nfx.app.irremoteapiservice",
                        "com.draratro.nfx.app.irremoteapiservice.ifprovider.publicremotecontrolimpl.PublicRemoteControlService"));
    }

    /**
     * Throws NullPointerException for a null context or listener in every state. Only Inactive
     * issues a bind. States with a bind pending just store the new listener and context. Every
     * other state, including Active and End, ignores the call.
     */
    @Override
    public void activate(Context context, Listener listener) {
        logState("activate");
        if (context == null) {
            throw new NullPointerException("context is null.");
        }

        if (listener == null) {
            throw new NullPointerException("listener is null.");
        }

        switch (mCurState) {
            case Inactive:
                // The bind runs before any field is stored, so a failed bind throws and leaves the
                // object Inactive with no listener.
                boolean success = context.bindService(mServiceIntent, this,
                        Context.BIND_AUTO_CREATE);
                if (!success) {
                    throw new IllegalStateException("bind failed.");
                }
                mListener = listener;
                mContext = context;
                mCurState = Connecting;
                break;

            // Reached when inactivate() ran inside a device-update callback. No bind is issued
            // here; doNotifyDeviceUpdated binds anew once the callbacks return.
            case Inactive_Dash:
                mListener = listener;
                mContext = context;
                mCurState = Connecting_Dash;
                break;

            // The earlier bind is still pending, so withdrawing the cancel is enough;
            // onServiceConnected then registers as usual.
            case ConnectingButCanceled:
                mListener = listener;
                mContext = context;
                mCurState = Connecting;
                break;

            // Same as above while a listener callback runs; doNotifyDeviceUpdated then unregisters
            // and calls activate again.
            case ConnectingButCanceled_Dash:
                mListener = listener;
                mContext = context;
                mCurState = Connecting_Dash;
                break;

            default:
                break;
        }
    }

    /**
     * States without a case below, such as Inactive, End or Inactive_Dash, make this a no-op.
     */
    @Override
    public void inactivate() {
        logState("inactivate");

        switch (mCurState) {
            // A pending bind cannot be withdrawn yet, so only the cancel is recorded;
            // onServiceConnected unbinds when the connection arrives.
            case Connecting:
                mCurState = ConnectingButCanceled;
                break;

            case Connecting_Dash:
                mCurState = ConnectingButCanceled_Dash;
                break;

            // Registered states release the registration and unbind at once, ending in Inactive.
            case Active:
            case CollectingDevices:
                jp_unregist();
                break;

            // Inside a listener callback only the state is changed. doNotifyDeviceUpdated
            // unregisters and unbinds for Inactive_Dash once the callbacks return.
            case Active_Dash:
                mCurState = Inactive_Dash;
                break;

            default:
                break;
        }
    }

    /**
     * Asks the service to drop the client, ignoring its status and any RemoteException so that the
     * unbind always follows.
     */
    private void jp_unregist() {
        logState("jp_unregist");
        StatusCode result = new StatusCode();
        try {
            mIRc.unregister(result, mClientId);
            // ignore return code
        } catch (RemoteException e) {
            // ignore exception in this context.
        }
        jp_unbind();
    }

    /**
     * Ends in Inactive; reset clears the listener and devices and advances m_session so that
     * callbacks queued for the old session are dropped. mContext is kept.
     */
    private void jp_unbind() {
        logState("jp_unbind");
        mContext.unbindService(this);
        mCurState = Inactive;
        reset();
    }

    /**
     * Whatever statuscode holds, the listener receives Status.FATAL.
     */
    private void jp_error(int statuscode) {
        logState("jp_error");
        // End is set before the listener runs, so a call made from onError finds the terminal
        // state. The listener is notified before jp_unregist() releases the service and clears it.
        mCurState = End;
        if (mListener != null) {
            mListener.onError(Status.FATAL);
        }
        jp_unregist();
        // jp_unbind left the state Inactive, so End is set again to make it terminal.
        mCurState = End;
    }

    /**
     * Registers only in Connecting; a cancelled connect is unbound straight away, and other states
     * ignore the connection.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        logState("onServiceConnected");
        switch (mCurState) {
            case Connecting: {
                int regstatus = register(binder);
                dc_register(regstatus);
                break;
            }

            case ConnectingButCanceled: {
                jp_unbind();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        logState("onServiceDisconnected");
        switch (mCurState) {
            case Connecting:
            case CollectingDevices:
            case Active:
                jp_error(STATUS_UNEXPECTED_ERROR);
                break;

            case ConnectingButCanceled:
                mCurState = Inactive;
                break;

            default:
                break;
        }
    }

    /**
     * Returns the service's status, not the client id: the register call's return value becomes
     * mClientId only when result is STATUS_OK. A RemoteException yields STATUS_UNEXPECTED_ERROR
     * and leaves mClientId unchanged.
     */
    private int register(IBinder binder) {
        logState("register");
        mIRc = IPublicRemoteControl.Stub.asInterface(binder);
        StatusCode result = new StatusCode();
        int statuscode = STATUS_UNEXPECTED_ERROR;
        try {
            statuscode = mIRc.register(result, mStub);
        } catch (RemoteException e) {
            return statuscode;
        }
        if (result.intValue() == STATUS_OK) {
            mClientId = statuscode;
        }
        statuscode = result.intValue();
        return statuscode;
    }

    /**
     * On success the device list is only requested here. The answer arrives later through
     * onQueryRegisteredDevices, so the state waits in CollectingDevices. A failure of the
     * registration or of the request goes to jp_error.
     */
    private void dc_register(int statuscode) {
        logState("dc_register");

        if (statuscode == STATUS_OK) {
            logState("dc_register: ok");
            int ret = queryRegDevs();
            if (ret == STATUS_OK) {
                mCurState = CollectingDevices;
            } else {
                jp_error(ret);
            }
        } else {
            logState("dc_register: ng.");
            jp_error(statuscode);
        }
    }

    /**
     * Returns the status with which the service accepted the request, not the devices; a
     * RemoteException gives STATUS_UNEXPECTED_ERROR.
     */
    private int queryRegDevs() {
        logState("queryRegDevs");
        StatusCode result = new StatusCode();
        int statuscode = STATUS_UNEXPECTED_ERROR;
        try {
            mIRc.queryRegisteredDevices(result, mClientId);
        } catch (RemoteException e) {
            return statuscode;
        }
        statuscode = result.intValue();
        return statuscode;
    }

    /**
     * Acts only in CollectingDevices. The list is rebuilt from scratch, and a null id array gives
     * an empty list. dc_active runs even for a failed status so that it can report the error.
     */
    private void doOnQueryRegisteredDevices(int statuscode, int[] dids) {
        logState("doOnQueryRegisteredDevices");
        if (mCurState == CollectingDevices) {
            mDevs.clear();
            if (dids != null) {
                for (int did : dids) {
                    mDevs.add(new DeviceImpl(this, did));
                }
            }
            dc_active(statuscode);
        }
    }

    /**
     * Reads every device's attributes synchronously before going Active. The first failed read
     * triggers jp_error and stops the loop, so onActivated is not called. With three devices and
     * the second failing, the third is never read.
     */
    private void dc_active(int statuscode) {
        logState("dc_active");
        if (statuscode == STATUS_OK) {
            for (Device d : mDevs) {
                int ret = updateDevAttrs((DeviceImpl) d);

                if (ret != STATUS_OK) {
                    jp_error(ret);
                    return;
                }
            }

            // Active is set before onActivated so the listener can already call
            // getRegisteredDevices. If it calls inactivate, the unregister runs at once and the
            // state is Inactive afterwards.
            mCurState = Active;
            mListener.onActivated(this);
            // Any _Dash state present when onActivated returns is mapped back to its base state.
            switch (mCurState) {
                case Inactive_Dash:
                    mCurState = Inactive;
                    break;

                case Connecting_Dash:
                    mCurState = Connecting;
                    break;

                case ConnectingButCanceled_Dash:
                    mCurState = ConnectingButCanceled;
                    break;

                case Active_Dash:
                    mCurState = Active;
                    break;
                default:
                    // nothing to do
                    break;
            }

        } else {
            jp_error(statuscode);
            return;
        }
    }

    /**
     * Throws IllegalStateException unless Active or Active_Dash; the returned copy can be changed
     * without touching mDevs.
     */
    @Override
    public ArrayList<Device> getRegisteredDevices() {
        logState("getRegisteredDevices");
        checkActive();
        return new ArrayList<Device>(mDevs);
    }

    /**
     * Throws unless active. Send and repeat pass the key type's value; stop passes only the client
     * id. Only an accepted command queues d, keeping the queue in step with the result callbacks.
     * A RemoteException reports Status.FATAL to the listener, leaves the state unchanged and
     * returns false.
     */
    boolean sendIRCommand(int cmd, Device d, Key k) {
        boolean isSuccess = false;
        logState("sendIRCommand");
        checkActive();
        StatusCode result = new StatusCode();
        try {
            if (cmd == CMD_SEND_KEY) {
                mIRc.sendKey(result, mClientId, d.getInstanceId(), k.getType().value());
            } else if (cmd == CMD_REPEAT_KEY) {
                mIRc.repeatKey(result, mClientId, d.getInstanceId(), k.getType().value());
            } else if (cmd == CMD_STOP_KEY) {
                mIRc.stopKey(result, mClientId);
            }
            if (result.intValue() == STATUS_OK) {
                mKeyCmdRequesters.add(d);
                isSuccess = true;
            }
        } catch (RemoteException e) {
            mListener.onError(Status.FATAL);
        }
        return isSuccess;
    }

    /**
     * Removes the oldest requester for each send, repeat or stop result; with an empty queue poll
     * just returns null.
     */
    void doOnIRCommandKey(int cmd, int statuscode) {
        logState("doOnIRCommandKey");
        mKeyCmdRequesters.poll();

        if (mCurState != Active) {
            // nothing to do
        }
    }

    @SuppressWarnings("unused")
    private void doOnQueryMakers(int statuscode, String[] makers) {
        logState("doOnQueryMakers");
        if (mCurState != Active) {
            return;
        } else if (mListener == null) {
            return;
        }
    }

    /**
     * Ignored unless Active. While the listener runs the state is Active_Dash, so inactivate and
     * activate called from it only move between _Dash states, and the switch below then carries
     * out what they recorded. A listener that calls inactivate then activate goes Active_Dash,
     * Inactive_Dash, Connecting_Dash; afterwards the client unregisters and binds again. Events
     * for an unknown device id reach no listener.
     */
    private void doNotifyDeviceUpdated(int event, int did) {
        logState("doNotifyDeviceUpdated did=" + did);
        if (mCurState != Active) {
            return;
        }
        mCurState = Active_Dash;
        if (event == CallbackHandler.EVENT_NOTIFY_DEVICE_ATTRIBUTE_CHANGED) {
            DeviceImpl d = getDeviceByDid(did);
            if (d != null)
                doNotifyDeviceAttributeChanged(d);
        } else if (event == CallbackHandler.EVENT_NOTIFY_DEVICE_REGISTERED) {
            doNotifyDeviceRegistered(did);
        } else if (event == CallbackHandler.EVENT_NOTIFY_DEVICE_UNREGISTERED) {
            DeviceImpl d = getDeviceByDid(did);
            if (d != null)
                doNotifyDeviceUnregistered(d);
        }
        switch (mCurState) {
            case Inactive_Dash:
            case ConnectingButCanceled_Dash:
                jp_unregist();
                break;

            // inactivate() then activate(): the registration is released and a new bind started.
            case Connecting_Dash: {
                // Context and listener are saved first because jp_unregist runs reset, which
                // clears mListener.
                Context context = mContext;
                Listener listener = mListener;
                jp_unregist();
                activate(context, listener);
                break;
            }

            // Nothing was requested during the callback, so the state returns to Active.
            case Active_Dash:
                mCurState = Active;
                break;
            default:
                // nothing to do
                break;
        }
    }

    /**
     * The device is marked dirty before the listener sees it.
     */
    private void doNotifyDeviceAttributeChanged(DeviceImpl d) {
        logState("doNotifyDeviceAttributeChanged");
        d.setDirty(true);
        if (mListener != null) {
            mListener.onDeviceAttributeChanged(d);
        }
    }

    /**
     * A newly registered device is added dirty without reading its attributes here. A duplicate id
     * is not checked, and getDeviceByDid would then return the earlier entry.
     */
    private void doNotifyDeviceRegistered(int did) {
        logState("doNotifyDeviceRegistered");
        DeviceImpl d = new DeviceImpl(this, did);
        d.setDirty(true);
        mDevs.add(d);
        if (mListener != null) {
            mListener.onDeviceRegistered(d);
        }
    }

    /**
     * The device is flagged removed and dropped from mDevs before the listener receives it.
     */
    private void doNotifyDeviceUnregistered(DeviceImpl d) {
        logState("doNotifyDeviceUnregistered");
        d.setRemoved(true);
        mDevs.remove(d);
        if (mListener != null) {
            mListener.onDeviceUnregistered(d);
        }
    }

    /**
     * Only CollectingDevices and Active turn a fatal error into jp_error; other states, including
     * Connecting, the _Dash states and End, ignore it.
     */
    private void doNotifyFatalError(int statuscode) {
        logState("doNotifyFatalError");
        switch (mCurState) {
            case CollectingDevices:
            case Active:
                jp_error(statuscode);
                break;
            default:
                // nothing to do
        }
    }

    /**
     * Reads category, maker, name and keys in that order and returns the first non-OK status;
     * values set before a failure stay set on d.
     */
    int updateDevAttrs(DeviceImpl d) {
        logState("updateDevAttrs");
        int statuscode = updateDevCategory(d);
        if (statuscode != STATUS_OK)
            return statuscode;

        statuscode = updateDevMaker(d);
        if (statuscode != STATUS_OK)
            return statuscode;

        statuscode = updateDevName(d);
        if (statuscode != STATUS_OK)
            return statuscode;

        statuscode = updateDevKeys(d);
        if (statuscode != STATUS_OK)
            return statuscode;

        return statuscode;
    }

    /**
     * Each update helper returns STATUS_ERROR on RemoteException, otherwise the service status,
     * and changes d only when that status is STATUS_OK.
     */
    private int updateDevCategory(DeviceImpl d) {
        logState("updateDevCategory");
        StatusCode result = new StatusCode();
        int category = 0;
        try {
            category = mIRc.getCategory(result, mClientId, d.getInstanceId());
        } catch (RemoteException e) {
            return STATUS_ERROR;
        }
        int statuscode;
        if (result.intValue() != STATUS_OK) {
            statuscode = result.intValue();
        } else {
            d.setCategory(DeviceCategory.valueOf(category));
            statuscode = STATUS_OK;
        }
        return statuscode;
    }

    private int updateDevMaker(DeviceImpl d) {
        logState("updateDevMaker");
        StatusCode result = new StatusCode();
        String maker;
        try {
            maker = mIRc.getMaker(result, mClientId, d.getInstanceId());
        } catch (RemoteException e1) {
            return STATUS_ERROR;
        }
        int statuscode;
        if (result.intValue() != STATUS_OK) {
            statuscode = result.intValue();
        } else {
            d.setMaker(maker);
            statuscode = STATUS_OK;
        }
        return statuscode;
    }

    private int updateDevName(DeviceImpl d) {
        logState("updateDevName");
        StatusCode result = new StatusCode();
        String name;
        try {
            name = mIRc.getName(result, mClientId, d.getInstanceId());
        } catch (RemoteException e1) {
            return STATUS_ERROR;
        }
        int statuscode;
        if (result.intValue() != STATUS_OK) {
            statuscode = result.intValue();
        } else {
            d.setDeviceName(name);
            statuscode = STATUS_OK;
        }
        return statuscode;
    }

    /**
     * Keys are built in the service's order, each as a KeyImpl bound to d, and replace d's keys in
     * one setKeys call.
     */
    private int updateDevKeys(DeviceImpl d) {
        logState("updateDevKeys");
        StatusCode result = new StatusCode();
        int statuscode;
        final List<KeyInfo> kis;
        try {
            kis = mIRc.getKeys(result, mClientId, d.getInstanceId());
        } catch (RemoteException e) {
            return STATUS_ERROR;
        }
        if (result.intValue() != STATUS_OK) {
            statuscode = result.intValue();
        } else {
            ArrayList<Key> keys = new ArrayList<Key>();
            for (KeyInfo ki : kis) {
                keys.add(new KeyImpl(d, ki.getKeyId(), ki.getAssignedKeyId(), ki.getLabel(),
                        ki.isLearnt()));
            }
            d.setKeys(keys);
            statuscode = STATUS_OK;
        }
        return statuscode;
    }

    /**
     * Linear search returning the first device with the id, or null.
     */
    private DeviceImpl getDeviceByDid(int did) {
        logState("getDeviceByDid");
        for (Device d : mDevs) {
            if (d.getInstanceId() == did) {
                return (DeviceImpl) d;
            }
        }
        return null;
    }

    private void checkActive() {
        if (!isActive()) {
            throw new IllegalStateException();
        }
    }

    /**
     * Active_Dash counts as active, so device-update listeners may still use the API. Once
     * inactivate has run inside them, the state is Inactive_Dash and checks fail.
     */
    boolean isActive() {
        return mCurState == Active || mCurState == Active_Dash;
    }

    /**
     * Sets mClientId to -1, drops the listener, devices and queued requesters, and advances the
     * session number.
     */
    private void reset() {
        logState("reset");
        mClientId = -1;
        mListener = null;
        mDevs.clear();
        mKeyCmdRequesters.clear();
        m_session++;
    }

    /**
     * States without a case, such as the _Dash ones, log an empty state name; the message goes to
     * Log.d, which discards it.
     */
    private void logState(String name) {
        String state = "";
        switch (mCurState) {
            case Inactive:
                state = "Inactive";
                break;
            case Connecting:
                state = "Connecting";
                break;
            case ConnectingButCanceled:
                state = "ConnectingButCanceled";
                break;
            case CollectingDevices:
                state = "CollectingDevices";
                break;
            case Active:
                state = "Active";
                break;
            case End:
                state = "End";
                break;
        }
        Log.d("IrManagerImpl[" + state + "]", name);
    }

    /**
     * Local log shim: only e forwards to android.util.Log, and the other levels discard the
     * message.
     */
    static class Log {
        public static final boolean DEBUG_ENABLED = false;

        private static final boolean LOCAL_LOG_ENABLED = false;

        public static void w(String TAG, String message) {
        }

        public static void e(String TAG, String message) {
            android.util.Log.e(TAG, message);
        }

        public static void i(String TAG, String message) {
        }

        public static void d(String TAG, String message) {
        }

        public static void v(String TAG, String message) {
        }
    }
}
