/*
 * Shows a paged, swipe-to-refresh list of activities and lets the user open one or join it.
 * fetchData reads the "type" argument (default 2), and getList uses it to pick which ViewModel
 * paging flow to feed into the adapter. The same type also sets the empty-list tip, whether the
 * reward-money row is shown, and the flag passed to the progress view. Pull-to-refresh, a
 * successful join, and a detail screen that returns RESULT_OK all reload the list through
 * refresh().
 */
package com.evsatro.activity.joinActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.runfastpeisong.databinding.CourierActivityListItemBinding
import com.example.runfastpeisong.databinding.FragmentCourierActiviesBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evsatro.base.BaseFragment
import com.evsatro.model.ActivityItem
import com.evsatro.model.RewardStageData
import com.evsatro.util.colorResources
import com.evsatro.util.convertTimestampToString
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CourierActivitiesFragment: BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: FragmentCourierActiviesBinding
    /**
     * Scoped to the host activity, so other fragments in that activity get the same ViewModel
     * instance.
     */
    val viewModel: CourierActivitiesViewModel by activityViewModels()

    private val gson = Gson()
    lateinit var courierActivitiesAdapter: CourierActivitiesAdapter
    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        binding = FragmentCourierActiviesBinding.inflate(inflater, container, false)
        view = binding.root
        binding.rvCourierAcList.layoutManager = LinearLayoutManager(context)
        binding.refresh.setOnRefreshListener(this)
        courierActivitiesAdapter = CourierActivitiesAdapter()
        binding.rvCourierAcList.adapter = courierActivitiesAdapter
        // The spinner follows only the refresh load state, so appending later pages never shows
        // it. On Error the no-data view keeps its last visibility.
        courierActivitiesAdapter.addLoadStateListener {
            when(it.refresh){
                is LoadState.Loading -> {
                    binding.refresh.isRefreshing = true
                }
                is LoadState.NotLoading -> {
                    binding.refresh.isRefreshing = false
                    // The empty state is checked only once loading has finished, so an empty
                    // adapter in the middle of a load does not flash the no-data view.
                    if(courierActivitiesAdapter.itemCount == 0){
                        binding.llNoData.visibility = View.VISIBLE
                        binding.tvNoDataTip.text = if(type == 1) "团队不定期推出活动，敬请关注哦~" else "参与活动，赢奖励吧~"
                    }else{
                        binding.llNoData.visibility = View.GONE
                    }
                }
                is LoadState.Error -> {
                    binding.refresh.isRefreshing = false
                }
            }
        }

    }
    /**
     * Stays 2 until fetchData reads the arguments. Any value other than 1 or 2 makes getList start
     * no collection, so the list stays empty.
     */
    private var type = 2
    override fun fetchData() {
        type = arguments?.getInt("type") ?: 2
        getList()
    }

    override fun initVariables() {
    }

    /**
     * collectLatest cancels a pending submitData when the flow emits newer PagingData, so only the
     * latest data is handed to the adapter.
     */
    private fun getList(){
        when(type){
            1 -> {
                lifecycleScope.launch {
                    viewModel.teamActivityList.collectLatest {
                        courierActivitiesAdapter.submitData(it)
                    }
                }
            }
            2 -> {
                lifecycleScope.launch {
                    viewModel.activityList.collectLatest {
                        courierActivitiesAdapter.submitData(it)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        refresh()
    }
    /**
     * Makes the adapter reload from the first page, which fires the refresh load states handled
     * above.
     */
    fun refresh(){
        courierActivitiesAdapter.refresh()
    }


     /**
      * Registered as a property initializer because the Activity Result API requires registration
      * before the fragment reaches STARTED. Any result other than RESULT_OK leaves the list as it
      * is.
      */
     private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == Activity.RESULT_OK){
            refresh()
        }
    }
    inner class CourierActivitiesAdapter:  PagingDataAdapter<ActivityItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getItem can return null for placeholders, and those rows are left unbound.
            val item = getItem(position)
            if(holder is CourierActivitiesViewHolder && item != null){
                holder.bindView(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CourierActivityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CourierActivitiesViewHolder(binding)
        }
        inner class CourierActivitiesViewHolder(private val itemBinding: CourierActivityListItemBinding): RecyclerView.ViewHolder(itemBinding.root){
            /**
             * Recycled holders keep their earlier state, so every view whose value depends on the
             * item is set again on each bind.
             */
            fun bindView(item: ActivityItem){
                itemBinding.csRoot.throttleClicks {
                    goDetail(item)
                }
                // The join button is shown only for status "2", which has no case in the when
                // below and so also hides the status label.
                itemBinding.tvGoJoin.isVisible = item.status == "2"
                itemBinding.tvGoJoin.throttleClicks {
                    goJoin(item)
                }
                val reWardStage = mutableListOf<RewardStageData>()
                // These two defaults undo what the "10" and else branches may have changed on a
                // previously bound item.
                itemBinding.tvStatus.visibility = View.VISIBLE
                itemBinding.tvRewardTip.text = "预计奖励"
                itemBinding.tvRewardMoney.text = item.rewardMoney.toString()
                when(item.status){
                    "1" -> {
                        itemBinding.tvStatus.text = "活动中"
                        itemBinding.tvStatus.setTextColor(colorResources(R.color.color_F89200))
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_f89200)
                    }
                    "3" -> {
                        itemBinding.tvStatus.text = "待开始"
                        itemBinding.tvStatus.setTextColor(colorResources(R.color.color_00B578))
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_00b578)
                    }
                    "4" -> {
                        itemBinding.tvStatus.text = "待报名"
                        itemBinding.tvStatus.setTextColor(colorResources(R.color.color_00B578))
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_00b578)
                    }
                    "5" -> {
                        itemBinding.tvStatus.text = "团队驳回"
                        itemBinding.tvStatus.setTextColor(colorResources(R.color.color_FD2D41))
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_fd2d41)
                    }
                    "9" -> {
                        itemBinding.tvStatus.text = "团队删除"
                        itemBinding.tvStatus.setTextColor(colorResources(R.color.color_FD2D41))
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_fd2d41)
                    }
                    "10" -> {
                        itemBinding.tvStatus.text = "已结束"
                        itemBinding.tvStatus.setTextColor(colorResources(R.color.color_666666))
                        itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_666666)
                        itemBinding.tvRewardTip.text = "实际奖励"
                    }
                    else -> {
                        itemBinding.tvStatus.visibility = View.GONE
                    }
                }
                // The reward-money row is shown only for type 2.
                itemBinding.llRewradMoney.visibility = if(type == 2) View.VISIBLE else View.GONE
                itemBinding.tvName.text = item.activityName
                itemBinding.tvJoinNum.text = "参与人数:${item.joinNum}人"

                // The row hides when either timestamp equals "0". The text below is still
                // formatted in that case, but it is not visible.
                itemBinding.llJoinTime.visibility = if(item.joinStartTime != "0" && item.joinEndTime != "0") View.VISIBLE else View.GONE
                itemBinding.tvJoinTime.text = convertTimestampToString(item.joinStartTime, "yyyy-MM-dd HH:mm")+"——"+convertTimestampToString(item.joinEndTime, "yyyy-MM-dd HH:mm")

                itemBinding.tvActivityTime.text = convertTimestampToString(item.startTime, "yyyy-MM-dd HH:mm")+"——"+convertTimestampToString(item.endTime, "yyyy-MM-dd HH:mm")
                // rewardRule is parsed as JSON into a list of reward stages. If it is empty or
                // fails to parse, the empty list declared above is rendered instead, so the
                // progress view is always given a list.
                if(item.rewardRule.isNotEmpty()){
                    try {
                        val typeToken = object : TypeToken<List<RewardStageData>>() {}.type
                        val reWardStage = gson.fromJson<List<RewardStageData>>(item.rewardRule, typeToken)
                        itemBinding.progressView.renderView(reWardStage, type == 2)
                    }catch (e: Exception){
                        itemBinding.progressView.renderView(reWardStage, type == 2)
                    }

                }else{
                    itemBinding.progressView.renderView(reWardStage, type == 2)
                }

                itemBinding.progressView.setClick {
                    goDetail(item)
                }
            }
        }
    }
    /**
     * Opens the detail screen with the item id through startForResult, so a RESULT_OK return
     * reloads this list.
     */
    private fun goDetail(item: ActivityItem){
        val intent = Intent(requireContext(), CourierActivitiesDetailActivity::class.java)
        intent.putExtra("id", item.id)
        startForResult.launch(intent)
    }
    /**
     * The progress dialog is shown before the request starts. The first lambda passed to the
     * ViewModel dismisses it, and the trailing lambda reloads the list.
     */
    private fun goJoin(item: ActivityItem){
        showProgressDialog()
        viewModel.goJoinActivity(item.id, {
            dismissProgressDialog()
        }){
            refresh()
        }
    }
    companion object{
        /**
         * Two rows count as the same item when their ids match, so an update to one activity
         * rebinds that row instead of treating it as a removal plus an insert. Content is compared
         * with equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ActivityItem>() {
            override fun areItemsTheSame(oldItem: ActivityItem, newItem: ActivityItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ActivityItem, newItem: ActivityItem) = oldItem == newItem
        }
    }
}
