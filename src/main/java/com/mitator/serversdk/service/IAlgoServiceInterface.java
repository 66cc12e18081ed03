/*
 * Defines the calls a client can make on the algorithm service and both ends of their Binder
 * plumbing. Stub.asInterface turns the service's IBinder into this interface, returning the
 * service object itself when it lives in the same process and otherwise a proxy that packs each
 * call into a Parcel, sends it under its transaction code and unpacks the reply. On the service
 * side a Stub subclass receives those parcels in onTransact, reads the arguments in the same
 * order, runs its implementation and writes the result back. Nullable objects travel behind a 1/0
 * presence int, and listeners travel as binders.
 */
package com.mitator.serversdk.service;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.mitator.serversdk.bean.SFActiveInfo;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFAppInfo;
import com.mitator.serversdk.bean.SFCropPoints;
import com.mitator.serversdk.bean.SFMatchResult;
import com.mitator.serversdk.bean.SFProductInfo;
import com.mitator.serversdk.bean.SFResultInfo;

/**
 * Binder interface of the algorithm service in the host app. Transaction codes follow the method
 * order below, starting at 1; the host's interface must use the same descriptor and codes.
 */
public interface IAlgoServiceInterface extends IInterface {

  /**
   * The info object travels behind a 1/0 presence int, so null is allowed; the returned
   * SFResultInfo can also arrive as null when the service returns null.
   */
  SFResultInfo activeDevice(SFActiveInfo info) throws RemoteException;

  SFResultInfo checkLicense() throws RemoteException;

  SFResultInfo checkServiceAppPermissions() throws RemoteException;

  SFResultInfo clearAllProductFeature() throws RemoteException;

  SFResultInfo clearModelData() throws RemoteException;

  /**
   * The code goes as a plain string, and null reaches the service as null.
   */
  SFResultInfo clearProductFeature(String productCode) throws RemoteException;

  SFResultInfo deactivateDevice() throws RemoteException;

  SFResultInfo feedback(SFProductInfo productInfo) throws RemoteException;

  /**
   * String results are written straight after the no-exception marker with no presence int; a null
   * from the service comes back as null.
   */
  String getAuthLicenseNo() throws RemoteException;

  String getAuthStoreNo() throws RemoteException;

  String getDeviceId() throws RemoteException;

  /**
   * The error code is sent as a raw int, with no range check on either side.
   */
  String getErrorMessage(int errorCode) throws RemoteException;

  /**
   * A null from the service arrives as null, signalled by a 0 presence int in the reply.
   */
  SFAiFreshParam getParam() throws RemoteException;

  SFCropPoints getSavedCropPoints() throws RemoteException;

  String getVersion() throws RemoteException;

  /**
   * Blocks until the service returns, because the call is not one-way, but carries no result. The
   * listener is sent as a binder so the service can call back into this process, and the boolean
   * is sent as 1 or 0.
   */
  void init(SFAiFreshParam param, IAlgoInitListener listener, boolean reconnect) throws RemoteException;

  /**
   * The array is sent length first; a null array arrives as null and null elements arrive as null
   * entries.
   */
  SFResultInfo matchProductNameWithBasicModel(SFProductInfo[] products) throws RemoteException;

  /**
   * Uses the same listener handling as init, with no parameter object and no flag.
   */
  void reInitAlgo(IAlgoInitListener listener) throws RemoteException;

  /**
   * A null matchResult sends length -1, so the service receives null and nothing is copied back
   * into the caller.
   */
  SFResultInfo recognize(Bitmap bitmap, int matchNumber, SFMatchResult[] matchResult) throws RemoteException;

  /**
   * The listener goes as a binder; a null listener reaches the service as null.
   */
  void registerAlgoServiceListener(IAlgoServiceListener listener) throws RemoteException;

  SFResultInfo release() throws RemoteException;

  SFResultInfo setAppAuth(String appAuth) throws RemoteException;

  void setAppInfo(SFAppInfo info) throws RemoteException;

  SFResultInfo setCropPoints(SFCropPoints cropPoints) throws RemoteException;

  /**
   * The flag is sent as an int, 1 for true and 0 for false.
   */
  SFResultInfo setIsTrial(boolean isTrial) throws RemoteException;

  SFResultInfo setParam(SFAiFreshParam param) throws RemoteException;

  void unregisterAlgoServiceListener(IAlgoServiceListener listener) throws RemoteException;

