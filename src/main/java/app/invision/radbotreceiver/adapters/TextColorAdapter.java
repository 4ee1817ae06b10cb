/*
 * Shows color swatches, one per color resource id, each tinted with its own color. Tapping a
 * swatch first reports its position to the OnItemSelected callback. It then sets the shared
 * preview TextView's text color to that color.
 */
package app.invision.radbotreceiver.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.interfaces.OnItemSelected;
import app.invision.radbotreceiver.viewholders.TextColorHolder;

import java.util.ArrayList;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorHolder> {

    Context context;
    LayoutInflater inflater;
    ArrayList<Integer> colorIds = new ArrayList<>();
    Activity activity;
    TextView textViewTablet;
    OnItemSelected onItemSelected;

    public TextColorAdapter(Activity activity, Context context, ArrayList<Integer> colorIds, TextView textViewTablet, OnItemSelected onItemSelected){
        this.activity = activity;
        this.context = context;
        // Copies the list, so later changes to the caller's list do not change the rows or the
        // count.
        this.colorIds = new ArrayList<>(colorIds);
        inflater = LayoutInflater.from(context);
        this.textViewTablet = textViewTablet;
        this.onItemSelected = onItemSelected;
    }

    @NonNull
    @Override
    public TextColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_text_color, parent, false);
        return new TextColorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextColorHolder holder, int position) {
        Integer colorId = colorIds.get(position);
        // Each entry must be a color resource id, because it is resolved here as a ColorStateList
        // and in the click handler as a single color.
        holder.buttonColor.setImageTintList(activity.getResources().getColorStateList(colorId));
        holder.buttonColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured at bind time. The callback runs before
                // the preview text color changes.
                onItemSelected.onColorSelected(position);
                // getColor turns the resource id into the ARGB value the TextView needs.
                textViewTablet.setTextColor(activity.getResources().getColor(colorId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorIds.size();
    }
}
