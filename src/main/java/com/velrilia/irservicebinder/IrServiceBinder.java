/*
 * Binds to an external IR service through an intent with an explicit package and sends it commands
 * as Binder transactions, where the first int of each parcel selects the function. The public
 * methods take a BA and pass its context to the protected base methods, which do the work. Binding
 * is asynchronous, so irService stays null until irConnection's callback runs. A transmit
 * requested before that is kept in pendingAction and sent from onServiceConnected; only one is
 * held, and a newer one replaces it. Each call made while irService is null first asks to bind
 * again.
 */
package com.velrilia.irservicebinder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import anywheresoftware.b4a.BA;

@BA.ShortName("IrServicebinder")
public class IrServiceBinder {
	/**
	 * Values TransmitIr can return: this class sets only ERROR_SERVICE_CONNECTION and
	 * WARNING_WAITING_FOR_BINDING itself, and any other value is the int the service writes into
	 * its reply.
	 */
	public static final int ERROR=0;
	public static final int SUCCESS=1;
	public static final int WARNING_WAITING_FOR_BINDING=2;
	public static final int ERROR_CODE_FORMAT=-1;
	public static final int ERROR_HARDWARE=-2;
	public static final int ERROR_SIGNAL_LENGTH=-3;
	public static final int ERROR_SERVICE_CONNECTION=-4;
	
	/**
	 * Function codes written as the first int of every transaction parcel.
	 */
	private static final int TRANSMIT_IR=1;
	private static final int RECEIVE_IR_TEST=3;
	private static final int RESTART_HW=4;
	
	private ServiceConnection irConnection = new ServiceConnection(){
		public void onServiceConnected(ComponentName className, IBinder service) {
			irService = service;
			
			// Send a transmission that was queued while the binding was pending
			if (pendingAction != null)
			{
				try {
					// The queued parcel already holds TRANSMIT_IR and its arguments, but it is
					// sent with no reply parcel, so its result never reaches the caller, who was
					// already given WARNING_WAITING_FOR_BINDING.
					irService.transact(0x00ffffff, pendingAction, null, 0);
				} catch (RemoteException e) {
					e.printStackTrace();
					pendingAction = null;
				}
				
				// Cleared whether the send worked or threw, so a later reconnect does not send the
				// same transmission twice.
				pendingAction = null;
			}
			
			Log.d("IrServiceBinder", "IR Service Connected");		
		}

		public void onServiceDisconnected(ComponentName className) {
			// Leaving this null makes the next command try to bind again.
			irService = null;
		}		
	};
	
	IBinder irService = null;
	private Parcel pendingAction = null;
	
	/**
	 * Returns false only when bindService refuses; true means only that binding was requested, and
	 * the connection arrives later through irConnection.
	 */
	public boolean Initialize(BA ba)
	{
		return baseInitialize(ba.context);
	}
	
	protected boolean baseInitialize(Context ctx)
	{
		boolean returnValue = true;
		
        Intent intent = new Intent(
                "com.ixrovik.androlirc.SEND_PRONTO_IR_CODE");
        // the AndroLirc app's package: Android 5 and later start no service from an implicit intent
        intent.setPackage("com.ixrovik.androlirc.irservice");
        // A started service keeps running independently of this binding.
        ctx.startService(intent);
        if (ctx.bindService(intent, irConnection, Context.BIND_AUTO_CREATE)) 
        {
            Log.d("IrServiceBinder Debug","Service bound OK");
        } else 
        {
            Log.d("IrServiceBinder Debug","Service binding FAILED");
            returnValue = false;
        } 
		
        return returnValue;
	}

	public int TransmitIr(BA ba, String code,int repeat,int delay)
	{
		return baseTransmitIr(ba.context, code, repeat, delay);
	}
	
	public void IrReceptionTest(BA ba)
	{
		simpleTransaction(ba.context,RECEIVE_IR_TEST);
	}
	
	public void RestartHardware(BA ba)
	{
		simpleTransaction(ba.context,RESTART_HW);
	}
	
	/**
	 * Example: on a first call before any connection, irService is null, baseInitialize returns
	 * true, returnValue stays ERROR and the parcel is built; irService is still null, so the
	 * parcel is queued and 2 is returned. Once connected, the reply's int is returned instead.
	 */
	protected int baseTransmitIr(Context ctx, String code,int repeat,int delay)
	{
	    int returnValue = ERROR;
		
		// Not initialized, try to do it now.
		if (irService == null)
		{
			if(!baseInitialize(ctx))
				returnValue = ERROR_SERVICE_CONNECTION;
		}
		
		if (returnValue != ERROR_SERVICE_CONNECTION)
		{
			// Parcel layout is the function int, the code string, then repeat and delay; the
			// service must read them in this order.
			Parcel sendData = Parcel.obtain();
			Parcel receiveData = Parcel.obtain();
						
			sendData.writeInt(TRANSMIT_IR);
	        // Send ir of code
			sendData.writeString(code);
			sendData.writeInt(repeat);
			sendData.writeInt(delay);
			if (irService != null)
			{
				// Send the data
		        try {
					irService.transact(0x00ffffff, sendData, receiveData, 0);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
		        
		        returnValue = receiveData.readInt();
			}
			else
			{
				returnValue = WARNING_WAITING_FOR_BINDING;
				pendingAction = sendData;							
			}
		}		
		
		return returnValue;
	}
	
	/**
	 * Used for functions that take no arguments; nothing happens if binding fails, and while
	 * binding is pending the request is dropped rather than queued.
	 */
	private void simpleTransaction(Context ctx, int function)
	{
		if (irService != null || baseInitialize(ctx))
		{
			Parcel sendData = Parcel.obtain();
			Parcel receiveData = Parcel.obtain();
			
			sendData.writeInt(function);
			if (irService != null)
			{
				try {
					irService.transact(0x00ffffff, sendData, receiveData, 0);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * The protected variants take a Context directly, for callers that have no BA.
	 */
	protected void irReceptionTest(Context ctx)
	{
		simpleTransaction(ctx,RECEIVE_IR_TEST);
	}
	
	protected void restartHardware(Context ctx)
	{
		simpleTransaction(ctx,RESTART_HW);
	}
}
