/*
 * Builds each server endpoint as one string: BASE_URL followed by a fixed path, grouped by the
 * segment after /Api (Courier, Area, Upload, Scheduling, Activity, Insure, Order, Campus,
 * Cupboard). All fields are static finals computed in one pass when the class initialises,
 * BASE_URL first, so every later constant sees the final base. Callers hand these strings straight
 * to the HTTP client, as the image uploader does with UPLOAD_IMG. Nothing here encodes parameters
 * or checks that the base is a well-formed URL.
 */
package com.evsatro.http;

/**
 * The server's endpoints. The base address is a setting: the system property runfast.base_url,
 * read once when this class loads (the start command and the tests point it at the server
 * stand-in).
 */
public class UrlConstants {
    /**
     * Because the value comes from a method call, BASE_URL and every field built on it are not
     * compile-time constants, so other classes read them at run time instead of inlining the text.
     * The property must be set before anything first touches UrlConstants; a later change reaches
     * none of these strings. It should carry no trailing slash, since each path starts with "/": a
     * base of B/ gives B//Api/Courier/getInfo.
     */
    public static final String BASE_URL = System.getProperty("runfast.base_url", "http://localhost:8080");

    // 账号
    public static final String GET_INFO = BASE_URL + "/Api/Courier/getInfo";
    /**
     * Plain concatenation with no separator added. With the base set to B, this field reads
     * B/Api/Courier/updateCourier, so the leading slash of each path is what joins the two parts.
     */
    public static final String UPDATE_COURIER = BASE_URL + "/Api/Courier/updateCourier";
    public static final String UPDATE_ACCOUNT = BASE_URL + "/Api/Courier/updateAccount";
    public static final String UPDATE_STATE = BASE_URL + "/Api/Courier/updateState";
    public static final String GET_COURIER_FILE = BASE_URL + "/Api/Courier/getCourierFile";
    public static final String CHECK_COURIER_CANCEL = BASE_URL + "/Api/Courier/checkCourierCancel";
    public static final String CANCEL_ACCOUNT = BASE_URL + "/Api/Courier/cancelAccount";
    public static final String FREEZE_PLEAD = BASE_URL + "/Api/Courier/freezePlead";
    /**
     * A constant's name does not always follow its path: this one and UPLOAD_IMG sit in the
     * Courier group but point at /Api/Area and /Api/Upload.
     */
    public static final String NEW_GET_AREA_INFO = BASE_URL + "/Api/Area/getAreaInfo";
    /**
     * ImageUploader posts here with a single "stream" parameter holding a base64 jpg data URI. It
     * treats a JSON code of 200 as success and takes the picture's URL from data.
     */
    public static final String UPLOAD_IMG = BASE_URL + "/Api/Upload/uploadImg";
    public static final String GET_COURIER_PUSH_CONFIG = BASE_URL + "/Api/Courier/getPushConfig";
    public static final String SET_COURIER_PUSH_CONFIG = BASE_URL + "/Api/Courier/setPushConfig";
    public static final String LIST_RANK = BASE_URL + "/Api/Courier/listRank";
    public static final String GET_HEAT_MAP_DATA = BASE_URL + "/Api/Courier/getHeatMapData";
    public static final String GET_APPEAL_LIST = BASE_URL + "/Api/Courier/getAppealList";

    // 排班
    public static final String GET_COURIER_SCHEDULING_INFO = BASE_URL + "/Api/Scheduling/getSchedulingInfo";
    public static final String GET_COURIER_SCHEDULING_LIST = BASE_URL + "/Api/Scheduling/getSchedulingList";

    // 活动
    public static final String GET_ACTIVITY_LIST = BASE_URL + "/Api/Activity/getActivityList";
    public static final String GET_TEAM_ACTIVITY_LIST = BASE_URL + "/Api/Activity/getTeamActivityList";
    public static final String GET_ACTIVITY_INFO = BASE_URL + "/Api/Activity/getActivityInfo";
    public static final String POST_JOIN_ACTIVITY = BASE_URL + "/Api/Activity/joinActivity";
    public static final String GET_ACTIVITY_REWARD_LIST = BASE_URL + "/Api/Activity/getRewardList";

    // 保险
    public static final String GET_INSURE_LOG_HSITORY = BASE_URL + "/Api/Insure/getInsureLogHistory";

