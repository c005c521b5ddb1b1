/*
 * Profile-editing screen for a courier account. It takes the cached user from GlobalVariables, or
 * fetches it over HTTP when there is none, and fills the avatar, name, sex, phone, address and
 * WeChat-binding views. A three-level province/city/district picker reads lists shared in
 * GlobalVariables; getArea builds them once, and setAddress then preselects the user's stored
 * region. Address and avatar changes arrive as EventBus MessageEvents, and save posts the
 * collected fields under flag UPDATE_COURIER, whose reply onHttpRequest handles. EventBus
 * registration happens in initView; unregistering and cancelling the requests tagged with this
 * class happen in onDestroy.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evsatro.base.BaseActivity;
import com.evsatro.bean.ProvinceJsonBean;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.User;
import com.evsatro.pic.ChoosePic;
import com.evsatro.searchAddress.MapSearchAddressActivity;
import com.evsatro.util.CommonFuncKt;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.StringUtilsKt;
import com.evsatro.util.ViewKt;
import com.meieda.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @category: 个人信息管理
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Form values that save sends. They start as empty strings so save's isEmpty checks can run
     * before loadUserInfo, the picker or an EventBus event fills them.
     */
    private String user_name = "";
    private String tel = "";
    private String address = "";
    private String tag = "";
    private String sex = "";
    private String avatarUrl = "";
    /**
     * Display names of the chosen region. strCity also gates opening the map address search in
     * onClick, and save requires all three to be non-empty.
     */
    private String strProvince = "";
    private String strCity = "";
    private String strCounty = "";
    private ImageButton btnBack;
    private TextView tvTitle;
    private CircleImageView ivAvatar;
    private EditText etNickName;
    private TextView tvSex;
    private ImageView ivSex;
    private TextView tvTel;
    private TextView tvCommonAddress;
    private TextView tvIsBinding;
    private CardView cardFileInfo;
    private Button btnSave;
    private TextView tvFileInfo;
    private User user;
    /**
     * Request flag passed to doHttp in save and matched in onHttpRequest to recognise the update
     * reply.
     */
    private final int UPDATE_COURIER = 1;
    /**
     * Created in initVariables, started by a tap on the avatar, and fed picture results from
     * onActivityResult.
     */
    private ChoosePic mChoosePic;
    /**
     * Shows the region as "province-city-district", or a grey prompt when no region is known;
     * tapping it opens the picker.
     */
    private TextView tvTest;

    /**
     * Positions of the user's stored region in the shared picker lists, found by setAddress and
     * passed to setSelectOptions. They stay 0, or keep their last value, when no name matches.
     */
    private int provinceTag;
    private int cityTag;
    private int countyTag;

    /**
     * Region ids sent as province, city and area by save. They are set together with the names,
     * either by the picker callback or by setAddress, and stay null until one of those runs.
     */
    private String provinceId;
    private String cityId;
    private String countyId;

    /**
     * Built in initView, but it receives its data through setPicker only in setAddress, once the
     * shared lists exist.
     */
    private OptionsPickerView optionsPickerView;

    private boolean isone = false;

    //通过函数获取全局变量
    private List<ProvinceJsonBean> getProvinceItems() {
        return GlobalVariables.INSTANCE.getProvinceItems();
    }

    private List<List<ProvinceJsonBean.CityBean>> getCityItems() {
        return GlobalVariables.INSTANCE.getCityItems();
    }

    private List<List<String>> getCityNameItems() {
        return GlobalVariables.INSTANCE.getCityNameItems();
    }

    private List<List<List<ProvinceJsonBean.Area>>> getAreaItems() {
        return GlobalVariables.INSTANCE.getAreaItems();
    }

    private List<List<List<String>>> getAreaNameItems() {
        return GlobalVariables.INSTANCE.getAreaNameItems();
    }

    @Override
    protected void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_personal_info);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(this);
        etNickName = findViewById(R.id.et_nick_name);
        tvSex = findViewById(R.id.tv_sex);
        ivSex = findViewById(R.id.iv_sex);
        tvTel = findViewById(R.id.tv_tel);
        tvCommonAddress = findViewById(R.id.tv_common_address);
        tvCommonAddress.setOnClickListener(this);
        tvIsBinding = findViewById(R.id.tv_is_binding);
        cardFileInfo = findViewById(R.id.card_file_info);
        cardFileInfo.setOnClickListener(this);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        tvFileInfo = findViewById(R.id.tv_file_info);

        tvTitle.setText("编辑资料");

        tvTest = findViewById(R.id.tvTest);

        // options1, options2 and options3 index the province, city and district columns, and names
        // and ids are read from the same positions. Example: (2, 0, 1) reads provinceItems[2],
        // cityItems[2][0] and areaItems[2][0][1]. For a city without districts the only third
        // entry is the blank placeholder made in getArea, so strCounty becomes "" and save refuses
        // to submit.
        optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            strProvince = getProvinceItems().get(options1).getPickerViewText();
            strCity = getCityItems().get(options1).get(options2).getName();
            strCounty = getAreaItems().get(options1).get(options2).get(options3).getName();
            provinceId = GlobalVariables.INSTANCE.getProvinceItems().get(options1).getId();
            cityId = getCityItems().get(options1).get(options2).getId();
            countyId = getAreaItems().get(options1).get(options2).get(options3).getId();

            // Only the label is updated here. The user's stored address is not changed until save
            // succeeds.
            String tx = getProvinceItems().get(options1).getPickerViewText()
                    + "-" + getCityItems().get(options1).get(options2).getName()
                    + "-" + getAreaItems().get(options1).get(options2).get(options3).getName();

            tvTest.setText(tx);
        })
                .isRestoreItem(true)  //切换页面之后，是否需要保存当前页的选择项
                .setCancelColor(Color.parseColor("#FFAFAFAF")) //取消按钮的颜色
                .setSubmitColor(Color.parseColor("#FF1F93FF"))
                .setTitleColor(Color.parseColor("#FF333333"))
                .setTitleBgColor(0xFFFFFFFF)
                .setSubCalSize(16)
                .setOutSideCancelable(false)
                .setTitleSize(16)
                .setItemVisibleCount(12) //滚轮显示的条目个数
                .setLineSpacingMultiplier(2.0f) //行间距
                .setTitleText("选择地址")
                .build();


        // The picker opens only on an explicit tap of the region label.
        tvTest.setOnClickListener(view -> optionsPickerView.show());
    }

    @Override
    protected void initVariables() {
        // The avatar chooser is set up with the upload endpoint; onClick and onActivityResult are
        // the only places that use it.
        mChoosePic = new ChoosePic(this, UrlConstants.UPLOAD_IMG, "user", 0);
    }

    @Override
    protected void fetchData() {
        // loadUserInfo may start a user fetch and the area fetch, while getFiles runs
        // independently beside them.
        loadUserInfo();
        getFiles();
    }

    /**
     * 网络请求省市区地址
     */
    private void getArea() {
        // Downloads the full region tree and flattens it into the parallel lists that the picker
        // and setAddress index into. It is tagged with this class so onDestroy cancels it.
        OkHttpUtils.get().url(UrlConstants.NEW_GET_AREA_INFO)
                .headers(CommonUtils.getHeader())
                .tag(PersonalInfoActivity.class)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only code 200 is handled; any other code leaves the lists untouched
                            // and shows nothing.
                            if (object.getInt("code") == 200) {
                                ArrayList<ProvinceJsonBean> provinceJsonBeans = new ArrayList<>();

                                JSONArray array = object.getJSONArray("data");

                                for (int i = 0; i < array.length(); i++) {
                                    // Each array element is re-serialised and parsed with the
                                    // shared Gson into one province bean.
                                    ProvinceJsonBean jsonBean = GlobalVariables.INSTANCE.getGson().fromJson(array.get(i).toString(), ProvinceJsonBean.class);
                                    provinceJsonBeans.add(jsonBean);
                                }

                                // Provinces replace the shared list, while the city and district
                                // lists below are appended to, one entry per province and in the
                                // same order. That keeps index p aligned across all five lists.
                                GlobalVariables.INSTANCE.setProvinceItems(provinceJsonBeans);

                                for (ProvinceJsonBean provinceJsonBean : provinceJsonBeans) {
                                    ArrayList<ProvinceJsonBean.CityBean> cityBeans = new ArrayList<>();
                                    ArrayList<String> cityNameBeans = new ArrayList<>();
                                    ArrayList<List<ProvinceJsonBean.Area>> areaBeansList = new ArrayList<>();
                                    ArrayList<List<String>> areaNameBeansList = new ArrayList<>();

                                    for (ProvinceJsonBean.CityBean cityBean : provinceJsonBean.getChildren()) {
                                        cityBeans.add(cityBean);
                                        cityNameBeans.add(cityBean.getName());

                                        ArrayList<ProvinceJsonBean.Area> areaBeans = new ArrayList<>();
                                        ArrayList<String> areaNames = new ArrayList<>();

                                        //Adding null judgment when the area data is empty.
                                        if (cityBean.getChildren() == null || cityBean.getChildren().isEmpty()) {
                                            // The placeholder keeps areaItems[p][c] non-empty.
                                            // That gives the picker's third column an entry and
                                            // lets setAddress read index 0. Example: a city with
                                            // no children gets areaNames [""].
                                            ProvinceJsonBean.Area none = new ProvinceJsonBean.Area();
                                            none.setName("");
                                            areaBeans.add(none);
                                            areaNames.add("");
                                        } else {
                                            for (ProvinceJsonBean.Area area : cityBean.getChildren()) {
                                                areaBeans.add(area);
                                                areaNames.add(area.getName());
                                            }
                                        }

                                        areaBeansList.add(areaBeans);
                                        areaNameBeansList.add(areaNames);

                                    }

                                    GlobalVariables.INSTANCE.getCityItems().add(cityBeans);
                                    GlobalVariables.INSTANCE.getAreaItems().add(areaBeansList);
                                    GlobalVariables.INSTANCE.getCityNameItems().add(cityNameBeans);
                                    GlobalVariables.INSTANCE.getAreaNameItems().add(areaNameBeansList);
                                }

                                // The lists are complete at this point, so the picker can be fed
                                // and the user's region preselected.
                                setAddress();
                            }
                        } catch (Exception ex) {
                            // A parse or index failure anywhere above ends up here and is reported
                            // as a network error.
                            ex.printStackTrace();
                            CommonUtils.toast("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取配送员资质
     */
    private void getFiles() {
        // Both callbacks dismiss this dialog, including the null-response path.
        showProgressDialog();
        // Tagged with this class, so the cancelTag call in onDestroy covers this request.
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_FILE)
                .headers(CommonUtils.getHeader())
                .tag(PersonalInfoActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(com.alibaba.fastjson.JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        //请求异常
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        com.alibaba.fastjson.JSONObject data = response.getJSONObject("data");
                        //审核资质（1未认证；2已认证）
                        String attestation = data.getString("attestation");
                        if ("1".equals(attestation)) {
                            tvFileInfo.setTextColor(CommonFuncKt.colorResources(R.color.text_red));
                            tvFileInfo.setText("未认证");
                        } else if ("2".equals(attestation)) {
                            tvFileInfo.setTextColor(CommonFuncKt.colorResources(R.color.text_grey));
                            tvFileInfo.setText("已认证");
                        }

                        //资质入口是否显示（1显示；-1隐藏）
                        String team_set_field = data.getString("team_set_field");
                        if ("1".equals(team_set_field)) {
                            cardFileInfo.setVisibility(View.VISIBLE);
                        } else if ("-1".equals(team_set_field)) {
                            cardFileInfo.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 获取个人信息
     */
    private void getInfo() {
        // Fetches the user profile when none is cached. It shows no dialog and reports nothing on
        // failure.
        OkHttpUtils.get().url(UrlConstants.GET_INFO)
                .headers(CommonUtils.getHeader())
                .tag(PersonalInfoActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onResponse(com.alibaba.fastjson.JSONObject response, int id) {
                        if (response == null) {
                            return;
                        }
                        if (response.getIntValue("code") == 200) {
                            // Stores the parsed user and its phone globally, and the raw JSON and
                            // state in SharedPreferences. loadUserInfo then runs again and now
                            // takes the non-null branch.
                            GlobalVariables.INSTANCE.setUser(JSON.parseObject(response.getString("data"), User.class));
                            GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
                            SharedPreferenceUtil.putString("user", response.getString("data"));
                            SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState());
                            loadUserInfo();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 当有用户数据就赋值显示
     */
    private void loadUserInfo() {
        // Without a cached user nothing else is filled yet; getInfo's success calls back into this
        // method.
        if (GlobalVariables.INSTANCE.getUser() == null) {
            getInfo();
            return;
        } else {
            user = GlobalVariables.INSTANCE.getUser();
        }
        // If any of the five shared lists is empty, the tree is fetched and getArea calls
        // setAddress when it finishes. Otherwise the picker is set up straight away.
        if (getProvinceItems().isEmpty() || getCityItems().isEmpty() || getAreaItems().isEmpty()
                || getCityNameItems().isEmpty() || getAreaNameItems().isEmpty()) {
            getArea();
        } else {
            setAddress();
        }
        //头像
        ImageLoader.loadImageFromHttp(this, user.getPhoto(), R.drawable.avatar_default, ivAvatar);
        // Kept as the current photo so save resends the same URL unless setAvatar replaces it.
        avatarUrl = user.getPhoto();
        //昵称
        user_name = user.getUser_name();
        etNickName.setText(user.getUser_name());
        //性别(1男2女)
        switch (user.getSex()) {
            case "1":
                tvSex.setText("男");
                sex = "1";
                break;
            case "2":
                tvSex.setText("女");
                sex = "2";
                break;
            default:
        }
        //设置是否能点击
        if (user_name.isEmpty()) {
            etNickName.setFocusable(true);
            etNickName.setTextIsSelectable(true);
            etNickName.setCursorVisible(true);
        } else {
            etNickName.setFocusable(false);
            etNickName.setTextIsSelectable(false);
            etNickName.setCursorVisible(false);
            ViewKt.throttleClicks(etNickName, 500, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    StringUtilsKt.shortToast("请联系团队进行修改");
                    return null;
                }
            });
        }
        //设置是否能点击
        if (sex.isEmpty()) {
            ivSex.setVisibility(View.VISIBLE);
            ViewKt.throttleClicks(tvSex, 500, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    String[] sexes = new String[]{"男", "女"};
                    new AlertDialog.Builder(PersonalInfoActivity.this)
                            .setItems(sexes, (dialogInterface, i) -> {
                                tvSex.setText(sexes[i]);
                                switch (i) {
                                    case 0:
                                        sex = "1";
                                        break;
                                    case 1:
                                        sex = "2";
                                        break;
                                    default:
                                }
                            })
                            .show();

                    return null;
                }
            });
        } else {
            ivSex.setVisibility(View.GONE);
            ViewKt.throttleClicks(tvSex, 500, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    StringUtilsKt.shortToast("请联系团队进行修改");
                    return null;
                }
            });
        }
        //电话
        tvTel.setText(user.getTel());
        tel = user.getTel();
        //地址
        tvCommonAddress.setText(user.getAddress());
        address = user.getAddress();
        // tag has no view of its own. It is sent by save and replaced by the address event's s2.
        tag = user.getTag();
        //微信绑定状态
        tvIsBinding.setText(user.getBind_wx().equals("1") ? "已绑定" : "未绑定");
        tvIsBinding.setTextColor(CommonFuncKt.colorResources(user.getBind_wx().equals("1") ?
                R.color.text_green : R.color.text_red));

    }

    @Override
    protected void onHttpRequest(int flag, com.alibaba.fastjson.JSONObject res) {
        // The base handling runs first. After that, a null result or a non-200 code only shows a
        // toast.
        super.onHttpRequest(flag, res);
        if (res == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        //请求异常
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"));
            return;
        }
        switch (flag) {
            case UPDATE_COURIER:
                CommonUtils.toast("配送员信息修改成功！");
                // Other screens listening for "getUserInfo" are notified before this one closes,
                // so they can reload the updated profile.
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            //返回
            case R.id.btn_back:
                // Leaving is allowed only when the cached user already has an address, or when no
                // user could be loaded. An address that was picked here but not saved does not
                // count. onBackPressed applies the same rule.
                if (GlobalVariables.INSTANCE.getUser() == null || GlobalVariables.INSTANCE.getUser().getAddress() != null
                        && !GlobalVariables.INSTANCE.getUser().getAddress().isEmpty()) {
                    finish();
                } else {
                    CommonUtils.toast("请完善资料");
                }
                break;
            //保存信息
            case R.id.btn_save:
                save();
                break;
            //资质详情
            case R.id.card_file_info:
                startActivity(new Intent(PersonalInfoActivity.this, FileInfoActivity.class));
                break;
            //头像选择
            case R.id.iv_avatar:
                mChoosePic.getPic();
                break;
            //常用地址
            case R.id.tv_common_address:
                // The map search needs a city, which exists only after a picker choice or
                // setAddress's preselection. setAddress(MessageEvent) accepts the action
                // "PersonalInfoActivity.setAddress" and takes address and tag from it.
                if (!strCity.isEmpty()) {
                    intent = new Intent(PersonalInfoActivity.this, MapSearchAddressActivity.class);
                    intent.putExtra("city", strCity);
                    intent.putExtra("from", "PersonalInfoActivity");
                    startActivity(intent);
                } else {
                    CommonUtils.toast("请选择城市");
                }
                break;
            default:
        }
    }

    /**
     * 保存信息
     */
    private void save() {
        // The name is re-read from the field and trimmed because it is editable when it was empty.
        user_name = etNickName.getText().toString().trim();
        // All eight values must be non-empty. The region ids are not checked here, but they are
        // set in the same steps as the region names.
        if (user_name.isEmpty() ||
                tel.isEmpty() ||
                strProvince.isEmpty() ||
                strCity.isEmpty() ||
                strCounty.isEmpty() ||
                address.isEmpty() ||
                tag.isEmpty() ||
                sex.isEmpty()) {
            CommonUtils.toast("请将信息填写完整");
        } else {
            //上传配送员信息
            HashMap<String, String> map = new HashMap<>();
            map.put("user_name", user_name);
            map.put("sex", sex);
            map.put("tel", tel);
            map.put("province", provinceId);
            map.put("city", cityId);
            map.put("area", countyId);

            // Either the photo from the loaded user or the URL delivered by setAvatar.
            map.put("photo", avatarUrl);

            map.put("address", address);
            map.put("tag", tag);

            // Logs the request map before it is sent.
            CommonUtils.tag("TAG", map.toString());
            // Passes this class as the tag, the same tag the other requests here use; the reply
            // arrives in onHttpRequest with flag UPDATE_COURIER.
            doHttp(UPDATE_COURIER, HttpMethod.POST, UrlConstants.UPDATE_COURIER, map,
                    PersonalInfoActivity.class);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick never reaches ChoosePic.
        if (resultCode != RESULT_CANCELED) {
            mChoosePic.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Needs both the user and the shared lists. loadUserInfo and getArea call it only after both
     * exist.
     */
    private void setAddress() {
        optionsPickerView.setPicker(getProvinceItems(), getCityNameItems(), getAreaNameItems());

        // There is no break, so the last province with a matching name wins. With no match,
        // provinceTag keeps its previous value, 0 at first.
        String province_name = GlobalVariables.INSTANCE.getUser().getProvince_name();
        for (ProvinceJsonBean provinceJsonBean : getProvinceItems()) {
            if (province_name.equals(provinceJsonBean.getName())) {
                provinceTag = getProvinceItems().indexOf(provinceJsonBean);
            }
        }

        String city_name = GlobalVariables.INSTANCE.getUser().getCity_name();
        // City indices are searched in the bean tree, district indices in areaItems, which holds a
        // blank district for a city without any. Because of how getArea builds the lists, they are
        // also valid indices into cityItems and areaItems.
        List<ProvinceJsonBean.CityBean> cityBeans = getProvinceItems().get(provinceTag).getChildren();
        for (ProvinceJsonBean.CityBean cityBean : cityBeans) {
            if (city_name.equals(cityBean.getName())) {
                cityTag = cityBeans.indexOf(cityBean);
                break;
            }
        }

        // This list comes from areaItems, so a city without districts yields the single blank
        // entry, and countyTag can only match it when area_name is also "".
        List<ProvinceJsonBean.Area> areas = getAreaItems().get(provinceTag).get(cityTag);
        String area_name = GlobalVariables.INSTANCE.getUser().getArea_name();
        for (ProvinceJsonBean.Area area : areas) {
            if (area_name.equals(area.getName())) {
                countyTag = areas.indexOf(area);
                break;
            }
        }

        // The fields are filled only when all three stored names are non-empty. Example: province
        // and city set but area "" shows the grey prompt and leaves strCity as it was, "" at
        // first, so a tap on the address asks for a city.
        if (!province_name.isEmpty() && !city_name.isEmpty() && !area_name.isEmpty()) {
            strProvince = getProvinceItems().get(provinceTag).getPickerViewText();
            strCity = getCityItems().get(provinceTag).get(cityTag).getName();
            strCounty = getAreaItems().get(provinceTag).get(cityTag).get(countyTag).getName();
            provinceId = GlobalVariables.INSTANCE.getProvinceItems().get(provinceTag).getId();
            cityId = getCityItems().get(provinceTag).get(cityTag).getId();
            countyId = getAreaItems().get(provinceTag).get(cityTag).get(countyTag).getId();

            // Uses getName for the province, while the picker callback uses getPickerViewText.
            String tx = getProvinceItems().get(provinceTag).getName()
                    + "-" + getCityItems().get(provinceTag).get(cityTag).getName()
                    + "-" + getAreaItems().get(provinceTag).get(cityTag).get(countyTag).getName();
            tvTest.setText(tx);

            // Preselects the stored region so the picker opens on it.
            optionsPickerView.setSelectOptions(provinceTag, cityTag, countyTag);
        } else {
            tvTest.setText("请选择");
            tvTest.setTextColor(CommonFuncKt.colorResources(R.color.color_999999, null));
        }

    }

    /**
     * 设置常用地址和标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddress(MessageEvent event) {
        // Both subscribers receive every MessageEvent, so each one filters on its own action
        // string. s1 carries the address and s2 the tag.
        if (event.action.equals("PersonalInfoActivity.setAddress")) {
            tvCommonAddress.setText(event.s1);
            address = event.s1;
            tag = event.s2;
        }
    }

    /**
     * 设置头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAvatar(MessageEvent event) {
        if (event.action.equals("PersonalInfoActivity.setAvatar")) {
            // s1 carries the uploaded URL that save will send, and the bitmap is shown directly
            // without reloading.
            avatarUrl = event.s1;
            ivAvatar.setImageBitmap(event.bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消进行中的http请求
        OkHttpUtils.getInstance().cancelTag(PersonalInfoActivity.class);
        //解除注册EventBus3事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // && binds tighter than ||, so this reads user == null || (address != null &&
        // !address.isEmpty()), the same test as the back button.
        if (GlobalVariables.INSTANCE.getUser() == null || GlobalVariables.INSTANCE.getUser().getAddress() != null
                && !GlobalVariables.INSTANCE.getUser().getAddress().isEmpty()) {
            super.onBackPressed();
        } else {
            CommonUtils.toast("请完善资料");
        }
    }
}
