/*
 * Holds one client row. ButterKnife binds the id, name and email texts, the proceed text and the
 * image from the row view when the holder is built, and callers then use these public fields
 * directly.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ClientHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.id_text)
    public
    TextView idText;
    @BindView(R.id.name_text)
    public
    TextView nameText;
    @BindView(R.id.email_text)
    public
    TextView emailText;
    @BindView(R.id.proceed_button)
    public
    TextView proceedText;
    @BindView(R.id.image)
    public
    ImageView image;

    public ClientHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
