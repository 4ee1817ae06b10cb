/*
 * Holds one colour-choice row whose only view, buttonColor, is a public image the adapter sets
 * directly; ButterKnife.bind assigns it.
 */
package app.invision.radbotreceiver.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TextColorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.buttonColor)
    public ImageView buttonColor;

    public TextColorHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}
