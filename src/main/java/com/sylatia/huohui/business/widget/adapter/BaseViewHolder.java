/*
 * Row holder for BaseRecyclerAdapter; its text helpers look the TextView up by id in the row on
 * every call, with no cached lookups.
 */
package com.sylatia.huohui.business.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(int id, String text) {
        getTextView(id).setText(text);
    }

    public TextView getTextView(int id) {
        return (TextView) itemView.findViewById(id);
    }
}
