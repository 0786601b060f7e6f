/*
 * Multi-purpose adapter. The constructor chosen decides what its single delegate holds, and each
 * interface method casts that delegate to its own type, so only methods matching the constructor
 * avoid ClassCastException. Together the methods ask the wallet service whether payment is ready,
 * turn a finished Task into a coroutine resume, cancel a view model's task, count calls and return
 * registration arguments.
 */
package app.wallet;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import builder.ComponentBuilder;

import client.ClientCall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.internal.Yc_2;

import component.DefaultSourceProvider;
import component.ResultFactory;
import component.SharedSources;
import component.SourceFactory;
import component.WrappedFactory;

import coroutine.TaskContinuation;

import app.inject.ContextInstanceProvider;
import app.inject.MemoizedProvider;

import java.util.concurrent.atomic.AtomicLong;

import outcome.Outcome;
import outcome.OutcomeKt;

import payments.ReadyCheckRequest;

import ui.animation.Conversation;
import ui.animation.ConversationSource;
import ui.animation.RegistrationArgs;

import walletservice.BaseProxy;
import walletservice.ParcelWriter;
import walletservice.ReadyCheckCallback;
import walletservice.WalletServiceClient;
import walletservice.WalletServiceProxy;

public final class ResultAdapter implements BackgroundStyle, ClientCall, Yc_2, ConversationSource, OnCompleteListener {
    /**
     * Holds a RegistrationArgs, an AtomicLong, a MemoizedProvider or the object passed in,
     * depending on the constructor.
     */
    public final Object delegate;

    public ResultAdapter(float f, float f2) {
        this.delegate = new RegistrationArgs(f, f2, 0.01f);
    }

    /**
     * Needs an ExtendCheckoutViewModel delegate and cancels that view model's task.
     */
    @Override
    public void onCanceled() {
        ((ExtendCheckoutViewModel) this.delegate).task.cancel();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        ((WalletServiceClient) obj).getClass();
        // Created before the try, so the failure path can still reply to it.
        ReadyCheckCallback callback = new ReadyCheckCallback((ExtendCheckoutViewModel) obj2);
        ReadyCheckRequest request = (ReadyCheckRequest) this.delegate;
        try {
            BaseProxy service = (WalletServiceProxy) ((WalletServiceClient) obj).getRemoteService();
            Bundle extras = ((WalletServiceClient) obj).getRequestExtras();
            Parcel parcel = Parcel.obtain();
            // The parcel holds, in order, the interface token, the request, the extras and the
            // callback binder; transaction code 14 picks the remote call.
            parcel.writeInterfaceToken(service.descriptor);
            ParcelWriter.writeParcelable(parcel, request);
            ParcelWriter.writeParcelable(parcel, extras);
            ParcelWriter.writeBinder(parcel, callback);
            service.transact(14, parcel);
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
            Status status = Status.t;
            Bundle bundle = Bundle.EMPTY;
            // A failed transaction still answers the callback, with Status.t and false.
            callback.deliverResult(status, false);
        }
    }

    @Override
    public Conversation get(int i) {
        // The index is ignored, so every i returns the same RegistrationArgs.
        return (RegistrationArgs) this.delegate;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        TaskContinuation continuation = (TaskContinuation) this.delegate;
        // The exception is checked before cancellation. A task with an exception resumes with a
        // failure Outcome. A canceled task cancels the continuation with a null cause. Any other
        // task resumes it with its result.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            } else {
                Outcome.Companion companion = Outcome.Companion;
                continuation.resumeWith(task.getResult());
                return;
            }
        }
        Outcome.Companion companion2 = Outcome.Companion;
        continuation.resumeWith(OutcomeKt.failure(exception));
    }

    /**
     * Adds one per call and needs the AtomicLong from the no-argument constructor.
     */
    @Override
    public void zza() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    public ResultAdapter() {
        this.delegate = new AtomicLong();
    }

    public ResultAdapter(Object obj) {
        this.delegate = obj;
    }

    public ResultAdapter(Context context) {
        // Builds providers in dependency order: each factory takes the providers made on the lines
        // before it, and the outer result-factory provider becomes the delegate.
        ContextInstanceProvider contextProvider = new ContextInstanceProvider(context);
        MemoizedProvider defaultProvider = MemoizedProvider.of(DefaultSourceProvider.INSTANCE);
        d0_2 sharedSource = SharedSources.DEFAULT;
        SourceFactory sourceFactory = new SourceFactory(contextProvider, sharedSource);
        MemoizedProvider builderProvider = MemoizedProvider.of(new ComponentBuilder(contextProvider, defaultProvider, sourceFactory));
        MemoizedProvider wrappedProvider = MemoizedProvider.of(new WrappedFactory(builderProvider));
        this.delegate = MemoizedProvider.of(new ResultFactory(builderProvider, wrappedProvider));
    }
}
