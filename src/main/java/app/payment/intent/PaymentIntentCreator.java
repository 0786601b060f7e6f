/*
 * Receives a user lookup result and passes PaymentMethodsInformation to the updater. The
 * user-based form is used only when an error was stored at construction and a user was returned.
 * Otherwise the fallback methods are used.
 */
package app.payment.intent;

import app.account.PaymentMethodsInformation;

import app.checkout3.PaymentMethodsUpdater;

import com.soldevex.data.manager.payment.GooglePayConfig;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PaymentIntentCreator implements Function2 {
    public final UserManager config;
    public final GooglePayConfig.Config googlePayConfig;
    /**
     * Supplied at construction. Whether it is null decides the branch together with the returned
     * user. The failure passed to invoke is not read.
     */
    public final Throwable error;
    public final List paymentMethods;
    public final PaymentMethodsUpdater onCreated;
    public final List fallbackMethods;

    public PaymentIntentCreator(Throwable error, PaymentMethodsUpdater paymentMethodsUpdater, UserManager userManager, List list, GooglePayConfig.Config config, List fallbackList) {
        this.error = error;
        this.onCreated = paymentMethodsUpdater;
        this.config = userManager;
        this.paymentMethods = list;
        this.googlePayConfig = config;
        this.fallbackMethods = fallbackList;
    }

    @Override
    public final Object invoke(Object result, Object failure) {
        User user = (User) result;
        Throwable earlierError = this.error;
        PaymentMethodsUpdater paymentMethodsUpdater = this.onCreated;
        UserManager userManager = this.config;
        List list = this.paymentMethods;
        GooglePayConfig.Config config = this.googlePayConfig;
        // Example: with a stored error of null, the fallback path runs even if a user came back.
        // With an error stored and a user returned, createWithUser runs.
        if (earlierError == null || user == null) {
            // The fallback methods are converted with CollectionsKt.z0 before being passed,
            // alongside the same list and config that the user path uses.
            paymentMethodsUpdater.invoke(PaymentMethodsInformation.Companion.create(userManager.appContext, CollectionsKt.z0((Collection) this.fallbackMethods), list, config));
        } else {
            paymentMethodsUpdater.invoke(PaymentMethodsInformation.Companion.createWithUser(userManager.appContext, user, list, config));
        }
        return Unit.INSTANCE;
    }
}
