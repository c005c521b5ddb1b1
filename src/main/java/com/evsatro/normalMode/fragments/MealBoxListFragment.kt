/*
 * Shows meal boxes from the view model shared with the host activity and lets the user mark or
 * unmark each box as a favorite. Tapping a box opens PutMealActivity with the order details, and a
 * RESULT_OK return closes the host activity. The boxes observer in initVariables uses binding and
 * cabinetAdapter, so initViews must run first.
 */
package com.evsatro.normalMode.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.example.runfastpeisong.databinding.FragmentMealBoxListBinding
import com.evsatro.base.BaseFragment
import com.evsatro.http.UrlConstants
import com.evsatro.model.MealBox
import com.evsatro.normalMode.activities.PutMealActivity
import com.evsatro.normalMode.adapters.CabinetAdapter
import com.evsatro.normalMode.viewModel.SaveMealViewModel
import com.evsatro.util.CommonUtils
import com.evsatro.util.GridSpaceItemDecoration

class MealBoxListFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so box lists loaded by the activity or sibling fragments show
     * up here too.
     */
    private val viewModel: SaveMealViewModel by activityViewModels()
    private lateinit var binding: FragmentMealBoxListBinding
    private lateinit var cabinetAdapter: CabinetAdapter
    private var orderId: String = ""
    private var customerTel: String = ""

    // 存餐页返回 RESULT_OK 时关闭当前 Activity
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        binding = FragmentMealBoxListBinding.inflate(inflater, container, false)
        view = binding.root

        binding.rvCub.addItemDecoration(GridSpaceItemDecoration(3, CommonUtils.dp2px(13f), CommonUtils.dp2px(10f)))
        
        cabinetAdapter = CabinetAdapter()
        cabinetAdapter.setAdapter(binding.rvCub)
        cabinetAdapter.setOnItemClickListener { selectBox(it) }
        // A collected value of "1" calls the cancel endpoint; any other value, including null,
        // calls the collect endpoint.
        cabinetAdapter.setOnCollectionClickListener { box ->
            if (TextUtils.equals("1", box.collected)) {
                viewModel.collectCupboardBox(UrlConstants.cancelCollect, box.box_id)
            } else {
                viewModel.collectCupboardBox(UrlConstants.collectCupboar, box.box_id)
            }
        }
    }

    override fun initVariables() {
        // The default covers a missing key, and the elvis covers missing arguments, so both fields
        // are never null.
        orderId = arguments?.getString("orderId", "") ?: ""
        customerTel = arguments?.getString("customerTel", "") ?: ""

        // Each emission replaces the whole adapter list.
        viewModel.boxes.observe(this) { boxes ->
            cabinetAdapter.notifyDataSetChanged(boxes, binding.rvCub)
        }
    }

    /**
     * The order ID and phone are passed on unchanged, even when they are empty.
     */
    private fun selectBox(box: MealBox) {
        val intent = Intent(requireContext(), PutMealActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("box_id", box.box_id)
        intent.putExtra("box_name", box.box_name)
        intent.putExtra("customerTel", customerTel)
        startForResult.launch(intent)
    }

    /**
     * Nothing is loaded here; the list changes only through viewModel.boxes.
     */
    override fun fetchData() {
    }
}
