/*
 * Saves the row's item through the AppRepository instance for the adapter's activity, then calls
 * notifyDataSetChanged on the adapter so every row is redrawn with the new state.
 */
package app.decorate;

import android.view.View;

import app.db.AppRepository;

import com.priverex.textstyle.fancyfonts.fancy.SampleFontAdapter;
import com.priverex.textstyle.fancyfonts.fancy.TextDecoratorActionActivity;

public final class ApplyStyleClickListener implements View.OnClickListener {
    public final SampleFontAdapter adapter;
    public final TextDecoratorActionActivity.ItemViewHolder item;

    public ApplyStyleClickListener(SampleFontAdapter adapter, TextDecoratorActionActivity.ItemViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SampleFontAdapter adapter = this.adapter;
        TextDecoratorActionActivity.ItemViewHolder holder = item;
        AppRepository.getInstance(adapter.activity).update(holder.item);
        adapter.notifyDataSetChanged();
    }
}
