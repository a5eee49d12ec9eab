/*
 * Reports a tapped article row by passing the article fixed at construction to the adapter's
 * listener.
 */
package app.heartrate.hrm;

import android.view.View;

import app.analysis.adapter.Recommend;
import app.analysis.adapter.RecommendAdapter;

/**
 * An article row: hands the row's article to the adapter's listener.
 */
public final class RecommendClickListener implements View.OnClickListener {
    public final int kind;
    public final RecommendAdapter adapter;
    public final Recommend item;

    public RecommendClickListener(int kind, RecommendAdapter adapter, Recommend item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // No adapter position is read, so the listener gets the item held here even if the list
        // changed after binding.
        adapter.getListener().invoke(item);
    }
}
