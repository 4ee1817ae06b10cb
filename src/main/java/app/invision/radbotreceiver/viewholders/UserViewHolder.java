/*
 * Row holder for a user list that exposes the user's name and email labels, looked up from the row
 * view once, when the holder is created.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class UserViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.email)
    public TextView email;

    public UserViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
