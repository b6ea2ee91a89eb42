package com.ps.godana.net;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.BorrowBean;
import com.ps.godana.bean.BorrowOrderBean;
import com.ps.godana.bean.OrderBean;
import com.ps.godana.bean.OrderDetailBean;
import com.ps.godana.bean.PaymentBean;
import com.ps.godana.bean.BankAccountBean;
import com.ps.godana.bean.CashCouponBean;
import com.ps.godana.bean.CouponBean;
import com.ps.godana.bean.HelpBean;
import com.ps.godana.bean.InviteUrlBean;
import com.ps.godana.bean.MyBean;
import com.ps.godana.bean.WithdrawProgressBean;
import com.ps.godana.bean.option.Option;
import com.ps.godana.bean.LoginBean;
import com.ps.godana.bean.NewsBean;
import com.ps.godana.bean.AuthStatusBean;
import com.ps.godana.bean.CityBean;
import com.ps.godana.bean.ContactBean;
import com.ps.godana.bean.MapBean;
import com.ps.godana.bean.OcrBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

/**
 * The loan server's endpoints. Every answer is an Apii envelope.
 */
public interface ApiService {

    /**
     * Answers the user, and the envelope's header goes with it to LoginContract.View.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Apii<LoginBean>> login(@Field("phone") String phone, @Field("password") String password);

    /** Sends an SMS code to the phone; type is "register", "phone" (change phone) or empty (reset). */
    @FormUrlEncoded
    @POST("user/sendCode")
    Observable<Apii<Integer>> sendCode(@Field("phone") String phone, @Field("type") String type);

    /** Registers, resets the password, or changes the logged-in user's phone, as type says. */
    @FormUrlEncoded
    @POST("user/account")
    Observable<Apii<Integer>> account(@Field("phone") String phone, @Field("code") String code,
                                      @Field("password") String password, @Field("type") String type);

    // ---- main screen and messages ----

