/*
 * Stacks one block per reward period, each showing the period's time range, its completed order
 * count and a RewardProgressBarNew of its stages. renderView clears and rebuilds the vertical list
 * on every call. A touch listener on each nested bar turns a short tap into the onClick callback
 * and leaves drags to the bar's own scrolling. setClick works before or after rendering, because
 * the listener reads onClick only when a tap ends.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.example.runfastpeisong.databinding.RewradProressTimeItemBinding
import com.evsatro.model.RewardStageData
import com.evsatro.util.dp2px

class RewardProgressViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    private var linearLayoutRoot: LinearLayout = LinearLayout(context)
    private val params =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    internal var onClick: (() -> Unit)? = null

    init {
        linearLayoutRoot.layoutParams = params
        linearLayoutRoot.orientation = LinearLayout.VERTICAL
        addView(linearLayoutRoot)
    }

    fun setClick(onClick: (() -> Unit)?) {
        this.onClick = onClick
    }

    /**
     * 渲染进度条
     * @param list 奖励阶段列表
     * @param isJoin 是否参加活动
     */
    fun renderView(list: List<RewardStageData>, isJoin: Boolean) {
        linearLayoutRoot.removeAllViews()
        if (list.isEmpty()) {
            return
        }
        for (index in list.indices) {
            val binding = RewradProressTimeItemBinding.inflate(
                LayoutInflater.from(context), this, false
            )
            val data = list[index]
            // Every block but the last gets 20dp of bottom padding as spacing between blocks.
            binding.root.setPadding(
                0,
                0,
                0,
                if (index == list.lastIndex) 0 else 20.dp2px()
            )

            binding.tvCurrentCount.visibility = if (isJoin) {
                VISIBLE
            } else {
                GONE
            }
            val stages = data.list ?: listOf()
            // The completed count comes from the first stage only; a null or empty stage list
            // shows 0.
            val overOrderNum = stages.firstOrNull()?.overOrderNum ?: 0
            binding.tvCurrentCount.text = "已完成${overOrderNum}单"
            // The range shows only when both ends are non-null and non-empty; the text is still
            // set while hidden.
            binding.tvTime.visibility =
                if (!data.startTime.isNullOrEmpty() && !data.endTime.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.tvTime.text = "${data.startTime} - ${data.endTime}"
            binding.progressBar.renderView(stages)

            // 定义触摸事件相关变量
            var initialX = 0f
            var initialY = 0f
            // Touch slop is the system's distance a finger may move and still count as a tap.
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

            // 抬起时移动距离不超过 touchSlop 视为点击
            binding.progressBar.setOnTouchListener(object : OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            initialX = event.x
                            initialY = event.y
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val moveX = event.x
                            val moveY = event.y

                            // 计算滑动距离
                            val deltaX = Math.abs(moveX - initialX)
                            val deltaY = Math.abs(moveY - initialY)
                        }

                        MotionEvent.ACTION_UP -> {
                            val deltaX = Math.abs(event.x - initialX)
                            val deltaY = Math.abs(event.y - initialY)
                            //点击
                            if (deltaX <= touchSlop && deltaY <= touchSlop) {
                                onClick?.invoke()
                                return true
                            }
                        }
                    }

                    // 返回false，不消费事件
                    return false
                }
            })
            linearLayoutRoot.addView(binding.root)
        }
    }

}
