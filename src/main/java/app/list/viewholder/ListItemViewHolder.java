package app.list.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.priverex.textstyle.fancyfonts.R;

import app.db.HistoryItem2;

/**
 * A view holder for list items that show a number and a content text, together with a favorite
 * button and a locked button.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Hides the public itemView field of RecyclerView.ViewHolder; both refer to the same view
     * passed to the constructor.
     */
    @NonNull
    public final View itemView;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final ImageView lockedButton;

    /**
     * Starts null, since the constructor never sets it.
     */
    @Nullable
    public HistoryItem2 item;

    /**
     * Creates a new view holder.
     *
     * @param itemView The inflated XML layout to encapsulate. Must not be null
     */
    public ListItemViewHolder(@NonNull final View itemView) {
        super(itemView);

        this.itemView = itemView;
        // The layout must contain all four ids, because findViewById returns null for a missing
        // one and breaks the non-null fields.
        numberText = itemView.findViewById(R.id.item_number);
        contentText = itemView.findViewById(R.id.content);
        favoriteButton = itemView.findViewById(R.id.favoriteButton);
        lockedButton = itemView.findViewById(R.id.lockedButton);
    }

    /**
     * Returns a textual representation of this view holder.
     *
     * @return The default representation, followed by the content text in single quotes
     * @see Object#toString()
     */
    @NonNull
    @Override
    public String toString() {
        return super.toString() + " '" + contentText.getText() + "'";
    }

}
