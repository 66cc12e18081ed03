/*
 * Defines a two-event cross-process callback, connect and stop, neither carrying arguments.
 * asInterface hands back the local object for an in-process binder or wraps a remote one in a
 * proxy. Each proxy method sends only the interface token, onServiceConnect under code 1 and
 * onServiceStop under code 2, and the Stub's onTransact routes those codes back to the subclass
 * methods. The code numbers on the sending and receiving sides must stay paired, or a connect
 * event would arrive as a stop.
 */
package com.mitator.serversdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAlgoServiceListener extends IInterface {

    void onServiceConnect() throws RemoteException;

    void onServiceStop() throws RemoteException;

    public static abstract class Stub extends Binder implements IAlgoServiceListener {
        private static final String DESCRIPTOR = "com.mitator.serversdk.service.IAlgoServiceListener";

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAlgoServiceListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            // A null result or an object of another type under this descriptor is treated as
            // remote, so a non-null binder always yields a usable IAlgoServiceListener.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAlgoServiceListener)) {
                return new AlgoServiceListenerProxy(obj);
            }
            return (IAlgoServiceListener) queryLocalInterface;
        }

        private static class AlgoServiceListenerProxy implements IAlgoServiceListener {
            public static IAlgoServiceListener defaultImpl;
            private IBinder remote;

            public IBinder asBinder() {
                return this.remote;
            }

            AlgoServiceListenerProxy(IBinder remote2) {
                this.remote = remote2;
            }

            public void onServiceConnect() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A false return from transact means the code went unhandled; with a default
                    // implementation set, the event is replayed on it locally, and without one,
                    // readException surfaces any remote failure.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onServiceConnect();
                    }
                } finally {
                    // Both parcels go back to the pool in finally, so a RemoteException from
                    // transact does not leak them.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void onServiceStop() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onServiceStop();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IAlgoServiceListener iAlgoServiceListener) {
            // The installed check runs before the null check, so even a null argument throws once
            // a default exists; a null argument before that returns false and stores nothing.
            if (AlgoServiceListenerProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iAlgoServiceListener == null) {
                return false;
            } else {
                AlgoServiceListenerProxy.defaultImpl = iAlgoServiceListener;
                return true;
            }
        }

        public static IAlgoServiceListener getDefaultImpl() {
            return AlgoServiceListenerProxy.defaultImpl;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(DESCRIPTOR);
                onServiceConnect();
                parcel2.writeNoException();
                return true;
            } else if (i != 2) {
                // Any code other than 1, 2 and 1598968902 falls through to Binder's own handling;
                // 1598968902 is answered with the descriptor string and calls no method.
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            } else {
                parcel.enforceInterface(DESCRIPTOR);
                onServiceStop();
                parcel2.writeNoException();
                return true;
            }
        }
    }
}
