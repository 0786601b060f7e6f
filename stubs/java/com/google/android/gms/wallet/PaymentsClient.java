// Stand-in for Google Pay (play-services-wallet), which no registry serves here: only the members the app
// calls. The device answers not ready to pay and no payment sheet can be shown, unless a test's own call
// sets a Google account's wallet (setWalletAccount): then the sheet is settled at once with that wallet's card.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsClient {
    private static volatile String[] walletAccount;

    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    /**
     * Test switch: the Google account on the device whose wallet holds a card (the holder's name, the account's
     * email and the card's billing postcode), or null (the default): no wallet, not ready to pay.
     */
    public static void setWalletAccount(String holderName, String email, String postcode) {
        walletAccount = holderName == null ? null : new String[] {holderName, email, postcode};
    }

    /** Ready to pay only while a test has set a wallet account and the request allows a card network. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        try {
            JSONObject method = new JSONObject(request.toJson()).getJSONArray("allowedPaymentMethods").getJSONObject(0);
            return Tasks.forResult(walletAccount != null
                    && method.getJSONObject("parameters").getJSONArray("allowedCardNetworks").length() > 0);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Without a wallet the task fails. With one, the payer picks the wallet's card of the first network the
     * request allows: the payment data answers the request's fields (billing address and email as asked) and
     * carries a token signed for the request's gateway, merchant and amount.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String[] account = walletAccount;
        if (account == null) {
            return Tasks.forException(new IllegalStateException("Google Pay is not available"));
        }
        try {
            JSONObject req = new JSONObject(request.toJson());
            JSONObject method = req.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject params = method.getJSONObject("parameters");
            String network = params.getJSONArray("allowedCardNetworks").getString(0);
            // Google's test cards, one a network.
            String pan = network.equals("MASTERCARD") ? "5555555555554444"
                    : network.equals("AMEX") ? "378282246310005" : "4111111111111111";
            String lastFour = pan.substring(pan.length() - 4);
            JSONObject info = new JSONObject().put("cardNetwork", network).put("cardDetails", lastFour);
            if (params.optBoolean("billingAddressRequired")) {
                JSONObject address = new JSONObject().put("name", account[0]).put("postalCode", account[2])
                        .put("countryCode", req.getJSONObject("transactionInfo").optString("countryCode", "GB"));
                info.put("billingAddress", address);
            }
            JSONObject tokenisation = method.optJSONObject("tokenizationSpecification");
            JSONObject gateway = tokenisation == null ? new JSONObject() : tokenisation.getJSONObject("parameters");
            JSONObject transaction = req.getJSONObject("transactionInfo");
            // The signed message names what was authorised; the card's last four digits end it.
            String signedMessage = new JSONObject()
                    .put("gateway", gateway.optString("gateway"))
                    .put("gatewayMerchantId", gateway.optString("gatewayMerchantId"))
                    .put("amount", transaction.getString("totalPrice"))
                    .put("currency", transaction.getString("currencyCode"))
                    .put("environment", options.environment)
                    .put("card", lastFour).toString();
            String token = new JSONObject()
                    .put("protocolVersion", "ECv2")
                    .put("signature", Integer.toHexString(signedMessage.hashCode()))
                    .put("signedMessage", signedMessage).toString();
            JSONObject data = new JSONObject()
                    .put("apiVersion", req.optInt("apiVersion"))
                    .put("apiVersionMinor", req.optInt("apiVersionMinor"))
                    .put("paymentMethodData", new JSONObject()
                            .put("type", method.getString("type"))
                            .put("description", network.charAt(0) + network.substring(1).toLowerCase(java.util.Locale.ROOT) + " •••• " + lastFour)
                            .put("info", info)
                            .put("tokenizationData", new JSONObject()
                                    .put("type", tokenisation == null ? "DIRECT" : tokenisation.getString("type"))
                                    .put("token", token)));
            if (req.optBoolean("emailRequired")) {
                data.put("email", account[1]);
            }
            return Tasks.forResult(PaymentData.fromJson(data.toString()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
