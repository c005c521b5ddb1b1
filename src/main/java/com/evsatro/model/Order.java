/*
 * Holds one delivery order as parsed from the server's JSON, with nested types for its cupboard
 * slot, the merchant's preparation label, delay requests and team exception reports. Every field
 * is private and reached through a get/set pair, which fastjson binds by name, so each pair and
 * its field move together. Order and every nested type implement Serializable, so a whole order,
 * nested objects included, can travel as an extra. Identity rests only on order_id: equals and
 * hashCode both read it, so lists and hash sets find an order by id whatever its other fields say.
 */
package com.evsatro.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An order as the server sends it (fastjson/Gson bean; field names are the JSON keys). Times are
 * in seconds. count_down, out_times and local_pre_deliver_times are also changed locally by the
 * one-second tickers of the order lists. Two orders are equal when their order_id is equal.
 */
public class Order implements Serializable {

    /**
     * The sole input to equals and hashCode. It stays null until set or parsed, and while it is
     * null this order equals no other instance.
     */
    private String order_id;
    private String order_no;
    /**
     * status, order_type and state hold codes as text, so compare them with equals against string
     * literals. == compares references, and a parsed String is a different object from a literal.
     * A missing key leaves null, so put the literal first, as in "1".equals(status).
     */
    private String status;
    private String order_type;
    private String state;
    private String pay_status;
    private String order_from;
    private String order_from_detail;
    private String order_from_logo;
    private String order_mark;
    /**
     * order_time and update_time are numbers sent as text. They need Long.parseLong, plus a null
     * check for a missing key, before any arithmetic, unlike the long time fields further down.
     */
    private String order_time;
    private String update_time;
    private String get_name;
    private String get_tel;
    private String get_tag;
    private String get_address;
    /**
     * Distances are kept as the server's text, unparsed. Sorting by them needs a parse first, or
     * "10" sorts before "9".
     */
    private String merchant_distance;
    private String customer_name;
    private String customer_tel;
    private String user_tel;
    private String pay_user_tel;
    private String customer_tag;
    private String customer_address;
    private String distance;
    private String send_time_desc;
    /**
     * Yes/no flags held as text rather than boolean. A test is a string comparison, and a missing
     * key leaves null rather than false.
     */
    private String is_urgent;
    private String is_union_order;
    private String is_special_delivery;
    private String order_note;
    private String addition_time;
    private String meal_out;
    private String abnormal_txt;
    /**
     * Amounts stay as text, so the server's decimals are kept exactly. Any sum should go through
     * BigDecimal, because as doubles 0.1 + 0.2 gives 0.30000000000000004 and cents drift.
     */
    private String order_price;
    private String pay_fee;
    private String merchant_pay_fee;
    private String need_calc_status;
    private String need_pay_price;
    private String transfer_fee;
    private String addition_fee;
    private String courier_tip;
    private String dispatch_type_desc;
    /**
     * These keys are camelCase unlike the rest, so the JSON must name them takeCode, takeQrCode
     * and siteId; the same holds for delayTime below.
     */
    private String takeCode;
    private String takeQrCode;
    private String siteId;
    /**
     * The int and long fields default to 0 when the JSON omits them, so a missing value and a real
     * 0 look the same. Only the nullable String fields can tell the two apart.
     */
    private int order_from_type;
    private int pay_type;
    private int dispatch_type;
    private int relay_mode;
    private int refund_status;
    private int abnormal_status;
    private int out_time_type;
    /**
     * count_down is an int of seconds. Converting it to milliseconds in int arithmetic overflows
     * above 2,147,483 seconds, since 2,147,483 × 1000 is just under Integer.MAX_VALUE. Widen to
     * long first, as in count_down * 1000L.
     */
    private int count_down;
    private int delayTime;
    /**
     * Second counts held as long: 90 here means 90 s, so pre_times * 1000 gives the 90000 ms scale
     * that System.currentTimeMillis uses. The multiplication stays in long and cannot overflow at
     * these sizes.
     */
    private long pre_times;
    private long pre_deliver_times;
    private long pre_deliver_left_times;
    private long local_pre_deliver_times;
    private long arrive_times;
    private long out_times;
    /**
     * Null when the JSON has no photos key, while an empty array gives an empty list, so callers
     * check for both.
     */
    private List<String> photos;
    /**
     * Nested objects are null when their key is absent. Each nested type implements Serializable;
     * otherwise serialising an order that carries one would throw NotSerializableException.
     */
    private CupboardInfo cupboard_info;
    private PreparedInfo prepared_info;
    private List<TeamExceotion> report_list;

    /**
     * The part after get/set, with its first letter lowered, is the property name fastjson binds
     * (setOrder_id gives order_id). Renaming an accessor without its field splits the two.
     */
    public String getOrder_id() {
        return order_id;
    }