    // 订单
    public static final String GET_ORDERS = BASE_URL + "/Api/Order/getOrders";
    public static final String LIST_ORDERS = BASE_URL + "/Api/Order/listOrders";
    public static final String LIST_SEARCH_SENDING_ORDERS = BASE_URL + "/Api/Order/listSearchSendingOrders";
    public static final String GET_GROUP_ORDERS = BASE_URL + "/Api/Order/getGroupOrders";
    public static final String GET_GROUP_ORDER_COUNT = BASE_URL + "/Api/Order/getGroupOrderCount";
    public static final String GRAB_ORDER = BASE_URL + "/Api/Order/grabOrder";
    public static final String ACCEPT_ORDER = BASE_URL + "/Api/Order/acceptOrder";
    public static final String DENY_ORDER = BASE_URL + "/Api/Order/denyOrder";
    public static final String ARRIVE_ORDER = BASE_URL + "/Api/Order/arriveOrder";
    public static final String CHECK_DISTANCE_OUT = BASE_URL + "/Api/Order/checkDistanceOut";
    public static final String LEAVE_SEND_ORDER = BASE_URL + "/Api/Order/leaveSendOrder";
    public static final String OVER_ORDER = BASE_URL + "/Api/Order/overOrder";
    public static final String SCAN_COLLECT_ORDER = BASE_URL + "/Api/Order/scanCollectOrder";
    public static final String GET_ORDER_DETAIL = BASE_URL + "/Api/Order/getOrderDetail";
    public static final String UPDATE_ORDER_ADDRESS = BASE_URL + "/Api/Order/updateOrderAddress";
    public static final String CHECK_MEAL_OUT = BASE_URL + "/Api/Order/checkMealOut";
    public static final String UPDATE_ABNORMAL_REASON = BASE_URL + "/Api/Order/updateAbnormalReason";
    public static final String UPDATE_BACK_ORDER = BASE_URL + "/Api/Order/updateBackOrder";
    public static final String GET_UNION_OPTIONS = BASE_URL + "/Api/Order/getUnionOptions";
    /**
     * The name starts with ARR_LEAVE_ while the path is just /Api/Order/getUploadImg, so match
     * server routes by path rather than by name.
     */
    public static final String ARR_LEAVE_GET_UPLOAD_IMG = BASE_URL + "/Api/Order/getUploadImg";
    public static final String UPLOAD_PICTURE_PROOF = BASE_URL + "/Api/Order/uploadPictureProof";
    public static final String GET_CUSTOMER_NOTIFY_LIST = BASE_URL + "/Api/Order/getCustomerNotifyList";
    public static final String SEND_VOICE_NOTICE = BASE_URL + "/Api/Order/sendVoiceNotice";
    public static final String SEND_RECEIVE_CODE_VOICE = BASE_URL + "/Api/Order/sendReceiveCodeVoice";
    public static final String GET_PAY_CODE_IMG = BASE_URL + "/Api/Order/getPayCodeImg";
    public static final String CHECK_PAY_CODE_IMG_PAY_STATUS = BASE_URL + "/Api/Order/checkPayCodeImgPayStatus";
    /**
     * These four Campus endpoints sit in the order group even though their path segment is
     * /Api/Campus.
     */
    public static final String CAMPUS_GET_ALL_SITES = BASE_URL + "/Api/Campus/getAllSites";
    public static final String CAMPUS_GET_OVER_ORDERS = BASE_URL + "/Api/Campus/getOverOrders";
    public static final String CAMPUS_GET_REPEAL_ORDERS = BASE_URL + "/Api/Campus/getRepealOrders";
    public static final String CAMPUS_GET_REPEAL_ORDERS_RELAY = BASE_URL + "/Api/Campus/getRepealOrdersRelay";

    // 取餐柜
    public static final String GET_NEAR_CUPBOARD_BOX_LIST = BASE_URL + "/Api/Cupboard/getNearCupboardBoxList";
    public static final String GET_CUPBOARD_INFO = BASE_URL + "/Api/Cupboard/getCupboardInfo";
    public static final String GET_CUPBOARD_SIZE_NUM = BASE_URL + "/Api/Cupboard/getCupboardSizeNum";
    public static final String PUT_CUPBOARD_MEAL = BASE_URL + "/Api/Cupboard/putCupboardMeal";
    public static final String CANCEL_PUT_MEAL = BASE_URL + "/Api/Cupboard/cancelPutMeal";
    public static final String GET_OPEN_BOX_RESULT = BASE_URL + "/Api/Cupboard/getOpenBoxResult";
    public static final String collectCupboar = BASE_URL + "/Api/Cupboard/collectCupboard";
    public static final String cancelCollect = BASE_URL + "/Api/Cupboard/cancelCollect";
}
