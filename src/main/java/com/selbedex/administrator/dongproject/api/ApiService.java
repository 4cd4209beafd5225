/*
 * Declares the app's HTTP API as a Retrofit interface, plus a factory that builds it. Each method
 * maps one server path, its form, query or multipart fields, and the model the JSON reply is
 * converted into. Factory.createApiService sets up an OkHttp client with a 15-second connect
 * timeout, no read timeout and a logging interceptor. It then builds Retrofit on the configured
 * server plus index.php/Home/, so every relative path below resolves under that prefix. Every
 * method returns an RxJava 1 Observable that sends nothing until subscribed. Most calls send
 * user_id and token, while the later block and a few earlier calls send user_token and parse into
 * BaseModel, BaseDataModel or BaseListModel.
 */
package com.selbedex.administrator.dongproject.api;

import com.bigkoo.pickerview.model.PriceWedModel;
import com.selbedex.administrator.dongproject.api.converter.CustomGsonConverterFactory;
import com.selbedex.administrator.dongproject.api.rxjava.HttpBaseData;
import com.selbedex.administrator.dongproject.model.AlipayResponseModel;
import com.selbedex.administrator.dongproject.model.AppointNumberModel;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.CaseDetailModel;
import com.selbedex.administrator.dongproject.model.CaseServiceTypeModel;
import com.selbedex.administrator.dongproject.model.CaseWeddingListModel;
import com.selbedex.administrator.dongproject.model.ChannelModel;
import com.selbedex.administrator.dongproject.model.CodeModel;
import com.selbedex.administrator.dongproject.model.CommentListModel;
import com.selbedex.administrator.dongproject.model.CommitOrderResultModel;
import com.selbedex.administrator.dongproject.model.CouponModel;
import com.selbedex.administrator.dongproject.model.CreateOrderModel;
import com.selbedex.administrator.dongproject.model.FollowModel;
import com.selbedex.administrator.dongproject.model.GameCaseModel;
import com.selbedex.administrator.dongproject.model.HomeBannerModel;
import com.selbedex.administrator.dongproject.model.HomeImgModel;
import com.selbedex.administrator.dongproject.model.HomeListModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.model.ListDataModel;
import com.selbedex.administrator.dongproject.model.ListTopInfoModel;
import com.selbedex.administrator.dongproject.model.MatchBaseModel;
import com.selbedex.administrator.dongproject.model.MerchantModel;
import com.selbedex.administrator.dongproject.model.MoodModel;
import com.selbedex.administrator.dongproject.model.MyBestieCommentModel;
import com.selbedex.administrator.dongproject.model.OrderHandleResultModel;
import com.selbedex.administrator.dongproject.model.OrderModel;
import com.selbedex.administrator.dongproject.model.VerifyResultModel;
import com.selbedex.administrator.dongproject.model.VersionMode;
import com.selbedex.administrator.dongproject.model.VoteModel;
import com.selbedex.administrator.dongproject.model.WXPayModel;
import com.selbedex.administrator.dongproject.model.WeddingClassifyModel;
import com.selbedex.administrator.dongproject.model.WeddingIntroduceModel;
import com.selbedex.administrator.dongproject.model.BusinesCommentListModel;
import com.selbedex.administrator.dongproject.model.BusinessDetailsModel;
import com.selbedex.administrator.dongproject.model.CardModel;
import com.selbedex.administrator.dongproject.model.CaseDetailMedel;
import com.selbedex.administrator.dongproject.model.CaseOrderDetailsModel;
import com.selbedex.administrator.dongproject.model.CaseTagModel;
import com.selbedex.administrator.dongproject.model.CitiByIdModel;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.CollectBusinessModel;
import com.selbedex.administrator.dongproject.model.CollectCaseModel;
import com.selbedex.administrator.dongproject.model.CollectStoryModel;
import com.selbedex.administrator.dongproject.model.HisCardModel;
import com.selbedex.administrator.dongproject.model.HomeDataModel;
import com.selbedex.administrator.dongproject.model.IsPayModel;
import com.selbedex.administrator.dongproject.model.LoginMode;
import com.selbedex.administrator.dongproject.model.MessageCommentListModel;
import com.selbedex.administrator.dongproject.model.MessagePraiseModel;
import com.selbedex.administrator.dongproject.model.MyOrderListModel;
import com.selbedex.administrator.dongproject.model.NeedPayModel;
import com.selbedex.administrator.dongproject.model.NotifyModel;
import com.selbedex.administrator.dongproject.model.NotifyNumberModel;
import com.selbedex.administrator.dongproject.model.OrderCaseDetailModel;
import com.selbedex.administrator.dongproject.model.OrderDetailInfoModel;
import com.selbedex.administrator.dongproject.model.OrderDetailModel;
import com.selbedex.administrator.dongproject.model.OrderDetailsModel;
import com.selbedex.administrator.dongproject.model.OrderListModel;
import com.selbedex.administrator.dongproject.model.OrderWedIdModel;
import com.selbedex.administrator.dongproject.model.OrderWedModel;
import com.selbedex.administrator.dongproject.model.PaySuccessModel;
import com.selbedex.administrator.dongproject.model.PersonModel;
import com.selbedex.administrator.dongproject.model.QuestionModel;
import com.selbedex.administrator.dongproject.model.RefundDetailsModel;
import com.selbedex.administrator.dongproject.model.RefundIdModel;
import com.selbedex.administrator.dongproject.model.RefundInformationModel;
import com.selbedex.administrator.dongproject.model.RegisterModel;
import com.selbedex.administrator.dongproject.model.ReportListModel;
import com.selbedex.administrator.dongproject.model.ReportStoryModel;
import com.selbedex.administrator.dongproject.model.ScreenListModel;
import com.selbedex.administrator.dongproject.model.ScreenModel;
import com.selbedex.administrator.dongproject.model.ServiceBusinessModel;
import com.selbedex.administrator.dongproject.model.ServiceLogModel;
import com.selbedex.administrator.dongproject.model.StoryDetailModel;
import com.selbedex.administrator.dongproject.model.StoryListModel;
import com.selbedex.administrator.dongproject.model.StoryTypeModel;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.model.WeddingBusinessModel;
import com.selbedex.administrator.dongproject.model.WeddingSaveInfoModel;
import com.selbedex.administrator.dongproject.model.WeddingTaskListModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit reads each method's annotations to build its request. The declared return type picks
 * both the call adapter (rx.Observable) and the converter's target type, so changing a model class
 * here changes how that endpoint's JSON is parsed. Several methods share one path and differ only
 * in the fields they send and the model they parse. Paths are sent exactly as written, including
 * their letter case and the Order/ versus Orders/ prefixes.
 */
public interface ApiService {

    /**
     * Keeps no cached instance, so each call to createApiService builds a fresh OkHttp client with
     * its own connection pool and a fresh Retrofit. Calls share connections only when callers
     * reuse the ApiService they got back.
     */
    class Factory {

        /**
         * Builds the HTTP client first, then Retrofit around it, then the proxy. The dong.server
         * system property is read on every call, so changing it affects only services created
         * afterwards, never ones already built.
         */
        public static ApiService createApiService() {

            // Starts from a default client's builder, so every OkHttp default not changed below,
            // such as the write timeout and redirect handling, stays in force.
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // A server that does not accept the connection within 15 seconds fails the
            // subscription through onError instead of hanging.
            builder.connectTimeout(15, TimeUnit.SECONDS);
            // Zero disables the read timeout. Once connected, a call waits as long as the server
            // keeps the socket open without sending, so a slow reply is never cut off by the
            // client.
            builder.readTimeout(0, TimeUnit.SECONDS);

            // Registered with addInterceptor, so it runs once per call at the application level,
            // before OkHttp's own redirect and retry handling, and sees every request built from
            // this interface.
            builder.addInterceptor(new LoggingInterceptor());

            // Building freezes the settings; any later change to builder would not reach
            // httpClient.
            OkHttpClient httpClient = builder
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    // -Ddong.server=http://host:port/ points the app at another server (e.g. the stand-in).
                    .baseUrl(System.getProperty("dong.server", "https://api.sample-app.example/") + "index.php/Home/")
                    .client(httpClient)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            // The proxy checks each method's annotations lazily, on first invocation, so a
            // malformed declaration throws when that method is first called, not here.
            // ResponseBody returns go through Retrofit's built-in converter; every other type goes
            // through CustomGsonConverterFactory. RxJavaCallAdapterFactory.create() runs each
            // request synchronously on the subscribing thread, so callers need subscribeOn to keep
            // network work off the main thread.
            return retrofit.create(ApiService.class);

        }
    }

    //登录
    @FormUrlEncoded
    @POST("User/login")
    Observable<LoginMode> toLogin(@Field("phone") String phone,
                                  @Field("password") String password);

    //注册
    @FormUrlEncoded
    @POST("User/register")
    Observable<RegisterModel> toRegister(@Field("phone") String userPhone,
                                         @Field("password") String userPass,
                                         @Field("code") String usercode);

    /**
     * Posts user_id and token as an application/x-www-form-urlencoded body to User/logout. The
     * reply is parsed into CodeMsgModel, the model most write calls in this interface use.
     */
    @FormUrlEncoded
    @POST("User/logout")
    Observable<CodeMsgModel> loginOut(@Field("user_id") String userId,
                                      @Field("token") String token
    );

    //注册时获得验证码
    @FormUrlEncoded
    @POST("User/getCode")
    Observable<CodeMsgModel> getCode(@Field("phone") String phone,
                                     @Field("sign") String sign,
                                     @Field("timestamp") String timestamp);

