/*
 * Lists the courier's appeals of one state. fetchData GETs the list with the state from the
 * fragment arguments and, on code 200, refills the shared list from the Gson-parsed data and
 * refreshes the adapter; the inner adapter reads that list to bind each row and passes a tapped
 * row as JSON to the detail screen. stateText is public and static, so the label mapping can be
 * used outside this list.
 */
package com.evsatro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.AppealDetailActivity;
import com.evsatro.base.BaseFragment;
import com.evsatro.checkManager.model.Punish;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.example.runfastpeisong.databinding.ItemAppealBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meieda.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** The courier's appeals in the "state" argument (1 passed, 2 pending, 3 refused); a row opens its detail. */
public class AppealFragment extends BaseFragment {
    /**
     * Refilled in place so the adapter, which reads it directly, sees each reload.
     */
    private final List<Punish> appeals = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_appeal, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        // Set here because initVariables runs before fetchData, so the response's notify reaches
        // an adapter.
        recyclerView.setAdapter(new Adapter());
    }

    @Override
    protected void fetchData() {
        // Needs arguments: without them getArguments() is null and this throws; a missing state
        // key sends 0.
        OkHttpUtils.get().url(UrlConstants.GET_APPEAL_LIST).headers(CommonUtils.getHeader())
                .addParams("state", String.valueOf(getArguments().getInt("state")))
                .tag(AppealFragment.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A code other than 200 shows the server's message and keeps the current rows.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                // Clearing first keeps a reload from appending duplicates.
                appeals.clear();
                appeals.addAll(new Gson().<List<Punish>>fromJson(response.getString("data"), new TypeToken<List<Punish>>() {
                }.getType()));
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public static String stateText(String state) {
        // Any other value, including null or 2, reads as pending.
        return "1".equals(state) ? "已通过" : "3".equals(state) ? "已拒绝" : "待处理";
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAppealBinding binding = ItemAppealBinding.inflate(LayoutInflater.from(mActivity), parent, false);
            // An anonymous holder suffices because each bind looks the views up again from
            // itemView.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Punish punish = appeals.get(position);
            ItemAppealBinding binding = ItemAppealBinding.bind(holder.itemView);
            binding.tvAppealTime.setText(punish.getAppealTime());
            binding.tvCategoryDesc.setText(punish.getBackup());
            binding.tvStatus.setText(stateText(punish.getState()));
            binding.tvStatusDesc.setText(punish.getRefuseReason());
            // The detail screen gets the whole record as a Gson JSON string under the key punish.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(mActivity, AppealDetailActivity.class)
                    .putExtra("punish", new Gson().toJson(punish))));
        }

        @Override
        public int getItemCount() {
            return appeals.size();
        }
    }
}
