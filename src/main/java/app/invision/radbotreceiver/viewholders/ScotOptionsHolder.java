/*
 * Holds one option row that shows a tower name label. The constructor keeps the row view in mView
 * and binds towerName from it.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ScotOptionsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tower_name)
    public TextView towerName;
    View mView;

    public ScotOptionsHolder(View view) {
        super(view);
        mView = view;
        ButterKnife.bind(this, mView);

    }
}
