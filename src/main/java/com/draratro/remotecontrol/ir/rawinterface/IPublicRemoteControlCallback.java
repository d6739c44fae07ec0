/*
 * Defines a Binder callback contract through which a remote party reports the results of maker
 * queries, registered-device queries and key send, repeat and stop operations, plus device
 * registration changes and fatal errors. Stub is the receiving side: asInterface hands out either
 * the local object or a Proxy, and onTransact unpacks each incoming Parcel and calls the abstract
 * method chosen by the transaction code. Proxy is the sending side: each method writes the
 * interface token and its arguments into a pooled Parcel and fires a one-way transaction. Both
 * sides must write and read fields in the same order and agree on the TRANSACTION_ numbering.
 */
package com.draratro.remotecontrol.ir.rawinterface;

public interface IPublicRemoteControlCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback
  {
    /**
     * Interface token that Proxy writes before every call's arguments and that enforceInterface
     * checks on receipt; a mismatch makes the transaction fail with an exception.
     */
    private static final java.lang.String DESCRIPTOR = "com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback";
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so queryLocalInterface on the same Binder returns
      // it, which lets asInterface skip the proxy for in-process callers.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback interface,
     * generating a proxy if needed.
     */
    public static com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a Proxy wrapping nothing.
      if ((obj==null)) {
        return null;
      }
      // When the binder lives in this process, queryLocalInterface returns the Stub itself, and
      // calls become direct method calls with no Parcel marshalling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback))) {
        return ((com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback)iin);
      }
      // Otherwise the binder is remote, so its calls are wrapped by a Proxy that marshals
      // arguments into transactions.
      return new com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Returns true for every handled callback code and defers any other code to the Binder base
     * class.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        // Answers the descriptor query before the argument-bearing cases, without requiring an
        // interface token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_onQueryMakers:
        {
          // Checks the token Proxy wrote first; a caller speaking a different interface fails here
          // before any argument is read.
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          // Reads the presence flag Proxy writes: nonzero means a StatusCode follows, zero means
          // the argument was null and nothing else was written for it. For example, a Proxy call
          // with a null result writes 0, so this branch leaves _arg0 null and the next read starts
          // at the string array.
          if ((0!=data.readInt())) {
            _arg0 = com.draratro.remotecontrol.ir.rawinterface.StatusCode.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          java.lang.String[] _arg1;
          // Reads the array written by writeStringArray; a null array on the sending side arrives
          // here as null.
          _arg1 = data.createStringArray();
          this.onQueryMakers(_arg0, _arg1);
          break;
        }
        case TRANSACTION_onQueryRegisteredDevices:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.draratro.remotecontrol.ir.rawinterface.StatusCode.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int[] _arg1;
          _arg1 = data.createIntArray();
          this.onQueryRegisteredDevices(_arg0, _arg1);
          break;
        }
        case TRANSACTION_onSendKey:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.draratro.remotecontrol.ir.rawinterface.StatusCode.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onSendKey(_arg0);
          break;
        }
        case TRANSACTION_onRepeatKey:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.draratro.remotecontrol.ir.rawinterface.StatusCode.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onRepeatKey(_arg0);
          break;
        }
        case TRANSACTION_onStopKey:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.draratro.remotecontrol.ir.rawinterface.StatusCode.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onStopKey(_arg0);
          break;
        }
        case TRANSACTION_notifyDeviceRegistered:
        {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // Device IDs travel as a bare int with no presence flag, since a primitive cannot be
          // null.
          _arg0 = data.readInt();
          this.notifyDeviceRegistered(_arg0);
          break;
        }
        case TRANSACTION_notifyDeviceUnregistered:
        {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.notifyDeviceUnregistered(_arg0);
          break;
        }
        case TRANSACTION_notifyDeviceAttributeChanged:
        {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.notifyDeviceAttributeChanged(_arg0);
          break;
        }
        case TRANSACTION_notifyFatalError:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          if ((0!=data.readInt())) {
            _arg0 = com.draratro.remotecontrol.ir.rawinterface.StatusCode.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.notifyFatalError(_arg0);
          break;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
      // Each handled case breaks to here, and nothing is written to reply because Proxy sends
      // every method one-way and reads no reply.
      return true;
    }
    /**
     * Client-side implementation that holds only the remote binder and turns each interface call
     * into one transaction.
     */
    private static class Proxy implements com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onQueryMakers(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, java.lang.String[] makerList) throws android.os.RemoteException
      {
        // Parcel.obtain draws from a shared pool, so the finally block must recycle the Parcel
        // even when transact throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 followed by the StatusCode fields, or 0 alone for null; this order must
          // mirror the reads in onTransact.
          if ((result!=null)) {
            _data.writeInt(1);
            result.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStringArray(makerList);
          // FLAG_ONEWAY with a null reply makes this return without waiting for the receiver, so
          // an exception thrown inside the receiver is not reported back to this caller.
          mRemote.transact(Stub.TRANSACTION_onQueryMakers, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onQueryRegisteredDevices(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int[] dids) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((result!=null)) {
            _data.writeInt(1);
            result.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // The int array of device IDs follows the status, matching the createIntArray read on
          // the receiving side.
          _data.writeIntArray(dids);
          mRemote.transact(Stub.TRANSACTION_onQueryRegisteredDevices, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onSendKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((result!=null)) {
            _data.writeInt(1);
            result.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onSendKey, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onRepeatKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((result!=null)) {
            _data.writeInt(1);
            result.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onRepeatKey, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void onStopKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((result!=null)) {
            _data.writeInt(1);
            result.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_onStopKey, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void notifyDeviceRegistered(int did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the token and the ID are written, and the receiving case reads exactly one int.
          _data.writeInt(did);
          mRemote.transact(Stub.TRANSACTION_notifyDeviceRegistered, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void notifyDeviceUnregistered(int did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(did);
          mRemote.transact(Stub.TRANSACTION_notifyDeviceUnregistered, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void notifyDeviceAttributeChanged(int did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(did);
          mRemote.transact(Stub.TRANSACTION_notifyDeviceAttributeChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void notifyFatalError(com.draratro.remotecontrol.ir.rawinterface.StatusCode error) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Uses the same presence-flag layout as the result-carrying callbacks.
          if ((error!=null)) {
            _data.writeInt(1);
            error.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_notifyFatalError, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in declaration order; for example, onSendKey is
     * FIRST_CALL_TRANSACTION + 2. Sender and receiver must share this numbering, so inserting or
     * reordering entries misroutes calls between peers compiled against different numbering.
     */
    static final int TRANSACTION_onQueryMakers = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onQueryRegisteredDevices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onSendKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onRepeatKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onStopKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_notifyDeviceRegistered = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_notifyDeviceUnregistered = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_notifyDeviceAttributeChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_notifyFatalError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
  }
  /**
   * Callback methods the receiving side implements; Proxy forwards each one, and Stub's dispatch
   * calls it with the unpacked arguments.
   */
  public void onQueryMakers(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, java.lang.String[] makerList) throws android.os.RemoteException;
  public void onQueryRegisteredDevices(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int[] dids) throws android.os.RemoteException;
  public void onSendKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result) throws android.os.RemoteException;
  public void onRepeatKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result) throws android.os.RemoteException;
  public void onStopKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result) throws android.os.RemoteException;
  public void notifyDeviceRegistered(int did) throws android.os.RemoteException;
  public void notifyDeviceUnregistered(int did) throws android.os.RemoteException;
  public void notifyDeviceAttributeChanged(int did) throws android.os.RemoteException;
  public void notifyFatalError(com.draratro.remotecontrol.ir.rawinterface.StatusCode error) throws android.os.RemoteException;
}