    //忘记密码验证验证码是否正确
    @FormUrlEncoded
    @POST("user/checkVerifyCode")
    Observable<CodeMsgModel> toVerification(@Field("phone") String phone,
                                            @Field("code") String code);

    //忘记密码得到验证码
    @FormUrlEncoded
    @POST("User/getVerifyCode")
    Observable<CodeMsgModel> forgetToGetCode(@Field("phone") String phone,
                                             @Field("sign") String sign,
                                             @Field("timestamp") String timestamp);

    //验证码登录得到验证码
    @FormUrlEncoded
    @POST("User/getVerifyCode")
    Observable<CodeMsgModel> getCodeLoginVerification(@Field("phone") String phone,
                                             @Field("sign") String sign,
                                             @Field("timestamp") String timestamp);


    /**
     * Returns LoginMode like toLogin, so password sign-in and code sign-in share one reply model.
     * It sends only phone and code, with no sign and timestamp pair like the code-request calls
     * carry.
     */
    @FormUrlEncoded
    @POST("User/loginByVerifyCode")
    Observable<LoginMode> toSMSLogin(@Field("phone") String phone,
                                     @Field("code") String code);

    //验证码登录忘记密码
    @FormUrlEncoded
    @POST("User/resetPassword")
    Observable<CodeMsgModel> toChangePass(@Field("phone") String phone,
                                          @Field("password") String password,
                                          @Field("repassword") String repassword,
                                          @Field("code") String code);

    //获得倒计时信息
    @FormUrlEncoded
    @POST("tools/countdown")
    Observable<PersonModel> getUserInfomation(@Field("user_id") String userId,
                                              @Field("token") String token);


    //更新用户头像
    @Multipart
    @POST("User/uploadHeadImg")
    Observable<CodeMsgModel> updateUserHeard(@Part("user_id") RequestBody userId,
                                             @Part("token") RequestBody token,
                                             @Part("img\"; filename=\"image.jpg") RequestBody avatar);

    //更新用户倒计时信息
    @FormUrlEncoded
    @POST("User/addWeddingInfo")
    Observable<CodeMsgModel> updateUserInfomation(@Field("id") String id,
                                                  @Field("token") String token,
                                                  @Field("username") String userName,
                                                  @Field("groom") String groom,
                                                  @Field("bride") String bride,
                                                  @Field("date") String date,
                                                  @Field("address") String address,
                                                  @Field("address_detail") String addressDetail
    );

    /**
     * Fetches the questionnaire as QuestionModel with only the credentials. Answers go back
     * through submitQuestion, which packs them into a single data string.
     */
    @FormUrlEncoded
    @POST("Questionnaire/getQuestionnaire")
    Observable<QuestionModel> getQuestionList(@Field("user_id") String user_id,
                                              @Field("token") String token);

    /**
     * year is a String, so it reaches the server exactly as the caller formats it; the interface
     * applies no number conversion or validation.
     */
    @FormUrlEncoded
    @POST("tools/getNoteList")
    Observable<TallyBooksModel> getTallyBookList(@Field("year") String year,
                                                 @Field("user_id") String user_id,
                                                 @Field("token") String token);

    /**
     * created_at is caller-supplied text, so its format is set entirely by whoever calls this.
     * money is also a String, so amounts such as 12.50 are sent as that exact text. Unlike
     * deleteAccount, this call authenticates with user_id and token.
     */
    @FormUrlEncoded
    @POST("Tools/addNote")
    Observable<CodeMsgModel> saveToolAccount(@Field("username") String username,
                                             @Field("money") String money,
                                             @Field("user_id") String user_id,
                                             @Field("token") String token,
                                             @Field("remark") String remark,
                                             @Field("type") String type,
                                             @Field("created_at") String created_at
    );

    /**
     * Takes the same fields as saveToolAccount, except that id picks the entry and updated_at
     * replaces created_at. No type field is sent, so this call carries no type value for the
     * entry.
     */
    @FormUrlEncoded
    @POST("Tools/updateNote")
    Observable<CodeMsgModel> editToolAccount(@Field("id") String id,
                                             @Field("username") String username,
                                             @Field("money") String money,
                                             @Field("user_id") String user_id,
                                             @Field("token") String token,
                                             @Field("remark") String remark,
                                             @Field("updated_at") String updated_at
    );

    /**
     * Posts to CashBook/delete rather than the Tools paths its add and edit siblings use, and
     * names the credential user_token instead of token. The reply is a BaseDataModel with no type
     * argument.
     */
    @FormUrlEncoded
    @POST("CashBook/delete")
    Observable<BaseDataModel> deleteAccount(@Field("user_id") String userId,
                                            @Field("user_token") String userToken,
                                            @Field("id") String id
    );

    /**
     * Same fields and reply model as getWeddingTask; only the path tools/taskList differs, so both
     * replies share one model class.
     */
    @FormUrlEncoded
    @POST("tools/taskList")
    Observable<WeddingTaskListModel> getEditWeddingTask(@Field("user_id") String userId,                                        //获取结婚任务清单
                                                        @Field("token") String token);

    /**
     * Returns WeddingTaskListModel like getEditWeddingTask, from the path tools/taskListByUser.
     */
    @FormUrlEncoded
    @POST("tools/taskListByUser")
    Observable<WeddingTaskListModel> getWeddingTask(@Field("user_id") String user_id,
                                                    @Field("token") String token);

    /**
     * add_ids and remove_ids are each one string, not arrays, so several ids must be joined by the
     * caller into one value. Both go in a single request, so additions and removals are sent
     * together rather than as two calls.
     */
    @FormUrlEncoded
    @POST("tools/chooseTask")
    Observable<CodeMsgModel> saveDeleteTask(@Field("user_id") String user_id,
                                            @Field("token") String token,
                                            @Field("add_ids") String add_ids,
                                            @Field("remove_ids") String remvoe_ids);

    /**
     * Like saveDeleteTask, it sends finished and unfinished ids as two strings in one request. A
     * single call can therefore move tasks in both directions, and either string may be empty.
     */
    @FormUrlEncoded
    @POST("tools/finishUserTask")
    Observable<CodeMsgModel> setCompleteTask(@Field("user_id") String user_id,                                              //设置任务完成状态
                                             @Field("token") String token,
                                             @Field("finish_ids") String finish_ids,
                                             @Field("unfinished_ids") String unfinished_ids
    );

    /**
     * Returns HomeDataModel for the given city_id. The path keeps its lowercase case/ prefix in
     * the request URL, as every path here is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("case/home")
    Observable<HomeDataModel> getHomeData(@Field("user_id") String user_id,
                                          @Field("token") String token,
                                          @Field("city_id") String city_id
    );

    /**
     * The reply model is CaseDetailMedel, a different class from the CaseDetailModel that
     * getCaseDetail returns, so code reading one detail reply cannot be reused unchanged for the
     * other.
     */
    @FormUrlEncoded
    @POST("Case/getCaseInfoById")
    Observable<CaseDetailMedel> getCaseInfoById(@Field("user_id") String user_id,             //获得案例详情
                                                @Field("token") String token,
                                                @Field("city_id") String city_id,
                                                @Field("id") String id
    );

    /**
     * Returns the raw ResponseBody, bypassing CustomGsonConverterFactory. The caller must parse
     * the body itself and read or close it to release the underlying connection.
     */
    @FormUrlEncoded
    @POST("Case/updateCaseCollectStatus")
    Observable<ResponseBody> updateCaseCollectStatus(@Field("user_id") String user_id,
                                                     @Field("token") String token,
                                                     @Field("case_id") String id
    );

    /**
     * Lists merchants for a city_id as WeddingBusinessModel. The request carries no page field, so
     * the caller cannot ask for a particular page.
     */
    @FormUrlEncoded
    @POST("business/getMerchantLists")
    Observable<WeddingBusinessModel> getMerchantLists(@Field("user_id") String user_id,            //商家商家
                                                      @Field("token") String token,
                                                      @Field("city_id") String city_id
    );

    /**
     * Fetches one merchant by merchant_id into BusinessDetailsModel. getMerchantInfo in the
     * user_token block posts to Merchant/getMerchantInfo and parses a different model,
     * MerchantModel.
     */
    @FormUrlEncoded
    @POST("business/getMerchantInfoById")
    Observable<BusinessDetailsModel> getMerchantInfoById(@Field("user_id") String userId,
                                                         @Field("token") String token,
                                                         @Field("merchant_id") String merchantId
    );

    /**
     * Merchant counterpart of updateCaseCollectStatus: the same raw ResponseBody handling applies,
     * and the id goes out as merchant_id.
     */
    @FormUrlEncoded
    @POST("Business/updateMerchantCollectStatus")
    Observable<ResponseBody> updateMerchantCollectStatus(@Field("user_id") String user_id,
                                                         @Field("token") String token,
                                                         @Field("merchant_id") String id
    );

    /**
     * Wraps CitiByIdModel in HttpBaseData, so the caller unwraps that envelope before reading the
     * result. The lookup key is the city name string sent as name.
     */
    @FormUrlEncoded
    @POST("Case/getCityId")
    Observable<HttpBaseData<CitiByIdModel>> getCityId(@Field("user_id") String user_id,               //根据城市名获得城市id
                                                      @Field("token") String token,
                                                      @Field("name") String name
    );

    /**
     * Fetches the case filter tags as ScreenModel with only the credentials. getCaseTagSearch
     * later sends the chosen ids back as one ids string.
     */
    @FormUrlEncoded
    @POST("Case/getCaseTagLists")
    Observable<ScreenModel> getCaseTagLists(@Field("user_id") String user_id,                 //获得案例筛选标签
                                            @Field("token") String token
    );

