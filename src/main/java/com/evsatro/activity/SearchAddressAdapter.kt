/*
 * Binds SearchAddress items into item_search_address_2 rows that show name and district. Tapping a
 * row hands the item and the owning SearchAddress2Activity to SearchAddressClick.
 */
package com.evsatro.activity

import com.example.runfastpeisong.databinding.ItemSearchAddress2Binding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.model.SearchAddress
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R

class SearchAddressAdapter(
    private val activity: SearchAddress2Activity
    ,list: ArrayList<SearchAddress>
) : BaseCommonAdapter<SearchAddress>(
    R.layout.item_search_address_2,list) {
    override fun convert(holder: BaseCommonViewHolder, item: SearchAddress?) {
        val binding = holder.binding as ItemSearchAddress2Binding
        // A null item leaves both texts empty, but the row click is still bound with that null
        // item.
        binding.tvName.text = item?.name
        binding.tvAddress.text = item?.district
        binding.root.throttleClicks(SearchAddressClick(item,activity))
    }
}
