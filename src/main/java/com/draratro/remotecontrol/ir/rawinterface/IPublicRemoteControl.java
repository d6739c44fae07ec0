/*
 * Binder plumbing that carries the remote-control calls between a client and the service. On the
 * client, a Proxy writes the interface token and the arguments into a Parcel, calls transact and
 * reads the reply back. In the service, Stub.onTransact reads the same fields in the same order,
 * calls the method the service implements and writes the reply. Every reply is laid out the same
 * way: the exception header, then the return value if there is one, then a flag int and the
 * StatusCode. Clients get their interface object from asInterface, and register gives the client
 * id that every later call passes.
 */
package com.draratro.remotecontrol.ir.rawinterface;

/**
 * Binder interface of the remote-control service. Every call takes an out StatusCode first, which
 * the service sets (100 for success) and the reply carries back. Replies that take time come later
 * through the IPublicRemoteControlCallback given to register.
 */
public interface IPublicRemoteControl extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl
  {
    /** Must be identical in client and service. The proxy writes it as the interface token. */
    private static final java.lang.String DESCRIPTOR = "com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl";
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
      // Attaching this object under DESCRIPTOR lets queryLocalInterface on this binder return it,
      // so asInterface in the same process hands out the stub itself instead of a proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl interface,
     * generating a proxy if needed.
     */
    public static com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl asInterface(android.os.IBinder obj)
    {
      // A null binder gives null, not a proxy around nothing, so callers must check the result.
      if ((obj==null)) {
        return null;
      }
      // A service in this process is called directly; one in another process through a proxy
      // that marshals the arguments.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // queryLocalInterface finds an object only when the binder lives in this process; the
      // instanceof check makes sure that object really implements this interface before it is
      // cast.
      if (((iin!=null)&&(iin instanceof com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl))) {
        return ((com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl)iin);
      }
      // Each call builds a new Proxy; a proxy holds nothing but the binder, so several proxies for
      // one binder behave alike.
      return new com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // On the service side the binder is the stub object itself.
      return this;
    }
    /**
     * Called in the service for each incoming transaction; returning true means the code was
     * handled and the reply is sent back to the caller.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        // The system descriptor query carries no interface token, so it is answered before any
        // enforceInterface call.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
      }
      // Only the codes of this interface are handled here; everything else falls through to the
      // default branch.
      switch (code)
      {
        case TRANSACTION_register:
        {
          // enforceInterface reads the token the proxy wrote with writeInterfaceToken and throws
          // SecurityException when it differs from DESCRIPTOR, so a parcel meant for another
          // interface is refused before any argument is read.
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          // The StatusCode is out only: the caller sends nothing for it and reads it back from
          // the reply.
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback _arg1;
          // The callback comes in as a binder, and asInterface turns it into a callback object for
          // the service; a client that sent none gives null here.
          _arg1 = com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback.Stub.asInterface(data.readStrongBinder());
          // The int returned here is the new client id that the proxy hands back to the caller.
          int _result = this.register(_arg0, _arg1);
          // This header must come first, because the proxy's readException reads it before
          // anything else.
          reply.writeNoException();
          reply.writeInt(_result);
          // A flag int comes before the StatusCode, as for every parcelable.
          if ((_arg0!=null)) {
            reply.writeInt(1);
            // StatusCode.writeToParcel ignores the flags and writes its single int, so the reply
            // carries just the code.
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          // Returning true reports the transaction as handled.
          return true;
        }
        // unregister returns nothing, so its reply is only the header, the flag and the
        // StatusCode.
        case TRANSACTION_unregister:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          // The client id is the only argument, read just as the proxy wrote it.
          _arg1 = data.readInt();
          this.unregister(_arg0, _arg1);
          reply.writeNoException();
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // The device ids are not part of this reply; the reply says only whether the request was
        // taken.
        case TRANSACTION_queryRegisteredDevices:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          this.queryRegisteredDevices(_arg0, _arg1);
          reply.writeNoException();
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // The two ints are read as client id, then device id. Reading them in the other order
        // would pass the device id as the client id.
        case TRANSACTION_getCategory:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _result = this.getCategory(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // The category code is written before the StatusCode, and the proxy reads it back in
          // that order.
          reply.writeInt(_result);
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // The maker goes back as a String; writeString accepts null, and the proxy's readString
        // then returns null.
        case TRANSACTION_getMaker:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _result = this.getMaker(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // A null result from getMaker is carried as null.
          reply.writeString(_result);
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // Same layout as getMaker: header, String, flag, StatusCode.
        case TRANSACTION_getName:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          java.lang.String _result = this.getName(_arg0, _arg1, _arg2);
          reply.writeNoException();
          reply.writeString(_result);
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // The key list is written between the header and the StatusCode.
        case TRANSACTION_getKeys:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          java.util.List<com.draratro.remotecontrol.ir.rawinterface.KeyInfo> _result = this.getKeys(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // writeTypedList writes the element count, then each KeyInfo through its own
          // writeToParcel. A null list is written as -1, which the proxy reads back as null.
          reply.writeTypedList(_result);
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // Three ints arrive in the order client id, device id, key id.
        case TRANSACTION_sendKey:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          // The outcome of the send reaches the client later through the callback; this reply
          // carries only the StatusCode.
          this.sendKey(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // The wire layout is the same as sendKey, so only the transaction code tells the two calls
        // apart.
        case TRANSACTION_repeatKey:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          int _arg3;
          _arg3 = data.readInt();
          this.repeatKey(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // Only the client id is sent; the parcel names no device or key for the repeat to stop.
        case TRANSACTION_stopKey:
        {
          data.enforceInterface(DESCRIPTOR);
          com.draratro.remotecontrol.ir.rawinterface.StatusCode _arg0;
          _arg0 = new com.draratro.remotecontrol.ir.rawinterface.StatusCode();
          int _arg1;
          _arg1 = data.readInt();
          this.stopKey(_arg0, _arg1);
          reply.writeNoException();
          if ((_arg0!=null)) {
            reply.writeInt(1);
            _arg0.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // Codes not in the list, such as a call from a peer built with a longer list, go to
        // Binder.onTransact, which does not handle them as calls of this interface.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControl
    {
      /**
       * This is the service's binder, and every call goes through it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      /**
       * Returns the same token this proxy writes with writeInterfaceToken.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * The StatusCode is an out argument, so none of result is written; only the callback is
       * sent.
       */
      @Override public int register(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback callback) throws android.os.RemoteException
      {
        // Parcels come from a pool. Both are recycled in the finally block, so a RemoteException
        // or a failed read does not leak them.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder, which the stub turns back into null.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // With flags 0 the call is synchronous: transact blocks until the service's onTransact
          // returns and the reply has been filled.
          mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
          // The read order must match the write order in onTransact: exception, return value,
          // then the flag and the StatusCode.
          _reply.readException();
          // This int is the client id from register.
          _result = _reply.readInt();
          // A flag of 0 leaves result as the caller passed it, e.g. 0 from a new StatusCode. With
          // a nonzero flag, result must not be null.
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          // Recycling runs whether the call returned or threw.
          _reply.recycle();
          _data.recycle();
        }
        // This is reached only when readException threw nothing, so an exception the service
        // reported never comes back as a client id.
        return _result;
      }
      @Override public void unregister(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          mRemote.transact(Stub.TRANSACTION_unregister, _data, _reply, 0);
          // readException throws again any exception the service wrote in place of the
          // no-exception header.
          _reply.readException();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * This returns once the service has answered; the ids themselves arrive later through the
       * callback.
       */
      @Override public void queryRegisteredDevices(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          mRemote.transact(Stub.TRANSACTION_queryRegisteredDevices, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getCategory(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The client id must be written before the device id, to match the Stub's reads.
          _data.writeInt(clientId);
          _data.writeInt(did);
          mRemote.transact(Stub.TRANSACTION_getCategory, _data, _reply, 0);
          _reply.readException();
          // The category code is read before the flag, mirroring the Stub's write order.
          _result = _reply.readInt();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getMaker(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          _data.writeInt(did);
          mRemote.transact(Stub.TRANSACTION_getMaker, _data, _reply, 0);
          _reply.readException();
          // readString may return null when the service had no maker to give.
          _result = _reply.readString();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getName(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          _data.writeInt(did);
          mRemote.transact(Stub.TRANSACTION_getName, _data, _reply, 0);
          _reply.readException();
          // readString may return null, as for getMaker.
          _result = _reply.readString();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<com.draratro.remotecontrol.ir.rawinterface.KeyInfo> getKeys(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<com.draratro.remotecontrol.ir.rawinterface.KeyInfo> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          _data.writeInt(did);
          mRemote.transact(Stub.TRANSACTION_getKeys, _data, _reply, 0);
          _reply.readException();
          // createTypedArrayList builds a new ArrayList and makes each KeyInfo with
          // KeyInfo.CREATOR; it returns null when the service sent a null list.
          _result = _reply.createTypedArrayList(com.draratro.remotecontrol.ir.rawinterface.KeyInfo.CREATOR);
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void sendKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did, int keyId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          _data.writeInt(did);
          // The key id is written last, after the client id and the device id, as the Stub reads
          // them.
          _data.writeInt(keyId);
          mRemote.transact(Stub.TRANSACTION_sendKey, _data, _reply, 0);
          // An exception the service reported is thrown here, before the flag or the StatusCode is
          // read.
          _reply.readException();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void repeatKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did, int keyId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          _data.writeInt(did);
          // The same three ints as sendKey; only the transaction code below differs.
          _data.writeInt(keyId);
          mRemote.transact(Stub.TRANSACTION_repeatKey, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(clientId);
          // Only the client id travels with this call.
          mRemote.transact(Stub.TRANSACTION_stopKey, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            result.readFromParcel(_reply);
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * These numbers are the wire protocol: reordering or inserting entries changes the code of
     * every later call and breaks peers built from the old list.
     */
    static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /**
     * Codes run one after another from FIRST_CALL_TRANSACTION, which is 1, so unregister is 2 and
     * stopKey is 10. All of them stay well below LAST_CALL_TRANSACTION and apart from the system
     * codes such as INTERFACE_TRANSACTION.
     */
    static final int TRANSACTION_unregister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_queryRegisteredDevices = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getCategory = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getMaker = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getKeys = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_sendKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_repeatKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_stopKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
  }
  /**
   * Registers a client. Returns the client id, valid only when result is 100. The callback receives
   * the replies of the later calls.
   */
  public int register(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, com.draratro.remotecontrol.ir.rawinterface.IPublicRemoteControlCallback callback) throws android.os.RemoteException;
  /**
   * Unregisters the client; its callback receives nothing more.
   */
  public void unregister(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId) throws android.os.RemoteException;
  /**
   * Requests the registered device ids. result only tells whether the request was accepted; the ids
   * arrive through onQueryRegisteredDevices.
   */
  public void queryRegisteredDevices(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId) throws android.os.RemoteException;
  /**
   * Returns the device category code (see DeviceCategory).
   */
  public int getCategory(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException;
  /**
   * Returns the device maker.
   */
  public java.lang.String getMaker(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException;
  /**
   * Returns the device name.
   */
  public java.lang.String getName(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException;
  /**
   * Returns the keys of the device.
   */
  public java.util.List<com.draratro.remotecontrol.ir.rawinterface.KeyInfo> getKeys(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did) throws android.os.RemoteException;
  /**
   * Sends the key once. result tells whether the command was accepted; the outcome arrives through
   * onSendKey.
   */
  public void sendKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did, int keyId) throws android.os.RemoteException;
  /**
   * Sends the key repeatedly until stopKey. The outcome arrives through onRepeatKey.
   */
  public void repeatKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId, int did, int keyId) throws android.os.RemoteException;
  /**
   * Stops a repeating key. The outcome arrives through onStopKey.
   */
  public void stopKey(com.draratro.remotecontrol.ir.rawinterface.StatusCode result, int clientId) throws android.os.RemoteException;
}
