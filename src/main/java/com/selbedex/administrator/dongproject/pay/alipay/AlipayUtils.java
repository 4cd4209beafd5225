/*
 * Assembles the Alipay payment request: getOrderInfo builds the quoted key=value order string,
 * sign() signs a given string and getSignType() gives the sign_type pair in the same style. The
 * signature covers exactly the bytes of the string passed to sign(), so any change to the order
 * string after signing makes the signature no longer match. getRandomOrderId supplies a fresh
 * out_trade_no for each attempt.
 */
package com.selbedex.administrator.dongproject.pay.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Builds and signs an Alipay order on the phone (the old "mobile securitypay" flow): the order
 * string, its RSA (SHA1withRSA) signature and the sign type. The partner, seller account and
 * private key are placeholders; with the placeholder key no signature can be made, so sign()
 * returns an empty one and Alipay turns the order down (nothing is paid).
 */
public class AlipayUtils {

    /**
     * Merchant (partner) id, seller account and PKCS8 RSA private key (Base64) of the Alipay
     * contract.
     */
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    public static final String SELLER = "YOUR_ALIPAY_SELLER_ACCOUNT";
    public static final String RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE_KEY";
    /**
     * Where Alipay reports the payment to the server.
     */
    public static final String NOTIFY_URL = "https://api.sample-app.example/index.php/Home/Pay/alipayNotify";

    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    private static final String CHARSET = "UTF-8";

    public AlipayUtils() {
    }

    /**
     * Order string for Alipay.
     *
     * @param orderId    the app's order id, sent as the goods description
     * @param subject    goods title (the case title)
     * @param price      amount in yuan
     * @param outTradeNo unique trade number for this payment (see getRandomOrderId)
     */
    public String getOrderInfo(String orderId, String subject, String price, String outTradeNo) {
        // Each value is wrapped in double quotes and pairs are joined with '&'; the values are
        // appended exactly as given, with no escaping.
        StringBuilder orderInfo = new StringBuilder();
        orderInfo.append("partner=\"").append(PARTNER).append("\"");
        orderInfo.append("&seller_id=\"").append(SELLER).append("\"");
        orderInfo.append("&out_trade_no=\"").append(outTradeNo).append("\"");
        orderInfo.append("&subject=\"").append(subject).append("\"");
        orderInfo.append("&body=\"").append(orderId).append("\"");
        orderInfo.append("&total_fee=\"").append(price).append("\"");
        orderInfo.append("&notify_url=\"").append(NOTIFY_URL).append("\"");
        orderInfo.append("&service=\"mobile.securitypay.pay\"");
        orderInfo.append("&payment_type=\"1\"");
        orderInfo.append("&_input_charset=\"utf-8\"");
        // Unpaid orders close after 30 minutes.
        orderInfo.append("&it_b_pay=\"30m\"");
        orderInfo.append("&return_url=\"m.alipay.com\"");
        return orderInfo.toString();
    }

    /**
     * Trade number made of the time (MMddHHmmss) and a random number, e.g. "0315142501" + "8372".
     */
    public String getRandomOrderId() {
        // The pattern gives ten characters, month through second, so two ids made in the same
        // second differ only in the random part.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        String key = format.format(new Date());
        // nextInt(Integer.MAX_VALUE) adds 1 to 10 digits, so the key is 11 to 20 characters long
        // before trimming.
        key = key + new Random().nextInt(Integer.MAX_VALUE);
        // Keeps at most 15 characters: '0315142501' + '837261945' is 19 long and becomes
        // '031514250183726', while a short random such as '7' leaves '03151425017' unchanged.
        return key.substring(0, Math.min(15, key.length()));
    }

    /**
     * Base64 RSA signature of the content; empty when the key cannot be used.
     */
    public String sign(String content) {
        try {
            // RSA_PRIVATE has to be Base64 of a PKCS8 key; a decode or key-spec failure lands in
            // the catch below.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(privateKey);
            // The content is signed as UTF-8 bytes, matching the _input_charset sent in the order
            // string.
            signature.update(content.getBytes(CHARSET));
            // NO_WRAP keeps the Base64 signature on one line, with no newlines inside it.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure (unusable key, missing algorithm or encoding) yields an empty string
            // instead of an exception, so an empty result is the only sign that signing failed.
            return "";
        }
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
