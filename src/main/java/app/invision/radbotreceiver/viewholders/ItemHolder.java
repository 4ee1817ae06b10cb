/*
 * Holds a list item with a title, user text and card, bound by ButterKnife at construction, plus
 * an int type that callers set and read back. Its touch-helper callbacks are empty.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.RecyclerTouchHelpers.ItemTouchHelperViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ItemHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @BindView(R.id.title)
    public
    TextView title;

    @BindView(R.id.userText)
    public
    TextView userText;

    @BindView(R.id.cardView)
    public
    CardView cardView;

    /**
     * type starts at 0 and changes only through setType.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
