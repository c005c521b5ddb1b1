/*
 * Shows a paged list of the courier's activity reward records, with a date-range filter and
 * pull-to-refresh. initView builds the header, the list adapter and the swipe spinner. fetchData
 * feeds the view model's paging stream into the adapter. Picking a date range writes new start and
 * end timestamps into the view model and then refreshes the adapter. The adapter is lateinit, so
 * initView must create it before fetchData runs, or that access throws.
 */
package com.evsatro.activity.joinActivity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.runfastpeisong.databinding.ActivitiesMoneyDetailItemBinding
import com.example.runfastpeisong.databinding.ActivityCourierMoneyDetailBinding
import com.evsatro.base.BaseActivity
import com.evsatro.center.dialog.RangeDateDialog
import com.evsatro.model.RewardListItem
import com.evsatro.util.convertDateStringToTimestamp
import com.meieda.distributor.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 描述：骑手活动奖励明细界面
 */
class CourierMoneyDetailActivity:BaseActivity(),View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated lazily on first access; setContentView at the end of initView uses this same
     * instance.
     */
    private val binding:ActivityCourierMoneyDetailBinding by lazy {
        ActivityCourierMoneyDetailBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model obtained through the viewModels() delegate; it holds the paging
     * stream and the date-range fields.
     */
    val viewModel:ActivitiesMoneyViewModel by viewModels()

    lateinit var detailListAdapter:DetailListAdapter
    override fun initVariables() {

    }

    override fun initView() {
        binding.head.btnBack.setOnClickListener(this)
        binding.head.tvTitle.text = "活动奖励明细"
        binding.head.btnRight.setOnClickListener(this)
        binding.head.btnRight.visibility = View.VISIBLE
        binding.head.btnRight.setImageResource(R.drawable.date_icon)

        detailListAdapter = DetailListAdapter()
        binding.detailRecyclerView.apply{
            adapter = detailListAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.refresh.setOnRefreshListener(this)
        // The spinner follows the adapter's refresh load state rather than the gesture alone, so
        // swipe refreshes and date-range refreshes both show it. Both success and error stop it.
        detailListAdapter.addLoadStateListener {
            when(it.refresh){
                is LoadState.Loading ->{
                    binding.refresh.isRefreshing = true
                }
                is LoadState.NotLoading ->{
                    binding.refresh.isRefreshing = false
                }
                is LoadState.Error ->{
                    binding.refresh.isRefreshing = false
                }
            }
        }
        setContentView(binding.root)
    }

    override fun fetchData() {
        lifecycleScope.launch {
            // collectLatest drops work on an older PagingData as soon as a newer one is emitted,
            // so only the latest stream is submitted.
            viewModel.moneyDetailList.collectLatest {
                detailListAdapter.submitData(it)
            }
        }
    }


    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_back ->{
                finish()
            }
            R.id.btn_right ->{
                val rangeDateDialog = RangeDateDialog.newInstance(null)
                rangeDateDialog.pickRangeDate{ startDate, endDate, noYearDate ->
                    val  startTime = "$startDate 00:00:00"
                    val  endTime = "$endDate 23:59:59"
                    viewModel.startTime = convertDateStringToTimestamp(startTime,"yyyy-MM-dd HH:mm:ss")?:""
                    viewModel.endTime = convertDateStringToTimestamp(endTime,"yyyy-MM-dd HH:mm:ss")?:""
                    // The new times are assigned before refresh(), so they are already in place
                    // when paging reloads.
                    detailListAdapter.refresh()

                }
                rangeDateDialog.show(supportFragmentManager,null)
            }
        }
    }

    override fun onRefresh() {
        // A swipe reloads the list from its first page through the adapter's refresh().
        detailListAdapter.refresh()
    }

    inner class DetailListAdapter: PagingDataAdapter<RewardListItem, ViewHolder>(DIFF_CALLBACK) {
        inner class CourierActivitiesViewHolder(private val itemBinding: ActivitiesMoneyDetailItemBinding): ViewHolder(itemBinding.root) {
            fun bindView(item: RewardListItem) {
                itemBinding.tvName.text = item.activityName
                // The reward amount is shown with a leading plus sign.
                itemBinding.tvMoney.text = "+${item.rewardMoney}"
                itemBinding.tvRewardTime.text = item.rewardTime
                itemBinding.tvActiveTime.text = "${item.startTime}——${item.endTime}"
            }

        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            // getItem can return null, for example for a placeholder row; such rows are left
            // unbound.
            if(holder is CourierActivitiesViewHolder && item!=null){
                holder.bindView(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemBinding = ActivitiesMoneyDetailItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return CourierActivitiesViewHolder(itemBinding)
        }

    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardListItem>() {
            override fun areItemsTheSame(
                oldItem: RewardListItem,
                newItem: RewardListItem
            ): Boolean {
                // Two rows are the same item when their ids match.
                return oldItem.id==newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RewardListItem,
                newItem: RewardListItem
            ): Boolean {
                // Contents are compared with RewardListItem's equals, and a row is rebound only
                // when this returns false.
                return oldItem==newItem
            }
        }
    }
}
