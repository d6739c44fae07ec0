/*
 * Drives an IrManager for B4A: sonyExperia_IRstart activates it with a listener whose onActivated
 * fills the device collections from the registered devices. The getters read those collections,
 * and sendKey finds a device by instance id and a key by the type name that sonyGetKeys returns. A
 * key started as repeating is tracked in mRepeatingDevice and is stopped before the next send or
 * when the manager stops. Callers start the manager, wait for activation, list devices and keys,
 * send, and finally stop.
 */
package com.velrilia.touchsquidsony;

import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.BA;

import com.draratro.remotecontrol.ir.Device;
import com.draratro.remotecontrol.ir.IrManager;
import com.draratro.remotecontrol.ir.IrManagerFactory;
import com.draratro.remotecontrol.ir.Key;
import com.draratro.remotecontrol.ir.Status;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

@BA.Version(1.0f)
@BA.ShortName("SonyIR")
@BA.Author("Example Author")
public class SonyIR {
	private static final String TAG = "VelriLia";
	private IrManager mIrMgr;
	private IrManager.Listener mListener;
	/**
	 * Names and ids are parallel lists that share an index. mDeviceHash maps the same ids to their
	 * Device.
	 */
	private ArrayList<String> mDeviceNames = new ArrayList<String>();
	private ArrayList<Integer> mDeviceIds = new ArrayList<Integer>();
	private Hashtable<Integer,Device> mDeviceHash = new Hashtable<Integer,Device>();
	/** The device repeating a key: it repeats until the next key is sent or the manager stops. */
	private Device mRepeatingDevice;

	
	/* Starts the IR manager, and initializes a listener to get the device data.*/
	public void sonyExperia_IRstart(BA ba)
	{			
		// Only onActivated changes state; the other callbacks just log, so the collections hold
		// the devices found at activation.
		mListener = new IrManager.Listener(){

			public void onActivated(IrManager irMgr) {
				Log.d(TAG,"IR Listener onActivated");				
				final IrManager mgr = irMgr;
				// run() is called directly, so this body runs synchronously on the thread that
				// delivers onActivated.
				Runnable myrunnable = new Runnable() {		
					public void run() {
						List<Device> devices = mgr.getRegisteredDevices();
						// Cleared first so that a repeated activation rebuilds the lists instead
						// of appending duplicates.
						clearDeviceData();
						int dev_cnt = devices != null ? devices.size() : 0;
						Log.d(TAG,"IR Activated. devices found:"+dev_cnt);

						if (devices != null)
						{
							for (Device device : devices)
							{
								// Get the device name + instance id and store in array of device names.
								String devName = device.getDeviceName();
								int devId = device.getInstanceId();				
								// A device with a null name or an invalid id empties all three
								// collections, including devices added earlier in this loop, while
								// later valid devices are still added; for example valid A,
								// invalid B, valid C leaves only C.
								if (devName != null && devId != Device.INVALID_DEVICE_ID)
								{
									addDeviceData(devName,devId);
									mDeviceHash.put(devId, device);
								}
								else
								{
									Log.e(TAG,"INVALID_DEVICE_ID clearing device data");					
									clearDeviceData();
								}
							}
						}
					
						}
					};
					myrunnable.run();
			}

			public void onError(Status reason) {
				Log.d(TAG,"IR Listener onError");				
			}

			public void onDeviceUnregistered(Device device) {
				Log.d(TAG,"IR Listener onDeviceUnregistered");				
			}

			public void onDeviceRegistered(Device device) {
				Log.d(TAG,"IR Listener onDeviceRegistered");				
			}

			public void onDeviceAttributeChanged(Device device) {
				Log.d(TAG,"IR Listener onDeviceAttributeChanged:"+device.getDeviceName());				
			}
			
		};
		
		mIrMgr = IrManagerFactory.getNewInstance();
		mIrMgr.activate(ba.context, mListener);
	}

