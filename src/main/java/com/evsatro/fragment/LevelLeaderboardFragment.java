/*
 * Shows a ranking fetched from the server for one rank type, which arrives in the fragment
 * arguments under "type". initViews inflates the layout and binds the three podium slots and the
 * RecyclerView. initVariables reads the type and attaches the adapter, so it needs initViews to
 * have run first, and fetchData starts the request. A successful response replaces levelRanks,
 * loadData moves the first three entries into the podium views, and the inner Adapter renders what
 * is left of that same field. The type also picks the unit label and the value format, in the
 * podium and in the rows alike.
 */
package com.evsatro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.LevelRank;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.meieda.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LevelLeaderboardFragment extends BaseFragment  {
    private RecyclerView mRecyclerView;

    private Adapter adapter;
    /**
     * Shared by the request callback, loadData and the adapter: the callback replaces the list
     * object and loadData shrinks it, so the adapter reads this field at bind time and keeps no
     * list of its own.
     */
    private List<LevelRank> levelRanks = new ArrayList<>();

    /**
     * Rank type from the arguments: "1" shows the raw value with the unit label 单, "2" shows it
     * floored to a whole number with a % label, and any other value shows the raw value with an
     * empty unit.
     */
    private String type;
    private CircleImageView ivTop3;
    private TextView tvTop3Value;
    private TextView tvTop3Unit;
    private CircleImageView ivTop1;
    private TextView tvTop1Value;
    private TextView tvTop1Unit;
    private CircleImageView ivTop2;
    private TextView tvTop2Value;
    private TextView tvTop2Unit;
    private TextView tvTop1Name;
    private TextView tvTop2Name;
    private TextView tvTop3Name;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rank_leaderboard, container, false);
        ivTop3 = view.findViewById(R.id.iv_top3);
        tvTop3Value = view.findViewById(R.id.tv_top3_value);
        tvTop3Unit = view.findViewById(R.id.tv_top3_unit);

        ivTop1 = view.findViewById(R.id.iv_top1);
        tvTop1Value = view.findViewById(R.id.tv_top1_value);
        tvTop1Unit = view.findViewById(R.id.tv_top1_unit);

        ivTop2 = view.findViewById(R.id.iv_top2);
        tvTop2Value = view.findViewById(R.id.tv_top2_value);
        tvTop2Unit = view.findViewById(R.id.tv_top2_unit);

        tvTop1Name = view.findViewById(R.id.tv_top1_name);
        tvTop2Name = view.findViewById(R.id.tv_top2_name);
        tvTop3Name = view.findViewById(R.id.tv_top3_name);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }


    @Override
    protected void initVariables() {
        // Every switch below and the request's query parameter depend on this value, so this needs
        // to have run before fetchData.
        type = getArguments().getString("type");
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        // The dialog is dismissed in both onError and onResponse, so each path through the request
        // closes it.
        showProgressDialog();
        listRank();
    }

    private void listRank(){
        // GET request with the shared headers and the type as a query parameter; tagging it with
        // this class lets pending calls be cancelled by that tag.
        OkHttpUtils.get()
                .url(UrlConstants.LIST_RANK)
                .headers(CommonUtils.getHeader())
                .tag(LevelLeaderboardFragment.class)
                .addParams("type",type)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                // Any code other than 200 shows the server's message field and leaves the current
                // list and podium as they were.
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                } else {
                    // The parsed list replaces the field outright rather than refilling the old
                    // list; the adapter picks it up because it reads the field on every bind.
                    levelRanks = JSON.parseArray(response.getString("data"), LevelRank.class);
                    if (levelRanks == null) levelRanks = new ArrayList<>(); // no data: no ranks
                    loadData();
                }
            }
        });
    }

    // The first three entries are moved out of the list into the podium views; the rest feed the adapter.
    private void loadData(){
        // Each remove(0) takes the current head, so the three calls yield ranks 1, 2 and 3 in
        // server order. With fewer than three entries the IndexOutOfBoundsException lands in the
        // outer catch: slots already filled stay, later slots keep their old text, and
        // notifyDataSetChanged is not reached.
        try {
            LevelRank levelRank = levelRanks.remove(0);
            switch (type) {
                case "1":
                    tvTop1Unit.setText("单");
                    tvTop1Value.setText(levelRank.getValue());
                    break;
                case "2":
                    tvTop1Unit.setText("%");
                    // Floors the numeric text to a whole number, for example "87.6" gives 87. Text
                    // that does not parse as a double throws and ends loadData through the outer
                    // catch.
                    String value = String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue())));
                    tvTop1Value.setText(value);
                    break;
                default:
                    tvTop1Unit.setText("");
                    tvTop1Value.setText(levelRank.getValue());
                    break;
            }
            tvTop1Name.setText(levelRank.getUser_name());
            try{
                // The default avatar is the placeholder; any exception from the image load is
                // swallowed here so the next podium slot is still filled.
                ImageLoader.loadImageFromHttp(mActivity, levelRank.getPhoto(), R.drawable.avatar_default, ivTop1);
            }catch (Exception e){
            }

            levelRank = levelRanks.remove(0);
            switch (type) {
                case "1":
                    tvTop2Unit.setText("单");
                    tvTop2Value.setText(levelRank.getValue());
                    break;
                case "2":
                    tvTop2Unit.setText("%");
                    String value = String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue())));
                    tvTop2Value.setText(value);
                    break;
                default:
                    tvTop2Unit.setText("");
                    tvTop2Value.setText(levelRank.getValue());
                    break;
            }
            tvTop2Name.setText(levelRank.getUser_name());
            try{
                ImageLoader.loadImageFromHttp(mActivity, levelRank.getPhoto(), R.drawable.avatar_default, ivTop2);
            }catch (Exception e){
            }

            levelRank = levelRanks.remove(0);
            switch (type) {
                case "1":
                    tvTop3Unit.setText("单");
                    tvTop3Value.setText(levelRank.getValue());
                    break;
                case "2":
                    tvTop3Unit.setText("%");
                    String value = String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue())));
                    tvTop3Value.setText(value);
                    break;
                default:
                    tvTop3Unit.setText("");
                    tvTop3Value.setText(levelRank.getValue());
                    break;
            }
            tvTop3Name.setText(levelRank.getUser_name());
            try{
                ImageLoader.loadImageFromHttp(mActivity, levelRank.getPhoto(), R.drawable.avatar_default, ivTop3);
            }catch (Exception e){
            }

            // Reached only after all three podium entries are removed, so the rows show rank 4
            // onward.
            adapter.notifyDataSetChanged();
        } catch (Exception e){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Turns each remaining entry of levelRanks into a row. Because the top three were removed
     * first, row position 0 is overall rank 4.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rank_leaderboard, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The divider line is hidden only on the first row, so it always separates two rows.
            if(position == 0){
                holder.viewLine.setVisibility(View.GONE);
            }else{
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            LevelRank levelRank = levelRanks.get(position);
            // Adds the three podium places plus one for the zero-based position: position 0 shows
            // "4", position 5 shows "9".
            holder.tvRank.setText(String.valueOf(position + 4));
            holder.tvName.setText(levelRank.getUser_name());
            switch (type) {
                case "1":
                    holder.tvUnit.setText("单");
                    holder.tvValue.setText(levelRank.getValue());
                    break;
                case "2":
                    holder.tvUnit.setText("%");
                    // Same flooring as the podium, for example "66.9" shows 66.
                    String value = String.valueOf((int)Math.floor(Double.valueOf(levelRank.getValue())));
                    holder.tvValue.setText(value);
                    break;
                default:
                    holder.tvUnit.setText("");
                    holder.tvValue.setText(levelRank.getValue());
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Read live from the field, so the count tracks the list that loadData last trimmed.
            return levelRanks.size();
        }

        /**
         * Looks up the row's views once per inflated row, so onBindViewHolder only sets text and
         * visibility.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            View viewLine;
            TextView tvRank;
            TextView tvName;
            TextView tvValue;
            TextView tvUnit;

            public ViewHolder(View itemView) {
                super(itemView);
                viewLine = itemView.findViewById(R.id.view_line);
                tvRank = itemView.findViewById(R.id.tv_rank);
                tvName = itemView.findViewById(R.id.tv_name);
                tvValue = itemView.findViewById(R.id.tv_value);
                tvUnit = itemView.findViewById(R.id.tv_unit);
            }
        }
    }
}
