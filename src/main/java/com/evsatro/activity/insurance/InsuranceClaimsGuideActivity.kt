/*
 * Lists the topics of insurance claim materials in a vertical RecyclerView. Tapping a row opens
 * InsuranceClaimsGuideDetailActivity and passes that row's title and content as the "title" and
 * "content" extras. The rows come from a lazily built list of title and body pairs, with each body
 * read from a string resource. The adapter is an inner class, so it reads the activity's list and
 * calls its startActivity. The BaseActivity hooks are empty, and all setup happens in onCreate.
 */
package com.evsatro.activity.insurance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.databinding.ActivityInsuranceClaimsGuideBinding
import com.example.runfastpeisong.databinding.HolderInsuranceClaimsGuideBinding
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

class InsuranceClaimsGuideActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens in onCreate through setContentView(binding.root).
     */
    private val binding : ActivityInsuranceClaimsGuideBinding by lazy {
        ActivityInsuranceClaimsGuideBinding.inflate(layoutInflater)
    }
    /**
     * Lazy, so getString runs on first use after the activity is attached to its context, not at
     * construction.
     */
    val data by lazy {
        arrayListOf(
            InsuranceBean("通用理赔材料", getString(R.string.insurance_claims_guide1)),
            InsuranceBean("申请医疗所需理赔材料", getString(R.string.insurance_claims_guide2)),
            InsuranceBean("申请第三者财产损失需理赔材料", getString(R.string.insurance_claims_guide3)),
            InsuranceBean("申请身故保险金所需理赔材料", getString(R.string.insurance_claims_guide4)),
            InsuranceBean("申请伤残保险金时，请伤者在受伤之日起 180 天后且伤情稳定后到具有司法鉴定资质的机构按照《人身保险伤残评定标准》进行鉴定", getString(R.string.insurance_claims_guide5))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.include.tvTitle.text = "理赔材料"
        binding.include.btnBack.setOnClickListener { finish() }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = InsuranceClaimsGuideAdapter()
    }

    override fun initVariables() {

    }

    override fun initView() {

    }

    override fun fetchData() {

    }

    inner class InsuranceClaimsGuideAdapter: RecyclerView.Adapter<InsuranceClaimsGuideAdapter.ViewHolder> (){
        inner class ViewHolder(val binding: HolderInsuranceClaimsGuideBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = HolderInsuranceClaimsGuideBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ViewHolder(binding)
        }

        /**
         * The first call here builds the data list.
         */
        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.tvTitle.text = data[position].title
            holder.binding.root.setOnClickListener {
                // The list never changes, so data[position] read inside the click listener still
                // points at the row that was bound.
                startActivity(Intent(this@InsuranceClaimsGuideActivity,InsuranceClaimsGuideDetailActivity::class.java).putExtra("title",data[position].title).putExtra("content",data[position].content))
            }
        }

    }

    inner class InsuranceBean(val title: String, val content: String)
}