    /**
     * ids is a single string and page is a String here, while getBusinessComment and others take
     * an int page. Both kinds reach the form as plain text, so 2 and "2" produce the same value,
     * page=2.
     */
    @FormUrlEncoded
    @POST("Case/caseTagSearch")
    Observable<ScreenListModel> getCaseTagSearch(@Field("user_id") String user_id,             //按标签搜索案例
                                                 @Field("token") String token,
                                                 @Field("ids") String ids,
                                                 @Field("page") String page
    );

    /**
     * Filters by one tag id plus city_id; sort and page are passed through untouched as strings.
     * Results share ScreenListModel with getCaseTagSearch.
     */
    @FormUrlEncoded
    @POST("Case/getListsByTag")
    Observable<ScreenListModel> getListsByTag(@Field("user_id") String user_id,                 //获得筛选之后的案例列表
                                              @Field("token") String token,
                                              @Field("id") String id,
                                              @Field("city_id") String city_id,
                                              @Field("sort") String sort,
                                              @Field("page") String page
    );

    /**
     * Writes the wedding info with a POST form. getSaveInfo uses the same path with GET, so the
     * HTTP method is what separates this call from that one.
     */
    @FormUrlEncoded
    @POST("User/userWeddingInfo")
    Observable<CodeMsgModel> SaveWeddingInfo(@Field("user_id") String user_id,            //保存婚宴用户信息
                                             @Field("token") String token,
                                             @Field("address") String address,
                                             @Field("address_detail") String address_detail,
                                             @Field("date") String date,
                                             @Field("person") String person,
                                             @Field("contact") String contact,
                                             @Field("budget") String budget
    );

    /**
     * user_id and token go in the URL query string, for example
     * User/userWeddingInfo?user_id=7&token=abc, instead of a form body, and each value is
     * URL-encoded.
     */
    @GET("User/userWeddingInfo")
    Observable<WeddingSaveInfoModel> getSaveInfo(@Query("user_id") String user_id,
                                                 @Query("token") String token
    );

    /**
     * Orders/createOrder backs eight methods here. This variant sends a single merchant_id and
     * merchant_phone and parses the reply as CodeMsgModel. Across the eight, the chosen method
     * decides only which fields are sent and which model the reply is read into.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<CodeMsgModel> createNoPayBusinessOrder(@Field("user_id") String user_id,                 //创建稍后支付的商家订单
                                                      @Field("token") String token,
                                                      @Field("type") String type,
                                                      @Field("user_phone") String user_phone,
                                                      @Field("merchant_id") String merchant_id,
                                                      @Field("merchant_phone") String merchant_phone,
                                                      @Field("pay_type") String pay_type
    );

    /**
     * merchant_ids[] and merchant_phones[] are arrays. Retrofit repeats the field once per element
     * with the name encoded, so {"5","9"} is sent as merchant_ids%5B%5D=5&merchant_ids%5B%5D=9,
     * and an empty array sends no such field. The two arrays travel independently, so ids and
     * phones pair up only if the caller keeps them in the same order.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<CodeMsgModel> createNoPayCustomizeOrder(@Field("user_id") String user_id,            //创建稍后支付的定制订单
                                                       @Field("token") String token,
                                                       @Field("type") String type,
                                                       @Field("user_phone") String user_phone,
                                                       @Field("user_name") String user_name,
                                                       @Field("case_id") String case_id,
                                                       @Field("case_price") String case_price,
                                                       @Field("merchant_ids[]") String[] CustomizeIds,
                                                       @Field("merchant_phones[]") String[] merchantPhones,
                                                       @Field("pay_type") String pay_type
    );

    /**
     * Sends exactly the fields of createNoPayBusinessOrder; the declared AlipayResponseModel is
     * the only thing that changes how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<AlipayResponseModel> createAlipayBusinessOrder(@Field("user_id") String user_id,     //创建商家的支付宝订单
                                     @Field("token") String token,
                                     @Field("type") String type,
                                     @Field("user_phone") String user_phone,
                                     @Field("merchant_id") String merchant_id,
                                     @Field("merchant_phone") String merchant_phone,
                                     @Field("pay_type") String pay_type
    );

    /**
     * Every amount and count here, including case_price, coupon_num and pay_price, is a String.
     * The client sends whatever text the caller produced, for example 1000.00 goes out as exactly
     * that, with no rounding or formatting by this interface.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<AlipayResponseModel> createAlipayCaseOrder(@Field("user_id") String user_id,                 //创建案例订单
                                                          @Field("token") String token,
                                                          @Field("type") String type,
                                                          @Field("user_phone") String user_phone,
                                                          @Field("is_full_payment") String is_full_payment,
                                                          @Field("case_id") String case_id,
                                                          @Field("coupon_id") String coupon_id,
                                                          @Field("case_price") String case_price,
                                                          @Field("coupon_num") String coupon_num,
                                                          @Field("pay_price") String pay_price,
                                                          @Field("pay_type") String pay_type
    );

    /**
     * Array fields follow the repeated-field rule described at createNoPayCustomizeOrder; this
     * variant parses the reply as AlipayResponseModel.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<AlipayResponseModel> createAlipayCustomizeOrder(@Field("user_id") String user_id,            //创建定制案例订单
                                                               @Field("token") String token,
                                                               @Field("type") String type,
                                                               @Field("user_phone") String user_phone,
                                                               @Field("user_name") String user_name,
                                                               @Field("case_id") String case_id,
                                                               @Field("case_price") String case_price,
                                                               @Field("merchant_ids[]") String[] CustomizeIds,
                                                               @Field("merchant_phones[]") String[] merchantPhones,
                                                               @Field("pay_type") String pay_type
    );

    /**
     * Sends the business-order fields but parses the HttpBaseData<OrderDetailModel> envelope that
     * payMoney, createCaseOrder, createMerchantOrder and createSecondWX also return.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<HttpBaseData<OrderDetailModel>> createWXBusinessOrder(@Field("user_id") String user_id,                 //创建微信商家的支付订单
                                                               @Field("token") String token,
                                                               @Field("type") String type,
                                                               @Field("user_phone") String user_phone,
                                                               @Field("merchant_id") String merchant_id,
                                                               @Field("merchant_phone") String merchant_phone,
                                                               @Field("pay_type") String pay_type
    );

    /**
     * Its field list matches createAlipayCaseOrder field for field and in the same order; only the
     * reply envelope, HttpBaseData<OrderDetailModel>, differs.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<HttpBaseData<OrderDetailModel>> createWXCaseOrder(@Field("user_id") String user_id,                 //创建微信的案例订单
                                                                       @Field("token") String token,
                                                                       @Field("type") String type,
                                                                       @Field("user_phone") String user_phone,
                                                                       @Field("is_full_payment") String is_full_payment,
                                                                       @Field("case_id") String case_id,
                                                                       @Field("coupon_id") String coupon_id,
                                                                       @Field("case_price") String case_price,
                                                                       @Field("coupon_num") String coupon_num,
                                                                       @Field("pay_price") String pay_price,
                                                                       @Field("pay_type") String pay_type
    );

    /**
     * The third createOrder variant with arrays; merchant_ids[] and merchant_phones[] repeat once
     * per element, and the reply is HttpBaseData<OrderDetailModel>.
     */
    @FormUrlEncoded
    @POST("Orders/createOrder")
    Observable<HttpBaseData<OrderDetailModel>> createWXCustomizeOrder(@Field("user_id") String user_id,            //创建微信的定制订单
                                                               @Field("token") String token,
                                                               @Field("type") String type,
                                                               @Field("user_phone") String user_phone,
                                                               @Field("user_name") String user_name,
                                                               @Field("case_id") String case_id,
                                                               @Field("case_price") String case_price,
                                                               @Field("merchant_ids[]") String[] CustomizeIds,
                                                               @Field("merchant_phones[]") String[] merchantPhones,
                                                               @Field("pay_type") String pay_type
    );

    /**
     * The reply's payload is a List<ReportListModel> inside HttpBaseData. Retrofit passes the full
     * generic type, list included, to the converter, so the list element type is preserved.
     */
    @FormUrlEncoded
    @POST("Business/getReportLists")
    Observable<HttpBaseData<List<ReportListModel>>> getReportLists(@Field("user_id") String userId,
                                                                   @Field("token") String token
    );

    /**
     * Same fields and reply type as getReportLists, but under Case/, so business and case report
     * reasons parse into one model.
     */
    @FormUrlEncoded
    @POST("Case/getReportLists")
    Observable<HttpBaseData<List<ReportListModel>>> getCaseReportLists(@Field("user_id") String userId,
                                                                   @Field("token") String token
    );

    /**
     * Posts the report text as content together with merchant_id. The free text is form-encoded as
     * UTF-8, so non-ASCII characters arrive as percent-escaped bytes.
     */
    @FormUrlEncoded
    @POST("Business/userMerchantReports")
    Observable<CodeMsgModel> userMerchantReports(@Field("user_id") String userId,
                                                 @Field("token") String token,
                                                 @Field("merchant_id") String merchant_id,
                                                 @Field("content") String reportmsg
    );

    /**
     * Case counterpart of userMerchantReports: the id field is case_id, and the text still goes as
     * content.
     */
    @FormUrlEncoded
    @POST("Case/createUserCaseReport")
    Observable<CodeMsgModel> createUserCaseReport(@Field("user_id") String userId,
                                                 @Field("token") String token,
                                                 @Field("case_id") String case_id,
                                                 @Field("content") String reportmsg
    );

