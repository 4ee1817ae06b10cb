/*
 * Spinner adapter that shows robots by name and treats the first entry as a hint: it is gray in
 * the closed spinner and cannot be picked from the drop-down. Every other row is black in both
 * views, and count, items and ids come from the list given to the constructor.
 */
package app.invision.radbotreceiver.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.invision.radbotreceiver.models.Robot;

import java.util.ArrayList;

public class RobotSpinnerAdapterPlain extends ArrayAdapter<Robot> {

    private Context context;
    private ArrayList<Robot> robots;

    public RobotSpinnerAdapterPlain(Context context, int textViewResourceId, ArrayList<Robot> robots) {
        super(context, textViewResourceId, robots);
        this.context = context;
        this.robots = robots;
    }

    public int getCount(){
        return robots.size();
    }

    public Robot getItem(int position){
        return robots.get(position);
    }

    public long getItemId(int position){
        // The id is just the position, so it changes if the list is reordered.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row comes from the textViewResourceId layout, whose root must be a TextView for this
        // cast.
        TextView textView = (TextView) super.getView(position, convertView, parent);

        textView.setText(robots.get(position).getName());

        // the first entry acts as a disabled hint
        if(position == 0)
        {
            textView.setTextColor(Color.GRAY);
        }
        else
        {
            textView.setTextColor(Color.BLACK);
        }

        return textView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for position 0 marks only the hint as not selectable in the drop-down;
        // every other row stays enabled.
        return position != 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Both view-type methods defer to ArrayAdapter, so every row uses the one layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @SuppressLint("ResourceAsColor")
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        // In the drop-down every row is black, the hint included; only isEnabled sets it apart
        // there.
        textView.setTextColor(Color.BLACK);
        textView.setText(robots.get(position).getName());
        return textView;
    }
}
