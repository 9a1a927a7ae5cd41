/*
 * Fixes a position at construction and passes it, with the clicked view, to the callback on each
 * click; the position is final and does not follow later list changes.
 */
package com.bosch.innopark.listener;

import android.view.View;

/**
 * Forwards clicks to a callback together with a fixed position.
 */
public final class ItemClickListener implements View.OnClickListener {
    final OnItemClickCallback callback;
    final int position;

    public ItemClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