    /**
     * page is an int, sent as its decimal text; the interface fixes no first page, so paging
     * starts wherever the caller begins. The reply is HttpBaseData<BusinesCommentListModel>.
     */
    @FormUrlEncoded
    @POST("Business/getBusinessComment")
    Observable<HttpBaseData<BusinesCommentListModel>> getBusinessComment(@Field("user_id") String userId,
                                                                         @Field("token") String token,
                                                                         @Field("merchant_id") String merchant_id,
                                                                         @Field("page") int page
    );

    /**
     * Overloaded with the four-argument getOrderDetailById below. Java picks the method by
     * argument count, and the two hit different paths (Order/getOrderDetailById versus
     * Orders/getOrderInfo) with different reply models.
     */
    @FormUrlEncoded
    @POST("Order/getOrderDetailById")
    Observable<HttpBaseData<OrderDetailsModel>> getOrderDetailById(@Field("user_id") String userId,
                                                               @Field("token") String token,
                                                               @Field("order_id") String order_id
    );

    /**
     * type is passed through as a string and page as an int; the reply arrives wrapped as
     * HttpBaseData<MyOrderListModel>.
     */
    @FormUrlEncoded
    @POST("Orders/getMyOrderList")
    Observable<HttpBaseData<MyOrderListModel>> getMyOrderList(@Field("user_id") String userId,
                                                              @Field("token") String token,
                                                              @Field("type") String type,
                                                              @Field("page") int page
    );

    /**
     * Looks up order data by case_id rather than order_id, and returns OrderCaseDetailModel
     * without the HttpBaseData envelope.
     */
    @FormUrlEncoded
    @POST("Orders/getCaseOrderInfo")
    Observable<OrderCaseDetailModel> getCaseOrder(@Field("user_id") String userId,
                                                              @Field("token") String token,
                                                              @Field("case_id") String case_id
    );

    /**
     * This overload adds reserve_id and posts to Orders/getOrderInfo; a call with three arguments
     * goes to the other overload and a different path.
     */
    @FormUrlEncoded
    @POST("Orders/getOrderInfo")
    Observable<OrderDetailInfoModel> getOrderDetailById(@Field("user_id") String userId,
                                               @Field("token") String token,
                                               @Field("order_id") String order_id,
                                               @Field("reserve_id") String reserve_id
    );

    /**
     * Posts to Orders/getOrderPrice. Every argument, type included, is a String, so any type code
     * must be passed as text.
     */
    @FormUrlEncoded
    @POST("Orders/getOrderPrice")
    Observable<NeedPayModel> getNeedPayInfo(@Field("user_id") String userId,
                                            @Field("token") String token,
                                            @Field("order_id") String order_id,
                                            @Field("type") String type
    );

    /**
     * merchant_phones[] comes before merchant_ids[] in this parameter list, the reverse of the
     * createOrder variants, so arguments copied positionally from those calls would swap ids and
     * phones. remain_coupon_num is sent beside coupon_num as a separate string.
     */
    @FormUrlEncoded
    @POST("Orders/secondPay")
    Observable<AlipayResponseModel> createSecondAliPay(@Field("user_id") String userId,                     //第二次支付
                                                       @Field("token") String token,
                                                       @Field("type") String type,
                                                       @Field("order_id") String order_id,
                                                       @Field("merchant_phones[]") String[] merchant_phone,
                                                       @Field("merchant_ids[]") String[] merchant_ids,
                                                       @Field("pay_price") String pay_price,
                                                       @Field("coupon_id") String coupon_id,
                                                       @Field("coupon_num") String coupon_num,
                                                       @Field("remain_coupon_num") String remain_coupon_num

    );

    /**
     * Same fields and order as createSecondAliPay, phones before ids included; only the reply
     * model, HttpBaseData<OrderDetailModel>, differs.
     */
    @FormUrlEncoded
    @POST("Orders/secondPay")
    Observable<HttpBaseData<OrderDetailModel>> createSecondWX(@Field("user_id") String userId,                     //第二次支付
                                                       @Field("token") String token,
                                                       @Field("type") String type,
                                                       @Field("order_id") String order_id,
                                                       @Field("merchant_phones[]") String[] merchant_phone,
                                                       @Field("merchant_ids[]") String[] merchant_ids,
                                                       @Field("pay_price") String pay_price,
                                                       @Field("coupon_id") String coupon_id,
                                                       @Field("coupon_num") String coupon_num,
                                                       @Field("remain_coupon_num") String remain_coupon_num

    );

    /**
     * GET with user_id, token and order_id in the query string; the reply is PaySuccessModel,
     * without an envelope.
     */
    @GET("Orders/getPayOrderInfo")
    Observable<PaySuccessModel> getPayInformation(@Query("user_id") String user_id,      //获得订单支付成功后的显示信息
                                                  @Query("token") String token,
                                                  @Query("order_id") String order_id
    );

    /**
     * Paged by an int page. getServiceMerchantList posts the same fields to the same path and
     * parses the same type, so on the wire the two calls cannot be told apart.
     */
    @FormUrlEncoded
    @POST("Orders/getMerchantListByCaseId")
    Observable<HttpBaseData<ServiceBusinessModel.DataBean>> getOrderMerchantLists(@Field("user_id") String userId,      //获得案例的商家列表
                                                       @Field("token") String token,
                                                       @Field("case_id") String case_id,
                                                       @Field("page") int page
    );

    /**
     * A GET keyed by order_id instead of case_id. It returns the same
     * HttpBaseData<ServiceBusinessModel.DataBean> as getOrderMerchantLists, so both lists feed one
     * model.
     */
    @GET("Orders/getHistoryReserve")
    Observable<HttpBaseData<ServiceBusinessModel.DataBean>> getHistoryMerchantLists(@Query("user_id") String userId,      //获得历史商家列表
                                                  @Query("token") String token,
                                                  @Query("order_id") String order_id,
                                                  @Query("page") int page
    );

    /**
     * On the wire it matches getOrderMerchantLists in path, fields and reply type; only the Java
     * name differs.
     */
    @FormUrlEncoded
    @POST("Orders/getMerchantListByCaseId")
    Observable<HttpBaseData<ServiceBusinessModel.DataBean>> getServiceMerchantList(@Field("user_id") String userId,      //获得我的服务商列表
                                                  @Field("token") String token,
                                                  @Field("case_id") String case_id,
                                                  @Field("page") int page
    );

    /**
     * page (int) comes before sort (String) here, the reverse of getListsByTag, where sort
     * precedes page. Both are still named fields, so only Java call sites depend on the order.
     */
    @FormUrlEncoded
    @POST("Business/merchantCasesLists")
    Observable<HttpBaseData<ScreenListModel.DataBean>> merchantCasesLists(@Field("user_id") String user_id,
                                                         @Field("token") String token,
                                                         @Field("id") String id,
                                                         @Field("page") int page,
                                                         @Field("sort") String sort
    );

    /**
     * A GET query keyed by both order_id and merchant_id. IsPayModel is also the reply of
     * getIsPayEarnest, so the two checks share one model.
     */
    @GET("Orders/isReserved")
    Observable<IsPayModel> getIsAppoint(@Query("user_id") String user_id,                 //判断是否已经预约
                                      @Query("token") String token,
                                      @Query("order_id") String order_id,
                                      @Query("merchant_id") String merchant_id
    );

    /**
     * Follows the user_token convention with no user_id, posting name and phone to
     * Merchant/makeAppoint; the reply is a plain BaseModel.
     */
    @FormUrlEncoded
    @POST("Merchant/makeAppoint")
    Observable<BaseModel> appointment(@Field("user_token") String userToken,            //预约商家
                                        @Field("merchant_id") String merchantId,
                                        @Field("name") String reserveName,
                                        @Field("phone") String phone
    );

    /**
     * merchant_ids and merchant_phones are single strings without [], unlike the array fields of
     * createOrder. Several merchants must therefore be packed into one value by the caller.
     */
    @FormUrlEncoded
    @POST("Orders/createReserveMerchant")
    Observable<CodeMsgModel> createReserveMerchant(@Field("user_id") String user_id,            //生成预约
                                                   @Field("token") String token,
                                                   @Field("order_id") String orderId,
                                                   @Field("merchant_ids") String merchantIds,
                                                   @Field("merchant_phones") String merchant_phones
    );

    /**
     * Keyed by order_id on Orders/getMerchantService and parsed into ServiceLogModel.
     */
    @FormUrlEncoded
    @POST("Orders/getMerchantService")
    Observable<ServiceLogModel> getOrderServiceLog(@Field("user_id") String user_id,            //获得服务日志
                                                   @Field("token") String token,
                                                   @Field("order_id") String orderId
    );

    /**
     * Posts under the Order/ prefix; Order/ and Orders/ paths both appear in this interface and
     * are separate URLs. budget, id and case_tag_id are all sent as strings, and the reply
     * OrderWedIdModel is shared with createUserOrderWed.
     */
    @FormUrlEncoded
    @POST("Order/createUserCustomOrderWed")
    Observable<OrderWedIdModel> createUserCustomOrderWed(@Field("user_id") String user_id,
                                                         @Field("token") String token,
                                                         @Field("username") String username,
                                                         @Field("budget") String budget,
                                                         @Field("phone") String phone,
                                                         @Field("date") String date,
                                                         @Field("address") String address,
                                                         @Field("address_detail") String address_detail,
                                                         @Field("case_tag_id") String case_tag_id,
                                                         @Field("id") String id
    );//创建定制婚宴信息