  /**
   * Both strings go as plain strings, followed by the listener binder; the reply carries only the
   * exception marker.
   */
  void uploadFile(String localFilePath, String remoteFileName, IUploadFileListener listener) throws RemoteException;

  public static abstract class Stub extends Binder implements IAlgoServiceInterface {
    /**
     * Interface token written first in every request and checked by onTransact; the host's Stub
     * must use the same string or every call is rejected.
     */
    private static final String DESCRIPTOR = "com.mitator.serversdk.service.IAlgoServiceInterface";
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, so recognize is 1 + 18 = 19; inserting or
     * reordering a method shifts every later code and breaks calls against a host whose codes are
     * not shifted the same way.
     */
    static final int TRANSACTION_activeDevice = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_checkLicense = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_checkServiceAppPermissions = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_clearAllProductFeature = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_clearModelData = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_clearProductFeature = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_deactivateDevice = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_feedback = IBinder.FIRST_CALL_TRANSACTION + 7;
    static final int TRANSACTION_getAuthLicenseNo = IBinder.FIRST_CALL_TRANSACTION + 8;
    static final int TRANSACTION_getAuthStoreNo = IBinder.FIRST_CALL_TRANSACTION + 9;
    static final int TRANSACTION_getDeviceId = IBinder.FIRST_CALL_TRANSACTION + 10;
    static final int TRANSACTION_getErrorMessage = IBinder.FIRST_CALL_TRANSACTION + 11;
    static final int TRANSACTION_getParam = IBinder.FIRST_CALL_TRANSACTION + 12;
    static final int TRANSACTION_getSavedCropPoints = IBinder.FIRST_CALL_TRANSACTION + 13;
    static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 14;
    static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION + 15;
    static final int TRANSACTION_matchProductNameWithBasicModel = IBinder.FIRST_CALL_TRANSACTION + 16;
    static final int TRANSACTION_reInitAlgo = IBinder.FIRST_CALL_TRANSACTION + 17;
    static final int TRANSACTION_recognize = IBinder.FIRST_CALL_TRANSACTION + 18;
    static final int TRANSACTION_registerAlgoServiceListener = IBinder.FIRST_CALL_TRANSACTION + 19;
    static final int TRANSACTION_release = IBinder.FIRST_CALL_TRANSACTION + 20;
    static final int TRANSACTION_setAppAuth = IBinder.FIRST_CALL_TRANSACTION + 21;
    static final int TRANSACTION_setAppInfo = IBinder.FIRST_CALL_TRANSACTION + 22;
    static final int TRANSACTION_setCropPoints = IBinder.FIRST_CALL_TRANSACTION + 23;
    static final int TRANSACTION_setIsTrial = IBinder.FIRST_CALL_TRANSACTION + 24;
    static final int TRANSACTION_setParam = IBinder.FIRST_CALL_TRANSACTION + 25;
    static final int TRANSACTION_unregisterAlgoServiceListener = IBinder.FIRST_CALL_TRANSACTION + 26;
    static final int TRANSACTION_uploadFile = IBinder.FIRST_CALL_TRANSACTION + 27;

    /**
     * The stub is itself the Binder object the service hands out, so it returns itself.
     */
    public IBinder asBinder() {
      return this;
    }

    /**
     * attachInterface records this object under DESCRIPTOR, which is what lets queryLocalInterface
     * find it when the caller is in the same process.
     */
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null in gives null out. A binder that belongs to this process returns the stub directly, so
     * calls run as plain method calls with no parceling; any other binder is wrapped in a new
     * proxy each time this is called.
     */
    public static IAlgoServiceInterface asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
      if (queryLocalInterface == null || !(queryLocalInterface instanceof IAlgoServiceInterface)) {
        return new AlgoServiceInterfaceProxy(obj);
      }
      return (IAlgoServiceInterface) queryLocalInterface;
    }

    /**
     * Client-side implementation that holds the remote binder and turns each method into one
     * synchronous transact.
     */
    private static class AlgoServiceInterfaceProxy implements IAlgoServiceInterface {
      /**
       * Static, so one fallback is shared by every proxy instance; only setDefaultImpl writes it.
       */
      public static IAlgoServiceInterface defaultImpl;
      private IBinder remote;

      /**
       * Returns the remote binder, not this wrapper, so when the proxy is written into another
       * parcel it still reaches the service.
       */
      public IBinder asBinder() {
        return this.remote;
      }

