/*
 * Holds the signed-in courier's profile, team and feature switches as a plain bean that the
 * server's JSON is bound onto through the getter and setter pairs. Screens read the same field
 * names afterwards: the main screen shows user_name and state, and the order actions read the int
 * switches to choose which location, distance, picture and payment checks a delivery step goes
 * through. Three nested beans carry the team, the level feature and the real-name check. Nothing
 * is validated on the way in, and showCourierFee is the only method that interprets a value.
 */
package com.evsatro.model;

/**
 * The signed-in courier as the server sends it (fastjson bean; field names are the JSON keys).
 * The int switches are 1 for on and 0 for off unless noted.
 */
public class User {

    /**
     * Shown as the courier's name in the main screen's header.
     */
    private String user_name;
    private String tel;
    private String sex;
    private String photo;
    private String address;
    private String tag;
    private String province_name;
    private String city_name;
    private String area_name;
    private String bind_wx;
    /**
     * Compared as text: the main screen shows "0" as taking orders and every other value, null
     * included, as resting.
     */
    private String state;
    private String scan_token;
    private String deposit_name;
    /** The deposit the courier still has to pay (the deposit screen's payment confirm). */
    private String deposit_money;
    private String insure_title;
    private String insure_message;
    private String reset_show_group_order;
    private String is_open_own_app_config;
    /**
     * Only exactly 1 turns on the payment-QR prompt when a delivery is confirmed, whereas the
     * proof and distance switches below count any non-zero value as on.
     */
    private int arrive_pay_code;
    private int relay_mode_status;
    private int open_rank_func;
    private int open_cupboard_func;
    private int is_show_out_times;
    private int is_show_order_note;
    private int is_show_courier_fee;
    private int delayed_grab_order;
    /**
     * Any non-zero value counts as on: after a good location fix, leaving then runs the server
     * distance check first, and leave_picture_proof is consulted only after that check passes or
     * when this is 0.
     */
    private int leave_send_func;
    /**
     * Non-zero asks for picture proof on leaving, and the value itself is handed to the picture
     * dialog as its rule; an order that does not need a leave picture still skips the dialog.
     */
    private int leave_picture_proof;
    /**
     * Non-zero asks for picture proof on delivery, and the value is passed on as the picture
     * dialog's rule, as with leave_picture_proof.
     */
    private int picture_proof;
    /**
     * Non-zero sends each delivery through the server distance check before any picture proof; a
     * relay order still asks for site or customer first.
     */
    private int over_func;
    private int scan_collect_mode;
    private int group_grab_order_style;
    private int hand_refresh_group_order;
    /**
     * Nested bean filled from the team object; the main screen's ApplyDown event dials its
     * contact_tel, not team_contact_tel.
     */
    private Team team;
    private OpenLevelFunc open_level_func;
    private RealNameAuth real_name_auth;
    // The mine screen's header and its optional entries (show_insure, partner_master: 1 shows them).
    private String role_name;
    private String level_name;
    private String balance;
    private int order_count;
    private int show_insure;
    private int partner_master;

