/*
 * Holds a section header row with one bound title. It takes part in item-touch handling through
 * ItemTouchHelperViewHolder, but its selection and clear callbacks both do nothing, so a drag
 * gives it no visual change.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.RecyclerTouchHelpers.ItemTouchHelperViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

public class Header extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    public Header(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.title)
    public TextView title;

    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
