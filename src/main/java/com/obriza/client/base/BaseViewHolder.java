/*
 * Row holder that caches each child view by id in a SparseArray, so findViewById runs only on the
 * first request for an id. The typed getters build on getView, and every setter returns the holder
 * so calls can be chained.
 */
package com.obriza.client.base;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder：按id缓存子控件，setter可链式调用。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. An id that is not found stores null, so the next request for it searches
     * again.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    /**
     * 倒计时（adapters cancel and replace it on every bind）
     */
    public CountDownTimer mDownTimer;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取控件，返回类型由调用处决定
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (V) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        // Each setter throws a NullPointerException if the id is not in this row's layout.
        getTextView(id).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        getTextView(id).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int res) {
        getImageView(id).setImageResource(res);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }

    /**
     * gone为true时隐藏（GONE），否则显示
     */
    public BaseViewHolder setViewGone(int id, boolean gone) {
        getView(id).setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }
}
