/*
 * ArrayAdapter for a spinner of Members that shows each member's name. In the closed view,
 * position 0 is gray and it can never be selected. Count and items are read from the members
 * reference kept by the constructor, which is the same list handed to the superclass.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.invision.radbotreceiver.models.Member;

import java.util.ArrayList;

public class MembersSpinnerAdapter extends ArrayAdapter<Member> {

    private ArrayList<Member> members;
    private Context context;
    //here we initialize the dataset and the context
    public MembersSpinnerAdapter(Context context, int textViewResourceId,ArrayList<Member> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.members = objects;
    }

    /**
     * Counts from members, so changes made directly to that list show on the next refresh.
     */
    public int getCount(){
        return members.size();
    }

    public Member getItem(int position){
        return members.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass builds the row from textViewResourceId, so that layout must be a
        // TextView; its text is replaced with the member name.
        TextView label=(TextView) super.getView(position, convertView, parent);
        label.setText(members.get(position).getMemberName());
        if(position==0){
            label.setTextColor(Color.GRAY);
        }else{
            label.setTextColor(Color.BLACK);
        }
        return label;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label=(TextView) super.getDropDownView(position, convertView, parent);
        // Dropdown rows are always black, including position 0, which isEnabled still blocks.
        label.setTextColor(Color.BLACK);
        label.setText(members.get(position).getMemberName());
        return label;
    }

    //here we return the index of the element in the dropdown
    public long getItemId(int position){
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // With position 0 disabled, the spinner cannot settle on the prompt through user choice.
        if (position == 0) {
            // Disable the default string.
            return false;
        } else {
            return true;
        }
    }


}