    /**
     * Shares its reply model with createUserCustomOrderWed but sends no budget or case_tag_id; the
     * case goes as id, taken from the caseId argument.
     */
    @FormUrlEncoded
    @POST("Order/createUserOrderWed")
    Observable<OrderWedIdModel> createUserOrderWed(@Field("user_id") String user_id,                    //选择案例的时候创建婚宴信息
                                                   @Field("token") String token,
                                                   @Field("username") String username,
                                                   @Field("phone") String userphpne,
                                                   @Field("date") String wedDate,
                                                   @Field("address") String address,
                                                   @Field("address_detail") String detailAddress,
                                                   @Field("id") String caseId
    );

    /**
     * Needs only user_id and token. It returns OrderWedModel, which getLastUserCustomOrderWedById
     * also returns.
     */
    @FormUrlEncoded
    @POST("Order/getLastUserOrderWedById")
    Observable<OrderWedModel> getLastUserOrderWedById(@Field("user_id") String user_id,                    //获得最近一次的婚宴信息
                                                   @Field("token") String token
    );

    /**
     * Same fields and model as getLastUserOrderWedById; only the path differs.
     */
    @FormUrlEncoded
    @POST("Order/getLastUserCustomOrderWedById")
    Observable<OrderWedModel> getLastUserCustomOrderWedById(@Field("user_id") String user_id,                    //获得最近一次的定制婚宴信息
                                                      @Field("token") String token
    );

    /**
     * cate is sent as a string and page as an int, which becomes decimal text in the form; the
     * reply is HttpBaseData<OrderListModel>.
     */
    @FormUrlEncoded
    @POST("Order/getOrderLists")
    Observable<HttpBaseData<OrderListModel>> getOrderList(@Field("user_id") String userId,
                                                          @Field("token") String token,
                                                          @Field("cate") String cate,
                                                          @Field("page") int page
    );

    /**
     * Returns a list of PriceWedModel, a class imported from com.bigkoo.pickerview.model rather
     * than this app's model package, so that package's class defines the fields the converter
     * fills.
     */
    @FormUrlEncoded
    @POST("Order/getWedPrices")
    Observable<HttpBaseData<List<PriceWedModel>>> getWedPrices(@Field("user_id") String userId,
                                                               @Field("token") String token
    );

    /**
     * coupon_num is a String here, while setOrderCouponCount sends an int. Both become the same
     * text on the wire, so 3 and "3" both give coupon_num=3.
     */
    @FormUrlEncoded
    @POST("Order/payMoney")
    Observable<HttpBaseData<OrderDetailModel>> payMoney(@Field("user_id") String userId,
                                              @Field("token") String token,
                                              @Field("order_id") String orderId,
                                              @Field("coupon_num") String coupon_num,
                                              @Field("type") String type
    );

    /**
     * The merchant id arrives in Java as business_id but is sent as merchant_id. is_full_payment
     * and type are plain strings.
     */
    @FormUrlEncoded
    @POST("Order/createCaseOrder")
    Observable<HttpBaseData<OrderDetailModel>> createCaseOrder(@Field("user_id") String userId,
                                              @Field("token") String token,
                                              @Field("merchant_id") String business_id,
                                              @Field("case_id") String case_id,
                                              @Field("coupon_num") String coupon_num,
                                              @Field("user_reserve_wed_id") String user_reserve_wed_id,
                                              @Field("is_full_payment") String is_full_payment,
                                              @Field("type") String type           //支付的类型
    );

    /**
     * Differs from createCaseOrder only by leaving out case_id. Both post user_reserve_wed_id,
     * which getOrderInfoBy also takes.
     */
    @FormUrlEncoded
    @POST("Order/createMerchantOrder")
    Observable<HttpBaseData<OrderDetailModel>> createMerchantOrder(@Field("user_id") String userId,             //定制
                                                        @Field("token") String token,
                                                        @Field("merchant_id") String merchant_id,
                                                        @Field("coupon_num") String coupon_num,
                                                        @Field("user_reserve_wed_id") String user_reserve_wed_id,
                                                        @Field("is_full_payment") String is_full_payment,
                                                        @Field("type") String type           //支付的类型
    );

    /**
     * Looks up by merchant_id, case_id and user_reserve_wed_id together, and returns
     * HttpBaseData<CaseOrderDetailsModel>.
     */
    @FormUrlEncoded
    @POST("Order/getOrderInfoBy")
    Observable<HttpBaseData<CaseOrderDetailsModel>> getOrderInfoBy(@Field("user_id") String userId,                     //获得订单详情
                                                             @Field("token") String token,
                                                             @Field("merchant_id") String merchant_id,
                                                             @Field("case_id") String case_id,
                                                             @Field("user_reserve_wed_id") String user_reserve_wed_id
    );

    /**
     * Posts the refund form to Orders/cancleOrder. getRefundInfo issues a GET on that same path,
     * so only the HTTP method separates the two calls.
     */
    @FormUrlEncoded
    @POST("Orders/cancleOrder")
    Observable<CodeMsgModel> createOrderRefundApply(@Field("user_id") String userId,             //申请退款
                                                    @Field("token") String token,
                                                    @Field("order_id") String orderId,
                                                    @Field("reason") String reason,
                                                    @Field("username") String username,
                                                    @Field("phone") String phone,
                                                    @Field("apply_money") String apply_money,
                                                    @Field("describe") String describe,
                                                    @Field("type") String type,
                                                    @Field("pay_type") String pay_type,
                                                    @Field("card") String card
    );

    /**
     * Its field list matches createOrderRefundApply's, and it shares the Orders/createRefundment
     * path with createServiceOrderRefundApply.
     */
    @FormUrlEncoded
    @POST("Orders/createRefundment")
    Observable<CodeMsgModel> createBalanceRefundApply(@Field("user_id") String userId,             //申请第二次支付退款
                                                      @Field("token") String token,
                                                      @Field("order_id") String orderId,
                                                      @Field("reason") String reason,
                                                      @Field("username") String username,
                                                      @Field("phone") String phone,
                                                      @Field("apply_money") String apply_money,
                                                      @Field("describe") String describe,
                                                      @Field("type") String type,
                                                      @Field("pay_type") String pay_type,
                                                      @Field("card") String card
    );

    /**
     * Matches createBalanceRefundApply on the wire, with the same path, the same eleven fields in
     * the same order, and the same model.
     */
    @FormUrlEncoded
    @POST("Orders/createRefundment")
    Observable<CodeMsgModel> createServiceOrderRefundApply(@Field("user_id") String userId,             //申请服务订单退款
                                                           @Field("token") String token,
                                                           @Field("order_id") String orderId,
                                                           @Field("reason") String reason,
                                                           @Field("username") String username,
                                                           @Field("phone") String phone,
                                                           @Field("apply_money") String apply_money,
                                                           @Field("describe") String describe,
                                                           @Field("type") String type,
                                                           @Field("pay_type") String pay_type,
                                                           @Field("card") String card
    );

    /**
     * Needs only order_id besides the credentials. cancelRefund in the user_token block posts to
     * Order/cancelRefund instead.
     */
    @FormUrlEncoded
    @POST("Orders/cancleRefund")
    Observable<CodeMsgModel> refundCancel(@Field("user_id") String userId,             //取消退款
                                          @Field("token") String token,
                                          @Field("order_id") String orderId
    );

    /**
     * Needs both order_id and refundment_id. getRefundId is the call here that returns a refund id
     * for an order_id.
     */
    @FormUrlEncoded
    @POST("Orders/createSelbedexRefund")
    Observable<CodeMsgModel> intervene(@Field("user_id") String userId,             //申请平台介入退款
                                       @Field("token") String token,
                                       @Field("order_id") String orderId,
                                       @Field("refundment_id") String refundmentId
    );

    /**
     * A GET lookup keyed by order_id, with all three values in the query string, parsed into
     * RefundIdModel.
     */
    @GET("Orders/getRefundId")
    Observable<RefundIdModel> getRefundId(@Query("user_id") String userId,
                                          @Query("token") String token,
                                          @Query("order_id") String orderId
    );

    /**
     * A GET on the same path createOrderRefundApply posts to. extra is appended to the query
     * untouched, and the reply is RefundInformationModel.
     */
    @GET("Orders/cancleOrder")
    Observable<RefundInformationModel> getRefundInfo(@Query("user_id") String userId,
                                                     @Query("token") String token,
                                                     @Query("order_id") String orderId,
                                                     @Query("extra") String extra
    );

    /**
     * The four-argument overload. The twelve-argument cancelReserveMerchant below posts to the
     * same path with refund details added, and Java picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("Orders/cancleReserveOrder")
    Observable<CodeMsgModel> cancelReserveMerchant(@Field("user_id") String userId,             //取消预定商家
                                          @Field("token") String token,
                                          @Field("order_id") String orderId,
                                          @Field("reserve_id") String reserveId
    );

    /**
     * The parameter order here (card, reason, pay_type, type, apply_money, describe, username,
     * phone) differs from createOrderRefundApply's. Arguments cannot be copied across
     * positionally, even though the field names match.
     */
    @FormUrlEncoded
    @POST("Orders/cancleReserveOrder")
    Observable<CodeMsgModel> cancelReserveMerchant(@Field("user_id") String userId,                         //取消预定商家
                                                   @Field("token") String token,
                                                   @Field("order_id") String orderId,
                                                   @Field("reserve_id") String reserveId,
                                                   @Field("card") String card,
                                                   @Field("reason") String reason,
                                                   @Field("pay_type") String pay_type,
                                                   @Field("type") String type,
                                                   @Field("apply_money") String apply_money,
                                                   @Field("describe") String describe,
                                                   @Field("username") String username,
                                                   @Field("phone") String phone
    );

    /**
     * Sends only order_id besides the credentials to Orders/coloseOrder; the reply is
     * CodeMsgModel.
     */
    @FormUrlEncoded
    @POST("Orders/coloseOrder")
    Observable<CodeMsgModel> closeOrder(@Field("user_id") String userId,                         //关闭订单
                                                   @Field("token") String token,
                                                   @Field("order_id") String orderId
    );