	/* Stops the IR manager and releases the listener.*/
	public void sonyStopIRManager() {
		// A running repeat is stopped first; a second call does nothing because mIrMgr is then
		// null.
		if (null != mIrMgr) {
			stopRepeat();
			mIrMgr.inactivate();
			mListener = null;
			mIrMgr = null;
		}
	}

	/* At activation, the list of registered devices is filled. Get it here.*/
	public String[] sonyGetDeviceNames() {
		// Index i of this array matches index i of sonyGetDeviceIds.
		return mDeviceNames.toArray(new String[] {});
	}
	
	public int[] sonyGetDeviceIds()
	{
		// Copies the boxed ids into an int array in list order, keeping them aligned with the
		// names.
		int[] indArray = new int[mDeviceIds.size()];
		Iterator<Integer> iter = mDeviceIds.iterator();
		int i = 0;
		while(iter.hasNext())
		{
			indArray[i] = iter.next();
			i++;
		}
		return indArray;
	}
	
	/**
	 * Returns the enum names of the key types, the same strings sendKey compares against; an
	 * unknown id or a missing key list gives an empty array.
	 */
	public String[] sonyGetKeys(int deviceId)
	{
		String returnValue[] = new String[0];
		
		Device device = mDeviceHash.get(deviceId);
		
		if (device != null) {
			List<Key> keys = device.getKeyList(); 
			if (keys != null) {
				String keyList[] = new String[keys.size()]; 
				for (int i=0;i<keys.size();i++) {
					Key key = keys.get(i);
					keyList[i] = key.getType().name();
				}
				returnValue = keyList;
			}
		}
		
		return returnValue;
	}
	
	public void sendKey(int deviceId,String key,boolean repeat)
	{
		// Runs even when the lookup fails, so any call to sendKey ends a running repeat.
		stopRepeat();
		Device myDevice = mDeviceHash.get(deviceId);
		if (myDevice != null)
		{
			Key myKey = null;
			
			List<Key> keys = myDevice.getKeyList();
			if (keys != null)
			{							
				// The loop has no break, so when several keys share a type name the last one is
				// used.
				for (int i=0;i<keys.size();i++)
				{							
					Key devicekey = keys.get(i);
					if (devicekey.getType().name().equals(key))
					{
						myKey = devicekey;
					}
				}				
			}
			
			if (myKey != null)
			{
				boolean success = false;
				// mRepeatingDevice is set only when the repeat starts, so a failed start leaves
				// nothing for stopRepeat to stop.
				if (repeat) {
					success = myDevice.startRepeatKey(myKey);
					if (success)
						mRepeatingDevice = myDevice;
				} else
					success = myDevice.sendKey(myKey);
				
				if (success)	    
				{
					Log.d(TAG,"Key sent successfully to "+
							myDevice.getManufacturerName()+":"+
							myDevice.getDeviceName());	
				}
				else
				{
					Log.e(TAG,"IR Key send failed");
				}
			}
			else
			{
				Log.e(TAG,"Key not found:"+key);
			}		
		}
		else
		{
			Log.e(TAG,"Device not found:"+deviceId);
		}
	}

	public void registerDeviceLaunchDeviceEditor(BA ba) {
		// Opened through ba.activity rather than ba.context, so an activity must be available.
		Intent intent = new Intent("com.draratro.remotecontrol.action.REGISTER_DEVICE");
		ba.activity.startActivity(intent);
	}
	
	private void stopRepeat()
	{
		if (mRepeatingDevice != null) {
			mRepeatingDevice.stopRepeatKey();
			mRepeatingDevice = null;
		}
	}

	/**
	 * All three are cleared together so the parallel lists and the hash stay aligned.
	 */
	private void clearDeviceData()
	{
		mDeviceNames.clear();
		mDeviceIds.clear();
		mDeviceHash.clear();
	}
	
	/**
	 * Name and id are added at the same index; mDeviceHash is filled separately by the caller.
	 */
	private void addDeviceData(String name,int id)
	{
		mDeviceNames.add(name);
		mDeviceIds.add(id);
	}
}
