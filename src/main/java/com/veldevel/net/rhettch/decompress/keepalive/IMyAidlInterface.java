/*
 * Defines a binder interface identified by DESCRIPTOR, with no calls of its own beyond asBinder.
 * Stub is the service-side Binder. asInterface gives clients either the in-process Stub or a Proxy
 * wrapping a remote IBinder. Default is a do-nothing implementation that has no binder.
 */
package com.veldevel.net.rhettch.decompress.keepalive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMyAidlInterface extends IInterface {
    public static final java.lang.String DESCRIPTOR = "com.veldevel.net.rhettch.decompress.keepalive."
            + "IMyAidlInterface";

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IMyAidlInterface {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object when the caller and the service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMyAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IMyAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so it is returned directly
            // instead of going through a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMyAidlInterface))) {
                return ((IMyAidlInterface) iin);
            }
            return new IMyAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Only the descriptor query is answered here; every other code falls through to
                // Binder's default handling.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMyAidlInterface {
            /**
             * The remote binder, returned unchanged by asBinder.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    /**
     * Default implementation for IMyAidlInterface.
     */
    public static class Default implements IMyAidlInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
