/*
 * Declares class requests for members: listing, creating and looking up classes, join applications
 * and their review, class details, member roles and removal, notices, tasks and their handling,
 * task statistics, and leaving a class. Reads are GET calls with query parameters and writes are
 * POST calls with map bodies. Each method returns an Observable whose request runs when
 * subscribed.
 */
package com.lanlelin.wtch.api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberClassApi {

    @Headers({"Accept: application/json"})
    @GET("memberUser/getMyClassList")
    Observable<JSONObject> getMyClassList();

    @Headers({"Accept: application/json"})
    @POST("memberUser/addMyClass")
    Observable<JSONObject> addMyClass(@Body Map<String, Object> data);

    /**
     * classNo is a String while the other lookups use a numeric classId. A null classNo sends the
     * request with no query parameter.
     */
    @Headers({"Accept: application/json"})
    @GET("memberUser/getClassByNo")
    Observable<JSONObject> getClassByNo(@Query("classNo") String classNo);

    @Headers({"Accept: application/json"})
    @POST("memberUser/classApply")
    Observable<JSONObject> classApply(@Body Map<String, Object> data);

    /**
     * classId is a boxed Integer, so passing null drops it from the query instead of failing.
     */
    @Headers({"Accept: application/json"})
    @GET("memberUser/getClassApplyList")
    Observable<JSONObject> getClassApplyList(@Query("classId") Integer classId);

    @Headers({"Accept: application/json"})
    @POST("memberUser/classApplyCheck")
    Observable<JSONObject> classApplyCheck(@Body Map<String, Object> data);

    /**
     * All three arguments are boxed, so with pageNo and pageSize null only classId is sent.
     */
    @Headers({"Accept: application/json"})
    @GET("memberUser/getMyClassDetail")
    Observable<JSONObject> getMyClassDetail(@Query("classId") Integer classId,
                                            @Query("pageNo") Integer pageNo,
                                            @Query("pageSize") Integer pageSize);

    @Headers({"Accept: application/json"})
    @POST("memberUser/updateMyClass")
    Observable<JSONObject> updateMyClass(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/dismissClass")
    Observable<JSONObject> dismissClass(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @GET("memberUser/getMyClassPersonList")
    Observable<JSONObject> getMyClassPersonList(@Query("classId") Integer classId);

    /**
     * Each single-member POST here is followed by a batch variant with its own path. Both take
     * untyped maps, so the caller decides the fields.
     */
    @Headers({"Accept: application/json"})
    @POST("memberUser/updateClassUserType")
    Observable<JSONObject> updateClassUserType(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/updateBatchClassUserType")
    Observable<JSONObject> updateBatchClassUserType(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/pleaseOutClass")
    Observable<JSONObject> pleaseOutClass(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/pleaseOutBatchClass")
    Observable<JSONObject> pleaseOutBatchClass(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/classNoticeSend")
    Observable<JSONObject> classNoticeSend(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/transferClass")
    Observable<JSONObject> transferClass(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @GET("memberUser/getMyClassNoticeList")
    Observable<JSONObject> getMyClassNoticeList(@Query("classId") Integer classId,
                                                @Query("pageNo") Integer pageNo,
                                                @Query("pageSize") Integer pageSize);

    /**
     * noticeId is a primitive int, so unlike the boxed parameters nearby it is always sent.
     */
    @Headers({"Accept: application/json"})
    @GET("memberUser/getClassNoticeDetail")
    Observable<JSONObject> getClassNoticeDetail(@Query("noticeId") int noticeId);

    /**
     * The five task POSTs differ only in path, and each takes a caller-built map body.
     */
    @Headers({"Accept: application/json"})
    @POST("memberUser/taskSend")
    Observable<JSONObject> taskSend(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/updateTeacherClassTask")
    Observable<JSONObject> updateTeacherClassTask(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/taskDealStudentAdd")
    Observable<JSONObject> taskDealStudentAdd(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/taskDealStudentUpdate")
    Observable<JSONObject> taskDealStudentUpdate(@Body Map<String, Object> data);

    @Headers({"Accept: application/json"})
    @POST("memberUser/taskDealTeacherUpdate")
    Observable<JSONObject> taskDealTeacherUpdate(@Body Map<String, Object> data);

    /**
     * status is boxed like the page arguments, so null omits it from the query. For example,
     * classId 3 with status null sends classId, pageNo and pageSize.
     */
    @Headers({"Accept: application/json"})
    @GET("memberUser/getClassTaskList")
    Observable<JSONObject> getClassTaskList(@Query("classId") Integer classId,
                                            @Query("status") Integer status,
                                            @Query("pageNo") Integer pageNo,
                                            @Query("pageSize") Integer pageSize);

    /**
     * The Java names getTaskAnswerList and getTaskAnswerInfo differ from their paths
     * getClassTaskDealListByTaskId and taskDealInfoByTaskId, so search by path when matching
     * endpoints.
     */
    @Headers({"Accept: application/json"})
    @GET("memberUser/getClassTaskDealListByTaskId")
    Observable<JSONObject> getTaskAnswerList(@Query("taskId") Integer taskId,
                                             @Query("status") Integer status,
                                             @Query("pageNo") Integer pageNo,
                                             @Query("pageSize") Integer pageSize);

    @Headers({"Accept: application/json"})
    @GET("memberUser/taskDealInfoByTaskId")
    Observable<JSONObject> getTaskAnswerInfo(@Query("taskId") Integer taskId);

    /**
     * startTime and endTime are Strings here, unlike the Integer times in the message history
     * request. They are sent as given and dropped when null.
     */
    @Headers({"Accept: application/json"})
    @GET("tj/getClassTaskDealTJ")
    Observable<JSONObject> getClassTaskDealTJ(@Query("classId") Integer classId,
                                              @Query("startTime") String startTime,
                                              @Query("endTime") String endTime);

    /**
     * Leaving a class is a POST with a caller-built map body, separate from pleaseOutClass above.
     */
    @Headers({"Accept: application/json"})
    @POST("memberUser/quitClass")
    Observable<JSONObject> quitClass(@Body Map<String, Object> data);
}