    /**
     * Keyed by order_id alone. confirmServiceComplete in the user_token block posts to a different
     * path and returns OrderHandleResultModel instead.
     */
    @FormUrlEncoded
    @POST("Orders/confirmOrder")
    Observable<CodeMsgModel>orderComplete(@Field("user_id") String userId,
                                                   @Field("token") String token,
                                                   @Field("order_id") String orderId
    );

    /**
     * Keyed by order_id on Orders/getRefundList and parsed into RefundDetailsModel.
     */
    @FormUrlEncoded
    @POST("Orders/getRefundList")                                               //获得我的退款订单详情
    Observable<RefundDetailsModel> getOrderRefundDetail(@Field("user_id") String user_id,
                                                @Field("token") String token,
                                                @Field("order_id") String order_id
    );

    /**
     * Needs only the credentials and parses into StoryTypeModel.
     */
    @FormUrlEncoded
    @POST("Story/getCategoryList")
    Observable<StoryTypeModel> getStoryType(@Field("user_id") String user_id,
                                            @Field("token") String token
    );

    /**
     * order, page and channel_id are all strings sent as given. An empty string still goes out as
     * an empty field such as channel_id=, whereas a null value is left out.
     */
    @FormUrlEncoded
    @POST("Story/getStoryList")
    Observable<StoryListModel> getStoryList(@Field("user_id") String user_id,
                                            @Field("token") String token,
                                            @Field("order") String order,
                                            @Field("page") String page,
                                            @Field("channel_id") String channel_id
    );

    @Multipart
    @POST("Story/addStory")
    Observable<CodeMsgModel> addStory(@Part("title") RequestBody title,
                                      @Part("content") RequestBody content,
                                      @Part("channel_id") RequestBody channel_id,
                                      @PartMap Map<String,RequestBody> talkImg,
                                      @Part("user_id") RequestBody user_id,
                                      @Part("token") RequestBody token);

    /**
     * Field order is talk_id first, then user_id and token. Every field is named, so the order
     * matters only at Java call sites.
     */
    @FormUrlEncoded
    @POST("Story/getStoryDetail")
    Observable<StoryDetailModel> getStoryDetail(@Field("talk_id") String talk_id,
                                                @Field("user_id") String user_id,
                                                @Field("token") String token
    );

    /**
     * Besides the credentials it sends four id fields and the comment text. comment_content is
     * form-encoded as UTF-8, so any text survives as percent-escapes.
     */
    @FormUrlEncoded
    @POST("Story/comment")
    Observable<CodeMsgModel> commentStory(@Field("user_id") String user_id,
                                                 @Field("token") String token,
                                                 @Field("talk_id") String talk_id,
                                                 @Field("comment_content") String comment_content,
                                                 @Field("comment_user_id") String comment_user_id,
                                                 @Field("commented_id") String commented_id,
                                                 @Field("talk_user_id") String talk_user_id,
                                                 @Field("commented_user_id") String commented_user_id
    );

    /**
     * Sends clicked_user_id in addition to talk_id, while unLikeStory sends only talk_id, so the
     * two calls do not take the same arguments.
     */
    @FormUrlEncoded
    @POST("Story/likeStory")
    Observable<CodeMsgModel> likeStory(@Field("user_id") String user_id,
                                          @Field("token") String token,
                                          @Field("talk_id") String talk_id,
                                          @Field("clicked_user_id") String clicked_user_id
    );

    /**
     * Pairs with likeStory on talk_id, but sends no clicked_user_id.
     */
    @FormUrlEncoded
    @POST("Story/unLikeStory")
    Observable<CodeMsgModel> unLikeStory(@Field("user_id") String user_id,
                                       @Field("token") String token,
                                       @Field("talk_id") String talk_id
    );

    /**
     * Collecting and uncollecting are separate paths here, whereas User/collect in the user_token
     * block handles both through one call.
     */
    @FormUrlEncoded
    @POST("Story/collectStory")
    Observable<CodeMsgModel> collectStory(@Field("user_id") String user_id,
                                       @Field("token") String token,
                                       @Field("talk_id") String talk_id
    );

    /**
     * Counterpart of collectStory, with the same three fields.
     */
    @FormUrlEncoded
    @POST("Story/unCollectStory")
    Observable<CodeMsgModel> unCollectStory(@Field("user_id") String user_id,
                                         @Field("token") String token,
                                         @Field("talk_id") String talk_id
    );

    /**
     * Returns MessageCommentListModel and takes no page field, so the request cannot ask for a
     * later page.
     */
    @FormUrlEncoded
    @POST("Story/getCommentListByUser")
    Observable<MessageCommentListModel> getCommentList(@Field("user_id") String user_id,
                                            @Field("token") String token
    );

    /**
     * The counterpart of getCommentList, parsed into MessagePraiseModel; it is also unpaged.
     */
    @FormUrlEncoded
    @POST("Story/getTalkClickBytUser")
    Observable<MessagePraiseModel> getPraiseList(@Field("user_id") String user_id,
                                            @Field("token") String token
    );

    /**
     * page is a String in these three collection calls, unlike the int page of the HttpBaseData
     * calls; both kinds reach the server as the same text.
     */
    @FormUrlEncoded
    @POST("User/userMerchantCollect")
    Observable<CollectBusinessModel> getCollectedBusiness(@Field("user_id") String user_id,
                                                          @Field("token") String token,
                                                          @Field("page") String page
    );

    /**
     * Same shape as getCollectedBusiness; the reply is CollectCaseModel.
     */
    @FormUrlEncoded
    @POST("User/userCaseCollect")
    Observable<CollectCaseModel> getCollectedCases(@Field("user_id") String user_id,
                                                          @Field("token") String token,
                                                          @Field("page") String page
    );

    /**
     * Same shape again; the reply is CollectStoryModel.
     */
    @FormUrlEncoded
    @POST("User/userCollectStory")
    Observable<CollectStoryModel> getCollectedStorys(@Field("user_id") String user_id,
                                                   @Field("token") String token,
                                                   @Field("page") String page
    );

    /**
     * Posts under the same path prefix as the other notification calls and sends only the
     * credentials, no id.
     */
    @FormUrlEncoded
    @POST("JPush/removeAllMessage")
    Observable<CodeMsgModel> clearNotify(@Field("user_id") String user_id,
                                     @Field("token") String token);

    /**
     * Paged by a String page; the unread count comes separately from getNotifyNumber.
     */
    @FormUrlEncoded
    @POST("JPush/getMyNotify")
    Observable<NotifyModel> getNotifyList(@Field("user_id") String user_id,
                                         @Field("token") String token,
                                         @Field("page") String page
    );

    /**
     * Sends one message id. clearNotify takes no id and sends only the credentials.
     */
    @FormUrlEncoded
    @POST("JPush/readMessage")
    Observable<CodeMsgModel> setNotifyRead(@Field("user_id") String user_id,
                                         @Field("token") String token,
                                         @Field("id") String id
    );

    /**
     * Takes only the credentials and returns NotifyNumberModel.
     */
    @FormUrlEncoded
    @POST("JPush/getMyNotifyCount")
    Observable<NotifyNumberModel> getNotifyNumber(@Field("user_id") String user_id,
                                               @Field("token") String token
    );

    /**
     * Parses into ReportStoryModel rather than the HttpBaseData<List<ReportListModel>> that the
     * business and case report lists return.
     */
    @FormUrlEncoded
    @POST("Story/getReportCategory")
    Observable<ReportStoryModel> getStoryReportLists(@Field("user_id") String user_id,
                                               @Field("token") String token
    );

    /**
     * Unlike the business and case report calls, it sends a category field beside the free-text
     * content, and talk_id comes first in the parameter list.
     */
    @FormUrlEncoded
    @POST("Story/reportStory")
    Observable<CodeMsgModel> createUserStoryReport(@Field("talk_id") String talk_id,
                                                   @Field("token") String token,
                                                   @Field("user_id") String user_id,
                                                   @Field("content") String content,
                                                   @Field("category") String category
    );

    /**
     * All answers travel in the single data string, so the caller serialises them and the server
     * receives one form field.
     */
    @FormUrlEncoded
    @POST("Questionnaire/addQuestionnaireRecord")
    Observable<CodeMsgModel> submitQuestion(@Field("user_id") String user_id,
                                                 @Field("token") String token,
                                                 @Field("data") String data
    );

    /**
     * Free-text content posted with the credentials; the reply is CodeMsgModel.
     */
    @FormUrlEncoded
    @POST("Questionnaire/addUserAdvice")
    Observable<CodeMsgModel> suggestionBack(@Field("user_id") String user_id,
                                            @Field("token") String token,
                                            @Field("content") String content
    );

    /**
     * Keyed by order_id on Orders/getCountByOrderId; the reply is AppointNumberModel.
     */
    @FormUrlEncoded
    @POST("Orders/getCountByOrderId")
    Observable<AppointNumberModel> getAppointNumber(@Field("user_id") String user_id,
                                                            @Field("token") String token,
                                                            @Field("order_id") String order_id
    );

    /**
     * Sends only the credentials to User/checkWedExist, and the result is read from CodeMsgModel.
     */
    @FormUrlEncoded
    @POST("User/checkWedExist")
    Observable<CodeMsgModel> checkHaveOrder(@Field("user_id") String user_id,
                                                    @Field("token") String token
    );