    /**
     * Changing the id changes equals and hashCode. An order already in a HashSet, or used as a
     * HashMap key, must be removed before this call and added back after, or lookups miss it.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_from() {
        return order_from;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_from_detail() {
        return order_from_detail;
    }

    public void setOrder_from_detail(String order_from_detail) {
        this.order_from_detail = order_from_detail;
    }

    public String getOrder_from_logo() {
        return order_from_logo;
    }

    public void setOrder_from_logo(String order_from_logo) {
        this.order_from_logo = order_from_logo;
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getGet_tel() {
        return get_tel;
    }

    public void setGet_tel(String get_tel) {
        this.get_tel = get_tel;
    }

    public String getGet_tag() {
        return get_tag;
    }

    public void setGet_tag(String get_tag) {
        this.get_tag = get_tag;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public String getMerchant_distance() {
        return merchant_distance;
    }

    public void setMerchant_distance(String merchant_distance) {
        this.merchant_distance = merchant_distance;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_tel() {
        return customer_tel;
    }

    public void setCustomer_tel(String customer_tel) {
        this.customer_tel = customer_tel;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getPay_user_tel() {
        return pay_user_tel;
    }

    public void setPay_user_tel(String pay_user_tel) {
        this.pay_user_tel = pay_user_tel;
    }

    public String getCustomer_tag() {
        return customer_tag;
    }

    public void setCustomer_tag(String customer_tag) {
        this.customer_tag = customer_tag;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSend_time_desc() {
        return send_time_desc;
    }

    public void setSend_time_desc(String send_time_desc) {
        this.send_time_desc = send_time_desc;
    }

    public String getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(String is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getIs_union_order() {
        return is_union_order;
    }

    public void setIs_union_order(String is_union_order) {
        this.is_union_order = is_union_order;
    }

    public String getIs_special_delivery() {
        return is_special_delivery;
    }

    public void setIs_special_delivery(String is_special_delivery) {
        this.is_special_delivery = is_special_delivery;
    }

    public String getOrder_note() {
        return order_note;
    }

    public void setOrder_note(String order_note) {
        this.order_note = order_note;
    }

    public String getAddition_time() {
        return addition_time;
    }

    public void setAddition_time(String addition_time) {
        this.addition_time = addition_time;
    }

    public String getMeal_out() {
        return meal_out;
    }

    public void setMeal_out(String meal_out) {
        this.meal_out = meal_out;
    }

    public String getAbnormal_txt() {
        return abnormal_txt;
    }

    public void setAbnormal_txt(String abnormal_txt) {
        this.abnormal_txt = abnormal_txt;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getMerchant_pay_fee() {
        return merchant_pay_fee;
    }

    public void setMerchant_pay_fee(String merchant_pay_fee) {
        this.merchant_pay_fee = merchant_pay_fee;
    }

    public String getNeed_calc_status() {
        return need_calc_status;
    }

    public void setNeed_calc_status(String need_calc_status) {
        this.need_calc_status = need_calc_status;
    }

    public String getNeed_pay_price() {
        return need_pay_price;
    }

    public void setNeed_pay_price(String need_pay_price) {
        this.need_pay_price = need_pay_price;
    }

    public String getTransfer_fee() {
        return transfer_fee;
    }

    public void setTransfer_fee(String transfer_fee) {
        this.transfer_fee = transfer_fee;
    }

    public String getAddition_fee() {
        return addition_fee;
    }

    public void setAddition_fee(String addition_fee) {
        this.addition_fee = addition_fee;
    }

    public String getCourier_tip() {
        return courier_tip;
    }

    public void setCourier_tip(String courier_tip) {
        this.courier_tip = courier_tip;
    }

    public String getDispatch_type_desc() {
        return dispatch_type_desc;
    }

    public void setDispatch_type_desc(String dispatch_type_desc) {
        this.dispatch_type_desc = dispatch_type_desc;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public String getTakeQrCode() {
        return takeQrCode;
    }

    public void setTakeQrCode(String takeQrCode) {
        this.takeQrCode = takeQrCode;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getOrder_from_type() {
        return order_from_type;
    }

    public void setOrder_from_type(int order_from_type) {
        this.order_from_type = order_from_type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(int dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public int getRelay_mode() {
        return relay_mode;
    }

    public void setRelay_mode(int relay_mode) {
        this.relay_mode = relay_mode;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(int abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

    public int getOut_time_type() {
        return out_time_type;
    }

    public void setOut_time_type(int out_time_type) {
        this.out_time_type = out_time_type;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public long getPre_times() {
        return pre_times;
    }

    public void setPre_times(long pre_times) {
        this.pre_times = pre_times;
    }

    public long getPre_deliver_times() {
        return pre_deliver_times;
    }

    public void setPre_deliver_times(long pre_deliver_times) {
        this.pre_deliver_times = pre_deliver_times;
    }

    public long getPre_deliver_left_times() {
        return pre_deliver_left_times;
    }

    public void setPre_deliver_left_times(long pre_deliver_left_times) {
        this.pre_deliver_left_times = pre_deliver_left_times;
    }

    public long getLocal_pre_deliver_times() {
        return local_pre_deliver_times;
    }

    public void setLocal_pre_deliver_times(long local_pre_deliver_times) {
        this.local_pre_deliver_times = local_pre_deliver_times;
    }

    public long getArrive_times() {
        return arrive_times;
    }

    public void setArrive_times(long arrive_times) {
        this.arrive_times = arrive_times;
    }

    public long getOut_times() {
        return out_times;
    }

    public void setOut_times(long out_times) {
        this.out_times = out_times;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this order's
     * photos.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    /**
     * Returns the nested object itself, so calling its setters edits this order in place.
     */
    public CupboardInfo getCupboard_info() {
        return cupboard_info;
    }

