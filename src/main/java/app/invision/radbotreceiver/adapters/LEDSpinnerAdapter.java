/*
 * ArrayAdapter for a spinner of LEDMessages in which position 0 is a gray prompt that cannot be
 * selected. Both the closed spinner view and the dropdown rows come from getRowView, so they look
 * alike apart from the row colours.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.LEDMessages;

import java.util.List;

public class LEDSpinnerAdapter extends ArrayAdapter<LEDMessages> {

    LayoutInflater inflater;
    public LEDSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<LEDMessages> objects) {
        super(context, resource, objects);
    inflater=LayoutInflater.from(context);
    }


    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getRowView(convertView, position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getRowView(convertView, position);

    }
    /**
     * Reuses convertView when given, otherwise inflates item_spinner without a parent, then fills
     * in the message text.
     */
    private View getRowView(View convertView, int position) {
        LEDMessages value = getItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner, null, false);
        }

        TextView spinnerText = convertView.findViewById(R.id.spinner_text);
        // The colour is set in both branches because a recycled row may still carry the other
        // colour.
        if(position==0){
            spinnerText.setTextColor(Color.GRAY);
        }else{
            spinnerText.setTextColor(Color.BLACK);
        }
        spinnerText.setText(value.getMessage());

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Keeps the prompt at position 0 from being picked.
        if (position == 0) {
            return false;
        }
        return true;
    }




}