    /**
     * Accessor names keep the fields' underscores because fastjson binds bean properties through
     * their getters and setters, so each pair's name is what ties it to its JSON key; renaming one
     * would leave that key unfilled.
     */
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(String bind_wx) {
        this.bind_wx = bind_wx;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getScan_token() {
        return scan_token;
    }

    public void setScan_token(String scan_token) {
        this.scan_token = scan_token;
    }

    public String getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getDeposit_name() {
        return deposit_name;
    }

    public void setDeposit_name(String deposit_name) {
        this.deposit_name = deposit_name;
    }

    public String getInsure_title() {
        return insure_title;
    }

    public void setInsure_title(String insure_title) {
        this.insure_title = insure_title;
    }

    public String getInsure_message() {
        return insure_message;
    }

    public void setInsure_message(String insure_message) {
        this.insure_message = insure_message;
    }

    public String getReset_show_group_order() {
        return reset_show_group_order;
    }

    public void setReset_show_group_order(String reset_show_group_order) {
        this.reset_show_group_order = reset_show_group_order;
    }

    public String getIs_open_own_app_config() {
        return is_open_own_app_config;
    }

    public void setIs_open_own_app_config(String is_open_own_app_config) {
        this.is_open_own_app_config = is_open_own_app_config;
    }

    public int getArrive_pay_code() {
        return arrive_pay_code;
    }

    public void setArrive_pay_code(int arrive_pay_code) {
        this.arrive_pay_code = arrive_pay_code;
    }

    public int getRelay_mode_status() {
        return relay_mode_status;
    }

    public void setRelay_mode_status(int relay_mode_status) {
        this.relay_mode_status = relay_mode_status;
    }

    public int getOpen_rank_func() {
        return open_rank_func;
    }

    public void setOpen_rank_func(int open_rank_func) {
        this.open_rank_func = open_rank_func;
    }

    public int getOpen_cupboard_func() {
        return open_cupboard_func;
    }

    public void setOpen_cupboard_func(int open_cupboard_func) {
        this.open_cupboard_func = open_cupboard_func;
    }

    public int getIs_show_out_times() {
        return is_show_out_times;
    }

    public void setIs_show_out_times(int is_show_out_times) {
        this.is_show_out_times = is_show_out_times;
    }

    public int getIs_show_order_note() {
        return is_show_order_note;
    }

    public void setIs_show_order_note(int is_show_order_note) {
        this.is_show_order_note = is_show_order_note;
    }

    public int getIs_show_courier_fee() {
        return is_show_courier_fee;
    }

    public void setIs_show_courier_fee(int is_show_courier_fee) {
        this.is_show_courier_fee = is_show_courier_fee;
    }

    public int getDelayed_grab_order() {
        return delayed_grab_order;
    }

    public void setDelayed_grab_order(int delayed_grab_order) {
        this.delayed_grab_order = delayed_grab_order;
    }

    public int getLeave_send_func() {
        return leave_send_func;
    }

    public void setLeave_send_func(int leave_send_func) {
        this.leave_send_func = leave_send_func;
    }

    public int getLeave_picture_proof() {
        return leave_picture_proof;
    }

    public void setLeave_picture_proof(int leave_picture_proof) {
        this.leave_picture_proof = leave_picture_proof;
    }

    public int getPicture_proof() {
        return picture_proof;
    }

    public void setPicture_proof(int picture_proof) {
        this.picture_proof = picture_proof;
    }

    public int getOver_func() {
        return over_func;
    }

    public void setOver_func(int over_func) {
        this.over_func = over_func;
    }

    public int getScan_collect_mode() {
        return scan_collect_mode;
    }

    public void setScan_collect_mode(int scan_collect_mode) {
        this.scan_collect_mode = scan_collect_mode;
    }

    public int getGroup_grab_order_style() {
        return group_grab_order_style;
    }

    public void setGroup_grab_order_style(int group_grab_order_style) {
        this.group_grab_order_style = group_grab_order_style;
    }

    public int getHand_refresh_group_order() {
        return hand_refresh_group_order;
    }

    public void setHand_refresh_group_order(int hand_refresh_group_order) {
        this.hand_refresh_group_order = hand_refresh_group_order;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getShow_insure() {
        return show_insure;
    }

    public void setShow_insure(int show_insure) {
        this.show_insure = show_insure;
    }

    public int getPartner_master() {
        return partner_master;
    }

    public void setPartner_master(int partner_master) {
        this.partner_master = partner_master;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public OpenLevelFunc getOpen_level_func() {
        return open_level_func;
    }

    public void setOpen_level_func(OpenLevelFunc open_level_func) {
        this.open_level_func = open_level_func;
    }

    public RealNameAuth getReal_name_auth() {
        return real_name_auth;
    }

    public void setReal_name_auth(RealNameAuth real_name_auth) {
        this.real_name_auth = real_name_auth;
    }

    /** Whether the order lists show the courier's fee for orders still to grab or accept. */
    public boolean showCourierFee() {
        // Only exactly 1 shows the fee: 0, 2, or a key the server omitted (an int field starts at
        // 0) all give false.
        return is_show_courier_fee == 1;
    }

    /** The courier's team. */
    public static class Team {
        private String team_name;
        private String alias;
        /**
         * The number the main screen dials when it receives the ApplyDown event.
         */
        private String contact_tel;
        private String team_contact_tel;

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getTeam_contact_tel() {
            return team_contact_tel;
        }

        public void setTeam_contact_tel(String team_contact_tel) {
            this.team_contact_tel = team_contact_tel;
        }
    }

    /** The level feature of the team; status "1" means it is open. */
    public static class OpenLevelFunc {
        /**
         * Kept as text, unlike the int switches on User, so a check has to compare with the string
         * "1" and not the number 1.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /** Real-name check: auth_status 0 checking, 2 refused, 3 expired, 4 not done. */
    public static class RealNameAuth {
        /**
         * Being an int, a missing key reads as 0, the same value the class comment gives for a
         * check in progress, so an absent status cannot be told apart from checking.
         */
        private int auth_status;

        public int getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }
    }
}
