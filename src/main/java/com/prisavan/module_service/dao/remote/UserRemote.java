/*
 * Declares the Retrofit endpoints for email registration and login, third-party login, profile and
 * password changes, email codes, account deletion and data cleanup. Static helpers build the
 * matching request maps, and two parsers turn a login or register response map into a User and a
 * Token. Every body builder adds customerCode from Environment and locale from the language string
 * resource, so those values are read at the moment the body is built. register, login and
 * thirdLogin return a raw map, which is meant to go through both parsers.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.Token;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserRemote {

    /**
     * Fixed lowercase identifiers for the third-party login types; as interface fields they are
     * implicitly public, static and final.
     */
    String LOGIN_TYPE_WECHAT = "wechat";
    String LOGIN_TYPE_TWITTER = "twitter";
    String LOGIN_TYPE_FACEBOOK = "facebook";
    String LOGIN_TYPE_GOOGLE = "google";

    /**
     * 注册
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/users/registerWithEmail")
    Single<RemoteResponse<Map<String, Object>>> register(@Body Map<String, Object> requestBody);

    /**
     * 登录
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/users/login")
    Single<RemoteResponse<Map<String, Object>>> login(@Body Map<String, Object> requestBody);

    /**
     * Sends no body; the app name travels as the "appName" query parameter of a PUT.
     */
    @PUT("api/v1/users/active")
    Single<RemoteResponse<Void>> uploadActivity(@Query("appName") String appName);

    /**
     * 第三方登录
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/users/3plogin")
    Single<RemoteResponse<Map<String, Object>>> thirdLogin(@Body Map<String, Object> requestBody);

    /**
     * 修改用户信息
     *
     * @param requestBody
     * @return
     */
    @PUT("api/v1/users/info")
    Single<RemoteResponse<Void>> changeUserInfo(@Body Map<String, Object> requestBody);

    /**
     * 修改密码
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/users/password/change")
    Single<RemoteResponse<Void>> changePassword(@Body Map<String, Object> requestBody);

    /**
     * 修改密码
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/users/password/find/change")
    Single<RemoteResponse<Void>> changePasswordByCode(@Body Map<String, Object> requestBody);

    /**
     * 发送邮箱验证码
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/users/password/find")
    Single<RemoteResponse<Void>> verificationCode(@Body Map<String, Object> requestBody);

    /**
     * A DELETE with no parameters, so the server has to identify the account from the request
     * context alone.
     */
    @DELETE("api/v1/users/clean/account")
    Single<RemoteResponse<Void>> deleteUserInfo();

    /**
     * 清理ExpandData数据
     *
     * @param requestBody
     * @return
     */
    @POST("api/v1/users/clean/data")
    Single<RemoteResponse<Void>> cleanData(@Body Map<String, Object> requestBody);

    /**
     * 构建注册和登录请求Body
     *
     * @param email
     * @param password
     * @return
     */
    static Map<String, Object> registerAndLoginRequestBody(String email, String password) {
        // Shared by register and login, which take the same email and password fields.
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * 构建第三方登录请求Body
     *
     * @param name
     * @param source
     * @param uid
     * @return
     */
    static Map<String, Object> thirdLoginRequestBody(String name, String source, String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("source", source);
        map.put("uid", uid);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * 构建修改密码请求Body
     *
     * @param currentPassword
     * @param password
     * @return
     */
    static Map<String, Object> changePasswordRequestBody(String currentPassword, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPassword", currentPassword);
        map.put("password", password);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * Used for the forgotten-password path: the emailed code, the address and the new password go
     * together, unlike changePasswordRequestBody, which needs the current password.
     */
    static Map<String, Object> changePasswordByCodeRequestBody(String code, String email, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("email", email);
        map.put("password", password);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * 构建发送邮箱验证码请求Body
     *
     * @param email
     * @return
     */
    static Map<String, Object> verificationCodeRequestBody(String email) {
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * 构建清除ExpandData请求Body
     */
    static Map<String, Object> cleanDataRequestBody(String deviceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("customerCode", Environment.server().customer_code);
        map.put("locale", ResourceUtils.getString(R.string.language));
        return map;
    }

    /**
     * 解析注册登录返回的User
     *
     * @param body
     * @return
     */
    static User parseUserFromLoginAndRegisterResponseBody(Map<String, Object> body) {
        // A null body yields a null User; callers must check before use.
        if (body == null) return null;
        User user = new User();
        // The numeric id may arrive in any form that NumberUtils.parseLong accepts.
        user.id = NumberUtils.parseLong(body.get("id"));
        // Direct casts: a non-string value under any of these keys throws ClassCastException.
        user.account = (String) body.get("account");
        user.email = (String) body.get("email");
        user.phone = (String) body.get("phone");
        user.password = (String) body.get("password");
        user.userInfoId = (String) body.get("userInfoId");
        // Unchecked cast of the nested "info" object; when it is absent, every info_ field keeps
        // its default value.
        Map<String, Object> mapInfo = (Map<String, Object>) body.get("info");
        if (mapInfo != null) {
            user.info_name = (String) mapInfo.get("name");
            user.info_nickName = (String) mapInfo.get("nickName");
            user.info_firstName = (String) mapInfo.get("firstName");
            user.info_lastName = (String) mapInfo.get("lastName");
            // sex, height and weight go through parseInteger, so numeric JSON values of any type
            // are accepted here.
            user.info_sex = NumberUtils.parseInteger(mapInfo.get("sex"));
            user.info_birthday = (String) mapInfo.get("birthday");
            user.info_profileUrl = (String) mapInfo.get("profileUrl");
            user.info_height = NumberUtils.parseInteger(mapInfo.get("height"));
            user.info_weight = NumberUtils.parseInteger(mapInfo.get("weight"));
        }
        return user;
    }

    /**
     * 解析注册登录返回的Token
     *
     * @param body
     * @return
     */
    static Token parseTokenFromLoginAndRegisterResponseBody(Map<String, Object> body) {
        // A null body yields a null Token, in the same way as the User parser.
        if (body == null) return null;
        Token token = new Token();
        // Reads the same "id" key as the User parser, so from one response token.userId equals
        // user.id.
        token.userId = NumberUtils.parseLong(body.get("id"));
        token.accessToken = (String) body.get("accessToken");
        return token;
    }

}
