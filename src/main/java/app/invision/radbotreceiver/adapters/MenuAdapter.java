/*
 * Navigation menu adapter that keeps three parallel lists: internal titles, icons, and display
 * titles from the menu_items resource. They must stay index-aligned. getView shows the display
 * title and icon, reports the internal title to the NavigationMenuListener on click, and shows a
 * badge on the Alerts row from count. removeOption drops the same index from all three lists, and
 * updateCount sets the badge value and redraws.
 */
package app.invision.radbotreceiver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.invision.radbotreceiver.R;
import app.invision.radbotreceiver.interfaces.NavigationMenuListener;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Internal keys sent to the listener; their order must match images and the menu_items array,
     * 16 entries each.
     */
    String[] titles={"Client","Home","My Profile","Call logs","Alerts","LED Settings","Wally Settings","Locations","Tower Management","Call Settings","Tower Settings","Settings","Customer Content","Response Panel","Call Analytics","Sign Out"};
    Integer[] images={R.drawable.client_icn,R.drawable.home_icn,R.drawable.my_profile_icn,R.drawable.user_acitivity_icn,R.drawable.alerts_icn,R.drawable.responsive_display_icn,R.drawable.wally_setting_icn,R.drawable.location_icn,R.drawable.device_management_icn,R.drawable.call_priorities_icn,R.drawable.tower_setting_icn,R.drawable.language_display_icn,R.drawable.customer_content_icn,R.drawable.resiponsive_panel_icn,R.drawable.call_analytic_icn,R.drawable.signout};
    ArrayList<String> titleList;
    ArrayList<Integer> imagesList;
    ArrayList<String> displayTitles;
    NavigationMenuListener listener;
    /**
     * Unread count shown only on the Alerts row; zero or less hides the badge.
     */
    int count=0;
    public void setNavigationMenuListener(NavigationMenuListener listener){
        this.listener=listener;
    }

    public MenuAdapter(Context context){
        this.context=context;
        inflater= LayoutInflater.from(context);
        // Copied into ArrayLists because Arrays.asList gives fixed-size lists and removeOption
        // removes entries.
        titleList =new ArrayList(Arrays.asList(titles));
        imagesList =new ArrayList<>(Arrays.asList(images));
        // Only the shown titles come from resources.
        displayTitles=new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.menu_items)));
    }
    @Override
    public int getCount() {
        // Rows follow titleList, so displayTitles and imagesList need at least as many entries.
        return titleList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object; the click handler reads titleList directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_menu,null,false);
        }
        // The listener is set on every bind because convertView is reused;
        // setNavigationMenuListener must be called before any click.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuSelected(titleList.get(position));
            }
        });
        TextView menuName= convertView.findViewById(R.id.menu_name);
        ImageView titleImage= convertView.findViewById(R.id.title_image);
        menuName.setText(displayTitles.get(position));
        titleImage.setImageResource(imagesList.get(position));
        TextView notificationCount = convertView.findViewById(R.id.notification_count);
        // Tests the internal title, so the badge stays on Alerts even after removeOption shifts
        // the positions.
        if(titleList.get(position).equals("Alerts")){
            if(count>0){
                notificationCount.setVisibility(View.VISIBLE);
                // A count of 7 shows "7" and 12 shows "9+".
                if(count<10){
                    notificationCount.setText(""+count);
                }else{
                    notificationCount.setText("9+");
                }
            }else{
                notificationCount.setVisibility(View.GONE);
            }
        }
        else{
            // A recycled view may still have a visible badge, so every other row hides it.
            notificationCount.setVisibility(View.GONE);
        }
        return convertView;
    }
    public void removeOption(String name){
        // Looks the name up among the internal titles; an unknown name is ignored.
        int location=titleList.indexOf(name);
        if(location>=0) {
            titleList.remove(location);
            imagesList.remove(location);
            displayTitles.remove(location);
            notifyDataSetChanged();
        }
    }
    public void updateCount(int count){
        this.count=count;
        notifyDataSetChanged();
    }
}