      AlgoServiceInterfaceProxy(IBinder remote2) {
        this.remote = remote2;
      }

      /**
       * Every call falls back to the default implementation only when transact returns false and
       * one is set; otherwise a remote exception is rethrown from the reply.
       */
      public SFResultInfo activeDevice(SFActiveInfo info) throws RemoteException {
        // Both parcels come from the Parcel pool and are recycled in the finally block, which also
        // runs on the early return through the default implementation and when readException
        // throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          // The token must come first because onTransact checks it before reading any argument.
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          // Presence marker: 1 followed by the object's fields, or 0 alone for null; onTransact
          // reads the same int to decide whether to build the object.
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // transact returns false when the receiving Binder does not handle the code, and only
          // that sends the call to the fallback; with no fallback set, execution goes on to read
          // the reply.
          if (!this.remote.transact(Stub.TRANSACTION_activeDevice, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().activeDevice(info);
          }
          // Must come before reading the result, because the service writes its no-exception
          // marker ahead of the result; an exception the service recorded is rethrown here
          // instead.
          reply.readException();
          // A 0 presence int means the service returned null, so null is returned here too.
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo checkLicense() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_checkLicense, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().checkLicense();
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo checkServiceAppPermissions() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_checkServiceAppPermissions, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().checkServiceAppPermissions();
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo clearAllProductFeature() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_clearAllProductFeature, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().clearAllProductFeature();
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo clearModelData() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_clearModelData, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().clearModelData();
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo clearProductFeature(String productCode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          // writeString accepts null; the service side's readString then yields null.
          data.writeString(productCode);
          if (!this.remote.transact(Stub.TRANSACTION_clearProductFeature, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().clearProductFeature(productCode);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo deactivateDevice() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_deactivateDevice, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().deactivateDevice();
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo feedback(SFProductInfo productInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (productInfo != null) {
            data.writeInt(1);
            productInfo.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (!this.remote.transact(Stub.TRANSACTION_feedback, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().feedback(productInfo);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public String getAuthLicenseNo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_getAuthLicenseNo, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getAuthLicenseNo();
          }
          reply.readException();
          // Strings come back with no presence marker; readString returns null when the service
          // wrote null.
          res = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public String getAuthStoreNo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_getAuthStoreNo, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getAuthStoreNo();
          }
          reply.readException();
          res = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public String getDeviceId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_getDeviceId, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getDeviceId();
          }
          reply.readException();
          res = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public String getErrorMessage(int errorCode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          data.writeInt(errorCode);
          if (!this.remote.transact(Stub.TRANSACTION_getErrorMessage, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getErrorMessage(errorCode);
          }
          reply.readException();
          res = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFAiFreshParam getParam() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFAiFreshParam res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_getParam, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getParam();
          }
          reply.readException();
          // Uses the same presence convention as the SFResultInfo replies, built through
          // SFAiFreshParam's CREATOR.
          res = reply.readInt() != 0 ? SFAiFreshParam.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFCropPoints getSavedCropPoints() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFCropPoints res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_getSavedCropPoints, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getSavedCropPoints();
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFCropPoints.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public String getVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_getVersion, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().getVersion();
          }
          reply.readException();
          res = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public void init(SFAiFreshParam param, IAlgoInitListener listener, boolean reconnect) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (param != null) {
            data.writeInt(1);
            param.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // A listener is sent as its binder, not copied; null writes a null binder, which the
          // service turns back into a null listener.
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          // Booleans travel as ints, 1 for true and 0 for false; onTransact treats any nonzero
          // value as true.
          data.writeInt(reconnect ? 1 : 0);
          if (!this.remote.transact(Stub.TRANSACTION_init, data, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().init(param, listener, reconnect);
            return;
          }
          // Void calls still read the reply so that an exception thrown by the service surfaces
          // here.
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public SFResultInfo matchProductNameWithBasicModel(SFProductInfo[] products) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          // writeTypedArray writes the length, or -1 for a null array, then each element behind
          // its own marker, so [p1, null, p2] becomes length 3 followed by 1 with p1's fields, 0,
          // and 1 with p2's fields.
          data.writeTypedArray(products, 0);
          if (!this.remote.transact(Stub.TRANSACTION_matchProductNameWithBasicModel, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().matchProductNameWithBasicModel(products);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public void reInitAlgo(IAlgoInitListener listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          if (!this.remote.transact(Stub.TRANSACTION_reInitAlgo, data, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().reInitAlgo(listener);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * The bitmap goes in; the result array only sends its length, and the service's entries are
       * copied back into the caller's array after the reply.
       */
      public SFResultInfo recognize(Bitmap bitmap, int matchNumber, SFMatchResult[] matchResult) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (bitmap != null) {
            data.writeInt(1);
            bitmap.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          data.writeInt(matchNumber);
          // -1 stands for a null array; any other value tells the service how many slots to
          // allocate, for example 5 for an array of five.
          data.writeInt(matchResult != null ? matchResult.length : -1);
          if (!this.remote.transact(Stub.TRANSACTION_recognize, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().recognize(bitmap, matchNumber, matchResult);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
          // Skipped for a null array, which matches the -1 the service then writes back. Otherwise
          // readTypedArray needs the reply's length to equal matchResult.length and throws a
          // RuntimeException if they differ. Every slot is overwritten, so if the service fills
          // three of five slots, those three get new objects and the other two become null.
          if (matchResult != null) {
            reply.readTypedArray(matchResult, SFMatchResult.CREATOR);
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public void registerAlgoServiceListener(IAlgoServiceListener listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          if (!this.remote.transact(Stub.TRANSACTION_registerAlgoServiceListener, data, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().registerAlgoServiceListener(listener);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public SFResultInfo release() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (!this.remote.transact(Stub.TRANSACTION_release, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().release();
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo setAppAuth(String appAuth) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          data.writeString(appAuth);
          if (!this.remote.transact(Stub.TRANSACTION_setAppAuth, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().setAppAuth(appAuth);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public void setAppInfo(SFAppInfo info) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (info != null) {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (!this.remote.transact(Stub.TRANSACTION_setAppInfo, data, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().setAppInfo(info);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public SFResultInfo setCropPoints(SFCropPoints cropPoints) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (cropPoints != null) {
            data.writeInt(1);
            cropPoints.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (!this.remote.transact(Stub.TRANSACTION_setCropPoints, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().setCropPoints(cropPoints);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo setIsTrial(boolean isTrial) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          // true is sent as 1 and false as 0.
          data.writeInt(isTrial ? 1 : 0);
          if (!this.remote.transact(Stub.TRANSACTION_setIsTrial, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().setIsTrial(isTrial);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public SFResultInfo setParam(SFAiFreshParam param) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        SFResultInfo res;
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          if (param != null) {
            data.writeInt(1);
            param.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          if (!this.remote.transact(Stub.TRANSACTION_setParam, data, reply, 0) && Stub.getDefaultImpl() != null) {
            return Stub.getDefaultImpl().setParam(param);
          }
          reply.readException();
          res = reply.readInt() != 0 ? SFResultInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return res;
      }

      public void unregisterAlgoServiceListener(IAlgoServiceListener listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          if (!this.remote.transact(Stub.TRANSACTION_unregisterAlgoServiceListener, data, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().unregisterAlgoServiceListener(listener);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      public void uploadFile(String localFilePath, String remoteFileName, IUploadFileListener listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(Stub.DESCRIPTOR);
          // The two strings go in this order before the listener binder, and onTransact reads them
          // back in the same order.
          data.writeString(localFilePath);
          data.writeString(remoteFileName);
          data.writeStrongBinder(listener != null ? listener.asBinder() : null);
          if (!this.remote.transact(Stub.TRANSACTION_uploadFile, data, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().uploadFile(localFilePath, remoteFileName, listener);
            return;
          }
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }

    /**
     * Stores the fallback only once: a second call throws IllegalStateException even when passed
     * null, and a first call with null returns false and leaves the fallback unset.
     */
    public static boolean setDefaultImpl(IAlgoServiceInterface impl) {
      if (AlgoServiceInterfaceProxy.defaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      } else if (impl == null) {
        return false;
      } else {
        AlgoServiceInterfaceProxy.defaultImpl = impl;
        return true;
      }
    }

    /**
     * Returns null until setDefaultImpl has stored a non-null fallback.
     */
    public static IAlgoServiceInterface getDefaultImpl() {
      return AlgoServiceInterfaceProxy.defaultImpl;
    }

    /**
     * Each code checks the interface token, reads the arguments in the order the proxy wrote them,
     * and writes the result after the no-exception marker. The descriptor query answers DESCRIPTOR.
     */
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
      // Every handled branch returns true, which is what makes the proxy's transact report the
      // call as handled.
      switch (i) {
        // Answers the descriptor query without enforceInterface, because the proxy never writes
        // this request and so it carries no token from it.
        case INTERFACE_TRANSACTION:
          parcel2.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_activeDevice: {
          // Throws SecurityException when the token differs from DESCRIPTOR, before any argument
          // is read.
          parcel.enforceInterface(DESCRIPTOR);
          // A 0 marker means the proxy passed null.
          SFActiveInfo info = parcel.readInt() != 0 ? SFActiveInfo.CREATOR.createFromParcel(parcel) : null;
          SFResultInfo result = activeDevice(info);
          // Reached only after the implementation returns; if the implementation throws, this
          // marker and the result are skipped.
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            // SFResultInfo's writeToParcel ignores the flag, so this writes the same code and
            // message as any other write.
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_checkLicense: {
          parcel.enforceInterface(DESCRIPTOR);
          SFResultInfo result = checkLicense();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_checkServiceAppPermissions: {
          parcel.enforceInterface(DESCRIPTOR);
          SFResultInfo result = checkServiceAppPermissions();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_clearAllProductFeature: {
          parcel.enforceInterface(DESCRIPTOR);
          SFResultInfo result = clearAllProductFeature();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_clearModelData: {
          parcel.enforceInterface(DESCRIPTOR);
          SFResultInfo result = clearModelData();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_clearProductFeature: {
          parcel.enforceInterface(DESCRIPTOR);
          // readString returns null when the proxy wrote null.
          String productCode = parcel.readString();
          SFResultInfo result = clearProductFeature(productCode);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_deactivateDevice: {
          parcel.enforceInterface(DESCRIPTOR);
          SFResultInfo result = deactivateDevice();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_feedback: {
          parcel.enforceInterface(DESCRIPTOR);
          SFProductInfo productInfo = parcel.readInt() != 0 ? SFProductInfo.CREATOR.createFromParcel(parcel) : null;
          SFResultInfo result = feedback(productInfo);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getAuthLicenseNo: {
          parcel.enforceInterface(DESCRIPTOR);
          String result = getAuthLicenseNo();
          parcel2.writeNoException();
          // No presence marker for strings, which matches the proxy's plain readString.
          parcel2.writeString(result);
          return true;
        }
        case TRANSACTION_getAuthStoreNo: {
          parcel.enforceInterface(DESCRIPTOR);
          String result = getAuthStoreNo();
          parcel2.writeNoException();
          parcel2.writeString(result);
          return true;
        }
        case TRANSACTION_getDeviceId: {
          parcel.enforceInterface(DESCRIPTOR);
          String result = getDeviceId();
          parcel2.writeNoException();
          parcel2.writeString(result);
          return true;
        }
        case TRANSACTION_getErrorMessage: {
          parcel.enforceInterface(DESCRIPTOR);
          int errorCode = parcel.readInt();
          String result = getErrorMessage(errorCode);
          parcel2.writeNoException();
          parcel2.writeString(result);
          return true;
        }
        case TRANSACTION_getParam: {
          parcel.enforceInterface(DESCRIPTOR);
          SFAiFreshParam result = getParam();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getSavedCropPoints: {
          parcel.enforceInterface(DESCRIPTOR);
          SFCropPoints result = getSavedCropPoints();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getVersion: {
          parcel.enforceInterface(DESCRIPTOR);
          String result = getVersion();
          parcel2.writeNoException();
          parcel2.writeString(result);
          return true;
        }
        case TRANSACTION_init: {
          parcel.enforceInterface(DESCRIPTOR);
          SFAiFreshParam param = parcel.readInt() != 0 ? SFAiFreshParam.CREATOR.createFromParcel(parcel) : null;
          // A null binder yields a null listener; otherwise asInterface returns a proxy, or the
          // listener object itself when it lives in this process.
          IAlgoInitListener listener = IAlgoInitListener.Stub.asInterface(parcel.readStrongBinder());
          // Any nonzero int counts as true.
          boolean reconnect = parcel.readInt() != 0;
          init(param, listener, reconnect);
          parcel2.writeNoException();
          return true;
        }
        case TRANSACTION_matchProductNameWithBasicModel: {
          parcel.enforceInterface(DESCRIPTOR);
          // A length of -1 yields a null array, and elements written with a 0 marker come back as
          // null.
          SFProductInfo[] products = parcel.createTypedArray(SFProductInfo.CREATOR);
          SFResultInfo result = matchProductNameWithBasicModel(products);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_reInitAlgo: {
          parcel.enforceInterface(DESCRIPTOR);
          IAlgoInitListener listener = IAlgoInitListener.Stub.asInterface(parcel.readStrongBinder());
          reInitAlgo(listener);
          parcel2.writeNoException();
          return true;
        }
        case TRANSACTION_recognize: {
          parcel.enforceInterface(DESCRIPTOR);
          // The bitmap is rebuilt through the platform's Bitmap CREATOR only when the presence
          // marker is nonzero.
          Bitmap bitmap = parcel.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(parcel) : null;
          int matchNumber = parcel.readInt();
          // Only the length crosses in; the proxy never sends the contents of the elements.
          int matchResultLength = parcel.readInt();
          // A negative length means the caller passed null. Otherwise the array starts with every
          // slot null, so length 5 gives five null slots, and the implementation fills the slots
          // it needs.
          SFMatchResult[] matchResult = matchResultLength < 0 ? null : new SFMatchResult[matchResultLength];
          SFResultInfo result = recognize(bitmap, matchNumber, matchResult);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          // Written after the result, in the order the proxy reads: the result marker and fields,
          // then the array. A null array writes -1, which the proxy never reads, because it reads
          // the array only when its own array is non-null.
          parcel2.writeTypedArray(matchResult, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_registerAlgoServiceListener: {
          parcel.enforceInterface(DESCRIPTOR);
          IAlgoServiceListener listener = IAlgoServiceListener.Stub.asInterface(parcel.readStrongBinder());
          registerAlgoServiceListener(listener);
          parcel2.writeNoException();
          return true;
        }
        case TRANSACTION_release: {
          parcel.enforceInterface(DESCRIPTOR);
          SFResultInfo result = release();
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setAppAuth: {
          parcel.enforceInterface(DESCRIPTOR);
          String appAuth = parcel.readString();
          SFResultInfo result = setAppAuth(appAuth);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setAppInfo: {
          parcel.enforceInterface(DESCRIPTOR);
          SFAppInfo info = parcel.readInt() != 0 ? SFAppInfo.CREATOR.createFromParcel(parcel) : null;
          // No result follows the marker; the proxy's void method reads only the exception marker.
          setAppInfo(info);
          parcel2.writeNoException();
          return true;
        }
        case TRANSACTION_setCropPoints: {
          parcel.enforceInterface(DESCRIPTOR);
          // Crop points use the same presence convention as the other object arguments.
          SFCropPoints cropPoints = parcel.readInt() != 0 ? SFCropPoints.CREATOR.createFromParcel(parcel) : null;
          SFResultInfo result = setCropPoints(cropPoints);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setIsTrial: {
          parcel.enforceInterface(DESCRIPTOR);
          boolean isTrial = parcel.readInt() != 0;
          SFResultInfo result = setIsTrial(isTrial);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setParam: {
          parcel.enforceInterface(DESCRIPTOR);
          SFAiFreshParam param = parcel.readInt() != 0 ? SFAiFreshParam.CREATOR.createFromParcel(parcel) : null;
          SFResultInfo result = setParam(param);
          parcel2.writeNoException();
          if (result != null) {
            parcel2.writeInt(1);
            result.writeToParcel(parcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            parcel2.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_unregisterAlgoServiceListener: {
          parcel.enforceInterface(DESCRIPTOR);
          IAlgoServiceListener listener = IAlgoServiceListener.Stub.asInterface(parcel.readStrongBinder());
          unregisterAlgoServiceListener(listener);
          parcel2.writeNoException();
          return true;
        }
        case TRANSACTION_uploadFile: {
          parcel.enforceInterface(DESCRIPTOR);
          String localFilePath = parcel.readString();
          String remoteFileName = parcel.readString();
          // The listener binder is read last, matching the order in which the proxy writes it.
          IUploadFileListener listener = IUploadFileListener.Stub.asInterface(parcel.readStrongBinder());
          uploadFile(localFilePath, remoteFileName, listener);
          parcel2.writeNoException();
          return true;
        }
        default:
          // Other codes go to Binder.onTransact, which handles the system codes and returns false
          // for unknown ones; that false is what the proxy's transact check sees.
          return super.onTransact(i, parcel, parcel2, i2);
      }
    }
  }
}
