package devices;

import android.content.ComponentName;
import android.os.RemoteException;

import com.draratro.remotecontrol.ir.internal.IStatusCodeConstants;
import com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl;
import com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback;
import com.draratro.remotecontrol.ir.rawinterface.KeyInfo;
import com.draratro.remotecontrol.ir.rawinterface.StatusCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Sony phone's remote-control service, the binder behind IPublicRemoteControl
 * that IrManagerImpl binds at {@link #COMPONENT}. It answers from the devices added with
 * {@link #addDevice}: registered device ids (through the callback), category, maker, name and keys;
 * key commands are checked against the device's keys, recorded in {@link #sent} ("send did keyId",
 * "repeat did keyId", "stop") and confirmed through the callback. Status codes are those of
 * IStatusCodeConstants.
 */
public class SonyRemoteControlService extends IPublicRemoteControl.Stub implements IStatusCodeConstants {
    public static final ComponentName COMPONENT = new ComponentName(
            "com.draratro.nfx.app.irremoteapiservice",
            "com.draratro.nfx.app.irremoteapiservice.ifprovider.publicremotecontrolimpl.PublicRemoteControlService");
    /** Each key command accepted. */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private final Map<Integer, IPublicRemoteControlCallback> clients = new HashMap<Integer, IPublicRemoteControlCallback>();
    private final Map<Integer, Device> devices = new LinkedHashMap<Integer, Device>();
    private int nextClientId = 1;

    private static final class Device {
        int category;
        String maker;
        String name;
        List<KeyInfo> keys = new ArrayList<KeyInfo>();
    }

    /**
     * Hook for the start and the tests: registers a device with the given key ids (KeyType values).
     * Clients already registered are told through notifyDeviceRegistered.
     */
    public synchronized void addDevice(int did, int category, String maker, String name, int... keyIds) {
        Device d = new Device();
        d.category = category;
        d.maker = maker;
        d.name = name;
        for (int k : keyIds) {
            d.keys.add(new KeyInfo(k, k, null, false));
        }
        devices.put(did, d);
        for (IPublicRemoteControlCallback cb : clients.values()) {
            try {
                cb.notifyDeviceRegistered(did);
            } catch (RemoteException e) {
                // the client is gone
            }
        }
    }

    @Override
    public synchronized int register(StatusCode result, IPublicRemoteControlCallback callback) {
        if (callback == null) {
            result.set(STATUS_INVALID_CALLBACK);
            return 0;
        }
        int id = nextClientId++;
        clients.put(id, callback);
        result.set(STATUS_OK);
        return id;
    }

    @Override
    public synchronized void unregister(StatusCode result, int clientId) {
        result.set(clients.remove(clientId) != null ? STATUS_OK : STATUS_INVALID_CLIENT_ID);
    }

    @Override
    public synchronized void queryRegisteredDevices(StatusCode result, int clientId) throws RemoteException {
        IPublicRemoteControlCallback cb = clients.get(clientId);
        if (cb == null) {
            result.set(STATUS_INVALID_CLIENT_ID);
            return;
        }
        result.set(STATUS_OK);
        int[] dids = new int[devices.size()];
        int i = 0;
        for (int did : devices.keySet()) {
            dids[i++] = did;
        }
        cb.onQueryRegisteredDevices(status(STATUS_OK), dids);
    }

    @Override
    public synchronized int getCategory(StatusCode result, int clientId, int did) {
        Device d = device(result, clientId, did);
        return d == null ? 0 : d.category;
    }

    @Override
    public synchronized String getMaker(StatusCode result, int clientId, int did) {
        Device d = device(result, clientId, did);
        return d == null ? null : d.maker;
    }

    @Override
    public synchronized String getName(StatusCode result, int clientId, int did) {
        Device d = device(result, clientId, did);
        return d == null ? null : d.name;
    }

    @Override
    public synchronized List<KeyInfo> getKeys(StatusCode result, int clientId, int did) {
        Device d = device(result, clientId, did);
        return d == null ? null : new ArrayList<KeyInfo>(d.keys);
    }

    @Override
    public synchronized void sendKey(StatusCode result, int clientId, int did, int keyId) throws RemoteException {
        if (keyCommand(result, clientId, did, keyId, "send ")) {
            clients.get(clientId).onSendKey(status(STATUS_OK));
        }
    }

    @Override
    public synchronized void repeatKey(StatusCode result, int clientId, int did, int keyId) throws RemoteException {
        if (keyCommand(result, clientId, did, keyId, "repeat ")) {
            clients.get(clientId).onRepeatKey(status(STATUS_OK));
        }
    }

    @Override
    public synchronized void stopKey(StatusCode result, int clientId) throws RemoteException {
        IPublicRemoteControlCallback cb = clients.get(clientId);
        if (cb == null) {
            result.set(STATUS_INVALID_CLIENT_ID);
            return;
        }
        sent.add("stop");
        result.set(STATUS_OK);
        cb.onStopKey(status(STATUS_OK));
    }

    /** The device, with result set to OK, or null with result set to the error. */
    private Device device(StatusCode result, int clientId, int did) {
        Device d = devices.get(did);
        result.set(!clients.containsKey(clientId) ? STATUS_INVALID_CLIENT_ID
                : d == null ? STATUS_INVALID_DEVICE_ID : STATUS_OK);
        return result.intValue() == STATUS_OK ? d : null;
    }

    private boolean keyCommand(StatusCode result, int clientId, int did, int keyId, String kind) {
        Device d = device(result, clientId, did);
        if (d == null) {
            return false;
        }
        for (KeyInfo k : d.keys) {
            if (k.getKeyId() == keyId) {
                sent.add(kind + did + " " + keyId);
                return true;
            }
        }
        result.set(STATUS_INVALID_KEY_ID);
        return false;
    }

    private static StatusCode status(int value) {
        StatusCode s = new StatusCode();
        s.set(value);
        return s;
    }
}
