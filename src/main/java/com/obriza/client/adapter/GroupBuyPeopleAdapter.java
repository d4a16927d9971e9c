/*
 * Shows each string of the list as the text of the name view in an item_group_buy_people row, one
 * row per list entry.
 */
package com.obriza.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obriza.client.R;

import java.util.List;

public class GroupBuyPeopleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GroupBuyPeopleAdapter(List<String> data) {
        super(R.layout.item_group_buy_people, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.name,item);
    }
}
