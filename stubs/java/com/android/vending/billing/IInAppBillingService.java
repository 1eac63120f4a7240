/*
 * Stand-in for com.android.vending.billing.IInAppBillingService (the store in-app billing AIDL;
 * billing services are not rebuilt): always unpaid, a buy request answers BILLING_UNAVAILABLE (3)
 * with no BUY_INTENT.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public static IInAppBillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            // This object never calls the binder. A generated AIDL stub would instead wrap a
            // remote binder in a proxy that sends every call to the service through transact.
            return new IInAppBillingService() {
                @Override
                public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                    Bundle result = new Bundle();
                    result.putInt("RESPONSE_CODE", 3);
                    return result;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