    /**
     * Sends a single merchant_id for the given order_id.
     */
    @FormUrlEncoded
    @POST("Orders/appointedMerchant")
    Observable<CodeMsgModel> userOrderSureMerchant(@Field("user_id") String user_id,                     //用户确定该订单的商家，形成订单
                                                    @Field("token") String token,
                                                    @Field("order_id") String order_id,
                                                    @Field("merchant_id") String merchant_id
    );


    /**
     * The tags arrive wrapped as HttpBaseData<List<CaseTagModel>>; the full generic type reaches
     * the converter.
     */
    @FormUrlEncoded
    @POST("Case/getCustomCaseTag")
    Observable<HttpBaseData<List<CaseTagModel>>> getCustomCaseTag(@Field("user_id") String user_id,               //获得自定义风格
                                                         @Field("token") String token
    );

    //创建订单评论
    @Multipart
    @POST("Order/createOrderComment")
    Observable<CodeMsgModel> createOrderComment(@Part("user_id") RequestBody userId,
                                               @Part("token") RequestBody token,
                                               @Part("merchant_id") RequestBody merchant_id,
                                               @Part("order_id") RequestBody order_id,
                                               @Part("contact_start") RequestBody contact,
                                               @Part("case_start") RequestBody caseStart,
                                               @Part("server_start") RequestBody serverStart,
                                               @Part("avg_start") RequestBody avgPrice,
                                               @Part("content") RequestBody content,
                                               @PartMap() Map<String, RequestBody> params
    );

    /**
     * Shares CardModel and its two fields with getMyPayCardList; only the path differs.
     */
    @FormUrlEncoded
    @POST("coupon/getUserCouponList")
    Observable<CardModel> getMyCardList(@Field("user_id") String user_id,
                                                                  @Field("token") String token);

    /**
     * Same fields and model as getMyCardList, posted to coupon/getUsedCouponList.
     */
    @FormUrlEncoded
    @POST("coupon/getUsedCouponList")
    Observable<CardModel> getMyPayCardList(@Field("user_id") String user_id,
                                                                  @Field("token") String token);

    /**
     * Parses into IsPayModel like getIsAppoint, but sends only the credentials.
     */
    @FormUrlEncoded
    @POST("Orders/checkDeposit")
    Observable<IsPayModel> getIsPayEarnest(@Field("user_id") String user_id,                             //判断用户是否已支付定金
                                           @Field("token") String token);

    /**
     * Takes only the credentials; the reply is HisCardModel.
     */
    @FormUrlEncoded
    @POST("coupon/getInviteLog")
    Observable<HisCardModel> getHisInvite(@Field("user_id") String user_id,
                                                   @Field("token") String token);

    /**
     * Sends user_id and a phone but no token.
     */
    @FormUrlEncoded
    @POST("coupon/inviteUser")
    Observable<CodeMsgModel> inviteFriend(@Field("user_id") String user_id,
                                         @Field("phone") String phone);

    /**
     * phone comes first and the credentials last. coupon_num and coupon_id are strings here,
     * whereas giveCoupons sends the same two names as ints, with coupon_id first.
     */
    @FormUrlEncoded
    @POST("coupon/sendCoupon")
    Observable<CodeMsgModel> seedCard(@Field("phone") String phone,
                                    @Field("coupon_num") String coupon_num,
                                    @Field("coupon_id") String coupon_id,
                                    @Field("user_id") String user_id,
                                    @Field("token") String token);

    /**
     * talk_id comes first, then the credentials, all as form fields.
     */
    @FormUrlEncoded
    @POST("Story/deleteStory")
    Observable<CodeMsgModel> deleteStory(@Field("talk_id") String talk_id,
                                        @Field("user_id") String user_id,
                                        @Field("token") String token);

    // ---- Calls of the older screens (their declarations were lost; they identify the user by the
    // in-memory token, sent as "user_token" like Merchant/makeAppoint above).

    @FormUrlEncoded
    @POST("App/checkVersion")
    Observable<BaseDataModel<VersionMode>> checkVersion(@Field("channel") String channel,
                                                        @Field("type") String type,
                                                        @Field("version_code") int versionCode);

    /**
     * Takes no parameters. The relative path Home/getHomeImg is appended to a base that already
     * ends in Home/, so the request goes to .../index.php/Home/Home/getHomeImg.
     */
    @GET("Home/getHomeImg")
    Observable<BaseListModel<HomeImgModel>> getHomeImg();

    /**
     * The same Home/Home/ doubling applies; the reply is a BaseListModel of ChannelModel.
     */
    @GET("Home/getHomeChannel")
    Observable<BaseListModel<ChannelModel>> getHomeChannel();

    /**
     * A parameterless GET like getHomeImg, also under the doubled Home/ prefix; the reply is
     * BaseListModel<HomeBannerModel>.
     */
    @GET("Home/getHomeBanners")
    Observable<BaseListModel<HomeBannerModel>> getHomeBanners();

    /**
     * id is a case classification ("" for all); page counts from 1.
     */
    @FormUrlEncoded
    @POST("Home/getHomeData")
    Observable<BaseDataModel<HomeListModel>> getHomeDataV2(@Field("user_token") String userToken,
                                                           @Field("id") String id,
                                                           @Field("city_id") String cityId,
                                                           @Field("page") int page);

    /**
     * Sends only the id, with no credential of any kind; the reply is
     * BaseDataModel<ListTopInfoModel>.
     */
    @FormUrlEncoded
    @POST("Case/getTopInfo")
    Observable<BaseDataModel<ListTopInfoModel>> getTopInfo(@Field("id") String id);

    /**
     * A parameterless GET returning a BaseListModel of WeddingClassifyModel.
     */
    @GET("Case/getWeddingClassify")
    Observable<BaseListModel<WeddingClassifyModel>> getWeddingClassify();

    /**
     * Posts case_id alone, without user_token, and parses a list of WeddingIntroduceModel.
     */
    @FormUrlEncoded
    @POST("Case/weddingIntroduce")
    Observable<BaseListModel<WeddingIntroduceModel>> weddingIntraduce(@Field("case_id") String caseId);

    /**
     * Returns CaseDetailModel inside BaseDataModel. getCaseInfoById returns the separate class
     * CaseDetailMedel.
     */
    @FormUrlEncoded
    @POST("Case/getCaseDetail")
    Observable<BaseDataModel<CaseDetailModel>> getCaseDetail(@Field("user_token") String userToken,
                                                             @Field("case_id") String caseId,
                                                             @Field("city_id") String cityId);

    /**
     * Sends case_id only. Its list data comes wrapped in BaseDataModel<CaseWeddingListModel>, not
     * in BaseListModel.
     */
    @FormUrlEncoded
    @POST("Case/getCaseDetailList")
    Observable<BaseDataModel<CaseWeddingListModel>> getCaseDetailList(@Field("case_id") String caseId);

    /**
     * Sends user_token and city_id, and returns BaseListModel<HomeModel>; getMerchantCases pages
     * through the same item type.
     */
    @FormUrlEncoded
    @POST("Case/getMayLikes")
    Observable<BaseListModel<HomeModel>> getMayLikes(@Field("user_token") String userToken,
                                                     @Field("city_id") String cityId);

    /**
     * A parameterless GET returning CaseServiceTypeModel items.
     */
    @GET("Case/getTags")
    Observable<BaseListModel<CaseServiceTypeModel>> getTags();

    /**
     * Toggles the collection of a mood (type 2) or a case (type 3).
     */
    @FormUrlEncoded
    @POST("User/collect")
    Observable<BaseModel> collect(@Field("user_token") String userToken,
                                  @Field("type") int type,
                                  @Field("id") String id);

    /**
     * Sends user_token plus merchant_id, and returns BaseDataModel<MerchantModel>.
     */
    @FormUrlEncoded
    @POST("Merchant/getMerchantInfo")
    Observable<BaseDataModel<MerchantModel>> getMerchantInfo(@Field("user_token") String userToken,
                                                             @Field("merchant_id") String merchantId);

    /**
     * Returns BaseDataModel<ListDataModel<HomeModel>>, a nested generic that Retrofit hands to the
     * converter whole. The int page sits before city_id in the parameter list.
     */
    @FormUrlEncoded
    @POST("Merchant/getMerchantCases")
    Observable<BaseDataModel<ListDataModel<HomeModel>>> getMerchantCases(@Field("user_token") String userToken,
                                                                         @Field("merchant_id") String merchantId,
                                                                         @Field("page") int page,
                                                                         @Field("city_id") String cityId);

    /**
     * type is an int, sent as its decimal text, while wedding_id and case_id are strings.
     */
    @FormUrlEncoded
    @POST("Order/getWeddingSimpleInfo")
    Observable<BaseDataModel<CreateOrderModel>> getWeddingSimpleInfo(@Field("user_token") String userToken,
                                                                     @Field("case_id") String caseId,
                                                                     @Field("city_id") String cityId,
                                                                     @Field("wedding_id") String weddingId,
                                                                     @Field("type") int type);

    /**
     * The reply CommitOrderResultModel is not wrapped in BaseDataModel, and email is sent as
     * given.
     */
    @FormUrlEncoded
    @POST("Order/commitOrder")
    Observable<CommitOrderResultModel> commitOrder(@Field("user_token") String userToken,
                                                   @Field("case_id") String caseId,
                                                   @Field("pay_type") String payType,
                                                   @Field("wedding_id") String weddingId,
                                                   @Field("coupon_num") String couponNum,
                                                   @Field("city_id") String cityId,
                                                   @Field("email") String email);

    /**
     * getOrderDetail and getPayInfo both parse BaseDataModel<OrderModel> from order_id alone.
     */
    @FormUrlEncoded
    @POST("Order/getOrderDetail")
    Observable<BaseDataModel<OrderModel>> getOrderDetail(@Field("user_token") String userToken,
                                                         @Field("order_id") String orderId);

