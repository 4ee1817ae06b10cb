/*
 * Spinner adapter that shows each robot by name, in white in the closed spinner and in black in
 * the drop-down. Count and items come from the list given to the constructor, the same list passed
 * to ArrayAdapter, and an item's id is its position.
 */
package app.invision.radbotreceiver.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.models.Robot;

import java.util.ArrayList;

public class RobotSpinnerAdapter extends ArrayAdapter<Robot> {

    private Context context;
    private ArrayList<Robot> robots;

    public RobotSpinnerAdapter(Context context, int textViewResourceId, ArrayList<Robot> robots) {
        super(context, textViewResourceId, robots);
        this.context=context;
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
        // cast; its default text is then replaced with the robot's name.
        TextView textView = (TextView) super.getView(position, convertView, parent);

        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        textView.setText(robots.get(position).getName());

        return textView;
    }

    /**
     * Both view-type methods defer to ArrayAdapter, so every row uses the one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @SuppressLint("ResourceAsColor")
    public View getDropDownView(int position, View convertView,ViewGroup parent) {

        // Drop-down rows are rebuilt the same way and shown in black.
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);

        textView.setTextColor(Color.BLACK);
        textView.setText(robots.get(position).getName());

        return textView;
    }
}
