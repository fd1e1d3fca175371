/*
 * Creates payment orders on the game payment server and hands them to the payment SDK for a
 * premium SMS or prepaid card purchase. payBySMS and payByCard each build an order URL, run it as
 * an asynchronous command, and route the server's reply into response. Only on code "0000" does
 * response build one SDK listener that forwards success, failure and cancel to the caller's
 * listener, then start the purchase that matches the pay type. Each purchase creates a fresh SDK
 * object and keeps it in a field, so onResume and onPause reach the one from the latest purchase.
 */
package com.talnora.pay.molseaplus;

import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandAsyncTask;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.pay.molseaplus.callback.PaymentCompleteCallback;
import com.talnora.pay.molseaplus.cmd.MOLSEAPlusGetOrderCmd;
import com.talnora.pay.molseaplus.utils.Constant;
import com.jalbenex.seaplus.Language;
import com.jalbenex.seaplus.prepaidcard.sdk2.PrepaidCard;
import com.jalbenex.seaplus.sdk.MOLSEAPlus;
import com.jalbenex.seaplus.sdk.MOLSEAPlusListener;
import com.jalbenex.seaplus.sdk.ResultHolder;
import com.jalbenex.seaplus.tool.dialog.ToolAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MOLSEAPlus
 */
public class EfunMOLSEAPlusEntrance {
    /**
     * Lazily created by getInstance; one shared instance is kept.
     */
    private static EfunMOLSEAPlusEntrance mInstance;

    /**
     * Null until the first purchase starts; each purchase replaces it.
     */
    private MOLSEAPlus mMolSdk;

    /**
     * 获取单例
     * 
     * @return
     */
    public static synchronized EfunMOLSEAPlusEntrance getInstance() {
        // Synchronized so two threads calling at once cannot create two instances.
        if (mInstance == null) {
            mInstance = new EfunMOLSEAPlusEntrance();
        }
        return mInstance;
    }

