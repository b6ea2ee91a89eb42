package com.ps.godana.net;

import com.ps.godana.bean.Apii;
import com.ps.godana.bean.LoginBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The loan server's endpoints. Every answer is an Apii envelope.
 */
public interface ApiService {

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

    // ---- main screen and messages (issue 4) ----

    // ---- verification (issue 6) ----

    // ---- borrowing, orders and repayment (issue 7) ----

    // ---- my tab services (issue 8) ----
}
