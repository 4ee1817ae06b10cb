/*
 * Holds one recipient row: a name label and a selection checkbox. Both are public so the adapter
 * can fill the name and read or set the check, and ButterKnife.bind in the constructor assigns
 * them.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RecipientsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.userSelection)
    public CheckBox userSelection;




    public RecipientsHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
