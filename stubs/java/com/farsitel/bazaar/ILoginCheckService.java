/*
 * Stand-in for com.farsitel.bazaar.ILoginCheckService (the Bazaar store's AIDL login check; store
 * services are not rebuilt): a store connection here always answers "not logged in".
 */
package com.farsitel.bazaar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILoginCheckService extends IInterface {

    boolean isLoggedIn() throws RemoteException;

    abstract class Stub extends Binder implements ILoginCheckService {
        private static final String DESCRIPTOR = "com.farsitel.bazaar.ILoginCheckService";

        public static ILoginCheckService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILoginCheckService) {
                return (ILoginCheckService) local;
            }
            // Unlike a generated AIDL stub, whose proxy asks the remote service through transact,
            // this answer never uses the binder.
            return new ILoginCheckService() {
                @Override
                public boolean isLoggedIn() {
                    return false;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