    /** One page of the user's messages, newest first; the header's page gives index, size and page count. */
    @FormUrlEncoded
    @POST("news/list")
    Observable<Apii<List<NewsBean>>> news(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /** Marks one of the user's messages read. */
    @FormUrlEncoded
    @POST("news/read")
    Observable<Apii<Integer>> newsMsg(@Field("messageId") int messageId);

    // ---- verification ----

    /** The verification status (1..5) and the photos to upload again ("returnSteps"). */
    @POST("verify/status")
    Observable<Apii<AuthStatusBean>> getAuthStatus();

    /** Reads the name and ID number from the ID-card photo (Base64). */
    @FormUrlEncoded
    @POST("verify/ocr")
    Observable<Apii<OcrBean>> submitOcr(@Field("pic") String pic, @Field("imageType") String imageType);

    /** Uploads a picture (Base64); answers its URL. */
    @FormUrlEncoded
    @POST("verify/pic")
    Observable<Apii<String>> submitPic(@Field("pic") String pic, @Field("imageType") String imageType);

    /** Uploads a picture the server asked for again (code: UserPhotoReturnType); answers its URL. */
    @FormUrlEncoded
    @POST("verify/updatePic")
    Observable<Apii<String>> submitUpdatePic(@Field("pic") String pic, @Field("imageType") String imageType,
                                             @Field("code") int code);

    /** The identity with the face picture's URL; answers 1. */
    @FormUrlEncoded
    @POST("verify/identity")
    Observable<Apii<Integer>> submitIdentity(@Field("name") String name, @Field("idNo") String idNo,
                                             @Field("faceUrl") String faceUrl, @Field("facetimeCount") int facetimeCount);

    /** The personal info choices: lists "sex", "degree", "marriage", "bear", "live". */
    @POST("verify/option")
    Observable<Apii<Map<String, List<Option>>>> getOption();

    /** The personal info; answers 1. */
    @FormUrlEncoded
    @POST("verify/personal")
    Observable<Apii<Integer>> submitPersonal(@Field("sex") int sex, @Field("degree") int degree,
                                             @Field("marriage") int marriage, @Field("bear") int bear,
                                             @Field("live") int live, @Field("birthDay") String birthDay,
                                             @Field("whatsApp") String whatsApp, @Field("liveAddress") String liveAddress,
                                             @Field("liveProvinceId") int liveProvinceId, @Field("liveCityId") int liveCityId,
                                             @Field("liveRegionId") int liveRegionId, @Field("liveLatitude") String liveLatitude,
                                             @Field("liveLongitude") String liveLongitude);

    /** Every city, for the city picker. */
    @POST("verify/city")
    Observable<Apii<List<CityBean>>> getCity();

    /** Reverse geocoding of "lat,lng", Google style. */
    @FormUrlEncoded
    @POST("verify/geocode")
    Observable<Apii<MapBean>> getMap(@Field("latlng") String latlng);

    /** The cities of this name (none or one). */
    @FormUrlEncoded
    @POST("verify/cityByName")
    Observable<Apii<List<CityBean>>> getCityByMap(@Field("name") String name);

    /** The emergency contacts asked for, each with its relations. */
    @POST("verify/contactOption")
    Observable<Apii<List<ContactBean>>> getContactOption();

    /** The emergency contacts, a JSON list of {relation, name, phone}; answers 1. */
    @FormUrlEncoded
    @POST("verify/contact")
    Observable<Apii<Integer>> submitContact(@Field("contacts") String contacts);

    /** The bank list. */
    @POST("verify/bankOption")
    Observable<Apii<List<Option>>> getBankOption();

    /** Binds the card: a bank of the bank list, its number twice, the photo's URL, the device fingerprint; answers 1. */
    @FormUrlEncoded
    @POST("verify/bankCard")
    Observable<Apii<Integer>> submitBankCard(@Field("bankId") int bankId, @Field("bankNo") String bankNo,
                                             @Field("bankNoConfirm") String bankNoConfirm, @Field("bankPic") String bankPic,
                                             @Field("blackBox") String blackBox);

    // ---- borrowing, orders and repayment ----

    /** The borrow tab: products, notice, ad, and the user's verification and latest loan. */
    @POST("loan/index")
    Observable<Apii<BorrowBean>> borrowIndex();

    /**
     * The amount and period must be a pair offered by loan/index. The borrow tab sends those of
     * the chosen product.
     */
    @FormUrlEncoded
    @POST("loan/orderInfo")
    Observable<Apii<BorrowOrderBean>> orderInfo(@Field("amount") int amount, @Field("period") int period);

    /** Applies for the loan with the device data; answers the order number. */
    @FormUrlEncoded
    @POST("loan/submitOrder")
    Observable<Apii<String>> submitOrder(@Field("amount") int amount, @Field("period") int period,
                                         @FieldMap Map<String, String> device);

    /**
     * pageIndex counts from 1.
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<Apii<List<OrderBean>>> orderList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * orderNo as submitOrder answers it or as loan/index gives it.
     */
    @FormUrlEncoded
    @POST("order/detail")
    Observable<Apii<OrderDetailBean>> orderDetail(@Field("orderNo") String orderNo);

    /** A payment code for the amount due through the channel (payType "atm" with bankName, or "otc"). */
    @FormUrlEncoded
    @POST("order/paymentCode")
    Observable<Apii<PaymentBean>> paymentCode(@Field("orderNo") String orderNo, @Field("payType") String payType,
                                              @Field("bankName") String bankName, @Field("couponId") int couponId,
                                              @Field("repaymentAmount") long repaymentAmount);

    // ---- my tab services ----

    /** The my tab's summary: the cash held and the coupons still usable. */
    @POST("my/info")
    Observable<Apii<MyBean>> getMy();

    /** The bank cards bound to the account; empty without one. */
    @POST("my/bankAccount")
    Observable<Apii<List<BankAccountBean>>> getBankAccount();

    /** Replaces the bound card with a bank of the bank list, its number twice and the photo URL; answers 1. */
    @FormUrlEncoded
    @POST("my/updateBank")
    Observable<Apii<Integer>> updateBank(@Field("bankId") int bankId, @Field("bankNo") String bankNo,
                                         @Field("bankNoConfirm") String bankNoConfirm, @Field("bankPic") String bankPic);

    /** The help questions of a type: "1" borrowing, "2" repayment. */
    @FormUrlEncoded
    @POST("my/help")
    Observable<Apii<List<HelpBean>>> getHelp(@Field("type") String type);

    /**
     * The feedback types, whose ids go as the type of my/feedback.
     */
    @POST("my/feedbackType")
    Observable<Apii<List<Option>>> getFeedbackType();

    /** Sends a feedback of a type, its text and an optional picture (base64); answers 1. */
    @FormUrlEncoded
    @POST("my/feedback")
    Observable<Apii<Integer>> feedback(@Field("type") int type, @Field("content") String content, @Field("pic") String pic);

    /** The user's coupons; type 99 asks only for those usable for a repayment now. */
    @FormUrlEncoded
    @POST("coupon/list")
    Observable<Apii<List<CouponBean>>> getCoupon(@Field("type") int type);

    /** The cash the user holds, its entries, and whether a withdraw is allowed now. */
    @POST("coupon/cash")
    Observable<Apii<CashCouponBean>> getCashCoupon();

    /** Withdraws all the cash to the bound card; answers 1. */
    @POST("coupon/withdraw")
    Observable<Apii<Integer>> withdraw();

    /**
     * The user's withdrawals, as the withdraw progress screen lists them.
     */
    @POST("coupon/withdrawProgress")
    Observable<Apii<List<WithdrawProgressBean>>> getWithdrawProgress();

    /** The user's invite links for Facebook, Twitter and WhatsApp. */
    @POST("coupon/inviteUrl")
    Observable<Apii<InviteUrlBean>> getInviteUrl();
}