    public void setCupboard_info(CupboardInfo cupboard_info) {
        this.cupboard_info = cupboard_info;
    }

    public PreparedInfo getPrepared_info() {
        return prepared_info;
    }

    public void setPrepared_info(PreparedInfo prepared_info) {
        this.prepared_info = prepared_info;
    }

    public List<TeamExceotion> getReport_list() {
        return report_list;
    }

    public void setReport_list(List<TeamExceotion> report_list) {
        this.report_list = report_list;
    }

    /**
     * Two orders are equal when both ids are non-null and equal, whatever their other fields hold.
     * Orders with id "12" and statuses "1" and "2" compare equal, so List.indexOf or remove on a
     * refreshed list finds the old entry by id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance with the same id is equal
        // too. A null argument fails instanceof and gives false.
        if (!(o instanceof Order)) return false;
        // A null id on this side gives false even against another order with a null id. Only the
        // same reference passes, through the check above.
        return order_id != null && order_id.equals(((Order) o).order_id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes. Every null-id order hashes to 0, which is
        // allowed because no two of them are equal.
        return order_id == null ? 0 : order_id.hashCode();
    }

    /** The cupboard the order's meal is put in. box_status: -1, 0 or 1. */
    public static class CupboardInfo implements Serializable {
        /**
         * The nested types are static, so JSON libraries and Java serialisation can build them
         * without an enclosing Order. box_status reads 0 when the key is absent, the same as a
         * sent 0; the other two states are -1 and 1.
         */
        private int box_status;
        private String box_name;
        private String get_code;

        public int getBox_status() {
            return box_status;
        }

        public void setBox_status(int box_status) {
            this.box_status = box_status;
        }

        public String getBox_name() {
            return box_name;
        }

        public void setBox_name(String box_name) {
            this.box_name = box_name;
        }

        public String getGet_code() {
            return get_code;
        }

        public void setGet_code(String get_code) {
            this.get_code = get_code;
        }
    }

    /** The merchant's preparation label; prepared_color is a colour string such as "#FF6600". */
    public static class PreparedInfo implements Serializable {
        private String prepared_desc;
        /**
         * Color.parseColor accepts this form but throws IllegalArgumentException on text it cannot
         * read, so check for null or empty first.
         */
        private String prepared_color;

        public String getPrepared_desc() {
            return prepared_desc;
        }

        public void setPrepared_desc(String prepared_desc) {
            this.prepared_desc = prepared_desc;
        }

        public String getPrepared_color() {
            return prepared_color;
        }

        public void setPrepared_color(String prepared_color) {
            this.prepared_color = prepared_color;
        }
    }

    /** One delay request of the order. status: "1" passed, "-1" refused, "0" pending; delay_time in minutes. */
    public static class DelayLog implements Serializable {
        /**
         * Codes are text: test with "1".equals(status) or "-1".equals(status). A missing key
         * leaves null, which matches none of the three.
         */
        private String status;
        private String update_time;
        private String reason;
        private String scene;
        /**
         * Minutes as text: "30" parses to 30, and 30 × 60 = 1800 gives the seconds that the
         * order's own time fields use.
         */
        private String delay_time;
        private String reject_reason;
        /**
         * Declared as ArrayList rather than List, so the field's type is itself serialisable and
         * the setter only takes that list type.
         */
        private ArrayList<String> apply_photo;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getDelay_time() {
            return delay_time;
        }

        public void setDelay_time(String delay_time) {
            this.delay_time = delay_time;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public ArrayList<String> getApply_photo() {
            return apply_photo;
        }

        public void setApply_photo(ArrayList<String> apply_photo) {
            this.apply_photo = apply_photo;
        }
    }

    /** One exception report of the team, with its items. */
    public static class TeamExceotion implements Serializable {
        /**
         * Held as text like the order's other time strings, so parse it before comparing.
         */
        private String report_time;
        /**
         * Each item is one label and text with optional photos. The list is null when the report
         * has no items key.
         */
        private List<ItemTeamExceptionDetail> items;

        public String getReport_time() {
            return report_time;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public List<ItemTeamExceptionDetail> getItems() {
            return items;
        }

        public void setItems(List<ItemTeamExceptionDetail> items) {
            this.items = items;
        }
    }

    /** One item of a team exception report. */
    public static class ItemTeamExceptionDetail implements Serializable {
        private String label;
        private String text;
        /**
         * Null when the item has no photos key, and the getter returns this list itself.
         */
        private List<String> photos;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}