    /**
     * 
     * @param _context
     * @param _userId
     * @param _creditId
     * @param _price
     * @param _serverCode
     * @param _level
     * @param _remark
     * @param _listener
     */
    public void payBySMS(Context _context, String _userId,
            String _creditId, String _price, String _serverCode,
            String _level, String _remark,
            PaymentCompleteCallback.PaymentCompleteListener _listener) {
        // Builds the order URL by concatenation; each value is URL-encoded, so '&', '=' or spaces
        // in it stay inside that value.
        String payUrl = EfunResConfiguration.getEfunPayPreferredUrl(_context);

        // Ensures one slash before the page name: a base ending in "pay" becomes "pay/", while a
        // base already ending in "/" is left as is.
        if (!payUrl.endsWith("/")) {
            payUrl = payUrl + "/";
        }

        String _gameCode = EfunResConfiguration.getGameCode(_context);
        // Fixed order values: no stone amount, Thai baht and the SMS channel.
        String _stone = "0";
        String _moneyType = "THB";
        String _channel = "SMS";
        String _operator = getOperatorName(_context);

        // Spaces are removed from the network operator name, e.g. "A B" becomes "AB", before it is
        // encoded into the URL.
        _operator=_operator.replace(" ", "");
        String _payFrom = "efun";
        String _payType = "sdk";

        String url = payUrl + "easy2Pay_payClientOrderV2.shtml?"
                + "userId=" + Uri.encode(_userId)
                + "&gameCode=" + Uri.encode(_gameCode)
                + "&serverCode=" + Uri.encode(_serverCode)
                + "&efunLevel=" + Uri.encode(_level)
                + "&creditId=" + Uri.encode(_creditId)
                + "&gamePay=" + Uri.encode(_price)
                + "&stone=" + _stone
                + "&moneyType=" + _moneyType
                + "&channel=" + _channel
                + "&operator=" + Uri.encode(_operator)
                + "&payFrom=" + _payFrom
                + "&payType=" + _payType
                + "&remark=" + Uri.encode(_remark);
        // The task below runs this command off the calling thread; the callback then reads the
        // server reply through getResponse.
        MOLSEAPlusGetOrderCmd getorderCmd = new MOLSEAPlusGetOrderCmd(url);

        getorderCmd.setCommandMsg("waiting...");
        getorderCmd.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand cmd) {
                // The parameters captured here are not declared final, so they must stay
                // unreassigned for this anonymous class to compile.
                response(_context, Constant.PayType.MSP_SMS, cmd.getResponse(),
                        _userId, _price, _listener);
            }

        });
        EfunCommandAsyncTask task = new EfunCommandAsyncTask(_context,
                getorderCmd);
        task.asyncExcute();

    }

    /**
     * 
     * @param _context
     * @param _type
     * @param _userId
     * @param _creditId
     * @param _serverCode
     * @param _level
     * @param _remark
     * @param _listener
     */
    public void payByCard(final Context _context, final Constant.PayType _type,
            final String _userId, final String _creditId,
            final String _serverCode, final String _level, String _remark,
            final PaymentCompleteCallback.PaymentCompleteListener _listener) {
        // The URL matches payBySMS except that the channel is CASHCARD, the amount is always "0"
        // and the operator comes from the card type below.
        String payUrl = EfunResConfiguration.getEfunPayPreferredUrl(_context);
        if (!payUrl.endsWith("/")) {
            payUrl += ("/");
        }
        String _gameCode = EfunResConfiguration.getGameCode(_context);
        String _stone = "0";
        String _moneyType = "THB";
        String _channel = "CASHCARD";
        String _operator = "";
        String _payFrom = "efun";
        String _payType = "sdk";
        // Maps the pay type to the operator sent to the server; MSP_CARDS and any unlisted type
        // send an empty operator.
        switch (_type) {
        case MSP_CARDS:
            _operator = "";
            break;
        case MSP_CARD_ONETWOCALL:
            _operator = "12call";
            break;
        case MSP_CARD_TRUEMONEY:
            _operator = "truemoney";
            break;
        case MSP_CARD_HAPPY:
            _operator = "dtachappy";
            break;
        case MSP_CARD_MOLPOINTS:
            _operator = "molpoints";
            break;
        default:
            break;
        }
         // The operator goes in without encoding; every value the switch can set is a plain
         // lowercase word or empty, so none needs it.
         String url = payUrl + "easy2Pay_payClientOrderV2.shtml?" + "userId="
         + Uri.encode(_userId) + 
         "&gameCode=" + Uri.encode(_gameCode) +
         "&serverCode=" + Uri.encode(_serverCode) +
         "&efunLevel=" + Uri.encode(_level) +
         "&creditId=" + Uri.encode(_creditId) +
         "&gamePay=" + "0" +
         "&stone=" + _stone +
         "&moneyType=" + _moneyType +
         "&channel=" + _channel +
         "&operator=" + _operator +
         "&payFrom=" + _payFrom +
         "&payType=" + _payType +
         "&remark=" + Uri.encode(_remark);
        EfunLogUtil.logI("molsea plus requestOrder:" + url);

        final MOLSEAPlusGetOrderCmd getorderCmd = new MOLSEAPlusGetOrderCmd(
                url);

        getorderCmd.setCommandMsg("waiting...");
        getorderCmd.setCallback(new EfunCommandCallBack() {

            @Override
            public void cmdCallBack(EfunCommand cmd) {
                // The price passed on is "0", matching gamePay in the URL; response uses the price
                // only for the SMS purchase.
                response(_context, _type, cmd.getResponse(), _userId, "0",
                        _listener);
            }

        });
        EfunCommandAsyncTask task = new EfunCommandAsyncTask(_context,
                getorderCmd);
        task.asyncExcute();
    }

    /**
     * 
     * @param context
     * @param type
     * @param responseStr
     * @param userId
     * @param price
     * @param listener
     */
    private void response(final Context context, Constant.PayType type,
            String responseStr, String userId, String price,
            final PaymentCompleteCallback.PaymentCompleteListener listener) {
        // Three failures end in an alert without calling the caller's listener: an empty reply, a
        // reply that is not a JSON object, or a code other than "0000".
        if (TextUtils.isEmpty(responseStr)) {
            ToolAlertDialog.alert(context, "create order failed");
            EfunLogUtil.logI("molsea plus create order failed!");
        } else {
            JSONObject jo = null;
            try {
                // On a parse error jo stays null, which the next check turns into the failure
                // alert.
                jo = new JSONObject(responseStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jo == null) {
                ToolAlertDialog.alert(context, "create order failed");
                EfunLogUtil.logI("molsea plus create order failed!");
            } else {
                String code = jo.optString("code");
                String info = jo.optString("info");
                // optString returns "" for a missing key, so a reply without a code fails, and a
                // missing info gives the alert "create order failed:" with nothing after it.
                if (TextUtils.isEmpty(code) || !code.equals("0000")) {
                    ToolAlertDialog.alert(context, "create order failed:"+info);
                } else {
                    // A missing efunOrderId yields "", which is still passed to the SDK.
                    String orderId = jo.optString("efunOrderId");
                     // Built once per order and shared by whichever purchase call the switch
                     // picks; each callback checks the caller's listener for null first.
                     MOLSEAPlusListener callback = new MOLSEAPlusListener() {
                        @Override
                        public void onRequestSuccess(MOLSEAPlus.PaymentChannel pPaymentChannel, ResultHolder pResultHolder) {
                            if (null != listener) {
                                listener.onPaySuccess();
                            }
                            EfunLogUtil
                                    .logI("molsea plus pay success! channel name="
                                            + pPaymentChannel.name());
                        }

                        @Override
                        public void onRequestEvent(int pEventCode) {
                            String message = null;
                            // Only events 202 and 203 show a toast; any other event code is
                            // ignored.
                            switch (pEventCode) {
                            case 202:
                                message = "Charging";
                                break;
                            case 203:
                                message = "Charging in background";
                                break;
                            default:
                                break;
                            }
                            if (null != message) {
                                Toast.makeText(context, message,
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onRequestError(int errorCode, String error) {
                            if (null != listener) {
                                listener.onPayFail();
                            }
                            EfunLogUtil.logI("molsea plus pay fail! errorCode="
                                    + errorCode + " ,error=" + error);
                        }

                        // A cancel shows an alert and is reported to the caller as a failure.
                        @Override
                        public void onUserCancel() {
                             ToolAlertDialog.alert(context,"User cancel");
                             if (null != listener) {
                                 listener.onPayFail();
                             }
                            EfunLogUtil.logI("molsea plus pay has been canceled!");
                        }
                    };
                    // MSP_SMS is the only branch that passes the price; MSP_CARDS starts a card
                    // purchase with no card type, and the four named card types pass their
                    // matching card constant. Any other type creates the order but starts no
                    // purchase.
                    switch (type) {
                    case MSP_SMS:
                        makePurchasePSMS(context, orderId, userId, price,
                                callback);
                        break;
                    case MSP_CARDS:
                        makePurchaseCashCardWebAPI(context, orderId, userId,
                                callback);
                        break;
                    case MSP_CARD_ONETWOCALL:
                        makePurchaseCashCardWebAPI(context, orderId,
                                PrepaidCard.ONETWOCALL_CARD, userId, callback);
                        break;
                    case MSP_CARD_TRUEMONEY:
                        makePurchaseCashCardWebAPI(context, orderId,
                                PrepaidCard.TRUEMONEY_CARD, userId, callback);
                        break;
                    case MSP_CARD_HAPPY:
                        makePurchaseCashCardWebAPI(context, orderId,
                                PrepaidCard.DTACHAPPY_CARD, userId, callback);
                        break;
                    case MSP_CARD_MOLPOINTS:
                        makePurchaseCashCardWebAPI(context, orderId,
                                PrepaidCard.MOLPOINTS_CARD, userId, callback);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    /**
     * 请求购买
     * 
     * @param context
     * @param orderId
     * @param userId
     * @param price
     * @param callback
     */
    private void makePurchasePSMS(Context context, String orderId,
            String userId, String price, MOLSEAPlusListener callback) {
        // The service id and key come from Constant; the new SDK object is stored in mMolSdk
        // before the purchase starts, so lifecycle calls reach it.
        mMolSdk = new MOLSEAPlus(context, Constant.serviceId, Constant.secretKey, Language.EN);
        // Test mode is switched off on every purchase path, so payments reach the live service.
        MOLSEAPlus.enableTest(false);
        // Order id comes before user id here, with two empty strings between the price and the
        // listener.
        mMolSdk.purchaseByPSMS(orderId, userId, price, "", "", callback);
                
    }

    /**
     * cash card 点卡
     * 
     * @param context
     * @param orderId
     * @param userId
     * @param callback
     */
    private void makePurchaseCashCardWebAPI(final Context context,
            String orderId, String userId,
            final MOLSEAPlusListener callback) {

        mMolSdk = new MOLSEAPlus(context, Constant.serviceId,
                Constant.secretKey, Language.EN);
        // Live mode, not test mode
        MOLSEAPlus.enableTest(false);

        // Unlike purchaseByPSMS, this call takes the user id before the order id.
        mMolSdk.purchaseByPrepaidCard(userId, orderId,callback);

    }
    /**
     * Works like the overload above but also tells the SDK which prepaid card is used.
     */
    private void makePurchaseCashCardWebAPI(final Context context,
            String orderId, PrepaidCard prepaidCard, String userId,
            final MOLSEAPlusListener callback) {

        // Logs the service id, order id, card and user id at info level.
        Log.i("msj", "serviceId:"+
                Constant.serviceId+"  orderId:"+orderId
                +"  prepaidCard:"+prepaidCard+"  userId:"+userId);
        mMolSdk = new MOLSEAPlus(context, Constant.serviceId,
                Constant.secretKey, Language.EN);
        // Live mode, not test mode
        MOLSEAPlus.enableTest(false);

        mMolSdk.purchaseByPrepaidCard(prepaidCard, userId, orderId,callback);

    }
    
    /**
     * 移动运营商
     * 
     * @return
     */
    private String getOperatorName(Context context) {
        // Returns "" if the telephony service cannot be obtained, otherwise the current network
        // operator name as the system reports it.
        TelephonyManager phoneOperatior = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);// 取得相应的系统服务
        if (phoneOperatior != null) {
            return phoneOperatior.getNetworkOperatorName();
        }
        return "";
    }

    /**
     * Builds an id from the current date as yyyyMMdd followed by the time as HHmmssSSSSSS; S is
     * milliseconds, which SimpleDateFormat pads to six digits, so 45 ms gives "000045".
     */
    private String getPtxid() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat("HHmmssSSSSSS");
        String time = sdf2.format(new Date());
        return date + time;
    }

    /**
     * Forwards to the SDK object from the latest purchase; before any purchase it does nothing.
     */
    public void onResume() {
        if (null != mMolSdk) {
            mMolSdk.onResume();
        }
    }

    /**
     * Pauses the same SDK object and, like onResume, does nothing before any purchase.
     */
    public void onPause() {
        if (null != mMolSdk) {
            mMolSdk.onPause();
        }
    }
}
