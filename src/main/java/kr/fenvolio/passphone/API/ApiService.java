/*
 * Declares the Retrofit contract for the app's backend. Each method maps to a form-encoded POST
 * against a PHP endpoint and returns a Call that the caller must execute or enqueue. The methods
 * cover account actions such as login, join, sign-out, lock and password recovery, plus hide and
 * block actions for phone numbers, groups and hide history. Most endpoints answer with
 * BaseResponse, while read endpoints decode into typed lists. The interface keeps no state:
 * UserInfoActivity builds a Retrofit instance with a Gson converter and creates the implementation
 * from it.
 */
package kr.fenvolio.passphone.API;

import java.util.List;
import java.util.Map;

import kr.fenvolio.passphone.Data.BaseResponse;
import kr.fenvolio.passphone.Data.GroupData;
import kr.fenvolio.passphone.Data.HideHistoryData;
import kr.fenvolio.passphone.Data.HidePhoneData;
import kr.fenvolio.passphone.Data.Member;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so these are constants. The endpoint
     * paths below are relative and resolve against API_BASE_URL. Retrofit requires a base URL that
     * ends in a slash, so the paths are appended to it.
     */
    String BASE_URL = "https://app-server.example";
    String API_BASE_URL = BASE_URL + "/api/";
    /**
     * These are full page addresses, not Retrofit endpoints. They are plain strings for code that
     * loads a page directly.
     */
    String PRIVACY_URL = API_BASE_URL + "privacy.html";
    String TERMS_URL = API_BASE_URL + "terms.html";

    @FormUrlEncoded
    @POST("login.php")
    Call<Member> login(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("join.php")
    Call<BaseResponse> join(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("signOut.php")
    Call<BaseResponse> signOut(@Field("idx") String idx);

    @FormUrlEncoded
    @POST("setLock.php")
    Call<BaseResponse> setLock(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("findPassword.php")
    Call<BaseResponse> findPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getHidePhone.php")
    Call<List<HidePhoneData>> getHidePhone(@Field("memberIdx") int memberIdx, @Field("type") String type);

    @FormUrlEncoded
    @POST("setHidePhone.php")
    Call<BaseResponse> setHidePhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("delGroup.php")
    Call<BaseResponse> delGroup(@Field("idx") int idx);

    @FormUrlEncoded
    @POST("delGroupMember.php")
    Call<BaseResponse> delGroupMember(@Field("groupIdx") int groupIdx, @Field("phoneNumber") String phoneNumber);

    @FormUrlEncoded
    @POST("getGroup.php")
    Call<List<GroupData>> getGroup(@Field("memberIdx") int memberIdx);

    @FormUrlEncoded
    @POST("getGroupMember.php")
    Call<List<HidePhoneData>> getGroupMember(@Field("groupIdx") int groupIdx);

    @FormUrlEncoded
    @POST("getHideHistory.php")
    Call<List<HideHistoryData>> getHideHistory(@Field("memberIdx") int memberIdx);

    @FormUrlEncoded
    @POST("deleteHideHistory.php")
    Call<BaseResponse> deleteHideHistory(@Field("memberIdx") int memberIdx);

    @FormUrlEncoded
    @POST("addHideHistory.php")
    Call<BaseResponse> addHideHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addGroup.php")
    Call<BaseResponse> addGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setBlockAll.php")
    Call<BaseResponse> setBlockAll(@Field("idx") int idx, @Field("block") int block);

    @FormUrlEncoded
    @POST("setBlockUnknownCallers.php")
    Call<BaseResponse> setBlockUnknownCallers(@Field("idx") int idx, @Field("block") int block);

    @FormUrlEncoded
    @POST("setBlockGroup.php")
    Call<BaseResponse> setBlockGroup(@Field("groupIdx") int groupIdx);

    @FormUrlEncoded
    @POST("editGroupName.php")
    Call<BaseResponse> editGroupName(@Field("groupIdx") int groupIdx, @Field("name") String name);

    @FormUrlEncoded
    @POST("setUnblockAll.php")
    Call<BaseResponse> setUnblockAll(@Field("memberIdx") int memberIdx);

    @FormUrlEncoded
    @POST("reset.php")
    Call<BaseResponse> reset(@Field("memberIdx") int memberIdx);
}