    /**
     * Posts to Order/cancelOrder with user_token. This path is separate from Orders/cancleOrder,
     * which createOrderRefundApply and getRefundInfo use.
     */
    @FormUrlEncoded
    @POST("Order/cancelOrder")
    Observable<BaseModel> cancelOrder(@Field("user_token") String userToken,
                                      @Field("order_id") String orderId);

    /**
     * Separate from refundCancel, which posts to Orders/cancleRefund with user_id and token.
     */
    @FormUrlEncoded
    @POST("Order/cancelRefund")
    Observable<BaseModel> cancelRefund(@Field("user_token") String userToken,
                                       @Field("order_id") String orderId);

    /**
     * coupon_num is an int here, so the count goes out as decimal text; 2 gives coupon_num=2.
     */
    @FormUrlEncoded
    @POST("Order/setOrderCouponCount")
    Observable<BaseModel> setOrderCouponCount(@Field("user_token") String userToken,
                                              @Field("order_id") String orderId,
                                              @Field("coupon_num") int couponNum);

    /**
     * confirmPlan and confirmServiceComplete share the reply type
     * BaseDataModel<OrderHandleResultModel>.
     */
    @FormUrlEncoded
    @POST("Order/confirmPlan")
    Observable<BaseDataModel<OrderHandleResultModel>> confirmPlan(@Field("user_token") String userToken,
                                                                  @Field("order_id") String orderId);

    /**
     * Same inputs and reply as confirmPlan, on Order/confirmServiceComplete.
     */
    @FormUrlEncoded
    @POST("Order/confirmServiceComplete")
    Observable<BaseDataModel<OrderHandleResultModel>> confirmServiceComplete(@Field("user_token") String userToken,
                                                                             @Field("order_id") String orderId);

    /**
     * merchant_id "" with a service_number appoints the merchant of that number.
     */
    @FormUrlEncoded
    @POST("Order/appoint")
    Observable<BaseModel> appoint(@Field("user_token") String userToken,
                                  @Field("order_id") String orderId,
                                  @Field("merchant_id") String merchantId,
                                  @Field("service_number") String serviceNumber);

    /**
     * Sends order_id with user_token, and returns the steps as BaseListModel<FollowModel>.
     */
    @FormUrlEncoded
    @POST("Order/getFollowSteps")
    Observable<BaseListModel<FollowModel>> getFollowSteps(@Field("user_token") String userToken,
                                                          @Field("order_id") String orderId);

    /**
     * type 1 accepts the follow-up step, 0 refuses it (FollowItemLayout.CLICK_TYPE_*).
     */
    @FormUrlEncoded
    @POST("Order/doVerify")
    Observable<BaseDataModel<VerifyResultModel>> doVerify(@Field("user_token") String userToken,
                                                          @Field("order_id") String orderId,
                                                          @Field("follow_id") String followId,
                                                          @Field("type") int type);

    /**
     * Same model as getOrderDetail, fetched from Order/getPayInfo.
     */
    @FormUrlEncoded
    @POST("Order/getPayInfo")
    Observable<BaseDataModel<OrderModel>> getPayInfo(@Field("user_token") String userToken,
                                                     @Field("order_id") String orderId);

    /**
     * Returns WXPayModel inside BaseDataModel, keyed by order_id.
     */
    @FormUrlEncoded
    @POST("Order/getWxPayInfo")
    Observable<BaseDataModel<WXPayModel>> getWxPayInfo(@Field("user_token") String userToken,
                                                       @Field("order_id") String orderId);

    /**
     * channel_id and mood_id together identify the mood; getComments, comment and deleteMood send
     * the same pair.
     */
    @FormUrlEncoded
    @POST("Mood/getMoodDetail")
    Observable<BaseDataModel<MoodModel>> getMoodDetail(@Field("user_token") String userToken,
                                                       @Field("channel_id") String channelId,
                                                       @Field("mood_id") String moodId);

    /**
     * Paged by an int page, in addition to the channel_id and mood_id pair.
     */
    @FormUrlEncoded
    @POST("Mood/getComments")
    Observable<BaseListModel<CommentListModel>> getComments(@Field("user_token") String userToken,
                                                            @Field("channel_id") String channelId,
                                                            @Field("mood_id") String moodId,
                                                            @Field("page") int page);

    /**
     * commented_id is sent as given. An empty string goes out as an empty field, while a null
     * value is dropped from the form.
     */
    @FormUrlEncoded
    @POST("Mood/comment")
    Observable<BaseModel> comment(@Field("user_token") String userToken,
                                  @Field("channel_id") String channelId,
                                  @Field("mood_id") String moodId,
                                  @Field("content") String content,
                                  @Field("commented_id") String commentedId);

    /**
     * Likes a mood (type 1) or a comment (type 2).
     */
    @FormUrlEncoded
    @POST("Mood/like")
    Observable<BaseModel> like(@Field("user_token") String userToken,
                               @Field("id") String id,
                               @Field("type") int type);

    /**
     * comment_id alone identifies the comment; no mood ids are sent.
     */
    @FormUrlEncoded
    @POST("Mood/deleteComment")
    Observable<BaseModel> deleteComment(@Field("user_token") String userToken,
                                        @Field("comment_id") String commentId);

    /**
     * page is a String here while getComments takes an int; both reach the form as the same text.
     */
    @FormUrlEncoded
    @POST("Mood/getMyTalk")
    Observable<BaseListModel<MoodModel>> getMyTalk(@Field("user_token") String userToken,
                                                   @Field("page") String page);

    /**
     * Needs the channel_id and mood_id pair, as getMoodDetail does.
     */
    @FormUrlEncoded
    @POST("Mood/deleteMood")
    Observable<BaseModel> deleteMood(@Field("user_token") String userToken,
                                     @Field("channel_id") String channelId,
                                     @Field("mood_id") String moodId);

    /**
     * Sends user_token only, and returns BaseListModel<MyBestieCommentModel>.
     */
    @FormUrlEncoded
    @POST("Mood/getBestieComment")
    Observable<BaseListModel<MyBestieCommentModel>> getBestieComment(@Field("user_token") String userToken);

    /**
     * type 2 deletes a like (id is its click id), other types a comment.
     */
    @FormUrlEncoded
    @POST("Mood/deleteMyComment")
    Observable<BaseModel> deleteMyComment(@Field("user_token") String userToken,
                                          @Field("type") int type,
                                          @Field("id") String id);

    /**
     * matchAllList and matchList share the MatchBaseModel reply; this one sends no case_no.
     */
    @FormUrlEncoded
    @POST("Match/matchAllList")
    Observable<BaseDataModel<MatchBaseModel>> matchAllList(@Field("user_token") String userToken,
                                                           @Field("type") int type,
                                                           @Field("page") int page);

    /**
     * case_no is an int here but a String in voteMatch. Either way it is sent as decimal text, so
     * 12 and "12" produce case_no=12.
     */
    @FormUrlEncoded
    @POST("Match/matchList")
    Observable<BaseDataModel<MatchBaseModel>> matchList(@Field("user_token") String userToken,
                                                        @Field("case_no") int caseNo,
                                                        @Field("type") int type,
                                                        @Field("page") int page);

    /**
     * case_no goes as a String, and the reply is a plain BaseModel.
     */
    @FormUrlEncoded
    @POST("Match/voteMatch")
    Observable<BaseModel> voteMatch(@Field("user_token") String userToken,
                                    @Field("case_no") String caseNo);

    /**
     * Sends case_id with user_token, and returns BaseDataModel<GameCaseModel>.
     */
    @FormUrlEncoded
    @POST("Match/getGameCaseInfo")
    Observable<BaseDataModel<GameCaseModel>> getGameCaseInfo(@Field("user_token") String userToken,
                                                             @Field("case_id") String caseId);

    /**
     * Sends user_token only, and returns BaseListModel<VoteModel>.
     */
    @FormUrlEncoded
    @POST("Match/getVote")
    Observable<BaseListModel<VoteModel>> getVote(@Field("user_token") String userToken);

    /**
     * ids: the chosen options, each followed by a comma.
     */
    @FormUrlEncoded
    @POST("Match/submitVote")
    Observable<BaseModel> submitVote(@Field("user_token") String userToken,
                                     @Field("ids") String ids);

    /**
     * Sends user_token only, and returns BaseListModel<CouponModel>.
     */
    @FormUrlEncoded
    @POST("Coupon/getCoupons")
    Observable<BaseListModel<CouponModel>> getCoupons(@Field("user_token") String userToken);

    /**
     * couponId and couponNum are ints here, with coupon_id before coupon_num. seedCard sends the
     * same field names as strings, in the opposite order.
     */
    @FormUrlEncoded
    @POST("Coupon/giveCoupons")
    Observable<BaseModel> giveCoupons(@Field("user_token") String userToken,
                                      @Field("coupon_id") int couponId,
                                      @Field("coupon_num") int couponNum,
                                      @Field("phone") String phone);

    /**
     * Sends a password-reset code to the phone; the reply's verify token goes with forgetPassword.
     */
    @FormUrlEncoded
    @POST("User/getVerification")
    Observable<CodeModel> getVerification(@Field("phone") String phone);

    /**
     * Sends the new password once, with no confirmation field, unlike toChangePass, which sends
     * both password and repassword.
     */
    @FormUrlEncoded
    @POST("User/forgetPassword")
    Observable<BaseModel> forgetPassword(@Field("phone") String phone,
                                         @Field("password") String password,
                                         @Field("verify_token") String verifyToken,
                                         @Field("verify_code") String verifyCode);
}
