/*
 * Defines a cross-process callback that reports an upload result as an int plus a String.
 * Stub.asInterface yields the local object in-process or a proxy for a remote binder. The proxy
 * writes the token, the int and the String under code 1. The receiving Stub's onTransact checks
 * the token, reads the values back in that order and calls onUploadFinish on the subclass. A
 * single static default implementation, settable once, catches calls the remote binder does not
 * handle.
 */
package com.mitator.serversdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUploadFileListener extends IInterface {

  void onUploadFinish(int i, String str) throws RemoteException;

  public static abstract class Stub extends Binder implements IUploadFileListener {
    private static final String DESCRIPTOR = "com.mitator.serversdk.service.IUploadFileListener";

    public IBinder asBinder() {
      return this;
    }

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IUploadFileListener asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
      if (queryLocalInterface == null || !(queryLocalInterface instanceof IUploadFileListener)) {
        return new UploadFileListenerProxy(obj);
      }
      return (IUploadFileListener) queryLocalInterface;
    }

    private static class UploadFileListenerProxy implements IUploadFileListener {
      /**
       * Static, so one default is shared by every proxy in the process; it is written only through
       * setDefaultImpl.
       */
      public static IUploadFileListener defaultImpl;
      private IBinder remote;

      public IBinder asBinder() {
        return this.remote;
      }

      UploadFileListenerProxy(IBinder remote2) {
        this.remote = remote2;
      }

      public void onUploadFinish(int i, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
          obtain.writeInterfaceToken(Stub.DESCRIPTOR);
          obtain.writeInt(i);
          obtain.writeString(str);
          if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
            obtain2.readException();
          } else {
            Stub.getDefaultImpl().onUploadFinish(i, str);
          }
        } finally {
          obtain2.recycle();
          obtain.recycle();
        }
      }
    }

    public static boolean setDefaultImpl(IUploadFileListener iUploadFileListener) {
      if (UploadFileListenerProxy.defaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      } else if (iUploadFileListener == null) {
        return false;
      } else {
        UploadFileListenerProxy.defaultImpl = iUploadFileListener;
        return true;
      }
    }

    public static IUploadFileListener getDefaultImpl() {
      return UploadFileListenerProxy.defaultImpl;
    }

    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
      if (i == 1) {
        // enforceInterface rejects a parcel whose leading token is not this descriptor, before any
        // argument is read; the reads that follow must mirror the proxy's writeInt then
        // writeString order.
        parcel.enforceInterface(DESCRIPTOR);
        onUploadFinish(parcel.readInt(), parcel.readString());
        // writeNoException marks a successful reply, so the proxy's readException returns
        // normally.
        parcel2.writeNoException();
        return true;
      } else if (i != 1598968902) {
        return super.onTransact(i, parcel, parcel2, i2);
      } else {
        parcel2.writeString(DESCRIPTOR);
        return true;
      }
    }
  }
}
