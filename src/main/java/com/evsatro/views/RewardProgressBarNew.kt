/*
 * Lays out a row of reward stages as one horizontally scrollable progress track. The constructor
 * puts a single horizontal LinearLayout inside the scroll view. Each renderView call clears that
 * row and appends one inflated item per stage, so it replaces the previous content. Each item gets
 * a share of the screen width less 50dp. A red fill shows how far the completed order count
 * reaches between the previous stage's target and this one, and highlighted styling appears once
 * the target is met.
 */
package com.evsatro.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.example.runfastpeisong.databinding.RewradProressItemBinding
import com.evsatro.model.RewardStage
import com.evsatro.util.colorResources
import com.evsatro.util.dp2px
import com.meieda.distributor.R

class RewardProgressBarNew @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    HorizontalScrollView(context, attrs) {
    /**
     * Only child of the scroll view; every stage item is added here, and renderView clears it
     * first.
     */
    private var linearLayoutRoot: LinearLayout = LinearLayout(context)
    private val params =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    init {
        linearLayoutRoot.layoutParams = params
        linearLayoutRoot.orientation = LinearLayout.HORIZONTAL
        // Clipping is off on both the row and the scroll view, so item content can draw past the
        // bounds of its item.
        linearLayoutRoot.clipChildren = false
        addView(linearLayoutRoot)
        clipChildren = false
        isHorizontalScrollBarEnabled = false
    }

    /**
     * 渲染进度条
     * @param list 奖励阶段列表
     */
    fun renderView(list: List<RewardStage>) {
        linearLayoutRoot.removeAllViews()
        if (list.isEmpty()) {
            return
        }
        for (i in list.indices) {
            // Inflating against this view with attachToRoot false gives the item root layout
            // params without attaching it; the width code below reads and changes them before the
            // item is added to the row.
            val binding = RewradProressItemBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            val data = list[i]
            //前一个进度
            val lastProgress: Int = if (i > 0) {
                list[i - 1].orderNum
            } else {
                0
            }
            //屏幕 - 50dp
            val screenWidth: Int = this.resources.displayMetrics.widthPixels
            val w = screenWidth - 50.dp2px()
            val layoutParams = binding.root.layoutParams
            //超过三个时每项占三分之一宽度
            layoutParams.width = if (list.size > 3) w / 3 else (w / list.size)
            binding.root.layoutParams = layoutParams
            // 已完成部分的进度宽度
            val progressFinish: Int = if (data.overOrderNum >= data.orderNum) {
                layoutParams.width //完成进度
            } else if (lastProgress in 0..<data.overOrderNum) {
                (layoutParams.width * ((data.overOrderNum - lastProgress) / (data.orderNum - lastProgress).toDouble())).toInt()
            } else {
                0
            }
            if (progressFinish == 0) {
                binding.vProgressBarActive.visibility = View.GONE
            } else {
                binding.vProgressBarActive.visibility = View.VISIBLE
                val params = binding.vProgressBarActive.layoutParams
                params.width = progressFinish
                binding.vProgressBarActive.layoutParams = params
            }
            val progressGradientDrawable = GradientDrawable()
            progressGradientDrawable.shape = GradientDrawable.RECTANGLE
            progressGradientDrawable.cornerRadius = 0f
            val activeGradientDrawable = GradientDrawable()
            activeGradientDrawable.shape = GradientDrawable.RECTANGLE
            activeGradientDrawable.cornerRadius = 0f
            if (i == 0) {
                val cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics
                )
                // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so only
                // the left end of the first item is rounded by 3dp and later items join it square.
                progressGradientDrawable.cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius
                )
                activeGradientDrawable.cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius
                )
                binding.tvZero.visibility = View.VISIBLE
            } else {
                binding.tvZero.visibility = View.GONE
            }
            progressGradientDrawable.setColor(colorResources(R.color.color_efefef))
            binding.vProgressBar.background = progressGradientDrawable
            activeGradientDrawable.setColor(colorResources(R.color.color_FD2D41))
            binding.vProgressBarActive.background = activeGradientDrawable
            binding.tvCount.text = "${data.orderNum}单"
            binding.tvReward.text = "奖励${data.rewardMoney}元"
            // A met target gives a red, raised, padded reward label, the shown marker and the
            // chosen icon; an unmet one gets grey text, no background or elevation, top padding
            // only and the unchosen icon.
            if (data.overOrderNum >= data.orderNum) {
                binding.tvReward.setTextColor(colorResources(R.color.color_FD2D41))
                binding.vSan.visibility = View.VISIBLE
                binding.tvReward.elevation = 1.dp2px().toFloat()
                binding.tvReward.setBackgroundResource(R.drawable.bg_reward)
                binding.ivIcon.setImageResource(R.drawable.choose_icon)
                binding.tvReward.setPadding(10.dp2px(), 5.dp2px(), 10.dp2px(), 5.dp2px())
            } else {
                binding.tvReward.setTextColor(colorResources(R.color.color_999999))
                binding.vSan.visibility = View.GONE
                binding.tvReward.elevation = 0f
                binding.tvReward.setBackgroundResource(0)
                binding.ivIcon.setImageResource(R.drawable.choose_no_icon)
                binding.tvReward.setPadding(0, 10.dp2px(), 0, 0)
            }
            val constraintLayout = binding.root
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            // On the last item, the reward and count labels connect their start to target id -1
            // instead of the icon, and the marker follows the icon instead of the reward label.
            if (i == list.size - 1) {
                constraintSet.connect(
                    binding.tvReward.id,
                    ConstraintSet.START,
                    -1,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.tvCount.id,
                    ConstraintSet.START,
                    -1,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.vSan.id,
                    ConstraintSet.START,
                    binding.ivIcon.id,
                    ConstraintSet.START
                )
            } else {
                constraintSet.connect(
                    binding.tvReward.id,
                    ConstraintSet.START,
                    binding.ivIcon.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.tvCount.id,
                    ConstraintSet.START,
                    binding.ivIcon.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.vSan.id,
                    ConstraintSet.START,
                    binding.tvReward.id,
                    ConstraintSet.START
                )
            }
            // The edited constraints take effect only when applied back to the item root, before
            // it is added.
            constraintSet.applyTo(constraintLayout)
            linearLayoutRoot.addView(binding.root)
        }
    }

}
